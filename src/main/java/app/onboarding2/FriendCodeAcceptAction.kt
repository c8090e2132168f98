/*
 * Click handler for the friend-code dialog. Without a friend code, it logs the friend-source event
 * and then calls onDone. A coach code connects the user with that coach in a view-model coroutine.
 * Any other code only sets the coach dialog flag to true.
 */
package app.onboarding2

import com.melmevio.android.ui.onboarding.compose.OnboardingViewModel
import com.melmevio.shared.firebase.data.FriendAccessCode
import com.melmevio.shared.firebase.data.UserType
import androidx.compose.runtime.MutableState

class FriendCodeAcceptAction(
    private val isFriendCode: Boolean,
    private val accessCode: FriendAccessCode,
    private val coachDialogShown: MutableState<Boolean>,
    private val viewModel: OnboardingViewModel,
    private val onDone: () -> Unit
) : () -> Unit {
    override fun invoke() {
        when {
            !isFriendCode -> {
                when {
                    // When the view model is ready, the log coroutine is launched directly;
                    // otherwise a LogFriendSourceLinkContinuation is launched instead.
                    viewModel.ready -> viewModel.launch { viewModel.LogShowFriendSourceCodeInputCoroutine() }
                    else -> viewModel.launch(
                        LogFriendSourceLinkContinuation(viewModel)
                    )
                }
                // onDone is called only on this branch.
                onDone()
            }
            accessCode.type == UserType.Coach -> {
                viewModel.launch { connectUserWithCoach(viewModel) }
            }
            else -> {
                coachDialogShown.value = true
            }
        }
    }
}
