/*
 * Friend-settings state that carries a loaded code and its link.
 */
package app.friends.resetcode

data class CodeLoaded(val code: String, val link: String) : FriendSettingsState
