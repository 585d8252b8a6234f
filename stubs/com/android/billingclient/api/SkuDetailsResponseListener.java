package com.android.billingclient.api;

import java.util.List;

/**
 * Stand-in for Play Billing 1.x (see BillingClient): receives the details of the asked products.
 */
public interface SkuDetailsResponseListener {

    void onSkuDetailsResponse(int responseCode, List<SkuDetails> skuDetailsList);
}
