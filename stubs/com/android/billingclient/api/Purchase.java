/*
 * Stand-in for the Google Play Billing client library (not served here). No Play Store is
 * reachable: the connection always succeeds and the store owns no purchase for this app, so
 * every query answers unpaid.
 */
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/** One purchase as the store describes it in JSON. */
public class Purchase {

    public static final class PurchaseState {
        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;
    }

    private final JSONObject purchaseInfo;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        purchaseInfo = new JSONObject(jsonPurchaseInfo);
    }

    public int getPurchaseState() {
        return purchaseInfo.optInt("purchaseState", PurchaseState.UNSPECIFIED_STATE);
    }
}
