/*
 * Runs the confirmed photo action in a coroutine on the meal detail view model: the action code
 * picks the call, and the event carries the photo item. Any code other than 0 takes the favorites
 * branch.
 */
package actions

import android.content.DialogInterface
import app.mealdetail.compose.deleteImageConfirmed
import app.mealdetail.compose.uploadFavoriteImage
import base.UiEvent
import com.melmevio.android.ui.mealdetail.MealDetailViewModel
import com.melmevio.android.ui.mealdetail.compose.MealDetailFragment

/**
 * Yes of the meal detail's photo dialogs: 0 deletes the photo, 1 adds it to the favorites.
 */
class ConfirmClickListener(
    private val fragment: MealDetailFragment,
    private val event: UiEvent,
    private val action: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val viewModel = fragment.viewModel
        // The event must be the type that matches the action code, because each branch casts it
        // and a mismatch throws a ClassCastException.
        when (action) {
            0 -> viewModel.launch {
                viewModel.deleteImageConfirmed((event as MealDetailViewModel.ShowDeleteImageConfirm).item)
            }
            else -> viewModel.launch {
                viewModel.uploadFavoriteImage((event as MealDetailViewModel.ShowFavoriteImageConfirm).item)
            }
        }
    }
}
