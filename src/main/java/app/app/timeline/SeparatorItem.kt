/*
 * Sealed timeline list item kind that groups the separator rows.
 */
package app.timeline

sealed class SeparatorItem : TimelineListItem()
