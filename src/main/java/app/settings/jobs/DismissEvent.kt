/*
 * Makes DismissEvent a singleton SettingsResult, so every use is the same instance.
 */
package app.settings.jobs

object DismissEvent : SettingsResult()
