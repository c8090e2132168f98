/*
 * Sealed event type implemented by Message and Shown.
 */
package app.friends.ui

sealed interface ShowFriendCodeEvent
