package app.onboarding2

import com.melmevio.android.ui.onboarding.compose.OnboardingViewModel
import com.melmevio.android.ui.onboarding.compose.SubscribeViewModel
import androidx.compose.runtime.MutableState

class SubscribeButtonAction(
    private val viewModel: OnboardingViewModel,
    private val subscribeViewModel: SubscribeViewModel,
    private val subscribedState: MutableState<Boolean>,
) : () -> Unit {
    /**
     * The logger goes to billingRepository first. The annual flag and subscribedState are set only
     * after that call returns normally.
     */
    override fun invoke() {
        val logger = LogTrialSeeDetails(viewModel)
        viewModel.billingRepository(logger)
        subscribeViewModel.isAnnual = true
        subscribedState.value = true
    }
}
