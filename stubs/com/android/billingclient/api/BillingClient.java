// Stand-in for Google Play Billing's client library (com.android.billingclient:billing), in its
// own package and in its place on the class path: Play's billing service can't be had here. Only
// the members the app calls, written from those callers. It connects, answers product details for
// the products that the app asks for from the products that StandInStore offers, finds no
// purchases, and ends every purchase flow unpaid: the purchase sheet closes without a payment, so
// the app's PurchasesUpdatedListener hears USER_CANCELED. Results arrive on the main thread, as
// from Play.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class BillingClient {
    private final Context context;
    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile boolean ready;

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        main.post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(result(BillingResponseCode.OK));
        });
    }

    public void endConnection() {
        ready = false;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> found = new ArrayList<>();
        if (ready) {
            // Products the store does not offer are left out, as Play leaves out unknown ids.
            for (QueryProductDetailsParams.Product product : params.productList) {
                ProductDetails details = StandInStore.productDetails(product.productId);
                if (details != null && details.getProductType().equals(product.productType)) {
                    found.add(details);
                }
            }
        }
        BillingResult billingResult = ready ? result(BillingResponseCode.OK) : disconnected();
        main.post(() -> responseListener.onProductDetailsResponse(billingResult, new QueryProductDetailsResult(found)));
    }

    /** No purchase is ever made through this stand-in, so none is found. */
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        BillingResult billingResult = ready ? result(BillingResponseCode.OK) : disconnected();
        main.post(() -> responseListener.onQueryPurchasesResponse(billingResult, new ArrayList<>()));
    }

    /**
     * Opens the purchase flow for offered products with one of their own offers; it ends unpaid,
     * reported to the listener as USER_CANCELED with no purchases.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return disconnected();
        }
        for (BillingFlowParams.ProductDetailsParams item : params.productDetailsParamsList) {
            ProductDetails offered = StandInStore.productDetails(item.productDetails.getProductId());
            if (offered == null) {
                // The product is not offered.
                return result(BillingResponseCode.ITEM_UNAVAILABLE);
            }
            boolean knownOffer = offered.getSubscriptionOfferDetails() == null;
            for (ProductDetails.SubscriptionOfferDetails offer : knownOffer ? new ArrayList<ProductDetails.SubscriptionOfferDetails>() : offered.getSubscriptionOfferDetails()) {
                knownOffer |= offer.getOfferToken().equals(item.offerToken);
            }
            if (!knownOffer) {
                // The offer token does not belong to the product.
                return result(BillingResponseCode.DEVELOPER_ERROR);
            }
        }
        main.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null));
        return result(BillingResponseCode.OK);
    }

    private static BillingResult disconnected() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED);
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;
        private PendingPurchasesParams pendingPurchasesParams;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            this.pendingPurchasesParams = params;
            return this;
        }

        /** The stand-in's connection never drops, so there is nothing to reconnect. */
        public Builder enableAutoServiceReconnection() {
            return this;
        }

        public BillingClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            if (pendingPurchasesParams == null) {
                throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
            }
            return new BillingClient(context, listener);
        }
    }

    public @interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
        int NETWORK_ERROR = 12;
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }
}
