package subscription

import app.ui.MessageEvent
import app.ui.SuccessEvent
import com.android.billingclient.api.Purchase
import com.melmevio.android.ui.subscription.SubscriptionListingViewModel
import com.melmevio.shared.data.user.UserNetworkRequestResponse

/**
 * Hands a new purchase to the backend, which makes the user premium, and acknowledges it; the
 * screen then confirms the subscription or shows the error.
 */
internal suspend fun refreshPremiumCoroutine(viewModel: SubscriptionListingViewModel, purchase: Purchase) {
    val response = viewModel.billingRepository.refreshPremiumAndAcknowledgePurchase(purchase)
    if (response.isSuccessful()) {
        viewModel.sendEvent(SuccessEvent)
    } else {
        val errorCode = (response as? UserNetworkRequestResponse.Result)?.errorCode
        viewModel.sendEvent(
            MessageEvent(
                errorCode?.let { viewModel.errorMessages.errorWithCode(it) }
                    ?: viewModel.errorMessages.unexpectedErrorMessage()
            )
        )
    }
}
