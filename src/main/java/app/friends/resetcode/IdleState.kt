/*
 * Singleton friend-settings state with no data; one instance serves every use.
 */
package app.friends.resetcode

object IdleState : FriendSettingsState
