// Stand-in for the Play Billing library's SkuDetailsResponseListener, written for this project:
// told the result of a SKU details query.
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
