// Stand-in for Google Play Billing's client library (see BillingClient): a product as Play
// describes it, read from the JSON that the stand-in's store holds for it (StandInStore).
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Only id, type, name and subscription offers are read from the JSON. Play's ProductDetails also
 * gives the title, the description and one-time purchase offer details.
 */
public final class ProductDetails {
    private final String productId;
    private final String productType;
    private final String name;
    private final List<SubscriptionOfferDetails> subscriptionOfferDetails;

    ProductDetails(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        this.productId = object.getString("productId");
        this.productType = object.getString("type");
        this.name = object.optString("name");
        JSONArray offers = object.optJSONArray("subscriptionOfferDetails");
        if (offers == null) {
            this.subscriptionOfferDetails = null;
        } else {
            List<SubscriptionOfferDetails> list = new ArrayList<>();
            for (int i = 0; i < offers.length(); i++) {
                list.add(new SubscriptionOfferDetails(offers.getJSONObject(i)));
            }
            this.subscriptionOfferDetails = list;
        }
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public String getName() {
        return name;
    }

    /** The subscription's base plans and offers; null for a one-time product. */
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return subscriptionOfferDetails;
    }

    public static final class SubscriptionOfferDetails {
        private final String basePlanId;
        private final String offerId;
        private final List<String> offerTags = new ArrayList<>();
        private final String offerToken;
        private final PricingPhases pricingPhases;

        SubscriptionOfferDetails(JSONObject object) throws JSONException {
            this.basePlanId = object.getString("basePlanId");
            this.offerId = object.has("offerId") ? object.getString("offerId") : null;
            JSONArray tags = object.optJSONArray("offerTags");
            for (int i = 0; tags != null && i < tags.length(); i++) {
                offerTags.add(tags.getString(i));
            }
            this.offerToken = object.getString("offerIdToken");
            List<PricingPhase> phases = new ArrayList<>();
            JSONArray array = object.getJSONArray("pricingPhases");
            for (int i = 0; i < array.length(); i++) {
                phases.add(new PricingPhase(array.getJSONObject(i)));
            }
            this.pricingPhases = new PricingPhases(phases);
        }

        public String getBasePlanId() {
            return basePlanId;
        }

        /** Null for the base plan itself; set for an offer on it. */
        public String getOfferId() {
            return offerId;
        }

        public List<String> getOfferTags() {
            return offerTags;
        }

        public String getOfferToken() {
            return offerToken;
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }
    }

    public static final class PricingPhases {
        private final List<PricingPhase> pricingPhaseList;

        PricingPhases(List<PricingPhase> pricingPhaseList) {
            this.pricingPhaseList = pricingPhaseList;
        }

        /** The phases in the order they bill; the last one recurs. */
        public List<PricingPhase> getPricingPhaseList() {
            return pricingPhaseList;
        }
    }

    public static final class PricingPhase {
        private final long priceAmountMicros;
        private final String formattedPrice;
        private final String billingPeriod;

        /**
         * Only the price, formatted price and billing period are read. Play's phase also gives the
         * currency code, the billing cycle count and the recurrence mode.
         */
        PricingPhase(JSONObject object) throws JSONException {
            this.priceAmountMicros = object.getLong("priceAmountMicros");
            this.formattedPrice = object.getString("formattedPrice");
            this.billingPeriod = object.getString("billingPeriod");
        }

        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }

        /** An ISO 8601 period such as P1W, P1M or P1Y. */
        public String getBillingPeriod() {
            return billingPeriod;
        }
    }
}
