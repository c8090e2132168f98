package app.reminder

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retry

/**
 * Returns false for any state other than PURCHASED, such as pending. Already acknowledged
 * purchases return true without a call.
 */
suspend fun BillingClient.acknowledge(purchase: Purchase): Boolean {
    if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) return false
    if (purchase.isAcknowledged) return true

    // The builder throws "Purchase token must be set" when the token is missing.
    val params = AcknowledgePurchaseParams.newBuilder()
        .setPurchaseToken(purchase.purchaseToken)
        .build()

    val deferred = CompletableDeferred<BillingResult>()
    // The callback result is bridged into this suspend function, which suspends until Play Billing
    // answers.
    acknowledgePurchase(params) { deferred.complete(it) }
    val result = deferred.await()

    return result.responseCode == BillingClient.BillingResponseCode.OK
}

/**
 * Polls isReady every 500 ms until it is true, then emits the client once and completes. retry has
 * no attempt limit here, so it waits as long as the client stays unready.
 */
fun BillingClient.waitUntilReady() = flow {
    flow {
        // A client that is not connected (first use, or the store went away) connects; the polls
        // see it ready once the store answers, and connect again while it stays unavailable.
        if (connectionState == BillingClient.ConnectionState.DISCONNECTED) startConnection(StoreConnection)
        if (isReady) emit(this@waitUntilReady)
        else throw RuntimeException("Not ready")
    }.retry {
        // The delay runs before the predicate, so every retry is spaced by 500 ms.
        delay(500)
        it is RuntimeException
    }.collect {
        emit(it)
    }
}

/** The polls in waitUntilReady read the connection's state, so its callbacks have nothing to add. */
private object StoreConnection : BillingClientStateListener {
    override fun onBillingSetupFinished(result: BillingResult) = Unit

    override fun onBillingServiceDisconnected() = Unit
}
