/*
 * Applies the chosen activity subtype to the current entry, carrying the typed description along,
 * and then pushes the result as the new state. Only a new entry is validated first, and states
 * that are not entries are ignored.
 */
package app.mealdetail

import com.melmevio.android.ui.mealdetail.MealDetailViewModel
import com.melmevio.shared.firebase.data.ActivitySubType

class SubTypeSelectedCoroutine(private val viewModel: MealDetailViewModel, private  val subType: ActivitySubType) {
    suspend operator fun invoke() {
        (viewModel.currentState as? EntryState)?.let {
             val newState = when (it) {
                 is CreateMealDetail -> {
                     val copy = it.copy(description = viewModel.description, subType = subType)
                     viewModel.validateEntry(copy)
                     copy
                 }

                 is MealDetailLoaded -> it.copy(description = viewModel.description, subType = subType)
             }
            viewModel.updateState(newState)
        }
    }
}
