/*
 * Saves a chosen image as a new favourite while showing progress. The state is flagged as loading,
 * the repository call is awaited, one event reports the outcome, and then the flag is cleared.
 */
package app.ui.listeners2

import android.net.Uri
import app.ui.CloseAction
import app.ui.IntEvent
import app.ui.StringEvent
import app.ui.SuccessEvent
import com.melmevio.android.R
import com.melmevio.android.ui.favorites.FavoritesViewModel
import com.melmevio.shared.data.user.UserNetworkRequestResponse

suspend fun FavoritesViewModel.handleSelectedImage(uri: Uri) {
    // The loading flag is cleared on the latest state once the request finishes, whatever the
    // outcome.
    val previousState = mutableState.value
    // The when is exhaustive over the sealed state, so any new subclass must be handled here and
    // again below.
    mutableState.value = when (previousState) {
        is Initial -> previousState.copy(isLoading = true)
        is Empty -> previousState.copy(isLoading = true)
        is FavoritesLoaded -> previousState.copy(isLoading = true)
    }
    when (val response = repository.createNewFavorite(uri)) {
        UserNetworkRequestResponse.Empty -> emit(CloseAction)
        is UserNetworkRequestResponse.Result -> {
            if (response.success) {
                emit(SuccessEvent)
            } else {
                // A non-null errorCode becomes a StringEvent; without one, the generic
                // error_unexpected string resource is sent.
                emit(
                    response.errorCode?.let(::StringEvent)
                        ?: IntEvent(R.string.error_unexpected)
                )
            }
        }
    }
    mutableState.value = when (val latest = mutableState.value) {
        is Initial -> latest.copy(isLoading = false)
        is Empty -> latest.copy(isLoading = false)
        is FavoritesLoaded -> latest.copy(isLoading = false)
    }
}
