/*
 * Builds a coroutine that has the meal repository toggle the food entry's path type, passing the
 * entry document path from the navigation arguments.
 */
package app.mealdetail.compose

import com.melmevio.android.ui.mealdetail.compose.MealCommentViewModel
import app.model.FoodEntry
import kotlinx.coroutines.CoroutineScope

fun TogglePathTypeJob(
    viewModel: MealCommentViewModel,
    foodEntry: FoodEntry
): suspend CoroutineScope.() -> Unit = {
    val mealDetailInteractor = viewModel.mealRepository
    val stringValue: String = viewModel.navArgs.entryDocumentPath
    mealDetailInteractor.tooglePathType(
        stringValue,
        foodEntry
    )
}
