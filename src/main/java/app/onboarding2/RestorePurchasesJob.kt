/*
 * Refreshes purchases while the loading flag is raised, then sets the error state. An Empty
 * response closes, and an unsuccessful Result shows its error code.
 */
package app.onboarding2

import app.ui.CloseAction
import app.ui.StringEvent
import com.melmevio.android.ui.onboarding.compose.SubscribeViewModel
import com.melmevio.shared.data.user.UserNetworkRequestResponse

suspend fun restorePurchasesJob(viewModel: SubscribeViewModel) {
    viewModel.isLoading.value = true
    // A failure becomes an unsuccessful Result carrying the exception message, so it reaches the
    // same error branch.
    val purchaseResult = viewModel.billingManager.listAndRefreshPurchases()
        .getOrElse { e -> UserNetworkRequestResponse.Result(false, errorCode = e.message) }

    if (purchaseResult == UserNetworkRequestResponse.Empty) {
        viewModel.errorState.value = CloseAction
    } else if (purchaseResult is UserNetworkRequestResponse.Result) {
        if (!purchaseResult.isSuccessful()) {
            viewModel.errorState.value = StringEvent(purchaseResult.errorCode ?: "")
        }
    }
    viewModel.isLoading.value = false
}
