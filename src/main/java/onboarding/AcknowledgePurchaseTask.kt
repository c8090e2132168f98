package onboarding

import app.ui.StringEvent
import com.android.billingclient.api.Purchase
import com.melmevio.android.ui.onboarding.compose.SubscribeViewModel
import com.melmevio.shared.data.user.UserNetworkRequestResponse

/**
 * Hands a new purchase to the backend and acknowledges it. On success the premium flag follows
 * and the paywall closes; on failure the spinner stops and the error is shown.
 */
internal suspend fun acknowledgePurchaseTask(viewModel: SubscribeViewModel, purchase: Purchase) {
    val response = viewModel.billingManager.refreshPremiumAndAcknowledgePurchase(purchase)
    if (!response.isSuccessful()) {
        viewModel.isLoading.value = false
        val errorCode = (response as? UserNetworkRequestResponse.Result)?.errorCode
        viewModel.errorState.value = StringEvent(
            errorCode?.let { viewModel.stringProvider.errorWithCode(it) } ?: viewModel.stringProvider.unexpectedErrorMessage()
        )
    }
}
