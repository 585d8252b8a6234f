/*
 * Full-screen subscription offer screen. It shows a rotating banner of four feature images and a
 * shaking trial button, connects to Google Play Billing, loads the "month" and "year" subscription
 * details, and starts a purchase for the second returned product when the button is tapped.
 * Billing setup runs in a runnable posted after the views are built, and only a successful setup
 * leads to queryPurchases filling skuDetailsList, which carryOnVip requires. The result arrives in
 * onPurchasesUpdated, which marks the user as VIP, records the time and analytics, and shows a
 * dialog that closes the screen. The screen also closes itself after 60 seconds, and the static
 * launcher opens it at most once, guarded by a stored preference.
 */
package com.ab.view.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import app.core.VipPresenter;

import butterknife.BindView;
import butterknife.OnClick;

import com.ab.base.BaseActivity;
import com.ab.base.R;
import com.app.utils.AnalyticsHelper;
import com.app.utils.AppContext;
import com.app.utils.LuckyCameraPrefs;
import com.app.utils.VipManager;
import com.ab.view.customize.BannerResourceProvider;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import app.core.Logger2;
import com.stx.xhb.androidx.XBanner;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 拉新VIP界面
 */
public class BuyUserVipActivity extends BaseActivity<VipPresenter> implements PurchasesUpdatedListener {
    private static final String TAG = "BuyUserVipActivity";

    /**
     * Created lazily by showBuySuccessDialog and reused on later successful purchases, so the
     * dialog is built once per activity instance.
     */
    AlertDialog buySuccessDialog;
    private BillingClient billingClient;
    /**
     * Subscription details from the last successful query. This stays null until billing setup
     * succeeds and the query returns OK, and carryOnVip will not start a purchase while it is
     * null.
     */
    private List<SkuDetails> skuDetailsList;
    /**
     * Sent as the product index in the FC02 and FC03 analytics events; no code in this class
     * changes it from -1.
     */
    private int selectedProductIndex = -1;
    /**
     * Guards the FC03 event so it is uploaded at most once per activity instance, even if several
     * purchase updates arrive.
     */
    private boolean subscribeEventUploaded = false;
    @BindView(R.id.iv_vip_back)
    ImageView ivBack;

    @BindView(R.id.function_banner)
    XBanner mBanner;
    @BindView(R.id.btn_free_trail)
    TextView btnCarryON;

    /**
     * Set true when billing setup reports OK and false when the service disconnects.
     */
    private boolean billingConnected;
    private Handler handler;

    @Override
    protected void initView() {
        // Uploads analytics event FC01 each time the view is set up.
        AnalyticsHelper.getInstance().uploadEvent2Service("FC01", 1, "100");

        List<BannerResourceProvider> list_banner = new ArrayList<>();
        list_banner.add(new BannerResourceProvider(R.drawable.img_function_aging));
        list_banner.add(new BannerResourceProvider(R.drawable.img_function_racial));
        list_banner.add(new BannerResourceProvider(R.drawable.img_function_baby));
        list_banner.add(new BannerResourceProvider(R.drawable.img_function_gender));
        mBanner.setBannerData(list_banner);
        // Each banner page gets its image as the view background; model is one of the
        // BannerResourceProvider objects added above, and its getXBannerUrl value is used as a
        // drawable resource id.
        mBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                view.setBackground(AppContext.getInstance().getResources().getDrawable(((BannerResourceProvider) model).getXBannerUrl()));
            }
        });

        handler = new Handler();
        // Closes the screen 60 seconds after setup, whether or not the user has done anything.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 60000);
        getIntent().getBooleanExtra("buyForUnlock", false);

        // The shake animation repeats without end on the trial button.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.shake);
        animation.setRepeatCount(Animation.INFINITE);
        btnCarryON.startAnimation(animation);

        // Billing setup is posted to the handler instead of running inline, so it starts after
        // initView returns. Until setup reports OK, skuDetailsList stays null and button taps only
        // show the log-in toast.
        handler.post(new Runnable() {
            @Override
            public void run() {
                Logger2.d(TAG, TAG + "_jdoe start init billingClient");
                billingClient = BillingClient.newBuilder(BuyUserVipActivity.this).setListener(BuyUserVipActivity.this).build();
                billingClient.startConnection(new BillingClientStateListener() {

                    @Override
                    public void onBillingServiceDisconnected() {
                        Log.d(TAG, "jdoe onBillingServiceDisconnected");
                        billingConnected = false;
                    }

                    @Override
                    public void onBillingSetupFinished(int billingResponseCode) {
                        Log.d(TAG, "jdoe onBillingSetupFinished responseCode=" + billingResponseCode);
                        // Any setup code other than OK leaves the product list unloaded.
                        if (billingResponseCode == BillingClient.BillingResponse.OK) {
                            Log.d(TAG, "jdoe onBillingSetupFinished succeed");
                            billingConnected = true;
                            queryPurchases();
                        }
                    }

                });
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_buy_user_vip;
    }

    @Override
    protected void initData() {
        presenter = new VipPresenter();
    }

    @Override
    protected void initParam() {
        // Window features must be requested before content is set. Together with the full-screen
        // flag, this hides both the title bar and the status bar.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * The generated view binding wires both views to this method through debouncing listeners.
     */
    @OnClick({R.id.iv_vip_back, R.id.btn_free_trail})
    public void onViewClick(View view) {
        if (view.getId() == R.id.iv_vip_back) {
            finish();
        } else if (view.getId() == R.id.btn_free_trail) {
            carryOnVip();
        }
    }

    /**
     * Reads an ISO 8601 period such as a free-trial period: the digit at index 1 is the count and
     * the letter at index 2 is the unit. "P3D" gives "3" and "P1W" gives 1 * 7 = "7". Null, or a
     * string of two characters or fewer, gives an empty string, and any unit other than W is taken
     * as days.
     */
    private String getFreeDays(String myFreePeriod) {

        if (myFreePeriod != null && myFreePeriod.length() > 2) {
            int numberOfPeriod = Integer.parseInt("" + myFreePeriod.charAt(1));
            if ("w".equalsIgnoreCase("" + myFreePeriod.charAt(2))) {
                return numberOfPeriod * 7 + "";
            } else {
                return numberOfPeriod + "";
            }
        }
        return "";
    }

    private void queryPurchases() {
        // Lack of subscription support is only logged; the detail query below still runs.
        int responseCode = billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS);
        if (responseCode != BillingClient.BillingResponse.OK) {
            Logger2.e(TAG, "not support subscriptions");
        }

        List<String> skuList = new ArrayList<>();
        skuList.add("month");
        skuList.add("year");
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();

        // Both ids are queried as subscriptions. The callback keeps the returned list only on an
        // OK response with a non-null list; otherwise the earlier value, null at first, remains.
        params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS);

        billingClient.querySkuDetailsAsync(params.build(),
                new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(int responseCode, List<SkuDetails> skuDetailsList) {
                        Log.d(TAG, TAG + "jdoe responseCode=" + responseCode + ",skuDetailsList=" + skuDetailsList);
                        if (responseCode == BillingClient.BillingResponse.OK && skuDetailsList != null) {
                            BuyUserVipActivity.this.skuDetailsList = skuDetailsList;
                        }
                    }
                });
    }

    private void carryOnVip() {
        Log.d(TAG, TAG + "jdoe carryOnVip selectedProductIndex=" + selectedProductIndex);
        // A null list means billing setup or the detail query has not succeeded, so the user is
        // asked to log in instead of being sent to a purchase.
        if (skuDetailsList == null) {
            Toast.makeText(this, getString(R.string.log_in_account), Toast.LENGTH_LONG).show();
            return;
        }
        // FC02 is recorded for every tap that passes the null check, even when no purchase flow is
        // launched below.
        AnalyticsHelper.getInstance().uploadEvent2Service("FC02", 1, "100", "", selectedProductIndex + "");
        // Only the second entry of the returned list is offered. With fewer than two products, the
        // tap does nothing more.
        if (skuDetailsList.size() >= 2) {
            BillingFlowParams skuDetails = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(1)).build();
            billingClient.launchBillingFlow(this, skuDetails);
        }
    }

    @Override
    public void onPurchasesUpdated(int responseCode, @Nullable List<Purchase> purchases) {
        Logger2.i(TAG, MessageFormat.format("responseCode:{0},result:{1}", responseCode, purchases != null ? purchases.size() : 0));
        Log.d(TAG, TAG + "_jdoe onPurchasesUpdated responseCode=" + responseCode);
        // Success needs an OK code and at least one purchase. A cancel, an error or an empty list
        // goes to the PFC07 branch, which carries the response code.
        if (responseCode == BillingClient.BillingResponse.OK && purchases != null && purchases.size() > 0) {
            Logger2.i(TAG, "buy succeed,sync buyVIP state");
            // VIP status is stored as a subscription before the dialog appears, so it is kept even
            // if the dialog is never closed.
            VipManager.getInstance(this).setIsVip(true, VipManager.VipType.sub.getValue());

            handler.postDelayed(new Runnable() {

                @Override
                public void run() {

                }
            }, 600000);
            // Stores the subscription time as epoch milliseconds.
            LuckyCameraPrefs.put(this, "KEY_SUBSCRIBE_TIME", System.currentTimeMillis());
            if (!subscribeEventUploaded) {
                // Only the first purchase's order id is reported.
                AnalyticsHelper.getInstance().uploadEvent2Service("FC03", 1, "100", purchases.get(0).getOrderId(), selectedProductIndex + "");
                subscribeEventUploaded = true;
            }
            showBuySuccessDialog();
        } else {
            AnalyticsHelper.getInstance().upload2Service("PFC07", 1, "100", "", responseCode + "");
        }
    }

    private void showBuySuccessDialog() {
        if (buySuccessDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("");
            builder.setMessage(getString(R.string.vip_success_content));
            builder.setPositiveButton(getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            buySuccessDialog = builder.create();
            // Both the OK button and any other way of dismissing the dialog finish the activity.
            buySuccessDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    finish();
                }
            });

        }
        buySuccessDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null checks here and in onStop cover times when the view bindings are not set; the
        // banner auto-plays only between resume and stop.
        if (mBanner != null) {
            mBanner.startAutoPlay();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mBanner != null) {
            mBanner.stopAutoPlay();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The client is created in a posted runnable, so it can still be null if the activity is
        // destroyed before that runs.
        if (billingClient != null) {
            billingClient.endConnection();
        }
    }


    /**
     * Opens the screen at most once, guarded by the KEY_BUY_USER_ACTIVITY_SHOWED preference.
     * FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start it. The flag is written
     * right after the start call, so it stays set even if the user leaves at once.
     */
    public static void startActivity(Context context) {
        boolean isBuyUserAcitivityShowed = (boolean) LuckyCameraPrefs.get(context, "KEY_BUY_USER_ACTIVITY_SHOWED", false);
        if (!isBuyUserAcitivityShowed) {
            Intent mIntent = new Intent(context, BuyUserVipActivity.class);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mIntent);
            LuckyCameraPrefs.put(context, "KEY_BUY_USER_ACTIVITY_SHOWED", true);
        }
    }

}
