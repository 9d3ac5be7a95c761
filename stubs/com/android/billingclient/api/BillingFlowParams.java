// Stand-in for Google Play Billing's client library (see BillingClient): what launchBillingFlow
// is asked to sell.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class BillingFlowParams {
    final List<ProductDetailsParams> productDetailsParamsList;
    final String obfuscatedAccountId;

    private BillingFlowParams(List<ProductDetailsParams> productDetailsParamsList, String obfuscatedAccountId) {
        this.productDetailsParamsList = productDetailsParamsList;
        this.obfuscatedAccountId = obfuscatedAccountId;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private List<ProductDetailsParams> productDetailsParamsList;
        private String obfuscatedAccountId;

        public Builder setProductDetailsParamsList(List<ProductDetailsParams> list) {
            this.productDetailsParamsList = new ArrayList<>(list);
            return this;
        }

        public Builder setObfuscatedAccountId(String obfuscatedAccountId) {
            this.obfuscatedAccountId = obfuscatedAccountId;
            return this;
        }

        /**
         * Only an empty or unset product list is rejected here. Play's build() also throws when
         * the listed products differ in product type, so a list mixing in-app and subscription
         * products passes here but fails with the library.
         */
        public BillingFlowParams build() {
            if (productDetailsParamsList == null || productDetailsParamsList.isEmpty()) {
                throw new IllegalArgumentException("Details of the products must be provided.");
            }
            return new BillingFlowParams(productDetailsParamsList, obfuscatedAccountId);
        }
    }

    public static final class ProductDetailsParams {
        final ProductDetails productDetails;
        final String offerToken;
        final SubscriptionProductReplacementParams replacementParams;

        private ProductDetailsParams(ProductDetails productDetails, String offerToken, SubscriptionProductReplacementParams replacementParams) {
            this.productDetails = productDetails;
            this.offerToken = offerToken;
            this.replacementParams = replacementParams;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private ProductDetails productDetails;
            private String offerToken;
            private SubscriptionProductReplacementParams replacementParams;

            public Builder setProductDetails(ProductDetails productDetails) {
                this.productDetails = productDetails;
                return this;
            }

            public Builder setOfferToken(String offerToken) {
                this.offerToken = offerToken;
                return this;
            }

            public Builder setSubscriptionProductReplacementParams(SubscriptionProductReplacementParams params) {
                this.replacementParams = params;
                return this;
            }

            public ProductDetailsParams build() {
                if (productDetails == null) {
                    throw new IllegalArgumentException("ProductDetails is required for constructing ProductDetailsParams.");
                }
                if (productDetails.getSubscriptionOfferDetails() != null && offerToken == null) {
                    throw new IllegalArgumentException("offerToken is required for constructing ProductDetailsParams for subscriptions.");
                }
                return new ProductDetailsParams(productDetails, offerToken, replacementParams);
            }
        }

        /** How a new subscription replaces the product the user already has. */
        public static final class SubscriptionProductReplacementParams {
            final String oldProductId;
            final int replacementMode;

            private SubscriptionProductReplacementParams(String oldProductId, int replacementMode) {
                this.oldProductId = oldProductId;
                this.replacementMode = replacementMode;
            }

            public static Builder newBuilder() {
                return new Builder();
            }

            public static final class Builder {
                private String oldProductId;
                private int replacementMode;

                public Builder setOldProductId(String oldProductId) {
                    this.oldProductId = oldProductId;
                    return this;
                }

                public Builder setReplacementMode(int replacementMode) {
                    this.replacementMode = replacementMode;
                    return this;
                }

                public SubscriptionProductReplacementParams build() {
                    if (oldProductId == null) {
                        throw new IllegalArgumentException("Old product id must be set.");
                    }
                    return new SubscriptionProductReplacementParams(oldProductId, replacementMode);
                }
            }
        }
    }
}
