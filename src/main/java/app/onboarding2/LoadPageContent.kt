/*
 * Fetches the subscription options from billingManager and publishes them as the Loaded screen
 * state.
 */
package app.onboarding2

import com.melmevio.android.ui.onboarding.compose.SubscribeViewModel

/**
 * Loads the paywall's subscription plans; no reviews are loaded, so the review pager stays empty.
 */
suspend fun loadPageContent(viewModel: SubscribeViewModel) {
    viewModel.screenState.value = Loaded(emptyList(), viewModel.billingManager.listSubscriptionOptions(false))
}
