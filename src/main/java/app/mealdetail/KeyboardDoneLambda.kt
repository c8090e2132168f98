package app.mealdetail

/**
 * The "done" keyboard action of the description field: hides the soft keyboard.
 */
typealias KeyboardDoneLambda = HideKeyboardAction
