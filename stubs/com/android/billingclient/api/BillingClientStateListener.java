package com.android.billingclient.api;

/**
 * Stand-in for Play Billing 1.x (see BillingClient): told when a connection is set up or lost.
 */
public interface BillingClientStateListener {

    void onBillingSetupFinished(int billingResponseCode);

    void onBillingServiceDisconnected();
}
