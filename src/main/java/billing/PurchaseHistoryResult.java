package billing;

import androidx.annotation.RecentlyNonNull;

import com.android.billingclient.api.PurchaseHistoryRecord;

import java.util.List;

/**
 * Encapsulates the billing result and the list of {@link PurchaseHistoryRecord}.
 */
public final class PurchaseHistoryResult {

    /**
     * Must be non-null, because hashCode dereferences it without a check.
     */
    public final BillingResult billingResult;

    public final List purchaseHistoryRecordList;

    /**
     * Constructs an object with the given billing result and the list of records.
     *
     * @param billingResult The billing result.
     * @param purchaseHistoryRecordList The list of purchase history records.
     */
    public PurchaseHistoryResult(@RecentlyNonNull BillingResult billingResult, @RecentlyNonNull List<? extends PurchaseHistoryRecord> purchaseHistoryRecordList) {
        this.billingResult = billingResult;
        this.purchaseHistoryRecordList = purchaseHistoryRecordList;
    }

    /**
     * Two results are equal when both their billing results and their record lists match under
     * fo.k_2.a.
     */
    @Override
    public boolean equals(@RecentlyNonNull Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PurchaseHistoryResult)) {
            return false;
        } else {
            PurchaseHistoryResult that = (PurchaseHistoryResult) other;
            if (!fo.k_2.a(this.billingResult, that.billingResult)) {
                return false;
            } else if (!fo.k_2.a(this.purchaseHistoryRecordList, that.purchaseHistoryRecordList)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // BillingResult does not override hashCode, so the hash depends on the identity of
        // billingResult. A null list contributes 0, giving a hash of billingResult.hashCode() *
        // 31.
        return this.billingResult.hashCode() * 31 + (this.purchaseHistoryRecordList == null ? 0 : this.purchaseHistoryRecordList.hashCode());
    }

    @Override
    public String toString() {
        return "PurchaseHistoryResult(billingResult=" + this.billingResult + ", purchaseHistoryRecordList=" + this.purchaseHistoryRecordList + ')';
    }
}
