/*
 * Sealed root for settings events, so a when over its subclasses can be exhaustive.
 */
package app.settings.jobs

sealed class SettingsEvent
