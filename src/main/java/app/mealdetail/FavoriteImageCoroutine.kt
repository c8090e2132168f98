/*
 * Saves a meal image as a favorite and turns the outcome into exactly one UI event.
 * ShowPreviousScreen and ShowNextScreen are sent around the save call. The result then selects an
 * error message, a favorite-added event or a close action.
 */
package app.mealdetail

import androidx.core.net.toUri
import app.model.FoodEntry
import app.ui.CloseAction
import app.ui.FavoriteAddedEvent
import app.ui.IntEvent
import app.ui.MessageEvent
import com.melmevio.android.R
import com.melmevio.android.ui.mealdetail.MealDetailViewModel
import com.melmevio.android.ui.mealdetail.MealDetailViewModel.ShowNextScreen
import com.melmevio.android.ui.mealdetail.MealDetailViewModel.ShowPreviousScreen
import com.melmevio.shared.data.user.UserNetworkRequestResponse

internal suspend fun MealDetailViewModel.favoriteImageConfirmed(item: FoodEntry) {
    sendUiEvent(ShowPreviousScreen)

    // The favorite is built from item.urlLarge, and imagePath only gates the call. A thrown
    // exception becomes a failed Result with its message. A null outcome falls to a failed Result
    // with no message.
    val saveResult = runCatching {
        imagePath?.let {
            photoRepository.createNewFavorite(item.urlLarge.toUri())
        }

    }.getOrElse {
        UserNetworkRequestResponse.Result(false, it.message)

    } ?: UserNetworkRequestResponse.Result(false)

    sendUiEvent(ShowNextScreen)

    when (saveResult) {
        is UserNetworkRequestResponse.Result -> {
            if (!saveResult.success) {
                // A present errorCode is shown as message text; otherwise the generic
                // unexpected-error string resource is shown.
                sendUiEvent(
                    saveResult.errorCode?.run { MessageEvent(this) } ?: IntEvent(R.string.error_unexpected)
                )
            } else {
                sendUiEvent(FavoriteAddedEvent)
            }
        }
        is UserNetworkRequestResponse.Empty -> {
            sendUiEvent(CloseAction)
        }
    }
}
