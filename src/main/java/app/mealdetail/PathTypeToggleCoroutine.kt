/*
 * Asks the repository to toggle the image path's type to the given entry, but only while a meal is
 * loaded and an image path exists.
 */
package app.mealdetail

import com.melmevio.android.ui.mealdetail.MealDetailViewModel
import app.model.FoodEntry

class PathTypeToggleCoroutine(private val viewModel: MealDetailViewModel,
    private val pathType: FoodEntry
) {
    suspend operator fun invoke() {
        (viewModel.currentState as? MealDetailLoaded)?.let {
            viewModel.imagePath?.let { path ->
                viewModel.repository.tooglePathType(path, pathType)
            }
        }
    }
}
