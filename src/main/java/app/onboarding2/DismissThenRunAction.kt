/*
 * Click action that hides the software keyboard, when a controller exists, before it runs
 * onDismiss.
 */
package app.onboarding2

import androidx.compose.ui.platform.SoftwareKeyboardController

internal class DismissThenRunAction(
    private val keyboardController: SoftwareKeyboardController?,
    private val onDismiss: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        keyboardController?.hide()
        onDismiss()
    }
}
