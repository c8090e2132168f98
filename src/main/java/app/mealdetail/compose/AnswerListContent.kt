/*
 * Displays, read-only, each reaction whose answer is true as a selected, disabled button.
 */
package app.mealdetail.compose

import androidx.compose.runtime.Composable
import app.model.QA

@Composable
internal fun AnswerListContent(
  reactions: QA, answers: Map<String, Boolean>, isPaid: Boolean
) {
  // Ids missing from answers or mapped to false are skipped.
  reactions.elements.filter { answers[it.id] == true }.forEach { reaction ->
    ActionButton(
      title = reaction.name, isSelected = true, isCompact = isPaid, isEnabled = false, onPressed = {}
    )
  }
}
