package app.friends.resetcode

import app.ui.CloseAction
import app.ui.MessageEvent
import app.ui.SuccessEvent
import com.melmevio.android.ui.friends.manage.ManageFriendViewModel
import com.melmevio.shared.data.user.UserNetworkRequestResponse

suspend fun ResetCodeConfirmedAction(viewModel: ManageFriendViewModel) {
        // Saved so the screen returns to whatever it showed before, not to idle.
        val previousState = viewModel.state.value
        viewModel.state.value = ResetCodeLoading
        when (val response = viewModel.repository.resetFriendCode()) {
            is UserNetworkRequestResponse.Result -> {
                if (response.success) {
                    viewModel.sendEvent(SuccessEvent)
                } else {
                    viewModel.sendEvent(MessageEvent(
                        viewModel.sessionStore.messageFor(response.errorCode)
                    ))
                }
            }
            UserNetworkRequestResponse.Empty -> viewModel.sendEvent(CloseAction)
        }
        // Runs after either response branch, so the loading state ends once a response returns.
        // A new code that the listener showed meanwhile stays.
        viewModel.state.compareAndSet(ResetCodeLoading, previousState)
    }
