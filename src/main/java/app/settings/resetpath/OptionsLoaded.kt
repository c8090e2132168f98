/*
 * Reset-path state holding which sign-in options are enabled, all false by default.
 */
package app.settings.resetpath

data class OptionsLoaded(
    val isEmailEnabled: Boolean = false,
    val isAppleEnabled: Boolean = false,
    val isFacebookEnabled: Boolean = false,
    val isGoogleEnabled: Boolean = false,
) : ResetPathState()
