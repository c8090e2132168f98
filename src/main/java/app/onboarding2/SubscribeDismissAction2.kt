/*
 * A dismiss action that clears the invite code held by the subscribe view model.
 */
package app.onboarding2

import com.melmevio.android.ui.onboarding.compose.SubscribeViewModel

class SubscribeDismissAction2(
    private val subscribeViewModel: SubscribeViewModel
) : Function0<Unit> {
  override fun invoke() {
    subscribeViewModel.clearInviteCode()
  }
}
