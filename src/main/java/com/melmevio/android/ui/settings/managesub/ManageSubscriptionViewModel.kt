/*
 * Turns user data and premium status into Loaded view states, and runs purchase restoring that
 * reports the outcome as one-shot events.
 */
package com.melmevio.android.ui.settings.managesub

import androidx.lifecycle.viewModelScope
import app.domain.SubscriptionInteractor
import app.domain.UserInteractor
import app.ui.ErrorEvent
import app.ui.SubscriptionSuccessEvent
import base.BaseViewModel
import com.melmevio.shared.data.user.UserNetworkRequestResponse
import com.melmevio.android.ui.settings.subscription.Loaded
import com.melmevio.android.ui.settings.subscription.Loading
import com.melmevio.android.ui.settings.subscription.SubscriptionViewState
import com.melmevio.shared.firebase.data.SubscriptionType
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class ManageSubscriptionViewModel(
    val subscriptionRepository: UserInteractor,
    val billingClient: SubscriptionInteractor
) : BaseViewModel<SubscriptionViewState>(
    initialState = Loading
) {

    /**
     * Stays Free until the first combined emission; the fragment reads it to choose the store or
     * management layout.
     */
    var currentPlan: SubscriptionType = SubscriptionType.Free

    init {
        viewModelScope.launch {
            // combine emits only after both flows have produced a value, so the state stays
            // Loading until then. collectLatest passes each combined state to setState.
            combine(
                subscriptionRepository.userDataSource.observeUser(),
                subscriptionRepository.isPremiumUser()
            ) { user, isActive ->
                currentPlan = user.subscriptionType
                Loaded(user.subscriptionType, isActive)
            }.collectLatest { setState(it) }
        }
    }

    /**
     * The refresh thanks the user only when it leaves them premium. A refresh that fails sends its
     * error code, which may be blank, and one that leaves them unpaid a blank one.
     */
    fun restorePurchases() = launch {
        billingClient.listAndRefreshPurchases()
            .onSuccess { response ->
                if (response.isSuccessful() && subscriptionRepository.isPremiumUser().first()) {
                    sendEvent(SubscriptionSuccessEvent)
                } else {
                    // The fragment replaces a blank code with its generic unexpected-error text.
                    sendEvent(ErrorEvent((response as? UserNetworkRequestResponse.Result)?.errorCode.orEmpty()))
                }
            }
            .onFailure { sendEvent(ErrorEvent(it.message.orEmpty())) }
    }
}
