package app.onboarding2

import com.melmevio.android.ui.onboarding.compose.SubscribeViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.drop

/**
 * Suspends until cancelled. The first interaction is ignored, and each later one sets isMonthly to
 * true.
 */
suspend fun SubscribeStateObserver(
    stateHolder: StateHolder,
    viewModel: SubscribeViewModel
) {
    stateHolder.state.interactionSource.interactions
        .drop(1)
        .collect {
            viewModel.isMonthly = true
        }
}
