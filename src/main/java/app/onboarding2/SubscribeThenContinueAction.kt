/*
 * Action that clears the invite code, stores the given name as the friend code, loads the friend
 * and then runs the continue callback, all in that order.
 */
package app.onboarding2

import com.melmevio.android.ui.onboarding.compose.OnboardingViewModel
import com.melmevio.android.ui.onboarding.compose.SubscribeViewModel

internal class SubscribeThenContinueAction(
    private val subscribeViewModel: SubscribeViewModel,
    private val onboardingViewModel: OnboardingViewModel,
    private val name: String,
    private val onContinue: Function0<Unit>
) : Function0<Unit> {
    override fun invoke() {
        subscribeViewModel.clearInviteCode()
        onboardingViewModel.setFriendCode(name)
        onboardingViewModel.loadFriend()
        onContinue.invoke()
    }
}
