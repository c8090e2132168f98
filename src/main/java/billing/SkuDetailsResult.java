/*
 * Pairs a BillingResult with the SKU details list returned with it, and defines equality, hashing
 * and a readable form over both parts.
 */
package billing;

import androidx.annotation.RecentlyNonNull;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

/**
 * Encapsulates the billing result and the list of {@link SkuDetails}.
 */
public final class SkuDetailsResult {

    public final BillingResult billingResult;

    public final List skuDetailsList;

    /**
     * Constructs an object with the given billing result and the list of SkuDetails.
     */
    public SkuDetailsResult(@RecentlyNonNull BillingResult billingResult, @RecentlyNonNull List<? extends SkuDetails> skuDetailsList) {
        this.billingResult = billingResult;
        this.skuDetailsList = skuDetailsList;
    }

    @Override
    public boolean equals(@RecentlyNonNull Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SkuDetailsResult)) {
            return false;
        } else {
            SkuDetailsResult that = (SkuDetailsResult) other;
            // The billing results are checked first, so the lists are compared only when those
            // match; both must pass fo.k_2.a for the objects to be equal.
            if (!fo.k_2.a(this.billingResult, that.billingResult)) {
                return false;
            } else if (!fo.k_2.a(this.skuDetailsList, that.skuDetailsList)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // The list can be null, for instance after a timeout, so a null list adds 0; a billing
        // hash of 7 with a null list gives 217.
        return this.billingResult.hashCode() * 31 + (this.skuDetailsList == null ? 0 : this.skuDetailsList.hashCode());
    }

    @Override
    public String toString() {
        return "SkuDetailsResult(billingResult=" + this.billingResult + ", skuDetailsList=" + this.skuDetailsList + ')';
    }
}
