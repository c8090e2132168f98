/*
 * Removes the viewed user as a friend on a background dispatcher while the load state is Loading,
 * then reports the outcome. Success navigates back, an unsuccessful result shows its error code,
 * and an Empty response closes the screen. The state always ends as Idle, not as its earlier
 * value.
 */
package app.profile

import dispatchers.DispatcherProvider
import app.domain.RemoveFriendTask
import app.ui.CloseAction
import app.ui.NavigateBackAction
import app.ui.StringEvent
import com.melmevio.android.ui.profile.ProfileViewModel
import com.melmevio.shared.data.user.UserNetworkRequestResponse
import kotlinx.coroutines.withContext

internal class RemoveFriendConfirmedCoroutine(
    private val viewModel: ProfileViewModel,
) {
    suspend operator fun invoke() {
        viewModel.loadState = Loading
        // withContext suspends until the removal finishes, so the handling below runs on the
        // caller's context.
        val response = withContext(DispatcherProvider.background) {
            RemoveFriendTask(
                interactor = viewModel.profileRepository,
                friendId = viewModel.userId,
            ).removeFriend()
        }

        when (response) {
            UserNetworkRequestResponse.Empty -> {
                viewModel.sendUiEvent(CloseAction)
            }
            is UserNetworkRequestResponse.Result -> {
                if (response.success) {
                    viewModel.sendUiEvent(NavigateBackAction)
                } else {
                    // The response's error code is passed to orUnexpectedError to build the
                    // message.
                    viewModel.sendUiEvent(
                        StringEvent(
                            viewModel.formatter.orUnexpectedError(
                                response.errorCode
                            )
                        )
                    )
                }
            }
        }
        // Reset to Idle, unlike the export flow, which restores the state it saved.
        viewModel.loadState = Idle
    }
}
