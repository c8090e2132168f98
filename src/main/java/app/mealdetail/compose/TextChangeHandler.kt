/*
 * Builds an input callback that stores each new text in commentText.
 */
package app.mealdetail.compose

import androidx.compose.runtime.MutableState

private fun TextChangeHandler(commentText: MutableState<String>): (String) -> Unit =
  { s: String -> commentText.value = s }
