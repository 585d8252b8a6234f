package com.android.billingclient.api;

/**
 * Stand-in for Play Billing 1.x (see BillingClient): told whether a purchase was consumed.
 */
public interface ConsumeResponseListener {

    void onConsumeResponse(int responseCode, String purchaseToken);
}
