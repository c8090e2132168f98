package app.onboarding2

import com.melmevio.android.ui.onboarding.compose.OnboardingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LaunchMoreAction(
    private val scope: CoroutineScope,
    private val model: OnboardingViewModel,
    private val navigation: a1.g3_2,
) : () -> Unit {
    override fun invoke() {
        // Each click starts a new coroutine in scope. Earlier launches keep running.
        scope.launch(block = MoreActionContinuation(model, navigation))
    }
}
