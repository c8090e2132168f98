package app.ui.listeners

/**
 * The entry types the user may add, and whether the user is premium.
 */
data class OptionsLoaded(
    val hasAppFocusFaces: Boolean,
    val hasAppUpdate: Boolean,
    val hasActivity: Boolean,
    val hasLiquid: Boolean,
    val hasFeeling: Boolean,
    val hasNote: Boolean,
    val hasFood: Boolean,
    val isPremium: Boolean,
) : CaptureBaseState()
