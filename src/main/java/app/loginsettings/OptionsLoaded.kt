/*
 * Loaded state flagging which login options are enabled; each defaults to false when omitted.
 */
package app.loginsettings

data class OptionsLoaded(
    val isChangePasswordEnabled: Boolean = false,
    val isEmailEnabled: Boolean = false,
    val isAppleEnabled: Boolean = false,
    val isFacebookEnabled: Boolean = false,
    val isGoogleEnabled: Boolean = false
) : LoginOptionsState()
