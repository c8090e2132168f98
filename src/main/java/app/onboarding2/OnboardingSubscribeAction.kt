/*
 * Click action that makes two launch calls in a fixed order: the onboarding view model launches
 * logTrialRestorePressed, then the subscribe view model launches restorePurchasesJob with itself.
 */
package app.onboarding2

import com.melmevio.android.ui.onboarding.compose.OnboardingViewModel
import com.melmevio.android.ui.onboarding.compose.SubscribeViewModel

internal class OnboardingSubscribeAction(
    private val onboardingViewModel: OnboardingViewModel,
    private val subscribeViewModel: SubscribeViewModel,
) : () -> Unit {
    override fun invoke() {
        onboardingViewModel.launch { onboardingViewModel.logTrialRestorePressed() }
        subscribeViewModel.launch { restorePurchasesJob(subscribeViewModel) }
    }
}
