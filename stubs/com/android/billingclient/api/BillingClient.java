package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the Play Billing 1.x client (no store here). It answers unpaid: setup OK, no
 * purchases, details of its own small product list, and every purchase flow ends USER_CANCELED.
 * Only a test's own call to {@link #payNextPurchaseForTest()} makes the next flow a paid one; that
 * purchase is then owned, so queryPurchases lists it like the store would. Answers arrive on the
 * main looper, as the store's do.
 */
public class BillingClient {

    public interface BillingResponse {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_NOT_OWNED = 8;
    }

    public interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public interface FeatureType {
        String SUBSCRIPTIONS = "subscriptions";
    }

    /** The store's products: sku -> {type, price, free trial period}. */
    private static final Map<String, String[]> PRODUCTS = new LinkedHashMap<>();
    /** Purchases the store holds for this user; they outlive a client, like the store's account. */
    private static final List<Purchase> owned = new ArrayList<>();
    private static boolean payNextPurchase;
    private static int orderCount;

    static {
        PRODUCTS.put("month", new String[]{SkuType.SUBS, "$9.99", ""});
        PRODUCTS.put("year_low", new String[]{SkuType.SUBS, "$89.99", "P3D"});
        PRODUCTS.put("year", new String[]{SkuType.SUBS, "$59.99", "P3D"});
        PRODUCTS.put("halfyear", new String[]{SkuType.SUBS, "$49.99", "P1W"});
        // The subscription page's product, as the subscription-config stand-in names it (subId).
        PRODUCTS.put("year_vip", new String[]{SkuType.SUBS, "$69.99", "P3D"});
    }

    /** Test-only hook: the next purchase flow is paid instead of cancelled. The app never calls it. */
    public static synchronized void payNextPurchaseForTest() {
        payNextPurchase = true;
    }

    /** Test-only hook: forgets the owned purchases and a pending paid flow. */
    public static synchronized void resetForTest() {
        owned.clear();
        payNextPurchase = false;
    }

    private final Context context;
    private final PurchasesUpdatedListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public void startConnection(final BillingClientStateListener stateListener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                stateListener.onBillingSetupFinished(BillingResponse.OK);
            }
        });
    }

    public void endConnection() {
        ready = false;
    }

    public boolean isReady() {
        return ready;
    }

    public int isFeatureSupported(String feature) {
        if (!ready) {
            return BillingResponse.SERVICE_DISCONNECTED;
        }
        return BillingResponse.OK;
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        if (!ready) {
            return new Purchase.PurchasesResult(BillingResponse.SERVICE_DISCONNECTED, null);
        }
        List<Purchase> purchases = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (Purchase purchase : owned) {
                if (skuType.equals(PRODUCTS.get(purchase.getSku())[0])) {
                    purchases.add(purchase);
                }
            }
        }
        return new Purchase.PurchasesResult(BillingResponse.OK, purchases);
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener detailsListener) {
        final List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.getSkusList()) {
            String[] product = PRODUCTS.get(sku);
            if (product != null && product[0].equals(params.getSkuType())) {
                details.add(new SkuDetails(sku, product[0], product[1], product[2]));
            }
        }
        final int code = ready ? BillingResponse.OK : BillingResponse.SERVICE_DISCONNECTED;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                detailsListener.onSkuDetailsResponse(code, code == BillingResponse.OK ? details : null);
            }
        });
    }

    /**
     * Runs the purchase flow for the product: cancelled by the user, unless a test asked for a
     * paid one. Returns OK once the flow is under way.
     */
    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return BillingResponse.SERVICE_DISCONNECTED;
        }
        List<Purchase> bought = null;
        synchronized (BillingClient.class) {
            if (payNextPurchase) {
                payNextPurchase = false;
                Purchase purchase = new Purchase("GPA.standin-" + (++orderCount), context.getPackageName(),
                        params.getSkuDetails().getSku(), System.currentTimeMillis(), UUID.randomUUID().toString());
                owned.add(purchase);
                bought = new ArrayList<>();
                bought.add(purchase);
            }
        }
        final List<Purchase> purchases = bought;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onPurchasesUpdated(purchases != null ? BillingResponse.OK : BillingResponse.USER_CANCELED, purchases);
            }
        });
        return BillingResponse.OK;
    }

    public void consumeAsync(final String purchaseToken, final ConsumeResponseListener consumeListener) {
        boolean consumed = false;
        synchronized (BillingClient.class) {
            for (int i = 0; i < owned.size(); i++) {
                if (owned.get(i).getPurchaseToken().equals(purchaseToken)) {
                    owned.remove(i);
                    consumed = true;
                    break;
                }
            }
        }
        final int code = consumed ? BillingResponse.OK : BillingResponse.ITEM_NOT_OWNED;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                consumeListener.onConsumeResponse(code, purchaseToken);
            }
        });
    }

    public static class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(context, listener);
        }
    }
}
