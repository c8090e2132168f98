/*
 * Click handler that sends the current input text and clears the field. It then hides the keyboard
 * if a controller was given and launches ScrollToLastCommentJob on the list state in the stored
 * scope.
 */
package app.mealdetail.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SendMessageAction(
    val onSend: Function1<String, Unit>,
    val keyboardController: SoftwareKeyboardController?,
    val scope: CoroutineScope,
    val textState: MutableState<String>,
    val scrollState: LazyListState
) : Function0<Unit> {
    override fun invoke() {
        // The text is passed to onSend before the state is cleared on the next line, so the
        // message carries what was typed.
        onSend(MealCommentScaffoldContent.stringValueOf(textState))
        textState.value = ""
        // With a null controller this step is skipped.
        keyboardController?.hide()
        scope.launch(block = ScrollToLastCommentJob(scrollState))
    }

}
