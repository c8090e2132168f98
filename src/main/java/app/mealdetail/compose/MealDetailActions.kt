package app.mealdetail.compose

import app.ui.ShowAction
import com.melmevio.android.ui.mealdetail.MealDetailViewModel.ConfirmSave
import com.melmevio.android.ui.mealdetail.compose.MealDetailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

// Actions of the meal detail screen that run in the view model's scope.

/**
 * Selects or clears one answer of a question and stores the meal's answers. A question that takes
 * one answer drops its earlier one; a question left with no answer is removed.
 */
fun OnChipPressedCoroutine(
    model: MealDetailViewModel,
    questionId: String,
    isSelection: Boolean,
    answerId: String,
    questionName: String,
    answerName: String,
): suspend CoroutineScope.() -> Unit = {
    (model.uiState as? MealDetailLoadedState)?.let { state ->
        val mealData = state.mealData
        val chosen = mealData.selectedQA[questionId]?.toMutableMap() ?: mutableMapOf()
        if (isSelection) {
            if (mealData.filteredQAs.firstOrNull { it.id == questionId }?.multipleSelection != true) {
                chosen.clear()
            }
            chosen[answerId] = true
        } else {
            chosen.remove(answerId)
        }
        val answers = mealData.selectedQA.toMutableMap()
        if (chosen.isNotEmpty()) {
            answers[questionId] = chosen
        } else {
            answers.remove(questionId)
        }
        val entry = state.mealEntry
        model.entryRepository.changeQAIds(
            entry.documentPath,
            answers,
            entry.timeStamp,
            entry.pathType,
            entry.id,
            questionName,
            answerName,
            isSelection,
        )
    }
}

/** Customizing the questions is for premium users; others are offered the subscription. */
fun CustomizeQaCoroutine(model: MealDetailViewModel): suspend CoroutineScope.() -> Unit = {
    model.pendingDialog.value = if (model.userRepository.isPremiumUser().first()) ConfirmSave else ShowAction
}

/** Moves a photo of the meal on or off the path. */
fun TogglePathTypeOnImageAction(model: MealDetailViewModel, foodEntry: app.model.FoodEntry): suspend CoroutineScope.() -> Unit = {
    model.entryRepository.tooglePathType(model.args.entryDocumentPath, foodEntry)
}
