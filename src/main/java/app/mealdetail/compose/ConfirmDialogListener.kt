package app.mealdetail.compose

import android.content.DialogInterface
import base.UiEvent
import com.melmevio.android.ui.mealdetail.MealDetailViewModel
import com.melmevio.android.ui.mealdetail.compose.MealCommentFragment

/**
 * Yes of the comment screen's photo dialogs: 0 deletes the photo, 1 adds it to the favorites.
 */
class ConfirmDialogListener(
    private val fragment: MealCommentFragment,
    private val event: UiEvent,
    private val action: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val viewModel = fragment.viewModel
        when (action) {
            0 -> viewModel.launch {
                DeleteImageConfirmed(viewModel, (event as MealDetailViewModel.ShowDeleteImageConfirm).item)
            }
            else -> viewModel.launch {
                FavoriteImageConfirmed(this, viewModel, (event as MealDetailViewModel.ShowFavoriteImageConfirm).item)
            }
        }
    }
}
