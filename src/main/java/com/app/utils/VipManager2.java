/*
 * Copies purchase ownership from Google Play Billing into the "sp_vip" preferences and answers VIP
 * checks from those saved flags. initVip connects a BillingClient; once setup reports OK, it
 * queries owned subscriptions and one-time purchases and saves a boolean for each. isVip later
 * reads both flags without contacting billing, so it reflects the last sync that completed.
 * Setting vipCheckEnabled to false makes isVip return true whatever is saved.
 */
package com.app.utils;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Nullable;

import com.app.utils.AppContext;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

public class VipManager2{
    private static Context appContext;
    public static boolean vipCheckEnabled = true;

    public static void initVip(final Context context){
        appContext = context;

        // The purchases listener does nothing, so purchases made after this call change the saved
        // flags only on a later initVip.
        final BillingClient billingClient = BillingClient.newBuilder(context).setListener(new NoOpPurchasesListener()).build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(int billingResponseCode) {

                if (billingResponseCode == BillingClient.BillingResponse.OK) {
                    // Subscription results are stored under "inapp" and in-app results under "subs"
                    Purchase.PurchasesResult subResult = billingClient.queryPurchases(BillingClient.SkuType.SUBS);
                    Log.d("VipUtils", "INAPP onPurchaseHistoryResponse subResult="+subResult);
                    // A null result or null purchase list leaves the saved flag as it was; an
                    // empty list saves false.
                    if(subResult != null){
                        List<Purchase> purchases = subResult.getPurchasesList();
                        if(purchases != null) {
                            boolean isVip = purchases.size()>0;
                            Log.d("VipUtils", "skutype:subs, is Vip:"+isVip);
                            VipPrefs.put(appContext, "inapp", isVip);
                        }
                    }
                    Purchase.PurchasesResult inappResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
                    Log.d("VipUtils", "INAPP onPurchaseHistoryResponse inAppResult="+inappResult);
                    if(inappResult != null){
                        List<Purchase> purchases = inappResult.getPurchasesList();
                        if(purchases != null) {
                            boolean isVip = purchases.size()>0;
                            Log.d("VipUtils", "skutype:inapp, is Vip:"+isVip);
                            VipPrefs.put(appContext, "subs", isVip);
                        }
                    }
                }
            }

            @Override
            public void onBillingServiceDisconnected(){

            }
        });
    }

    public static boolean isVip(final Context context){
        boolean isInAppVip = VipPrefs.get(context, "inapp", false);
        boolean isSubVip = VipPrefs.get(context, "subs", false);
        // The two keys are joined with OR, so it does not matter which query wrote which key:
        // owning any purchase of either type gives true.
        boolean isVip = isInAppVip || isSubVip;

        if(vipCheckEnabled){
            return isVip;
        }else {
            return true;
        }
    }

    public static boolean needShowRateVipActivity(){
        // Returns false when this key was never saved in "sp_vip".
        return VipPrefs.get(AppContext.getInstance(), "KEY_OPEN_RATE_VIP_FUNCTION", false);
    }

    private static class NoOpPurchasesListener implements PurchasesUpdatedListener {
        @Override
        public void onPurchasesUpdated(int responseCode, @Nullable List<Purchase> purchases) {
        }
    }
}
