/*
 * Sealed base type for settings results; SettingsReceived extends it.
 */
package app.settings.jobs

sealed class SettingsResult
