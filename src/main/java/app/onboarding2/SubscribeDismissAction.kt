/*
 * Action that, when run, only clears the subscribe view model's invite code.
 */
package app.onboarding2

import com.melmevio.android.ui.onboarding.compose.SubscribeViewModel

internal class SubscribeDismissAction(
    private val subscribeViewModel: SubscribeViewModel
) : Function0<Unit> {
    override fun invoke() {
        subscribeViewModel.clearInviteCode()
    }
}
