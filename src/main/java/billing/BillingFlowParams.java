package billing;

import java.util.ArrayList;

/**
 * Parameters of a purchase flow.
 */
public class BillingFlowParams {

    public ArrayList skuDetailsList;
    public String sku;
    public jd.n_2 skuDetails;
    public SubscriptionUpdate subscriptionUpdateParams;
    public boolean isVrPurchaseFlow;
    public String accountId;
    public boolean isOldSkuPresent;

    /**
     * Both flags start false. Every other field stays null until a caller sets it.
     */
    public BillingFlowParams() {
        isVrPurchaseFlow = false;
        isOldSkuPresent = false;
    }

    public static final class Builder {
    }

    /**
     * Holds the purchase token of the old SKU and the replacement mode.
     */
    public static class SubscriptionUpdate {

        public String oldSkuPurchaseToken;

        /**
         * Stays 0 unless a caller sets a replacement mode.
         */
        public int replacementMode = 0;

        /**
         * Builder for SubscriptionUpdate.
         */
        public static class SubscriptionUpdateBuilder {

            /**
             * Defaults to false.
             */
            public boolean isProrated;

        }
    }
}
