/*
 * Marks a list position that the notifications column draws as a blank spacer row.
 */
package app.notifications

object LoadingItem : WithItem
