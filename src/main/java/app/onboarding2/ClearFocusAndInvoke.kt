package app.onboarding2

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class ClearFocusAndInvoke(
    private val focusManager: SoftwareKeyboardController?,
    private val onDone: () -> Unit,
) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(keyboard: KeyboardActionScope) {
        // hide() runs only when a focus manager exists, but onDone always runs.
        focusManager?.hide()
        onDone()
    }
}
