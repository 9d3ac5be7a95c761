// Stand-in for Google Play Billing's client library (see BillingClient): what queryPurchasesAsync
// looks for.
package com.android.billingclient.api;

/**
 * Here queryPurchasesAsync ignores both fields and finds nothing; Play returns the owned purchases
 * of this product type.
 */
public final class QueryPurchasesParams {
    final String productType;
    final boolean includeSuspended;

    private QueryPurchasesParams(String productType, boolean includeSuspended) {
        this.productType = productType;
        this.includeSuspended = includeSuspended;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String productType;
        private boolean includeSuspended;

        public Builder setProductType(String productType) {
            this.productType = productType;
            return this;
        }

        public Builder includeSuspendedSubscriptions(boolean include) {
            this.includeSuspended = include;
            return this;
        }

        public QueryPurchasesParams build() {
            if (productType == null) {
                throw new IllegalArgumentException("Product type must be set");
            }
            return new QueryPurchasesParams(productType, includeSuspended);
        }
    }
}
