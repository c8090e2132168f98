/*
 * Wraps a click handler so the software keyboard hides first, then the handler runs; a null
 * controller skips hiding.
 */
package app.onboarding2

import androidx.compose.ui.platform.SoftwareKeyboardController

class KeyboardDismissAction(
    private val keyboardController: SoftwareKeyboardController?,
    private val onClick: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        keyboardController?.hide()
        onClick()
    }
}
