/*
 * Object case of FriendCodeState with no data, beside FriendCodeEntered.
 */
package app.friends.ui

object Dismissed : FriendCodeState
