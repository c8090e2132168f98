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
     * The log is handed to launch first. The annual flag and subscribedState are set right after.
     */
    override fun invoke() {
        viewModel.launch { LogAccountSeeDetailsAction(viewModel) }
        subscribeViewModel.isAnnual = true
        subscribedState.value = true
    }
}
