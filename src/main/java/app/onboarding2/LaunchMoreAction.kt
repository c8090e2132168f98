package app.onboarding2

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import com.melmevio.android.ui.onboarding.compose.OnboardingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
internal class LaunchMoreAction(
    private val scope: CoroutineScope,
    private val model: OnboardingViewModel,
    private val navigation: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        // Each click logs, then starts a new coroutine in scope that shows the sheet. Earlier
        // launches keep running.
        model.launch { model.logTrialMorePressed() }
        scope.launch(block = SubscribeContinuation(navigation))
    }
}
