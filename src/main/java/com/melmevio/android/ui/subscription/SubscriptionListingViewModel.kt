/*
 * Drives a subscription plan screen: on creation it loads the plan options into a state flow and,
 * at the same time, listens to a shared stream of billing results. An OK result hands its first
 * purchase to refreshPremiumCoroutine, while any other response code becomes a user-facing message
 * event. Purchases are started with onSubscribePressed, whose response is only logged.
 * checkAnonymAndPremiumUserState picks a navigation event and uses an atomic flag so the
 * first-launch event goes out at most once per instance.
 */
package com.melmevio.android.ui.subscription

import android.app.Activity
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import base.UiEventWithData
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import app.domain.SubscriptionInteractor
import domain.UserInteractor
import app.ui.NavigateBackAction
import app.ui.MessageEvent
import app.formatting.MessageFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import logging.AppLogger
import java.util.concurrent.atomic.AtomicBoolean
import subscription.refreshPremiumCoroutine
import app.subscription.Loading
import app.subscription.PlansState
import app.subscription.SubscriptionUiState

class SubscriptionListingViewModel(
    internal val billingRepository: SubscriptionInteractor,
    private val userRepository: UserInteractor,
    private val billingResultSharedFlow: SharedFlow<Pair<BillingResult, List<Purchase>?>>,
    internal val errorMessages: MessageFormatter
) : BaseViewModel<SubscriptionUiState>(Loading) {

    /**
     * Starts true and is cleared by the first onboarded check, so only that one check sees true.
     */
    private val initialCheckPending = AtomicBoolean(true)

    /**
     * Kept apart from the base class state and starts as Loading. It only changes when loadPlans
     * succeeds.
     */
    private val mutableUiState = MutableStateFlow<SubscriptionUiState>(Loading)
    /**
     * The cast exposes the same flow object as read-only, so collectors still see every later
     * assignment.
     */
    val uiState get() = mutableUiState as StateFlow<SubscriptionUiState>

    init {
        // The two child coroutines run side by side, so a slow plan load does not delay handling
        // of billing results.
        viewModelScope.launch {
            launch {
                loadPlans()
            }

            launch {
                // collectLatest cancels the block still running for an earlier pair when a new
                // pair arrives.
                billingResultSharedFlow.collectLatest {

                    when (it.first.responseCode) {
                        BillingResponseCode.OK -> {
                            val value = it.second
                            if (value != null) {
                                val firstOrNull = value.firstOrNull()
                                if (firstOrNull != null) {
                                    // This launch belongs to the enclosing coroutine's scope, not
                                    // the collectLatest block, so a later emission does not cancel
                                    // a refresh already started. Only the first purchase in the
                                    // list is refreshed; a null or empty list does nothing.
                                    launch {
                                        refreshPremiumCoroutine(
                                            this@SubscriptionListingViewModel,
                                            firstOrNull
                                        )
                                    }
                                }
                            }
                        }
                        else -> {

                            // Response codes not listed here map to null and end up with the
                            // generic unexpected-error text.
                            val errorKey: String? = when (it.first.responseCode) {
                                BillingResponseCode.SERVICE_TIMEOUT -> "SERVICE_TIMEOUT"
                                BillingResponseCode.FEATURE_NOT_SUPPORTED -> "FEATURE_NOT_SUPPORTED"
                                BillingResponseCode.SERVICE_DISCONNECTED -> "SERVICE_DISCONNECTED"
                                BillingResponseCode.USER_CANCELED -> "USER_CANCELED"
                                BillingResponseCode.SERVICE_UNAVAILABLE -> "SERVICE_UNAVAILABLE"
                                BillingResponseCode.BILLING_UNAVAILABLE -> "BILLING_UNAVAILABLE"
                                BillingResponseCode.ITEM_UNAVAILABLE -> "ITEM_UNAVAILABLE"
                                BillingResponseCode.DEVELOPER_ERROR -> "DEVELOPER_ERROR"
                                BillingResponseCode.ERROR -> "ERROR"
                                BillingResponseCode.ITEM_ALREADY_OWNED -> "ITEM_ALREADY_OWNED"
                                BillingResponseCode.ITEM_NOT_OWNED -> "ITEM_NOT_OWNED"
                                else -> null
                            }

                            // A non-blank debug message takes priority. For example, USER_CANCELED
                            // with a blank debug message shows errorWithCode("USER_CANCELED").
                            val errorMessage = if (it.first.debugMessage.isNotBlank()) {
                                it.first.debugMessage
                            } else {
                                val errorTextKey = errorKey?.let { key ->
                                    errorMessages.errorWithCode(key)
                                }
                                // Covers both an unmapped code and a null result from
                                // errorWithCode.
                                errorTextKey ?: errorMessages.unexpectedErrorMessage()
                            }

                            sendEvent(MessageEvent(errorMessage))
                        }
                    }
                }
            }
        }
    }

    suspend fun loadPlans() {
        // Failures while loading the options are ignored
        runCatching {
            // On failure the state is not set and stays as it was.
            val subscriptionOptions = billingRepository.listSubscriptionOptions(false)
            mutableUiState.value = PlansState(subscriptionOptions)
        }
    }

    /**
     * Sends the navigation event that matches the user's state: the first
     * check of an onboarded user sends [FirstLaunchEvent], later checks
     * and premium users navigate back.
     */
    suspend fun checkAnonymAndPremiumUserState() {
        val onboardingCompleted = userRepository.isOnboardingComplete()

        if (onboardingCompleted) {
            // Only the first check sends the first-launch event
            if (initialCheckPending.getAndSet(false)) {
                sendEvent(FirstLaunchEvent)
            } else {
                // By default return to the previous screen.
                sendEvent(NavigateBackAction)
            }
        } else {
            // first() suspends until the flow emits and then uses only that first value.
            val isPremium = userRepository.isPremiumUser().first()
            if (isPremium == true) {
                sendEvent(NavigateBackAction)
            }
        }
    }

    fun onSubscribePressed(
        sku: SkuDetails,
        activity: Activity
    ) {
        launch {
            val result = billingRepository.startPurchaseFlow(sku, activity)
            // Only the response code is logged; this method does nothing else with the result.
            AppLogger.log("Billing Result: ${result.responseCode}")
        }
    }


    /**
     * A singleton event with no payload, sent only by the first onboarded check.
     */
    object FirstLaunchEvent : UiEventWithData
}
