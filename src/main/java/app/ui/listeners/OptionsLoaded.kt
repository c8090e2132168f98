/*
 * An immutable snapshot of the capture selector's options. The derived getters only rename fields,
 * so isUserPremium and isUnlocked always equal isPremium.
 */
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
) : CaptureBaseState() {
    // The names the capture screen and its click handlers read.
    val isFeeling: Boolean get() = hasFeeling
    val isBeveragesAllowed: Boolean get() = hasLiquid
    val isMovementAllowed: Boolean get() = hasActivity
    val isNoteAllowed: Boolean get() = hasNote
    val isFoodAllowed: Boolean get() = hasFood
    val isUserPremium: Boolean get() = isPremium
    /**
     * Premium is the only unlock condition: a non-premium user gets false however the other flags
     * are set.
     */
    val isUnlocked: Boolean get() = isPremium
}

/** The name the capture click handlers read the loaded options under. */
typealias SelectorReadyState = OptionsLoaded
