/*
 * Stand-in for the Google Play Billing client library (not served here). No Play Store is
 * reachable: the connection always succeeds and the store owns no purchase for this app, so
 * every query answers unpaid.
 */
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
