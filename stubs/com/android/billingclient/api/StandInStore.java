// Part of the Play Billing stand-in (see BillingClient), no class of the real library: the
// products that the stand-in's Play Console offers, as Play describes them (ProductDetails JSON),
// keyed by product id. They match the product ids and base plans of the backend stand-in's
// billing config. It holds products only: no purchase is made or kept here.
package com.android.billingclient.api;

import java.util.LinkedHashMap;
import java.util.Map;

public final class StandInStore {
    /** Product id to its ProductDetails JSON; a test may offer other products. */
    public static final Map<String, String> PRODUCTS = new LinkedHashMap<>();

    static {
        PRODUCTS.put("unblock_premium_weekly", "{productId:'unblock_premium_weekly',type:'subs',name:'Premium (weekly)',subscriptionOfferDetails:["
                + "{basePlanId:'weekly',offerIdToken:'weekly-base',pricingPhases:[{priceAmountMicros:2990000,formattedPrice:'$2.99',billingPeriod:'P1W'}]}]}");
        PRODUCTS.put("unblock_premium", "{productId:'unblock_premium',type:'subs',name:'Premium',subscriptionOfferDetails:["
                + "{basePlanId:'monthly',offerIdToken:'monthly-base',pricingPhases:[{priceAmountMicros:6990000,formattedPrice:'$6.99',billingPeriod:'P1M'}]},"
                + "{basePlanId:'monthly',offerId:'trial',offerTags:['free-trial'],offerIdToken:'monthly-trial',pricingPhases:["
                + "{priceAmountMicros:0,formattedPrice:'Free',billingPeriod:'P7D'},{priceAmountMicros:6990000,formattedPrice:'$6.99',billingPeriod:'P1M'}]},"
                + "{basePlanId:'yearly',offerIdToken:'yearly-base',pricingPhases:[{priceAmountMicros:39990000,formattedPrice:'$39.99',billingPeriod:'P1Y'}]},"
                + "{basePlanId:'yearly',offerId:'half',offerTags:['first-year-half'],offerIdToken:'yearly-half',pricingPhases:["
                + "{priceAmountMicros:19990000,formattedPrice:'$19.99',billingPeriod:'P1Y'},{priceAmountMicros:39990000,formattedPrice:'$39.99',billingPeriod:'P1Y'}]}]}");
    }

    private StandInStore() {
    }

    /** The details of an offered product, or null where the store offers no such product. */
    static ProductDetails productDetails(String productId) {
        String json = PRODUCTS.get(productId);
        if (json == null) {
            return null;
        }
        try {
            return new ProductDetails(json);
        } catch (org.json.JSONException e) {
            throw new IllegalStateException("Product " + productId + " is not valid ProductDetails JSON", e);
        }
    }
}
