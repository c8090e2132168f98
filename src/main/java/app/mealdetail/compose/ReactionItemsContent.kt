/*
 * Renders the question at a given index as a bordered card, but only while the loaded meal data
 * has isQAsVisible set. The card body is MealCommentContent2, which receives the question,
 * uiState, whether all of the question's elements are emoji-only, the selection map for this
 * question, and the five-argument toggle callback.
 */
package app.mealdetail.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.QA
import app.ui.theme.AppColors
import kotlin.jvm.internal.Lambda

class ReactionItemsContent(
    val items: List<QA>,
    val uiState: NavButtonHolder,
    val onReactionToggle: (String, String, String, String, Boolean) -> Unit
) {
    @Composable
    operator fun invoke(lazyItem: LazyItemScope, index: Int) {
        // index must lie within items; otherwise an IndexOutOfBoundsException is thrown.
        val qa = items[index]
        // uiState must be a MealDetailLoadedState; any other type throws ClassCastException.
        val mealData = (uiState as MealDetailLoadedState).mealData
        if (mealData.isQAsVisible) {
            // Looked up by question id, so it is null for a question that has no selections yet,
            // and that null is passed on unchanged.
            val reactionsState: Map<String, Boolean>? = mealData.selectedQA[qa.id]
            val elements = qa.elements
            // True when every element is emoji-only, also when there are none
            val onlyEmoji = elements.all { it.isOnlyEmoji }

            // The same 8 serves as the vertical padding, the corner radius and the border width,
            // all in dp.
            val targetValue = 8.0f
            val modifier2 = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = targetValue.dp)
            val border = BorderStroke(targetValue.dp, AppColors.tertiary)
            Card(
                modifier2,
                RoundedCornerShape(targetValue.dp),
                border = border,
                elevation = 0.dp,
            ) {
                MealCommentContent2(
                    qa,
                    uiState,
                    onlyEmoji,
                    reactionsState,
                    onReactionToggle
                )
            }
        }
    }
}
