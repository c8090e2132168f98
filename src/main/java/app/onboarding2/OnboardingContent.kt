package app.onboarding2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.google.accompanist.insets.ui.TopAppBar
import com.melmevio.android.ui.onboarding.compose.OnboardingViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Flat, transparent top bar with no title. Its only content is the actions slot built by
 * SubscriptionComposables.blueButtonContent from the scope, view model and state.
 */
class OnboardingContent(
    private val scope: CoroutineScope,
    private val viewModel: OnboardingViewModel,
    private val state: a1.g3_2,
) {
    @Composable
    operator fun invoke() {
        TopAppBar(
            title = {},
            actions = { SubscriptionComposables.blueButtonContent(scope, viewModel, state) },
            backgroundColor = Color.Transparent,
            elevation = 0.dp,
        )
    }
}
