// Stand-in for the Play Billing library's AcknowledgePurchaseResponseListener, written for this project:
// told the result of acknowledging a purchase.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
