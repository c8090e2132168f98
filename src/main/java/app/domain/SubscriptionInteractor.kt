/*
 * Wraps the Play Billing client to list subscription offers, start and record purchases, and sync
 * owned subscriptions with the user's premium status. Every billing call first awaits a ready
 * client through waitUntilReady().first(), then runs on the background dispatcher.
 * listSubscriptionOptions turns SKU details into display rows. startPurchaseFlow launches
 * checkout. refreshPremiumAndAcknowledgePurchase and listAndRefreshPurchases send purchase tokens
 * to the user repository and acknowledge only purchases the server accepted. When a remote config
 * flag is set, the private logging helpers write current purchases and purchase history to the
 * crash reporter as breadcrumbs.
 */
package app.domain

import android.app.Activity
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import androidx.core.content.res.ResourcesCompat
import app.analytics.AnalyticsTracker
import dispatchers.DispatcherProvider
import app.crash.CrashReporter
import app.data.user.UserRepository
import app.formatting.MessageFormatter
import logging.AppLogger
import app.reminder.acknowledge
import app.reminder.waitUntilReady
import app.subscription.SubscriptionOption
import app.ui.TypefaceSpan
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.SkuType
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryResult
import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.queryPurchaseHistory
import com.android.billingclient.api.queryPurchasesAsync
import com.android.billingclient.api.querySkuDetails
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.melmevio.android.R
import com.melmevio.android.domain.LogCurrentPurchasesException
import com.melmevio.android.domain.LogPurchaseHistoryException
import com.melmevio.shared.data.user.UserNetworkRequestResponse
import java.text.NumberFormat
import java.time.LocalDateTime
import java.time.Period
import java.time.ZoneOffset
import java.util.Currency
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

/**
 * Holds no mutable state of its own; all state lives in the injected billing client, remote
 * config, user repository and reporters, so one instance can serve concurrent callers as far as
 * those collaborators allow.
 */
class SubscriptionInteractor(
    private val billingClient: BillingClient,
    private val remoteConfig: FirebaseRemoteConfig,
    private val crashlytics: CrashReporter,
    private val priceFormatter: MessageFormatter,
    private val userDataSource: UserRepository,
    private val analyticsManager: AnalyticsTracker,
) {

    /**
     * Writes two breadcrumb lines to the crash reporter: the raw debug message, then the caller
     * name with a readable code name and the numeric code, for example "startX
     * BillingResult.responseCode: USER_CANCELED -> 1" when the library's USER_CANCELED value is 1.
     */
    fun logBillingResult(
        billing: BillingResult,
        callerName: String,
    ) {
        val debugMessage = "BillingResult.debugMessage: ${billing.debugMessage}"
        crashlytics.log(debugMessage)

        val code = billing.responseCode
        // Codes not listed here, including any added by later library releases, are logged as
        // UNKNOWN alongside their number, so the raw code is never lost.
        val name = when (code) {
            BillingResponseCode.ITEM_ALREADY_OWNED -> {
                "ITEM_ALREADY_OWNED"
            }
            BillingResponseCode.ITEM_NOT_OWNED -> {
                "ITEM_NOT_OWNED"
            }
            BillingResponseCode.SERVICE_DISCONNECTED -> {
                "SERVICE_DISCONNECTED"
            }
            BillingResponseCode.SERVICE_UNAVAILABLE -> {
                "SERVICE_UNAVAILABLE"
            }
            BillingResponseCode.SERVICE_TIMEOUT -> {
                "SERVICE_TIMEOUT"
            }
            BillingResponseCode.BILLING_UNAVAILABLE -> {
                "BILLING_UNAVAILABLE"
            }
            BillingResponseCode.ITEM_UNAVAILABLE -> {
                "ITEM_UNAVAILABLE"
            }
            BillingResponseCode.DEVELOPER_ERROR -> {
                "DEVELOPER_ERROR"
            }
            BillingResponseCode.FEATURE_NOT_SUPPORTED -> {
                "FEATURE_NOT_SUPPORTED"
            }
            BillingResponseCode.ERROR -> {
                "ERROR"
            }
            BillingResponseCode.USER_CANCELED -> {
                "USER_CANCELED"
            }
            BillingResponseCode.OK -> {
                "OK"
            }
            else -> "UNKNOWN"
        }
        crashlytics.log("$callerName BillingResult.responseCode: $name -> $code")
    }

    /**
     * Dumps every current purchase as breadcrumbs, then records a marker exception so those lines
     * reach the crash backend as one report; any failure while building the log is recorded
     * instead of thrown.
     */
    private fun logCurrentPurchases(purchasesResult: PurchasesResult) {
        try {
            logBillingResult(
                callerName = "logCurrentPurchases",
                billing = purchasesResult.billingResult
            )

            crashlytics.log("logCurrentPurchases purchasesList.size: ${purchasesResult.purchasesList.size}")

            for (purchaseIndex in purchasesResult.purchasesList.indices) {
                val purchase = purchasesResult.purchasesList[purchaseIndex]

                purchase.run {
                    // purchaseTime is in milliseconds, and integer division truncates to whole
                    // seconds: 5_500 ms becomes 5 s. The date is then rendered in UTC, not the
                    // device zone.
                    val epoch = purchaseTime / 1000
                    val date = LocalDateTime.ofEpochSecond(epoch, 0, ZoneOffset.UTC)

                    // Unknown state values fall through to UNKNOWN while the raw number is still
                    // printed beside it.
                    val stateText = when (purchaseState) {
                        Purchase.PurchaseState.PURCHASED -> {
                            "PURCHASED"
                        }
                        Purchase.PurchaseState.PENDING -> {
                            "PENDING"
                        }
                        Purchase.PurchaseState.UNSPECIFIED_STATE -> {
                            "UNSPECIFIED_STATE"
                        }
                        else -> "UNKNOWN"
                    }

                    crashlytics.log("logCurrentPurchases Purchase[$purchaseIndex].originalJson: $originalJson")
                    crashlytics.log("logCurrentPurchases Purchase[$purchaseIndex].orderId: ${purchase.orderId}")
                    crashlytics.log("logCurrentPurchases Purchase[$purchaseIndex].skus: ${purchase.skus.joinToString(";")}")
                    crashlytics.log("logCurrentPurchases Purchase[$purchaseIndex].orderId: ${purchase.orderId}")
                    crashlytics.log("logCurrentPurchases Purchase[$purchaseIndex].purchaseTime.epoch: $epoch")
                    crashlytics.log("logCurrentPurchases Purchase[$purchaseIndex].purchaseTime.date: $date")
                    crashlytics.log("logCurrentPurchases Purchase[$purchaseIndex].state: $stateText -> $purchaseState")
                    crashlytics.log("logCurrentPurchases Purchase[$purchaseIndex].isAcknowledged: ${purchase.isAcknowledged}")
                    crashlytics.log("logCurrentPurchases Purchase[$purchaseIndex].isAutoRenewing: ${purchase.isAutoRenewing}")
                    crashlytics.log("logCurrentPurchases Purchase[$purchaseIndex].toString: $this")
                }
            }

            // The marker exception is recorded only after the loop finishes, so a crash partway
            // through the loop produces the real throwable instead of the marker.
            crashlytics.recordException(LogCurrentPurchasesException())
        } catch (throwable: Throwable) {
            crashlytics.recordException(throwable)
        }

        // Sits outside the try, so the upload is requested whether logging succeeded or failed.
        crashlytics.sendUnsentReports()
    }

    /**
     * Same pattern as logCurrentPurchases, but history records carry no state, order id or
     * acknowledgement flags, and the list may be null.
     */
    private fun logPurchaseHistory(purchaseHistoryResult: PurchaseHistoryResult) {
        try {
            logBillingResult(
                callerName = "logPurchaseHistory",
                billing = purchaseHistoryResult.billingResult
            )

            val purchases = purchaseHistoryResult.purchaseHistoryRecordList
            // A null list logs "null" here and skips the loop, but the marker exception is still
            // recorded.
            crashlytics.log("logPurchaseHistory purchasesList.size: ${purchases?.size}")
            if (purchases != null) {
                for (purchaseIndex in purchases.indices) {
                    val purchase = purchases[purchaseIndex]

                    purchase.run {
                        val epoch = purchaseTime / 1000
                        val date = LocalDateTime.ofEpochSecond(epoch, 0, ZoneOffset.UTC)

                        crashlytics.log("logPurchaseHistory Purchase[$purchaseIndex].originalJson: $originalJson")
                        crashlytics.log("logPurchaseHistory Purchase[$purchaseIndex].skus: ${purchase.skus.joinToString(";")}")
                        crashlytics.log("logPurchaseHistory Purchase[$purchaseIndex].purchaseTime.epoch: $epoch")
                        crashlytics.log("logPurchaseHistory Purchase[$purchaseIndex].purchaseTime.date: $date")
                        crashlytics.log("logPurchaseHistory Purchase[$purchaseIndex].toString: $this")
                    }
                }
            }

            crashlytics.recordException(LogPurchaseHistoryException())
        } catch (throwable: Throwable) {
            crashlytics.recordException(throwable)
        }

        crashlytics.sendUnsentReports()
    }

    /**
     * Reconciles the user's premium flag with the subscriptions the billing client currently
     * reports. With no purchases, it asks the repository to refresh premium without a token.
     * Otherwise every purchase is sent through refreshPremiumAndAcknowledgePurchase in list order,
     * and only the first response is returned. Any exception is recorded and comes back as a
     * failed Result instead of being thrown.
     */
    suspend fun listAndRefreshPurchases(): Result<UserNetworkRequestResponse> =
        withContext(DispatcherProvider.background) {
            runCatching {
                // The local name shadows the field from here on, which is why the second wait
                // below has to qualify the field with this@SubscriptionInteractor.
                val billingClient = billingClient.waitUntilReady().first()
                val purchasesResult = billingClient.queryPurchasesAsync(SkuType.SUBS)

                // Extra purchase diagnostics, switched on through remote config
                if (remoteConfig.getValue("subscription_debug_log_android").asBoolean()) {
                    logCurrentPurchases(purchasesResult)

                    // The history query awaits readiness again instead of reusing the local
                    // client. It runs only when the flag is on, after the current purchases have
                    // been logged.
                    val billingClient1 = this@SubscriptionInteractor.billingClient.waitUntilReady().first()
                    val purchaseHistoryResult = billingClient1.queryPurchaseHistory(SkuType.SUBS)
                    logPurchaseHistory(purchaseHistoryResult)
                }

                val purchases = purchasesResult.purchasesList
                when {
                    // map is eager, so each purchase is refreshed and, if accepted, acknowledged
                    // before first() picks the first response.
                    purchases.isNullOrEmpty() -> userDataSource.refreshUserPremium()
                    else -> purchases.map { refreshPremiumAndAcknowledgePurchase(it) }.first()
                }
            }
                .onFailure { throwable ->
                    crashlytics.recordException(throwable)
                }
        }

    /**
     * Builds one SubscriptionOption per SKU the store returns. Each option carries styled two-line
     * text, the period, a free-trial line, the raw SkuDetails and prices. Any failure, including
     * the 5-second timeout, is recorded, flushed and logged as an error, and yields an empty list,
     * so callers never see an exception.
     */
    @Suppress("BlockingMethodInNonBlockingContext")
    suspend fun listSubscriptionOptions(excludeQuarterly: Boolean): List<SubscriptionOption> =
        withContext(DispatcherProvider.background) {
            runCatching {
                // withTimeout takes milliseconds and covers the config read, the wait for a ready
                // client and the SKU query together.
                withTimeout(5_000) {
                    // The active group number is appended to every SKU id with a leading zero
                    val subscriptionNumberString =
                        "0" + remoteConfig
                            .getValue("subsciption_active_group_number_android")
                            .asLong()

                    // Durations as two-digit month counts; excludeQuarterly drops the three-month
                    // SKU.
                    val numberStrings = when {
                        excludeQuarterly -> listOf("01", "12")
                        else -> listOf("01", "03", "12")
                    }
                    // For a group number of 7, the suffix is "07" and the ids are
                    // user_android_premium_0107, user_android_premium_0307 and
                    // user_android_premium_1207. A two-digit group such as 12 would give a
                    // three-character suffix, "012".
                    val skuList = numberStrings
                        .map { numberString ->
                            "user_android_premium_$numberString$subscriptionNumberString"
                        }

                    // Shadows the field for the rest of this block.
                    val billingClient = billingClient.waitUntilReady().first()

                    val skuListResponse = billingClient.querySkuDetails(
                        SkuDetailsParams.newBuilder()
                            .setSkusList(skuList)
                            .setType(SkuType.SUBS)
                            .build()
                    )

                    // A null details list becomes an empty result through orEmpty; unknown ids are
                    // simply absent from the store's reply.
                    skuListResponse.skuDetailsList
                        ?.map { skuDetails ->
                            val period = Period.parse(skuDetails.subscriptionPeriod)

                            // The library reports prices in micros, so 4_990_000 becomes 4.99.
                            val price = skuDetails.priceAmountMicros / 1_000_000.0
                            val currencySymbol =
                                skuDetails
                                    .priceCurrencyCode
                                    .run {
                                        NumberFormat.getCurrencyInstance()
                                            .apply {
                                                currency = Currency.getInstance(this@run)
                                                minimumFractionDigits = 0
                                                maximumFractionDigits = 2
                                            }
                                    }

                            // Period equality is field by field, so P1Y matches Period.of(1, 0, 0)
                            // but P12M does not.
                            val title = when {
                                period == Period.of(0, 1, 0) -> {
                                    priceFormatter.context.getString(R.string.period_1_month)
                                }
                                period == Period.of(0, 3, 0) -> {
                                    priceFormatter.context.getString(R.string.period_3_months)
                                }
                                period == Period.of(1, 0, 0) -> {
                                    priceFormatter.context.getString(R.string.period_1_year)
                                }
                                else -> TODO()
                            }
                                .uppercase()

                            // Full price for the whole billing period, formatted in the SKU's own
                            // currency.
                            val periodPriceString = priceFormatter.formatPrice(price, skuDetails.priceCurrencyCode)
                            // Monthly subscriptions show no per-month figure, so the bottom line
                            // holds only the billing cycle text.
                            val monthlyPriceString = when {
                                period == Period.of(0, 1, 0) -> null
                                else -> {
                                    // toTotalMonths gives 3 for P3M and 12 for P1Y: a 30.00
                                    // quarterly price shows 10.00 per month, and a 60.00 yearly
                                    // price shows 5.00.
                                    val monthlyPrice = price / period.toTotalMonths()
                                    priceFormatter.context.getString(
                                        R.string.monthly_price,
                                        priceFormatter.formatPrice(currency = skuDetails.priceCurrencyCode, price = monthlyPrice)
                                    )
                                }
                            }

                            val billingCycleString = when {
                                period == Period.of(0, 1, 0) -> {
                                    priceFormatter.context.getString(R.string.billed_1_month)
                                }
                                period == Period.of(0, 3, 0) -> {
                                    priceFormatter.context.getString(R.string.billed_3_months)
                                }
                                period == Period.of(1, 0, 0) -> {
                                    priceFormatter.context.getString(R.string.billed_1_year)
                                }
                                else -> TODO()
                            }

                            // The top line reads "TITLE · price", with the title upper-cased
                            // above.
                            val top = listOf(title, periodPriceString).joinToString(" · ")
                            // listOfNotNull drops the null monthly string, so no dangling " - "
                            // appears for monthly plans.
                            val bottom = listOfNotNull(monthlyPriceString, billingCycleString).joinToString(" - ")
                            val tiers = "$top\n$bottom"

                            // The bottom line is shrunk to 85 percent and set in the bundled
                            // regular font, while the top line keeps the view's default styling.
                            val tiersWithSpan =
                                SpannableString(tiers)
                                    .apply {
                                        val span = RelativeSizeSpan(0.85f)
                                        // indexOf returns the first match of the bottom text, and
                                        // that text begins right after the newline unless it also
                                        // appears earlier within the top line.
                                        val start = indexOf(bottom)
                                        // EXCLUSIVE_EXCLUSIVE keeps text later inserted at either
                                        // edge of the bottom line outside the span.
                                        setSpan(span, start, start + bottom.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                                        val customFontTypeface =
                                            Typeface.create(
                                                ResourcesCompat.getFont(priceFormatter.context, R.font.roboto_regular),
                                                Typeface.NORMAL
                                            )
                                        val spanBr =
                                            TypefaceSpan(typeface = customFontTypeface)
                                        setSpan(spanBr, start, start + bottom.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                    }

                            // SKUs without a trial report an empty period string, which
                            // Period.parse rejects; the day count from remote config is used
                            // instead. Period.parse("P1W") yields 7 days, so week-based trials
                            // also fill in the days field.
                            val freeTrialPeriod = runCatching {
                                Period.parse(skuDetails.freeTrialPeriod)
                            }
                                .getOrDefault(Period.ofDays(remoteConfig.getValue("subsciption_freeTrial_numberOfDays").asLong().toInt()))
                            // Only the days component goes into the string, so a trial expressed
                            // in months or years would show its day count alone.
                            val freeTrialLine =
                                priceFormatter.context.getString(
                                    R.string.free_trial_period,
                                    freeTrialPeriod.days
                                )

                            val pricePerMonth = skuDetails.priceAmountMicros / 1_000_000.0
                            val currencyCode = skuDetails.priceCurrencyCode
                            val monthlyPrice = priceFormatter.formatPrice(currency = currencyCode, price = pricePerMonth)
                            SubscriptionOption(tiersWithSpan, period, freeTrialLine, skuDetails, monthlyPrice, pricePerMonth)
                        }
                        .orEmpty()
                }
            }
                .onFailure {
                    // The exception is recorded and flushed at once, then logged, before the empty
                    // list is returned.
                    crashlytics.recordException(it)
                    crashlytics.sendUnsentReports()
                    AppLogger.instance.error(it)
                }
                .getOrDefault(emptyList())
        }

    /**
     * Sends one purchase event to analytics with the price converted from micros and a label such
     * as "Premium - Yearly". The returned Result reports failure; errors are recorded, flushed and
     * logged as warnings, never thrown.
     */
    suspend fun logInAppPurchase(skuDetails: SkuDetails, purchaseTimeMillis: Long) =
        withContext(DispatcherProvider.background) {
            runCatching {
                // subscriptionPeriod is an ISO-8601 period such as P1M, so the same equality
                // checks used for display pick the label.
                val period = skuDetails.subscriptionPeriod.let { Period.parse(it) }
                val subscriptionPeriodString = when {
                    period == Period.of(0, 1, 0) -> "Monthly"
                    period == Period.of(0, 3, 0) -> "Quarterly"
                    period == Period.of(1, 0, 0) -> "Yearly"
                    else -> TODO()
                }
                analyticsManager.trackPurchaseValue(
                    purchaseTimeMillis = purchaseTimeMillis / 1_000,
                    priceAmount = skuDetails.priceAmountMicros / 1_000_000.0,
                    priceCurrencyCode = skuDetails.priceCurrencyCode,
                    purchaseType = "Premium - $subscriptionPeriodString",
                    purchaseCode = skuDetails.sku,
                )
            }
                .onFailure {
                    crashlytics.recordException(it)
                    crashlytics.sendUnsentReports()
                    AppLogger.instance.warn(it)
                }
        }

    /**
     * Sends the first SKU and the purchase token to the user repository. Only a successful Result
     * triggers acknowledgement of the purchase with the billing client. Thrown exceptions,
     * including an empty SKU list, are turned into Result(success = false) carrying the
     * exception's localized message. The repository response is returned in every case, so callers
     * can tell the outcomes apart.
     */
    suspend fun refreshPremiumAndAcknowledgePurchase(purchase: Purchase) =
        withContext(DispatcherProvider.background) {
            val name =
                runCatching {
                    userDataSource.refreshUserPremium(purchase.skus.first(), purchase.purchaseToken)
                }
                    .getOrElse { UserNetworkRequestResponse.Result(success = false, errorCode = it.localizedMessage) }

            when {
                // Any other response type, or a Result with success false, skips acknowledgement,
                // which leaves the purchase unacknowledged in the store.
                name is UserNetworkRequestResponse.Result && name.success -> {
                    billingClient
                        .waitUntilReady()
                        .first()
                        .acknowledge(purchase)

                    name
                }
                else -> name
            }
        }

    /**
     * The returned BillingResult only says whether the checkout UI was launched. The purchase
     * itself arrives later through the billing client's purchase listener, so callers must not
     * treat OK here as a completed purchase.
     */
    suspend fun startPurchaseFlow(details: SkuDetails, activity: Activity): BillingResult =
        withContext(DispatcherProvider.background) {
            val flowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(details)
                .build()

            billingClient
                .waitUntilReady()
                .first()
                .launchBillingFlow(activity, flowParams)
        }
}

private suspend fun AnalyticsTracker.trackPurchaseValue(purchaseTimeMillis: Long, priceAmount: Double, priceCurrencyCode: String, purchaseType: String, purchaseCode: String) = trackPurchaseValue(purchaseTimeMillis, priceAmount, priceCurrencyCode, purchaseType, purchaseCode)
