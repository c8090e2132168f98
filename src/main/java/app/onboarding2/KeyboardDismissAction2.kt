/*
 * Keyboard action handler that hides the software keyboard, when a controller exists, and then
 * hands the current code, view model and completion callback to submitIfComplete.
 */
package app.onboarding2

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.melmevio.android.ui.onboarding.compose.OnboardingViewModel

class KeyboardDismissAction2(
    private val keyboardController: SoftwareKeyboardController?,
    private val codeState: MutableState<String>,
    private val viewModel: OnboardingViewModel,
    private val onDone: () -> Unit,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        // The keyboard is hidden before the code is passed on.
        keyboardController?.hide()
        submitIfComplete(codeState, viewModel, onDone)
    }
}
