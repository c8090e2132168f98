package app.reminders.ui

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * Hides the software keyboard, if one is available.
 */
class FocusClearHandler(private val keyboardController: SoftwareKeyboardController?) : (KeyboardActionScope) -> Unit {
    /**
     * With no controller, the keyboard action does nothing.
     */
    override fun invoke(scope: KeyboardActionScope) {
        keyboardController?.hide()
    }
}
