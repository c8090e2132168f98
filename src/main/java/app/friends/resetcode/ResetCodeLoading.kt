/*
 * Singleton friend-settings state that ResetCodeConfirmedAction sets during a reset and then swaps
 * back out.
 */
package app.friends.resetcode

object ResetCodeLoading : FriendSettingsState
