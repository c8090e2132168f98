/*
 * FriendCodeState case pairing the entered code with a send flag.
 */
package app.friends.ui

data class FriendCodeEntered(val code: String, val sendEnabled: Boolean) : FriendCodeState
