/*
 * Discount trial screen for one "halfyear" subscription. After billing setup succeeds in a posted
 * runnable, queryPurchases loads that product's details and fills the title with its free-trial
 * days and the bottom text with a per-week price built by getWeekPrice, falling back to the field
 * defaults. Tapping the trial button starts the purchase when exactly one product was returned. A
 * successful purchase marks the user as VIP, logs analytics and shows a dialog that moves to the
 * result screen. Leaving by back goes to the main screen; both navigations use the module id
 * stored under KEY_CURRENT_MODULE.
 */
package com.ab.view.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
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
import com.app.utils.ActivityStack;
import com.app.utils.AnalyticsHelper;
import com.app.utils.AppContext;
import com.app.utils.LuckyCameraPrefs;
import com.app.utils.VipManager;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import app.core.Logger2;

import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class DiscountTrialActivity extends BaseActivity<VipPresenter> implements PurchasesUpdatedListener {
    private static final String TAG = "DiscountTrialActivity";

    AlertDialog buySuccessDialog;
    private BillingClient billingClient;

    private List<SkuDetails> skuDetailsList;
    private int selectedProductIndex = -1;
    /**
     * Shown in the title text. It stays "7" unless the halfyear details arrive, and becomes "" if
     * their trial period is null or shorter than three characters.
     */
    private String freeDays = "7";
    /**
     * Shown in the bottom text and replaced by getWeekPrice's result when the halfyear details
     * arrive.
     */
    private String pricePerWeek = "$8.33";
    /**
     * Guards the FC03 event so it is uploaded at most once per activity instance.
     */
    private boolean subscribeEventUploaded = false;
    @BindView(R.id.iv_trial_back)
    ImageView ivBack;

    @BindView(R.id.btn_trial)
    TextView btnCarryON;
    @BindView(R.id.tv_discount_trial_title)
    TextView tvTrialTitle;
    @BindView(R.id.tv_discount_trial_bottom)
    TextView tvTrialBottom;

    private boolean billingConnected;
    private Handler handler;

    @Override
    protected void initView() {

        handler = new Handler();
        getIntent().getBooleanExtra("buyForUnlock", false);

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.shake);
        animation.setRepeatCount(Animation.INFINITE);
        btnCarryON.startAnimation(animation);

        // Billing setup is posted instead of run inline, so it starts after initView returns;
        // skuDetailsList stays null until it succeeds.
        handler.post(new Runnable() {
            @Override
            public void run() {
                Logger2.d(TAG, TAG + "_jdoe start init billingClient");
                billingClient = BillingClient.newBuilder(DiscountTrialActivity.this).setListener(DiscountTrialActivity.this).build();
                billingClient.startConnection(new BillingClientStateListener() {

                    @Override
                    public void onBillingServiceDisconnected() {
                        Log.d(TAG, "jdoe onBillingServiceDisconnected");
                        billingConnected = false;
                    }

                    @Override
                    public void onBillingSetupFinished(int billingResponseCode) {
                        Log.d(TAG, "jdoe onBillingSetupFinished responseCode=" + billingResponseCode);
                        // A setup code other than OK leaves the product list null and the two
                        // texts as set in the layout.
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
        // Returns to the main screen for the stored module, or -1 when none is stored, before
        // closing this one.
        ActivityStack.gotoMainActivity(LuckyCameraPrefs.get(AppContext.getInstance(), "KEY_CURRENT_MODULE", -1));
        finish();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_discount_trial;
    }

    @Override
    protected void initData() {
        presenter = new VipPresenter();
    }

    @Override
    protected void initParam() {
        // Window features must be requested before content is set; with the full-screen flag, this
        // hides the title bar and the status bar.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @OnClick({R.id.iv_trial_back, R.id.btn_trial})
    public void onViewClick(View view) {
        if (view.getId() == R.id.iv_trial_back) {
            // The back icon behaves like the back key: main screen first, then finish.
            ActivityStack.gotoMainActivity(LuckyCameraPrefs.get(AppContext.getInstance(), "KEY_CURRENT_MODULE", -1));
            finish();
        } else if (view.getId() == R.id.btn_trial) {
            carryOnVip();
        }
    }

    /**
     * Reads an ISO 8601 period: the digit at index 1 is the count and the letter at index 2 is the
     * unit. "P3D" gives "3" and "P1W" gives "7"; null or a string of two characters or fewer gives
     * "". Any unit other than W counts as days.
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

    /**
     * Builds the per-week label from a price string. The text from the first to the last digit,
     * with commas removed, is parsed, divided by 25 and formatted to two decimals; the currency
     * text outside that span is put back on its side. "$200.00" gives first 1, last 6, value
     * "200.00", 8.0, unit "$" and "$8.00".
     */
    private String getWeekPrice(String priceStr) {
        // A null or empty price gives the fixed "$8.33" label.
        if (priceStr == null || "".equals(priceStr)) {
            return "$8.33";
        }

        try {
            priceStr = priceStr.trim();
            int firstDigitIndex = -1, lastDigitIndex = -1;
            for (int i = 0; i < priceStr.length(); i++) {
                if (Character.isDigit(priceStr.charAt(i))) {
                    if (firstDigitIndex == -1) {
                        firstDigitIndex = i;
                    }
                    lastDigitIndex = i;
                }
            }
            String value;
            // Both branches take the same span from the first to the last digit, so a decimal
            // point inside it is kept and only commas are dropped. With no digits, firstDigitIndex
            // stays -1, substring throws, and the catch returns "$8.33".
            if (lastDigitIndex < priceStr.length() - 1)
                value = priceStr.substring(firstDigitIndex, lastDigitIndex + 1).replace(",", "");
            else
                value = priceStr.substring(firstDigitIndex).replace(",", "");
            float priceValue = (Float.parseFloat(value)) / 25;
            Logger2.d(TAG, TAG + "_jdoe value=" + value);
            String unit;
            String resultPrice;
            // A price that starts with a digit keeps everything after the last digit as a suffix:
            // "1,200.00 kr" gives value "1200.00", 48.0 and "48.00 kr". Otherwise the text before
            // the first digit becomes the prefix.
            if (firstDigitIndex == 0) {
                unit = priceStr.substring(lastDigitIndex + 1);
                resultPrice = new DecimalFormat("##0.00").format(priceValue) + unit;
            } else {
                unit = priceStr.substring(0, firstDigitIndex);
                resultPrice = unit + new DecimalFormat("##0.00").format(priceValue);
            }
            Logger2.d(TAG, TAG + "_jdoe priceValue=" + priceValue + ", unit=" + unit + ",resultPrice=" + resultPrice);

            return resultPrice;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "$8.33";
    }

    private void queryPurchases() {
        int responseCode = billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS);
        if (responseCode != BillingClient.BillingResponse.OK) {
            Logger2.e(TAG, "not support subscriptions");
        }

        List<String> skuList = new ArrayList<>();
        // Only the halfyear subscription is requested.
        skuList.add("halfyear");
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();

        params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS);

        billingClient.querySkuDetailsAsync(params.build(),
                new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(int responseCode, List<SkuDetails> skuDetailsList) {
                        Log.d(TAG, TAG + "jdoe responseCode=" + responseCode);
                        if (responseCode == BillingClient.BillingResponse.OK && skuDetailsList != null) {
                            DiscountTrialActivity.this.skuDetailsList = skuDetailsList;
                            // Only the halfyear entry updates freeDays and pricePerWeek; the whole
                            // list is kept for carryOnVip either way.
                            for (SkuDetails skuDetail : skuDetailsList) {
                                if ("halfyear".equals(skuDetail.getSku())) {
                                    String freePeriod = skuDetail.getFreeTrialPeriod();
                                    freeDays = getFreeDays(freePeriod);
                                    pricePerWeek = getWeekPrice(skuDetail.getPrice());
                                    Log.d(TAG, "onSkuDetailsResponse:freeDay=" + freeDays + ",pricePerWeek= " + pricePerWeek);
                                }
                            }
                        }
                        // The texts are set on every callback, failed ones included, so the
                        // defaults "7" and "$8.33" appear when no details arrive; the null checks
                        // cover views that are no longer bound.
                        if (tvTrialTitle != null) {
                            tvTrialTitle.setText(String.format(AppContext.getInstance().getString(R.string.discount_trial_title), freeDays));
                        }
                        if (tvTrialBottom != null) {
                            tvTrialBottom.setText(String.format(AppContext.getInstance().getString(R.string.discount_trial_bottom_text), pricePerWeek));
                        }
                    }
                });
    }

    private void carryOnVip() {
        Log.d(TAG, TAG + "jdoe carryOnVip selectedProductIndex=" + selectedProductIndex);
        // A null list means setup or the query has not succeeded, so the user is asked to log in
        // instead of being sent to a purchase.
        if (skuDetailsList == null) {
            Toast.makeText(this, getString(R.string.log_in_account), Toast.LENGTH_LONG).show();
            return;
        }
        // A purchase starts only when exactly one product came back, and it is for that product;
        // any other count makes the tap do nothing.
        if (skuDetailsList.size() == 1) {
            BillingFlowParams skuDetails = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(0)).build();
            billingClient.launchBillingFlow(this, skuDetails);
        }
    }

    @Override
    public void onPurchasesUpdated(int responseCode, @Nullable List<Purchase> purchases) {
        Logger2.i(TAG, MessageFormat.format("responseCode:{0},result:{1}", responseCode, purchases != null ? purchases.size() : 0));
        Log.d(TAG, TAG + "_jdoe onPurchasesUpdated responseCode=" + responseCode);
        // Success needs an OK code and at least one purchase. Cancels, errors and empty lists go
        // to the PFC07 branch.
        if (responseCode == BillingClient.BillingResponse.OK && purchases != null && purchases.size() > 0) {
            Logger2.i(TAG, "buy succeed,sync buyVIP state");
            // VIP status is stored as a subscription before the dialog appears, so it holds even
            // if the dialog is never closed.
            VipManager.getInstance(this).setIsVip(true, VipManager.VipType.sub.getValue());

            handler.postDelayed(new Runnable() {

                @Override
                public void run() {

                }
            }, 600000);
            LuckyCameraPrefs.put(this, "KEY_SUBSCRIBE_TIME", System.currentTimeMillis());
            if (!subscribeEventUploaded) {
                // Reports FC03 with the first purchase's order id.
                AnalyticsHelper.getInstance().uploadEvent2Service("FC03", 2, "100", purchases.get(0).getOrderId(), selectedProductIndex + "");
                subscribeEventUploaded = true;
            }
            showBuySuccessDialog();
        } else {
            // The failure event carries the stored module id, or -1, together with the billing
            // response code.
            int module_id = LuckyCameraPrefs.get(AppContext.getInstance(), "KEY_CURRENT_MODULE", -1);
            AnalyticsHelper.getInstance().upload2Service("PFC07", 2, "" + module_id, "", responseCode + "");
        }
    }

    private void showBuySuccessDialog() {
        if (buySuccessDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("");
            builder.setMessage(getString(R.string.vip_success_content));
            builder.setPositiveButton(getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
                // Both the OK button and any other dismissal open the result screen for the stored
                // module and then finish this activity.
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ActivityStack.gotoResultActivity(LuckyCameraPrefs.get(AppContext.getInstance(), "KEY_CURRENT_MODULE", -1));
                    finish();
                }
            });
            buySuccessDialog = builder.create();
            buySuccessDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    ActivityStack.gotoResultActivity(LuckyCameraPrefs.get(AppContext.getInstance(), "KEY_CURRENT_MODULE", -1));
                    finish();
                }
            });

        }
        buySuccessDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The client is created in a posted runnable, so it can be null if the activity is
        // destroyed first.
        if (billingClient != null) {
            billingClient.endConnection();
        }
    }


}
