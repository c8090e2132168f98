/*
 * Saves the selected entry's large image as a new favorite and publishes the outcome as an event
 * on the selected-comment flow, with the loading flag set while the request runs.
 */
package app.mealdetail.compose

import androidx.core.net.toUri
import com.melmevio.android.R
import app.model.FoodEntry
import app.ui.IntEvent
import app.ui.StatelessEventF
import app.ui.StringEvent
import com.melmevio.android.ui.mealdetail.compose.MealCommentViewModel
import app.ui.CloseAction
import com.melmevio.shared.data.user.UserNetworkRequestResponse
import kotlinx.coroutines.CoroutineScope

internal suspend fun FavoriteImageConfirmed(
  coroutineScope: CoroutineScope,
  viewModel: MealCommentViewModel,
  selection: FoodEntry,
) {
  viewModel.isLoadingFlow.value = true
  // Exceptions become a failed Result carrying the exception message, so loading is still cleared
  // afterwards.
  val result = coroutineScope.runCatching {
    viewModel.entryRepository.createNewFavorite(selection.urlLarge.toUri())
  }.getOrElse { UserNetworkRequestResponse.Result(success = false, errorCode = it.message) }
  viewModel.isLoadingFlow.value = false

  val event = when (result) {
    UserNetworkRequestResponse.Empty -> StatelessEventF
    is UserNetworkRequestResponse.Result -> when {
      result.success -> CloseAction
      else -> result.errorCode?.let { StringEvent(it) } ?: IntEvent(R.string.error_unexpected)
    }
  }
  viewModel.selectedCommentFlow.value = event
}
