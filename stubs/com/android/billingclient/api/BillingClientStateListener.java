// Stand-in for the Play Billing library's BillingClientStateListener, written for this project:
// told when the client is set up or disconnected.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
