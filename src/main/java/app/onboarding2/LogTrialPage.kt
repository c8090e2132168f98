/*
 * Sends a trial page view to analytics, with its index, trial flag and auto-scroll flag.
 */
package app.onboarding2

import com.melmevio.android.ui.onboarding.compose.SubscribeViewModel

internal suspend fun logTrialPage(viewModel: SubscribeViewModel, index: Int, isTrial: Boolean, autoScrolled: Boolean) {
    viewModel.analyticsManager.trackListView(index, isTrial, autoScrolled)
}
