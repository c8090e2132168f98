/*
 * A keyboard action that hides the software keyboard and ignores its scope, and a null controller
 * makes it do nothing.
 */
package app.mealdetail

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

class HideKeyboardAction(
    private val softwareKeyboardController: SoftwareKeyboardController?,
) : (KeyboardActionScope) -> Unit {

    override fun invoke(scope: KeyboardActionScope) {
        softwareKeyboardController?.hide()
    }
}
