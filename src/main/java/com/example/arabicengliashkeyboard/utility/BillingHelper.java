package com.example.arabicengliashkeyboard.utility;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.example.arabicengliashkeyboard.SharedPrefs;

import java.util.List;

/**
 * Asks Google Play Billing for this app's in-app purchases and stores the user type: PaidUser
 * when one is owned, else NewUser. A failed connection or query leaves the stored type as it was.
 */
public class BillingHelper implements PurchasesUpdatedListener {

    private final SharedPrefs prefs;
    private final BillingClient billingClient;

    public BillingHelper(Activity activity) {
        prefs = new SharedPrefs(activity);
        billingClient = BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases().build();
    }

    public void checkAndUpdateAppUserType() {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    return;
                }
                billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, new PurchasesResponseListener() {
                    @Override
                    public void onQueryPurchasesResponse(BillingResult queryResult, List<Purchase> purchases) {
                        if (queryResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            int userType = Const.NewUser;
                            for (Purchase purchase : purchases) {
                                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                    userType = Const.PaidUser;
                                }
                            }
                            prefs.setAppUserType(userType);
                        }
                        billingClient.endConnection();
                    }
                });
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Nothing is stored; the next launch checks again.
            }
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // The app only reads what is owned; it starts no purchase flow.
    }
}
