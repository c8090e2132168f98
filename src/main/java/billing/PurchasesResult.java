/*
 * Pairs a BillingResult with the list of purchases returned with it, and gives the pair equality,
 * hashing and a readable form. Equality and hashing both use the billing result and the list.
 */
package billing;

import androidx.annotation.RecentlyNonNull;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Encapsulates the billing result and the list of {@link Purchase}.
 */
public final class PurchasesResult {

    public final BillingResult billingResult;

    public final List purchasesList;

    /**
     * @param billingResult The {@link BillingResult} of the operation.
     * @param purchasesList The list of {@link Purchase} objects.
     */
    public PurchasesResult(@RecentlyNonNull BillingResult billingResult, @RecentlyNonNull List<? extends Purchase> purchasesList) {
        this.billingResult = billingResult;
        this.purchasesList = purchasesList;
    }

    @Override
    public boolean equals(@RecentlyNonNull Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PurchasesResult)) {
            return false;
        } else {
            PurchasesResult that = (PurchasesResult) other;
            // The billing results are compared first, so a mismatch there returns false before the
            // lists are compared; both must pass fo.k_2.a for equality.
            if (!fo.k_2.a(this.billingResult, that.billingResult)) {
                return false;
            } else if (!fo.k_2.a(this.purchasesList, that.purchasesList)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // Uses billingResult's hash times 31 plus the list hash; for example, hashes 2 and 5 give
        // 67. A null purchasesList makes this throw NullPointerException, because the list is not
        // checked here.
        return this.billingResult.hashCode() * 31 + this.purchasesList.hashCode();
    }

    @Override
    public String toString() {
        return "PurchasesResult(billingResult=" + this.billingResult + ", purchasesList=" + this.purchasesList + ')';
    }
}
