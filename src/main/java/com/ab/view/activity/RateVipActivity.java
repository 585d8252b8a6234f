/*
 * Shows a paywall where the user picks one of two subscription rows, "month" or "year_low", while
 * a looping series of demo videos plays. initView builds the screen, seeds the product list with
 * fixed rows and opens a BillingManager. When the billing client is ready, handleManagerAndUiReady
 * replaces those rows with the Play SKU details. A tap on the carry-on button in buyVipProduct
 * either opens the Play Store listing and records VIP-by-rate flags in VipPrefs, which onResume
 * later reads to show a success dialog, or simply returns. Purchase callbacks set the "subs" pref,
 * show a success dialog and send a Tracker purchase event. A static VipListener passed to
 * startActivity is told about back presses and about success.
 */
package com.ab.view.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ProductIndexUtil;
import app.core.UpgradeProductInfo;
import app.core.VipPresenter;

import butterknife.BindView;
import butterknife.OnClick;

import com.ab.base.BaseActivity;
import com.ab.base.R;
import com.ab.libstatic.StatisticUtil2;
import com.app.utils.ActivityStack;
import com.app.utils.AppContext;
import com.app.utils.LuckyCameraPrefs;
import app.core.BillingManager;
import com.app.utils.AppUtils;
import com.app.utils.NetTimeUtil;
import com.app.utils.VipManager2;
import com.app.utils.VipPrefs;
import com.ab.view.adapter.RateUpgradeItemAdapter;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.kochava.base.Tracker;

import java.util.ArrayList;
import java.util.List;

public class RateVipActivity extends BaseActivity {

    private RateUpgradeItemAdapter productAdapter;
    /**
     * SKU details from the last query that returned OK with at least one item; it stays null until
     * then, and buyVipProduct refuses to go on while it is null or empty.
     */
    private List<SkuDetails> skuDetailsList;
    /**
     * Rows backing productAdapter; the list is cleared and refilled in place and the adapter
     * notified, so this instance must stay the one given to the adapter.
     */
    private ArrayList<UpgradeProductInfo> productItems;
    private BillingManager billingManager;
    @BindView(R.id.cl_carry_on)
    ConstraintLayout btnCarryON;
    /**
     * Static so the caller of startActivity can hand it over before the activity exists; onDestroy
     * clears it.
     */
    private static VipListener vipListener;
    @BindView(R.id.iv_vip_back)
    ImageView ivBack;
    @BindView(R.id.vv_video)
    VideoView mVideoView;
    @BindView(R.id.tv_free_trial)
    TextView tvFreeTrial;
    @BindView(R.id.list_vip_product)
    RecyclerView rvVipProductList;
    @BindView(R.id.tv_vip_introduce)
    TextView tvVipIntroduce;
    private Handler handler;
    /**
     * Position of the chosen row in productItems, or -1 when none; handleTrackerSendEvent maps 0
     * to the month price and 1 to the year price.
     */
    private int selectedIndex = -1;
    AlertDialog successDialog;
    AlertDialog rateSuccessDialog;
    /**
     * True between onResume and onPause; showBuySuccessDialog only shows its dialog while this is
     * set.
     */
    private boolean resumed;
    /**
     * Set by any row tap or purchase button press.
     */
    private boolean purchaseStarted = false;
    private String freeDays = "";
    /**
     * Formatted price strings from the SKU details, parsed into numbers by getPriceNum for the
     * tracker event.
     */
    private String monthPrice;
    private String yearPrice;

    @Override
    protected void initParam() {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_rate_vip;
    }

    @Override
    protected void initData() {
        presenter = new VipPresenter();
    }

    @Override
    protected void initView() {
        handler = new Handler();
        StatisticUtil2.submitEvent(this, "RFC01", "3", "");
        // Records that this rate screen has been shown.
        VipPrefs.put(this, "KEY_HAS_SHOWED_VIP_RATE", true);
        tvVipIntroduce.setText(Html.fromHtml(getResources().getString(R.string.vip_introduce_new)));
        LuckyCameraPrefs.get(AppContext.getInstance(), "KEY_CURRENT_MODULE", Integer.valueOf(-1)).intValue();
        startBtnAni();
        setVideoView();
        setFunctionView();
        // Must run before initBillingManager so that productItems and the adapter exist before the
        // SKU callback clears and refills them.
        initProductInfos();
        setBottomFreeTrail();
        initBillingManager();
    }

    private void setFunctionView() {
    }

    private void startBtnAni() {
        Animation shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);
        // Repeats with no end, so the button keeps shaking while the screen is up.
        shakeAnimation.setRepeatCount(Animation.INFINITE);
        btnCarryON.startAnimation(shakeAnimation);
    }

    private void setVideoView() {
        String uriPath1 = "android.resource://" + getPackageName() + "/" + R.raw.all_function;
        agingVideoUri = "android.resource://" + getPackageName() + "/" + R.raw.aging_video;
        animalVideoUri = "android.resource://" + getPackageName() + "/" + R.raw.animal_video;
        cartoonVideoUri = "android.resource://" + getPackageName() + "/" + R.raw.cartoon_video;
        babyVideoUri = "android.resource://" + getPackageName() + "/" + R.raw.baby_video;
        palmVideoUri = "android.resource://" + getPackageName() + "/" + R.raw.palm_video;
        genderVideoUri = "android.resource://" + getPackageName() + "/" + R.raw.gender_video;
        defaultVideoUri = uriPath1;
        // The path is set here but playback starts in onResume; the first video is the aging one,
        // so the listener is armed with step 2.
        mVideoView.setVideoPath(agingVideoUri);
        setVideoCompletionListener(mVideoView, 2);
    }

    private String defaultVideoUri;
    private String agingVideoUri;
    private String animalVideoUri;
    private String cartoonVideoUri;
    private String babyVideoUri;
    private String palmVideoUri;
    private String genderVideoUri;

    // Plays the next demo video when one finishes; steps run 1..6 and then wrap around
    private void setVideoCompletionListener(VideoView videoView, final int step) {
        if (videoView != null) {
            mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // With the first listener at step 2, the order is animal, cartoon, palm, baby,
                    // gender, then aging again; the calls shown only pass steps 1 to 6, so the
                    // default branch never runs from them.
                    switch (step) {
                        case 1:
                            mVideoView.setVideoPath(agingVideoUri);
                            break;
                        case 2:
                            mVideoView.setVideoPath(animalVideoUri);
                            break;
                        case 3:
                            mVideoView.setVideoPath(cartoonVideoUri);
                            break;
                        case 4:
                            mVideoView.setVideoPath(palmVideoUri);
                            break;
                        case 5:
                            mVideoView.setVideoPath(babyVideoUri);
                            break;
                        case 6:
                            mVideoView.setVideoPath(genderVideoUri);
                            break;
                        default:
                            mVideoView.setVideoPath(defaultVideoUri);
                            break;
                    }
                    // Each completion installs a fresh listener holding the next step, so the
                    // position lives in the closure rather than in a field; 6 wraps to 1.
                    int nextStep = step != 6 ? step + 1 : 1;

                    setVideoCompletionListener(mVideoView, nextStep);
                    // setVideoPath does not start playback by itself, so start is needed for the
                    // next clip.
                    mVideoView.start();
                }
            });
        }
    }

    private void setBottomFreeTrail() {
        String string = getString(R.string.vip_desc_new);
        tvFreeTrial.setText(Html.fromHtml(string));
        // Makes links in the HTML text clickable.
        tvFreeTrial.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onBackPressed() {
        // Sends the system back press through handleBackClick so the listener hears it too.
        handleBackClick();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Ends the billing connection opened in initBillingManager.
        if (billingManager != null) {
            billingManager.destroy();
        }
        // Drops the static reference so the caller's listener is not held after this screen is
        // gone.
        vipListener = null;
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        // Starts or resumes the demo video; this is also the first start after setVideoView.
        mVideoView.start();
        // Refreshes purchases only when the billing client reports a working connection.
        if (billingManager != null && billingManager.getBillingClientResponseCode() == BillingClient.BillingResponse.OK) {
            billingManager.queryPurchases();
        }
        // Set in buyVipProduct when the Play Store opened, so returning from the store shows the
        // rate success dialog.
        if (VipPrefs.get(getApplicationContext(), "KEY_IS_VIP_BY_RATE", false)) {
            showRateVipSuccessDialog();
        }
    }

    @OnClick({R.id.iv_vip_back, R.id.cl_carry_on})
    public void onViewClick(View view) {
        Log.d("VipActivity", "VipActivitylmartin carryOnVip selectedProductIndex=" + selectedIndex);
        if (view.getId() == R.id.iv_vip_back) {
            handleBackClick();
        } else if (view.getId() == R.id.cl_carry_on) {
            buyVipProduct();
        }
    }

    private void buyVipProduct() {
        purchaseStarted = true;
        // The query is asynchronous, so on this call skuDetailsList is still null and the guard
        // below shows the toast; a later tap can go on once the details arrive.
        if (billingManager != null && skuDetailsList == null) {
            List<String> skuList = new ArrayList<>();
            skuList.add("month");
            skuList.add("year_low");
            handleManagerAndUiReady(BillingClient.SkuType.SUBS, skuList);
        }

        Log.d("VipActivity", "VipActivitylmartin carryOnVip selectedProductIndex=" + selectedIndex);
        // A toast is shown when nothing is selected or no SKU details have loaded.
        if (selectedIndex == -1 || skuDetailsList == null || skuDetailsList.size() <= 0) {
            Toast.makeText(this, this.getString(R.string.log_in_account), Toast.LENGTH_LONG).show();
            return;
        }
        try {
            // Logs the chosen product's index as the RFC02 event.
            StatisticUtil2.submitEvent(this, "RFC02", "3", "", "", ProductIndexUtil.getProductIndex(productItems.get(selectedIndex).getProductId()) + "");
            // Only the first row leads to the Play Store here; any other row logs the event and
            // returns.
            if (selectedIndex == 0) {
                // Returns whether the store listing could be opened; if not, a network error toast
                // is shown and no flags are written.
                boolean goMarket = AppUtils.openGooglePlay(getApplicationContext(), getApplicationContext().getPackageName());
                if (goMarket) {
                    VipPrefs.put(getApplicationContext(), "KEY_RATE_ALREADY", true);
                    // Read back in onResume to show the rate success dialog.
                    VipPrefs.put(getApplicationContext(), "KEY_IS_VIP_BY_RATE", true);
                    VipPrefs.put(getApplicationContext(), "KEY_BACK_TO_MAIN_FROM_RATE", true);
                    VipPrefs.put(getApplicationContext(), "KEY_GET_VIP_BY_RATE_TIME", NetTimeUtil.getNetTime().getTime());
                    VipManager2.vipCheckEnabled = false;
                    StatisticUtil2.submitEvent(this, "RFC03", "3", "", "", ProductIndexUtil.getProductIndex(productItems.get(selectedIndex).getProductId()) + "");

                } else {
                    Toast.makeText(this, this.getString(R.string.dialog_network_error), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleBackClick() {
        Log.d("VipActivity", "handleBackClick: ");
        if (vipListener != null) {
            vipListener.onBack();
        }

        // The screen always closes after a back action, whether or not a listener is set.
        finish();
    }

    public static void startActivity(Context context, VipListener vipListenerTmp) {
        // The listener is stored before launch so it is in place when the new activity runs.
        vipListener = vipListenerTmp;
        Intent intent = new Intent(context, RateVipActivity.class);
        // Needed when context is not an Activity, such as an application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void initDelayRun() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!purchaseStarted) {
                    finish();
                }
            }
        }, 60000);//1min
    }

    private void initProductInfos() {
        productItems = new ArrayList<>();
        productAdapter = new RateUpgradeItemAdapter(this, productItems);
        productAdapter.setOnItemClickListener(new RateUpgradeItemAdapter.RateItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                purchaseStarted = true;
                Log.d("VipActivity", "VipActivitylmartin itemClick position=" + position);
                // Marks only the tapped row as selected, so at most one row shows a selection.
                for (int i = 0; i < productItems.size(); i++) {
                    productItems.get(i).setSelect(position == i);
                }
                selectedIndex = position;
                productAdapter.notifyDataSetChanged();
            }
        });
        rvVipProductList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvVipProductList.setAdapter(productAdapter);
        // Only initView calls this, and at that point skuDetailsList is still null, so the two
        // fixed rows are always added, with the year row preselected at index 1 and a 3-day trial.
        if ((skuDetailsList == null || skuDetailsList.size() == 0)) {
            selectedIndex = 1;
            UpgradeProductInfo item2 = new UpgradeProductInfo("$9.99", "month", BillingClient.SkuType.SUBS);
            item2.setSelect(true);
            productItems.add(item2);
            UpgradeProductInfo item1 = new UpgradeProductInfo("$89.99", "year_low", BillingClient.SkuType.SUBS);
            item1.setFreeDay("3");
            productItems.add(item1);
            productAdapter.notifyDataSetChanged();
        }
    }

    private void initBillingManager() {
        billingManager = new BillingManager(this, new BillingManager.BillingListener() {
            @Override
            public void onBillingClientSetupFinished() {
                List<String> skuList = new ArrayList<>();
                skuList.add("month");
                skuList.add("year_low");
                // Asks for both subscription SKUs as soon as the billing client is ready; the
                // result refills the rows.
                handleManagerAndUiReady(BillingClient.SkuType.SUBS, skuList);
            }

            @Override
            public void onPurchasesFails(int responseCode) {
            }

            @Override
            public void onPurchasesUpdated(List<Purchase> purchases) {
                // An empty list is ignored; otherwise the first purchase supplies the order id for
                // FC03 and the data for the tracker event.
                if (purchases.size() > 0) {
                    Log.i("VipActivity", "buy succeed,sync buyVIP state");
                    VipPrefs.put(RateVipActivity.this, "subs", true);
                    StatisticUtil2.submitEvent(RateVipActivity.this, "FC03", "2", "", purchases.get(0).getOrderId(),
                            ProductIndexUtil.getProductIndex(productItems.get(selectedIndex).getProductId()) + "");
                    showBuySuccessDialog();
                    handleTrackerSendEvent(purchases.get(0));
                }
            }


            @Override
            public void onConsumeFinished(int responseCode, String purchaseToken) {

            }

        });
    }

    private void handleTrackerSendEvent(Purchase purchase) {
        if (purchase != null) {
            // Any index other than 0 or 1 leaves the price empty, which getPriceNum turns into
            // 0.0.
            String price ="";
            if(selectedIndex == 0){
                price = monthPrice;
            }else if(selectedIndex == 1){
                price = yearPrice;
            }
            Tracker.sendEvent(new Tracker.Event(Tracker.EVENT_TYPE_PURCHASE)
                    .setPrice(getPriceNum(price))
                    .setName(purchase.getSku())
                    .setGooglePlayReceipt(purchase.getOriginalJson(), purchase.getSignature()));
        }
    }

    // Extracts the number between the first and last digit of a formatted price, dropping thousands separators
    private double getPriceNum(String price) {
        // Null or empty input gives 0.0; text without digits makes substring throw, which is
        // caught below and also gives 0.0.
        if(price ==null || "".equals(price)){
            return 0.0;
        }
        try {
            String trim = price.trim();
            int firstIndex = -1;
            int lastIndex = -1;
            // Finds the first and last digit, so currency signs or codes on either side are
            // skipped.
            for (int i = 0; i < trim.length(); i++) {
                if (Character.isDigit(trim.charAt(i))) {
                    if(firstIndex == -1){
                        firstIndex = i;
                    }
                    lastIndex = i;
                }
            }
            String substring;
            // For "89.99 USD" the digits run from 0 to 4 and the length is 9, so substring(0, 5)
            // gives "89.99"; for "$9.99" the last digit ends the string, so substring(1) gives
            // "9.99".
            if(lastIndex < trim.length()-1){
                substring = trim.substring(firstIndex, lastIndex+1);
                substring = substring.replace(",", "");
            }else{
                substring = trim.substring(firstIndex);
                substring = substring.replace(",", "");
            }
            // Commas were removed above, so "1,299.00" parses as 1299.0.
            return Double.parseDouble(substring);
        }catch (Exception e){
            e.printStackTrace();
        }
        return 0.0;
    }

    private void handleManagerAndUiReady(String purchaserType, List<String> skuList) {
        billingManager.querySkuDetailsAsync(purchaserType, skuList, new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(int responseCode, List<SkuDetails> skuDetailsList) {
                // 0 is the billing OK response; failed or empty answers leave the current rows and
                // skuDetailsList unchanged.
                if (responseCode == 0 && skuDetailsList != null && skuDetailsList.size() > 0) {
                    // Drops the seeded or earlier rows, so rows are not duplicated when the query
                    // runs again.
                    productItems.clear();
                    Log.d("VipActivity", "VipActivity_lmartin skuDetailsList=" + skuDetailsList);
                    for (SkuDetails skuDetails : skuDetailsList) {
                        UpgradeProductInfo item = new UpgradeProductInfo(skuDetails.getPrice(), skuDetails.getSku(), skuDetails.getType());

                        // The month row becomes the selection at index 0 and the year row carries
                        // the trial days.
                        if ("month".equals(skuDetails.getSku())) {
                            selectedIndex = 0;
                            item.setSelect(true);
                            monthPrice = skuDetails.getPrice();
                        } else if ("year_low".equals(skuDetails.getSku())) {
                            String freeTrialPeriod = skuDetails.getFreeTrialPeriod();
                            Log.d("VipActivity", "VipActivity_lmartin skuDetails=" + skuDetails);

                            freeDays = getFreeDays(freeTrialPeriod);
                            item.setFreeDay(freeDays);
                            yearPrice = skuDetails.getPrice();
                        }
                        productItems.add(item);
                    }
                    productAdapter.notifyDataSetChanged();
                    // The parameter hides the field, so the outer instance must be named; it is
                    // assigned only after the rows are rebuilt.
                    RateVipActivity.this.skuDetailsList = skuDetailsList;
                }
            }
        });
    }

    // Turns a trial period such as "P3D" or "P1W" into a number of days
    private String getFreeDays(String freeDays) {
        // Anything of two characters or fewer, or null, gives an empty label.
        if (freeDays == null || freeDays.length() <= 2) {
            return "";
        }
        char c = freeDays.charAt(1);
        char timeC = freeDays.charAt(2);
        // Reads only the single character after the leading letter as the count, so "P3D" gives 3.
        int dayInt = Integer.parseInt("" + c);
        int timeRate = 1;


        String timeStr = String.valueOf(timeC);
        // A week unit multiplies by 7, so "P1W" gives "7"; any other unit counts as days.
        if ("w".equalsIgnoreCase(timeStr)) {
            timeRate = 7;
        }
        return "" + dayInt * timeRate;
    }

    public interface VipListener {
        void onGetVipSuccess();

        void onBack();
    }

    private void showBuySuccessDialog() {
        // Reports success to a caller that started this screen for a result.
        setResult(RESULT_OK);
        // The dialog is built once and reused on later purchase updates.
        if (successDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("");
            builder.setMessage(getString(R.string.vip_success_content));
            builder.setPositiveButton(getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            successDialog = builder.create();
            successDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    finish();
                    // When the launching intent asked for an unlock, the result screen for the
                    // stored current module is opened.
                    if (getIntent().getBooleanExtra("buyForUnlock", false)) ActivityStack.gotoResultActivity(LuckyCameraPrefs.get(AppContext.getInstance(), "KEY_CURRENT_MODULE", -1));
                    if (vipListener != null) {
                        vipListener.onGetVipSuccess();
                    }
                }
            });
        }
        // A purchase that completes while the screen is paused shows no dialog.
        if (resumed) {
            successDialog.show();
        }
    }

    private void showRateVipSuccessDialog() {
        setResult(RESULT_OK);
        if (rateSuccessDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.dialog_rate_vip_success_title));
            builder.setMessage(getString(R.string.dialog_rate_vip_success_desc));
            builder.setPositiveButton(getString(R.string.dialog_rate_vip_success_btn), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            rateSuccessDialog = builder.create();
            rateSuccessDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    finish();
                    if (getIntent().getBooleanExtra("buyForUnlock", false)) ActivityStack.gotoResultActivity(LuckyCameraPrefs.get(AppContext.getInstance(), "KEY_CURRENT_MODULE", -1));
                    if (vipListener != null) {
                        vipListener.onGetVipSuccess();
                    }
                }
            });
        }

        // Shown whenever onResume finds the rate flag, with no check of resumed, since it is only
        // reached from onResume.
        rateSuccessDialog.show();
    }
}
