/*
 * Stand-in for the Google Play Billing client library (not served here). No Play Store is
 * reachable: the connection always succeeds and the store owns no purchase for this app, so
 * every query answers unpaid.
 */
package com.android.billingclient.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {

    public static final class BillingResponseCode {
        public static final int OK = 0;
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
    }

    // What the store holds for this app. Nothing in the app or in this stand-in adds to it.
    private static final List<Purchase> ownedPurchases = new ArrayList<>();

    private BillingClient() {
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener listener) {
        listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
        listener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), new ArrayList<>(ownedPurchases));
    }

    public void endConnection() {
    }

    public static final class Builder {
        public Builder setListener(PurchasesUpdatedListener listener) {
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient();
        }
    }
}
