// Stand-in for the app store's in-app billing service (the Play Store, not on this host), which the
// served Play Billing library binds by the store's action and package and speaks to through its
// binder protocol. It sells the subscriptions of its own table, with their periods, prices and free
// trials; its purchase screen takes no payment: a purchase flow ends with the user leaving it unpaid,
// unless a test has the user pay (payNextPurchase). It lists and acknowledges what this device bought,
// and tells a server checking a purchase whether it sold it. The host registers it as the store's service.
package com.melmevio.billing

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.Bundle
import android.os.Parcel
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.SkuType
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

class StoreBillingStandIn(private val context: Context) : Binder() {

    private class Plan(val period: String, val priceMicros: Long, val freeTrialPeriod: String)

    private val currency = "USD"
    private val plans = mapOf(
        "user_android_premium_0101" to Plan("P1M", 4_990_000, "P7D"),
        "user_android_premium_0301" to Plan("P3M", 11_990_000, "P7D"),
        "user_android_premium_1201" to Plan("P1Y", 39_990_000, "P7D"),
    )

    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        if (code !in listOf(IS_BILLING_SUPPORTED, GET_PURCHASES, GET_BUY_INTENT, GET_SKU_DETAILS, ACKNOWLEDGE)) return super.onTransact(code, data, reply, flags)
        data.enforceInterface(DESCRIPTOR)
        data.readInt() // the library's API version; this store answers every version the library asks for
        val caller = data.readString()
        val answer: Any = when (code) {
            IS_BILLING_SUPPORTED -> if (data.readString() in listOf(SkuType.SUBS, SkuType.INAPP)) BillingResponseCode.OK else BillingResponseCode.BILLING_UNAVAILABLE
            GET_SKU_DETAILS -> {
                data.readString()
                val ids = data.readOptionalBundle()?.getStringArrayList("ITEM_ID_LIST").orEmpty()
                response(BillingResponseCode.OK).apply {
                    putStringArrayList("DETAILS_LIST", ArrayList(ids.mapNotNull { id -> plans[id]?.let { details(id, it) } }))
                }
            }
            GET_PURCHASES -> response(BillingResponseCode.OK).apply {
                // Only subscriptions are sold here; the signature is empty, as this store signs nothing.
                val bought = if (data.readString() == SkuType.SUBS) sold.values.filter { it.first == context.applicationContext }.map { it.second } else emptyList()
                putStringArrayList("INAPP_PURCHASE_ITEM_LIST", ArrayList(bought.map { it.getString("productId") }))
                putStringArrayList("INAPP_PURCHASE_DATA_LIST", ArrayList(bought.map { it.toString() }))
                putStringArrayList("INAPP_DATA_SIGNATURE_LIST", ArrayList(bought.map { "" }))
            }
            ACKNOWLEDGE -> sold[data.readString()]?.let { it.second.put("acknowledged", true); response(BillingResponseCode.OK) } ?: response(BillingResponseCode.ITEM_NOT_OWNED)
            else -> data.readString().let { sku -> if (sku !in plans.keys) response(BillingResponseCode.ITEM_UNAVAILABLE) else response(BillingResponseCode.OK).apply {
                val screen = Intent(context, PurchaseScreen::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("sku", sku).putExtra("caller", caller)
                putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0, screen, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
            } }
        }
        reply?.writeNoException()
        if (answer is Int) reply?.writeInt(answer) else reply?.apply { writeInt(1); (answer as Bundle).writeToParcel(this, 0) }
        return true
    }

    private fun response(code: Int) = Bundle().apply { putInt("RESPONSE_CODE", code) }

    private fun Parcel.readOptionalBundle(): Bundle? = if (readInt() != 0) Bundle.CREATOR.createFromParcel(this) else null

    private fun details(id: String, plan: Plan): String = JSONObject()
        .put("productId", id)
        .put("type", SkuType.SUBS)
        .put("title", "Premium")
        .put("description", "Premium")
        .put("price", NumberFormat.getCurrencyInstance(Locale.US).apply { currency = Currency.getInstance(this@StoreBillingStandIn.currency) }.format(plan.priceMicros / 1_000_000.0))
        .put("price_amount_micros", plan.priceMicros)
        .put("price_currency_code", currency)
        .put("subscriptionPeriod", plan.period)
        .put("freeTrialPeriod", plan.freeTrialPeriod)
        .toString()

    /**
     * The store's purchase screen: no payment can be taken here, so it closes as a user leaving it
     * unpaid would, unless a test has had the user pay: then it sells the plan (its free trial starts).
     */
    class PurchaseScreen : Activity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            if (!paying) setResult(RESULT_CANCELED, Intent().putExtra("RESPONSE_CODE", BillingResponseCode.USER_CANCELED)) else {
                paying = false
                val token = UUID.randomUUID().toString()
                val purchase = JSONObject().put("orderId", "GPA.$token").put("packageName", intent.getStringExtra("caller"))
                    .put("productId", intent.getStringExtra("sku")).put("purchaseTime", System.currentTimeMillis())
                    .put("purchaseState", 0).put("purchaseToken", token).put("autoRenewing", true).put("acknowledged", false)
                // Sales are kept only in this process's memory, so after a restart getPurchases
                // and verify know none of them. The real store keeps a user's purchases across
                // restarts.
                sold[token] = applicationContext to purchase
                setResult(RESULT_OK, Intent().putExtra("RESPONSE_CODE", BillingResponseCode.OK)
                    .putExtra("INAPP_PURCHASE_DATA", purchase.toString()).putExtra("INAPP_DATA_SIGNATURE", ""))
            }
            finish()
        }
    }

    companion object {
        /** The action and package the library binds the store's billing service by. */
        const val ACTION = "com.android.vending.billing.InAppBillingService.BIND"
        const val PACKAGE = "com.android.vending"

        private const val DESCRIPTOR = "com.android.vending.billing.IInAppBillingService"
        private const val IS_BILLING_SUPPORTED = 1
        private const val GET_BUY_INTENT = 8
        private const val GET_PURCHASES = 11
        private const val GET_SKU_DETAILS = 901
        private const val ACKNOWLEDGE = 902

        /** What the store has sold, by purchase token: the device (its application) and the purchase. */
        private val sold = ConcurrentHashMap<String, Pair<Context, JSONObject>>()

        @Volatile private var paying = false

        /** Called by tests only: the user pays on the store's next purchase screen. */
        fun payNextPurchase() { paying = true }

        /** What the store tells a server checking a purchase: whether it sold [sku] under [token]. */
        fun verify(token: String, sku: String): Boolean = sold[token]?.second?.optString("productId") == sku
    }
}
