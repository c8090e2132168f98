/*
 * Renders a reaction question as its title followed by either editable choices or saved answers,
 * depending on whether the meal is editable. Editable meals get the interactive reaction group.
 * Read-only meals show a not-answered message when answers are null or empty; otherwise they show
 * the true answers as disabled buttons.
 */
package app.mealdetail.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.flowlayout.FlowRow
import com.melmevio.android.R
import app.model.QA
import app.ui.theme.AppColors

@Composable
internal fun MealCommentContent2(
  reactions: QA,
  mealData: MealDetailLoadedState,
  isPaid: Boolean,
  answers: Map<String, Boolean>?,
  onAnswerChanged: (String, String, String, String, Boolean) -> Unit
) {
  val reactionSelectColumnModifier = Modifier
    .fillMaxWidth()
    .padding(24.dp)
  Column(
    modifier = reactionSelectColumnModifier
  ) {
    Text(text = reactions.title, color = AppColors.secondary, style = MaterialTheme.typography.subtitle2)

    when {
      mealData.mealData.isEditable -> {
        // Rows that wrap are spaced 8 dp apart only for paid users.
        FlowRow(
          mainAxisSpacing = 8.dp, crossAxisSpacing = if (isPaid) 8.dp else 0.dp
        ) {
          // The call returns a function, which is invoked here to emit the items.
          ReactionGroupItems(reactions, answers, isPaid, onAnswerChanged)()
        }
      }
      else -> {
        when {
          answers.isNullOrEmpty() -> {
            Text(text = stringResource(R.string.not_answered))
          }
          else -> {
            FlowRow(mainAxisSpacing = 8.dp, crossAxisSpacing = if (isPaid) 8.dp else 0.dp
            ) {
              AnswerListContent(reactions, answers, isPaid)
            }
          }
        }
      }
    }
  }
}
