/*
 * Wraps a Play Billing client for one Activity. The constructor builds the client and connects;
 * once setup succeeds it notifies the listener and then queries purchases. Every request goes
 * through executeServiceRequest, which runs the task at once when connected and otherwise
 * reconnects first. Purchases from queries and from the client's own updates both end in
 * onPurchasesUpdated, which records them in pendingPurchases and forwards them to the listener.
 * Consumption keeps a set of purchase tokens, so each token is sent for consumption once per
 * manager.
 */
package app.core;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BillingManager implements com.android.billingclient.api.PurchasesUpdatedListener {

    private final Activity activity;
    private com.android.billingclient.api.BillingClient billingClient;
    private boolean connected;
    private final BillingListener listener;
    private final List<com.android.billingclient.api.Purchase> pendingPurchases = new ArrayList<>();
    /**
     * Starts as SERVICE_DISCONNECTED and is overwritten by the code from every setup attempt;
     * getBillingClientResponseCode returns it.
     */
    private int responseCode = com.android.billingclient.api.BillingClient.BillingResponse.SERVICE_DISCONNECTED;
    /**
     * Created on the first consumeAsync call and holds every token already sent for consumption.
     */
    private Set<String> consumedTokens;

    public BillingManager(Activity activity, BillingListener listener) {
        this.activity = activity;
        this.listener = listener;
        billingClient = com.android.billingclient.api.BillingClient.newBuilder(this.activity).setListener(this).build();
        startServiceConnection(new Runnable() {
            @Override
            public void run() {
                BillingManager.this.listener.onBillingClientSetupFinished();
                BillingManager.this.queryPurchases();
            }
        });
    }

    /**
     * A task queued while disconnected runs only if the reconnect's setup returns OK; otherwise it
     * is never run and no callback reports that.
     */
    private void executeServiceRequest(Runnable runnable) {
        if (connected) {
            runnable.run();
        } else {
            startServiceConnection(runnable);
        }
    }

    private void handlePurchase(com.android.billingclient.api.Purchase purchase) {
        pendingPurchases.add(purchase);
    }

    /**
     * billingClient is null after destroy, so results that arrive later are ignored;
     * pendingPurchases is cleared before refilling, so it holds only the latest query's purchases
     * instead of adding to earlier ones.
     */
    private void onQueryPurchasesFinished(com.android.billingclient.api.Purchase.PurchasesResult result) {
        // Have we been disposed of in the meantime? If so, or bad result code, then quit
        if (billingClient == null || result.getResponseCode() != com.android.billingclient.api.BillingClient.BillingResponse.OK) {
            return;
        }

        // Update the UI and purchases inventory with new list of purchases
        pendingPurchases.clear();
        onPurchasesUpdated(result.getResponseCode(), result.getPurchasesList());
    }

    public boolean areSubscriptionsSupported() {
        // Reads billingClient directly, so it needs a client that has not been destroyed.
        return billingClient.isFeatureSupported(com.android.billingclient.api.BillingClient.FeatureType.SUBSCRIPTIONS) == com.android.billingclient.api.BillingClient.BillingResponse.OK;
    }

    @SuppressWarnings("unused")
    public void consumeAsync(final com.android.billingclient.api.Purchase purchase) {
        // The first call only creates the set; later calls return early for a token already seen.
        // The token is recorded before the request runs, so this method never resends it, even if
        // that consume fails.
        if (consumedTokens == null)
            consumedTokens = new HashSet<>();
        else if (consumedTokens.contains(purchase.getPurchaseToken()))
            return;

        consumedTokens.add(purchase.getPurchaseToken());

        final com.android.billingclient.api.ConsumeResponseListener onConsumeListener = new com.android.billingclient.api.ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(int responseCode, String purchaseToken) {
                listener.onConsumeFinished(responseCode, purchaseToken);
            }
        };
        executeServiceRequest(new Runnable() {
            @Override
            public void run() {
                billingClient.consumeAsync(purchase.getPurchaseToken(), onConsumeListener);
            }
        });
    }

    /**
     * Ends the connection and nulls the client only when it is ready; a client that is not ready
     * is left in place.
     */
    @SuppressWarnings("unused")
    public void destroy() {
        if (billingClient != null && billingClient.isReady()) {
            billingClient.endConnection();
            billingClient = null;
        }
    }

    public int getBillingClientResponseCode() {
        return responseCode;
    }

    public void initiatePurchaseFlow(final com.android.billingclient.api.SkuDetails
                                             skuDetails, final int requestCODE) {
        Bundle bundle = new Bundle();
        bundle.putString("buyProduct", "" + skuDetails.getSku());
        executeServiceRequest(new Runnable() {
            @Override
            public void run() {
                // Purchase results from this flow come back through onPurchasesUpdated, because
                // this class is the client's PurchasesUpdatedListener.
                com.android.billingclient.api.BillingFlowParams purchaseParams = com.android.billingclient.api.BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                billingClient.launchBillingFlow(activity, purchaseParams);
            }
        });
    }

    @Override
    public void onPurchasesUpdated(int responseCode, List<com.android.billingclient.api.Purchase> purchases) {
        // Code 0 is OK; a null list, even with code 0, takes the failure branch and reports the
        // response code.
        if (responseCode == 0 && purchases != null) {
            for (com.android.billingclient.api.Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
            this.listener.onPurchasesUpdated(purchases);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("failReason", "" + responseCode);
            listener.onPurchasesFails(responseCode);
        }
    }

    public void queryPurchases() {

        executeServiceRequest(new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();
                // In-app purchases are queried first; subscription purchases are appended to the
                // same list only when subscriptions are supported and their query returns OK. The
                // combined result keeps the in-app response code, so only that code decides
                // whether onQueryPurchasesFinished uses it.
                com.android.billingclient.api.Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases(com.android.billingclient.api.BillingClient.SkuType.INAPP);
                int responseCode;
                if (areSubscriptionsSupported()) {
                    com.android.billingclient.api.Purchase.PurchasesResult subscriptionResult = billingClient.queryPurchases(com.android.billingclient.api.BillingClient.SkuType.SUBS);

                    if (subscriptionResult.getResponseCode() == com.android.billingclient.api.BillingClient.BillingResponse.OK) {
                        purchasesResult.getPurchasesList().addAll(subscriptionResult.getPurchasesList());
                    }
                } else {
                    responseCode = purchasesResult.getResponseCode();
                }

                onQueryPurchasesFinished(purchasesResult);
            }
        });
    }

    public void querySkuDetailsAsync(final String skuType, final List<String> skuList, final com.android.billingclient.api.SkuDetailsResponseListener listener) {
        executeServiceRequest(new Runnable() {
            @Override
            public void run() {
                com.android.billingclient.api.SkuDetailsParams.Builder p = com.android.billingclient.api.SkuDetailsParams.newBuilder()
                        .setSkusList(skuList).setType(skuType);

                // The client can be destroyed between queuing this task and running it, so a null
                // client skips the query and the callback.
                if (billingClient != null) {
                    billingClient.querySkuDetailsAsync(p.build(), new com.android.billingclient.api.SkuDetailsResponseListener() {
                        @Override
                        public void onSkuDetailsResponse(int responseCode, List<com.android.billingclient.api.SkuDetails> skuDetailsList) {
                            listener.onSkuDetailsResponse(responseCode, skuDetailsList);
                        }
                    });
                }
            }
        });
    }

    /**
     * A disconnect clears connected, so the next executeServiceRequest reconnects. On OK the task
     * runs before responseCode is updated, and a failed setup only records the code.
     */
    public void startServiceConnection(final Runnable task) {
        billingClient.startConnection(new com.android.billingclient.api.BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {
                connected = false;
            }

            @Override
            public void onBillingSetupFinished(int resultCode) {
                if (resultCode == com.android.billingclient.api.BillingClient.BillingResponse.OK) {
                    connected = true;
                    if (task != null) {
                        task.run();
                    }

                }

                responseCode = resultCode;
            }
        });
    }

    /**
     * The callbacks the owner receives; onConsumeFinished carries the consume response code in its
     * first parameter.
     */
    public interface BillingListener {

        void onBillingClientSetupFinished();

        void onConsumeFinished(int token, String purchaseToken);

        void onPurchasesUpdated(List<com.android.billingclient.api.Purchase> purchases);

        void onPurchasesFails(int errorCode);

    }

}
