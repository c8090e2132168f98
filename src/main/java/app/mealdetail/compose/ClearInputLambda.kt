/*
 * Submits the typed text, clears the field, hides the keyboard if there is one, and then scrolls
 * the list to its last item in a coroutine.
 */
package app.mealdetail.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ClearInputLambda(
    private val onTextChange: (String) -> Unit,
    private val keyboardController: SoftwareKeyboardController?,
    private val scope: CoroutineScope,
    private val textState: MutableState<String>,
    private val listState: LazyListState
) : (Any) -> Unit {

    override fun invoke(it: Any) {
        // The text is passed on before the field is cleared; in the reverse order the callback
        // would get an empty string.
        onTextChange(textState.value)
        textState.value = ""
        keyboardController?.hide()
        scope.launch {
            scrollToLatestComment(listState)
        }
    }
}
