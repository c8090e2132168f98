package app.mealdetail.compose

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.platform.SoftwareKeyboardController

// Handlers of the meal's note field.

/**
 * Tracks the field's focus; gaining it asks for one scroll to the field once the keyboard shows.
 */
class InteractionHandler(
    private val isFocused: MutableState<Boolean>,
    private val scrollRequested: MutableState<Boolean>,
) : (FocusState) -> Unit {
    override fun invoke(state: FocusState) {
        isFocused.value = state.isFocused
        if (state.isFocused) {
            scrollRequested.value = true
        }
    }
}

/** The keyboard's Done key closes the keyboard. */
class ClearKeyboardAction(private val keyboard: SoftwareKeyboardController?) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        keyboard?.hide()
    }
}

/** Keeps the typed note and hands it on. */
class TextChangedAction(
    private val onNoteChanged: (String) -> Unit,
    private val noteState: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(text: String) {
        noteState.value = text
        onNoteChanged(text)
    }
}
