package billing;

import java.util.List;

/**
 * Object with fields used to make a purchase.
 */
@Deprecated
public class PurchaseInfo {

    public List skuList;

    public String skuType;

    public PurchaseInfo() {
    }

    /**
     * Builder for PurchaseInfo.
     */
    public static class Builder {

        public List skuList;

        public String skuType;

        /**
         * skuList is null until a caller assigns it.
         */
        public Builder() {
            skuList = null;
        }

    }
}
