/*
 * Empty class with an empty companion object that companion extension members can target.
 */
package app.onboarding.base

class SettingsNavArgs {
    companion object
}
