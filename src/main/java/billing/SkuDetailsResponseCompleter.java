/*
 * Adapts the SKU details callback into one value: each response is wrapped with its billing result
 * in a SkuDetailsResult and passed to the completer given at construction.
 */
package billing;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

/**
 * A {@link SkuDetailsResponseListener} that completes {@link #completer} with the response.
 */
public final class SkuDetailsResponseCompleter implements SkuDetailsResponseListener {
    public final vq.s_2<SkuDetailsResult> completer;

    public SkuDetailsResponseCompleter(vq.s_2<SkuDetailsResult> completer) {
        this.completer = completer;
    }

    @Override
    public final void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
        // A null list, as the timeout path in TaskRunnable sends, is wrapped as it is.
        SkuDetailsResult skuDetailsResult = new SkuDetailsResult(billingResult, list);
        completer.A0(skuDetailsResult);
    }
}
