package com.android.billingclient.api;

/**
 * Stand-in for Play Billing 1.x (see BillingClient): one product of the stand-in's own list.
 * The free trial period is an ISO-8601 period such as "P3D", or "" when the product has none.
 */
public class SkuDetails {

    private final String sku;
    private final String type;
    private final String price;
    private final String freeTrialPeriod;

    SkuDetails(String sku, String type, String price, String freeTrialPeriod) {
        this.sku = sku;
        this.type = type;
        this.price = price;
        this.freeTrialPeriod = freeTrialPeriod;
    }

    public String getSku() {
        return sku;
    }

    public String getType() {
        return type;
    }

    public String getPrice() {
        return price;
    }

    public String getFreeTrialPeriod() {
        return freeTrialPeriod;
    }

    @Override
    public String toString() {
        return "SkuDetails{sku='" + sku + "', type='" + type + "', price='" + price
                + "', freeTrialPeriod='" + freeTrialPeriod + "'}";
    }
}
