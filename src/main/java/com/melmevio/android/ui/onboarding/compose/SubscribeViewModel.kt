/*
 * Drives a subscription screen: it loads page content, starts Play Billing purchases and turns
 * their outcomes into Compose state for the UI. Three coroutines start in init. One loads content.
 * One collects billing results from the shared flow. One watches the user's premium status.
 * onSubscribePressed records the chosen SKU and sets isLoading. The billing-result collector later
 * clears isLoading on cancel or error, or acknowledges the first purchase on OK. handleError is
 * the common path for logging and crash reporting, and it shows a message only when the call is
 * not silent.
 */
package com.melmevio.android.ui.onboarding.compose

import app.analytics.AnalyticsTracker
import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import base.UiEvent
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import app.crash.CrashReporter
import app.domain.SubscriptionInteractor
import domain.UserInteractor
import app.formatting.MessageFormatter
import java.time.Period
import javax.inject.Inject
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import logging.AppLogger
import app.onboarding2.AbstractBase
import onboarding.acknowledgePurchaseTask
import app.onboarding2.loadPageContent
import app.onboarding2.logTrialPage
import app.onboarding2.NoneObject
import app.ui.StringEvent

class SubscribeViewModel @Inject constructor(
    internal val billingManager: SubscriptionInteractor,
    internal val purchaseRepository: UserInteractor,
    private val billingResultSharedFlow: SharedFlow<Pair<BillingResult, MutableList<Purchase>?>>,
    private val crashlytics: CrashReporter,
    internal val analyticsManager: AnalyticsTracker,
    internal val stringProvider: MessageFormatter,
    savedStateHandle: SavedStateHandle
) : BaseViewModel<Unit>(Unit) {

    /**
     * Starts as NoneObject until loadPageContent fills it in.
     */
    val screenState: MutableState<AbstractBase> = mutableStateOf(NoneObject)
    val errorState: MutableState<UiEvent?> = mutableStateOf(null)
    /**
     * Alias of errorState, so both names read and write the same state object.
     */
    val error get() = errorState
    val isLoading: MutableState<Boolean> = mutableStateOf(false)
    val isSubscribed: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Seeded from the "inviteCode" saved-state key, so it is null when that key is absent.
     */
    val inviteCodeState: MutableState<String?> = mutableStateOf(savedStateHandle.get<String>("inviteCode"))
    /**
     * Alias of inviteCodeState; clearing either one clears both.
     */
    val friendCode get() = inviteCodeState
    /**
     * Set only by onSubscribePressed, and read later by the premium collector to log the trial
     * page.
     */
    private var selectedSku: SkuDetails? = null
    var isAnnual: Boolean = false
    var isMonthly: Boolean = false
    /**
     * Holds the last message shown by handleError, so the same message is not raised twice in a
     * row.
     */
    private var lastErrorMessage: String? = null

    fun clearInviteCode() {
        inviteCodeState.value = null
    }

    fun dismissFriendCode() = clearInviteCode()

    init {
        viewModelScope.launch {
            launch {
                loadPageContent(this@SubscribeViewModel)
            }

            launch {
                // collectLatest cancels unfinished handling of an earlier result as soon as a
                // newer result arrives.
                billingResultSharedFlow.collectLatest { (result, purchases) ->
                    when (result.responseCode) {
                        BillingClient.BillingResponseCode.OK -> {
                            // Only the first purchase in the list is acknowledged; any others are
                            // ignored here.
                            val purchase = purchases?.firstOrNull()
                            if (purchase != null) {
                                acknowledgePurchaseTask(this@SubscribeViewModel, purchase)
                            } else {
                                // Silent, so an OK result without purchases is only logged and
                                // reported, and the user sees nothing.
                                handleError(
                                    IllegalStateException("User's successful subscription list is empty"),
                                    true
                                )
                            }
                        }
                        BillingClient.BillingResponseCode.USER_CANCELED -> {
                            // A cancel just stops the spinner and shows no error.
                            isLoading.value = false
                        }
                        else -> {
                            isLoading.value = false
                            val serverMessage = result.debugMessage
                            // A blank debug message counts as absent, so the code-based text below
                            // is used instead.
                            if (!serverMessage.isBlank()) {
                                errorState.value = StringEvent(serverMessage)
                            } else {
                                // No message from the billing service: show a text for the response code instead
                                val code = when (result.responseCode) {
                                    -3 -> "SERVICE_TIMEOUT"
                                    -2 -> "FEATURE_NOT_SUPPORTED"
                                    -1 -> "SERVICE_DISCONNECTED"
                                    1 -> "USER_CANCELED"
                                    2 -> "SERVICE_UNAVAILABLE"
                                    3 -> "BILLING_UNAVAILABLE"
                                    4 -> "ITEM_UNAVAILABLE"
                                    5 -> "DEVELOPER_ERROR"
                                    6 -> "ERROR"
                                    7 -> "ITEM_ALREADY_OWNED"
                                    8 -> "ITEM_NOT_OWNED"
                                    else -> null
                                }
                                // For example, response 4 maps to "ITEM_UNAVAILABLE" and is passed
                                // to errorWithCode. An unlisted code such as 12 maps to null and
                                // falls back to the generic message.
                                errorState.value = StringEvent(
                                    code?.let { stringProvider.errorWithCode(it) } ?: stringProvider.unexpectedErrorMessage()
                                )
                            }
                        }
                    }
                }
            }

            launch {
                // distinctUntilChanged keeps a repeated true from logging the trial page again.
                purchaseRepository.isPremiumUser()
                    .distinctUntilChanged()
                    .collectLatest { isPremium ->
                        if (isPremium) {
                            // If the user became premium without pressing subscribe here, nothing
                            // is logged, but the subscribed state is still set.
                            selectedSku?.let { sku ->
                                // 1 for a one-year subscription period, 0 otherwise
                                val monthCountTry = runCatching { if (Period.parse(sku.subscriptionPeriod).years == 1) 1 else 0 }
                                monthCountTry.getOrNull()?.let { getMonthCount ->
                                    logTrialPage(
                                        this@SubscribeViewModel,
                                        getMonthCount,
                                        isMonthly,
                                        isAnnual
                                    )
                                }
                            }
                            // Clears any earlier purchase error, so it does not show on the
                            // subscribed screen.
                            errorState.value = null
                            isSubscribed.value = true
                        }
                    }
            }
        }
    }

    internal fun handleError(t: Throwable, silent: Boolean) {
        // Failures while logging or reporting are swallowed, so handleError itself never throws.
        runCatching {
            AppLogger.LoggerInstance.logError(t)
            crashlytics.recordException(t)
            crashlytics.sendUnsentReports()
            if (!silent) {
                val msg = t.localizedMessage ?: t.message ?: stringProvider.unexpectedErrorMessage()
                if (msg != lastErrorMessage) {
                    lastErrorMessage = msg
                    // Prefers the localized message, then the raw message, then the generic text,
                    // which is the same order used to build msg.
                    errorState.value = StringEvent(
                        t.localizedMessage ?: t.message ?: stringProvider.unexpectedErrorMessage()
                    )
                }
            }
        }
    }

    /**
     * Logs the user out, then runs onLoggedOut.
     */
    fun logout(onLoggedOut: () -> Unit) {
        launch { app.onboarding2.logout(this@SubscribeViewModel, onLoggedOut) }
    }

    fun onSubscribePressed(sku: SkuDetails, activity: Activity) {
        launch {
            // Stored before the purchase flow starts, so the premium collector can read the SKU
            // when status flips to true.
            selectedSku = sku
            isLoading.value = true

            runCatching {
                // On success, isLoading stays true; the billing-result collector clears it.
                val billingResult = billingManager.startPurchaseFlow(sku, activity)
                AppLogger.info("Billing Result: ${billingResult.responseCode}")
            }.onFailure { e ->
                handleError(e, true)
                isLoading.value = false
            }
        }
    }
}
