/*
 * Uploads a favorite image through friendRepository while loadingState is raised, then turns the
 * outcome into a dialog event in pendingDialog: a failure shows the error text or a generic
 * message, a success gives a stateless event, and an empty response gives a close action.
 */
package app.mealdetail.compose

import android.net.Uri
import app.model.FoodEntry
import app.ui.CloseAction
import app.ui.IntEvent
import app.ui.StatelessEvent
import app.ui.StringEvent
import com.melmevio.android.R
import com.melmevio.android.ui.mealdetail.compose.MealDetailViewModel
import com.melmevio.shared.data.user.UserNetworkRequestResponse

internal suspend fun MealDetailViewModel.uploadFavoriteImage(favoriteImage: FoodEntry) {
    loadingState.value = true
    val result = try {
        val uri = Uri.parse(favoriteImage.urlLarge)
        friendRepository.createNewFavorite(uri)
    } catch (e: Throwable) {
        UserNetworkRequestResponse.Result(
            success = false,
            errorCode = e.message,
        )
    }
    loadingState.value = false
    pendingDialog.value = when (result) {
        is UserNetworkRequestResponse.Result -> if (!result.success) {
            result.errorCode?.let { StringEvent(it) } ?: IntEvent(R.string.error_unexpected)
        } else {
            StatelessEvent
        }
        UserNetworkRequestResponse.Empty -> CloseAction
    }
}
