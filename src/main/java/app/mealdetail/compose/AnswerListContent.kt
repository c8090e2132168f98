package app.mealdetail.compose

import androidx.compose.runtime.Composable
import app.model.QA

@Composable
private fun AnswerListContent(
  reactions: QA, answers: Map<String, Boolean>, isPaid: Boolean
) {
  // Only options answered true appear, as selected, disabled buttons; absent or false keys are
  // skipped.
  reactions.options.filter { answers[it.key] == true }.forEach { reaction ->
    ActionButton(
      acceptObject = reaction.text, selected = true, isPaid = isPaid, enabled = false, onClick = {}
    )
  }
}
