/*
 * Suspends collecting the pager's interactions, skips the first one, and sets the view model's
 * isMonthly to true on each later interaction.
 */
package app.onboarding2

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.melmevio.android.ui.onboarding.compose.SubscribeViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.drop

@OptIn(ExperimentalPagerApi::class)
suspend fun SubscribeStateObserver(
    stateHolder: PagerState,
    viewModel: SubscribeViewModel
) {
    stateHolder.interactionSource.interactions
        .drop(1)
        .collect {
            // This keeps writing true on every later interaction, not just the second one.
            viewModel.isMonthly = true
        }
}
