// Stand-in for Google Play Billing's client library (see BillingClient): a purchase, read from the
// JSON that Play signs for it. The stand-in's store never makes one (nothing is paid here); a test
// may build one to play Play's part in a purchase.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class Purchase {
    private final JSONObject object;

    /** Play hands the JSON with its signature; the app reads only the JSON. */
    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        this.object = new JSONObject(jsonPurchaseInfo);
    }

    /** The product ids bought together in this purchase. */
    public List<String> getProducts() {
        List<String> products = new ArrayList<>();
        JSONArray ids = object.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) {
                products.add(ids.optString(i));
            }
        } else if (object.has("productId")) {
            products.add(object.optString("productId"));
        }
        return products;
    }

    public String getPurchaseToken() {
        return object.optString("token", object.optString("purchaseToken"));
    }

    /** Play's JSON writes 4 for a payment that is still pending; any other value is a purchase. */
    public int getPurchaseState() {
        return object.optInt("purchaseState", 1) == 4 ? PurchaseState.PENDING : PurchaseState.PURCHASED;
    }

    public @interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
        int PENDING = 2;
    }
}
