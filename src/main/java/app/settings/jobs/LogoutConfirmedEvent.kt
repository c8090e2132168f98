/*
 * Makes LogoutConfirmedEvent a singleton SettingsEvent that carries no data.
 */
package app.settings.jobs

object LogoutConfirmedEvent : SettingsEvent()
