/*
 * Builds the keyboard action that submits the current text, clears the field, hides the keyboard
 * and scrolls the list to its end.
 */
package app.mealdetail.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The text is read for submission before the field is cleared, so the callback receives the typed
 * comment.
 */
@OptIn(ExperimentalComposeUiApi::class)
private fun SubmitCommentHandler(
  onSubmitComment: (String) -> Unit,
  keyboardController: SoftwareKeyboardController?,
  coroutineScope: CoroutineScope,
  commentText: MutableState<String>,
  scrollState: LazyListState,
): KeyboardActionScope.() -> Unit = {
  onSubmitComment(commentText.value)
  commentText.value = ""
  keyboardController?.hide()
  coroutineScope.launch(block = createScrollToEndJob(scrollState))
}
