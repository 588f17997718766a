// Stand-in for the Play Billing library's ConsumeResponseListener, written for this project:
// told the result of consuming a purchase.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
