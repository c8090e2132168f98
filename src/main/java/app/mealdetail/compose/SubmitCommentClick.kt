/*
 * Handles the comment box's submit click. It passes the current text to onSubmit, clears the
 * field, hides the keyboard when a controller is present, and then launches CoroutineLiteral on
 * the list state.
 */
package app.mealdetail.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

class SubmitCommentClick(
    @JvmField val onSubmit: (String) -> Unit,
    @JvmField val keyboardController: SoftwareKeyboardController?,
    @JvmField val scope: CoroutineScope,
    @JvmField val commentText: MutableState<String>,
    @JvmField val listState: LazyListState
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        onSubmit(CommentsContent.getStateText(this.commentText))
        // The field is cleared only after its text has been read, so the callback receives the
        // typed comment and not an empty string.
        this.commentText.value = ""
        this.keyboardController?.hide()
        this.scope.launch(
            block = CoroutineLiteral(
                this.listState,
                null
            )
        )
    }
}
