/*
 * Data-less ShowFriendCodeEvent case; Message is the one carrying a code.
 */
package app.friends.ui

object Shown : ShowFriendCodeEvent
