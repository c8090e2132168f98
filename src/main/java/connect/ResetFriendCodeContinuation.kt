/*
 * Resets the friend code through the repository while the loading flag is raised, and reports the
 * outcome as a toast message.
 */
package connect

import com.melmevio.android.ui.connect.ConnectScreenViewModel
import com.melmevio.android.R
import com.melmevio.shared.data.user.UserNetworkRequestResponse

internal suspend fun ConnectScreenViewModel.resetFriendCodeContinuation() {
    // isLoading is set before the suspending request and cleared after the when, so it spans the
    // whole call.
    state.value = getState().copy(isLoading = true)
    when (
        val value = repository.resetFriendCode()
    ) {
        // An Empty response is reported with the generic network error string.
        UserNetworkRequestResponse.Empty -> {
            val message = resources.getString(R.string.error_network)
            toastEvents.trySend(message)
        }

        is UserNetworkRequestResponse.Result -> {
            // A successful result shows the success string.
            if (value.success) {
                val message = resources.getString(R.string.success)
                toastEvents.trySend(message)
            } else {
                // A failed result turns its errorCode into text through analytics.errorMessage.
                val message = analytics.errorMessage(value.errorCode)
                toastEvents.trySend(message)
            }
        }
    }

    state.value = getState().copy(isLoading = false)
}
