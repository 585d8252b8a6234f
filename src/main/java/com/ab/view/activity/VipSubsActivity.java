/*
 * Shows a full-screen subscription offer made of a looping series of bundled videos, a product
 * list and a purchase button backed by BillingManager. initView builds the product list before the
 * billing manager, so the billing setup callback can query SKU details and swap the fallback row
 * for real products, filling productDetails. buyVipProduct uses selectedProductIndex to pick from
 * productDetails, so a purchase can only start once that query has succeeded. A successful
 * purchase stores the VIP flag, sends events and shows a dialog whose dismissal finishes the
 * screen and notifies the static listener handed over by startActivity.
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
import app.core.RemoteConfig;

import butterknife.BindView;
import butterknife.OnClick;

import com.ab.base.BaseActivity;
import com.ab.base.R;
import com.ab.libstatic.StatisticUtil2;
import com.app.utils.ActivityStack;
import com.app.utils.AppContext;
import com.app.utils.LuckyCameraPrefs;
import app.core.BillingManager;
import com.app.utils.VipPrefs;
import com.ab.view.adapter.UpgradeItemAdapter;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.kochava.base.Tracker;

import java.util.ArrayList;
import java.util.List;

public class VipSubsActivity extends BaseActivity {

    /**
     * Caller hooks: onBack runs when the back icon is pressed, and onGetVipSuccess runs when the
     * purchase success dialog is dismissed.
     */
    public interface VipSubsListener {
        void onGetVipSuccess();

        void onBack();
    }

    /**
     * Static so startActivity can store it before any instance exists; a later startActivity call
     * replaces it, and onDestroy clears it.
     */
    private static VipSubsListener vipCallback;
    @BindView(R.id.iv_vip_back)
    ImageView ivBack;
    @BindView(R.id.vv_video)
    VideoView mVideoView;
    @BindView(R.id.tv_free_trial)
    TextView tvFreeTrial;
    @BindView(R.id.list_vip_product)
    RecyclerView rvVipProductList;
    @BindView(R.id.cl_carry_on)
    ConstraintLayout btnCarryON;
    @BindView(R.id.tv_vip_introduce)
    TextView tvVipIntroduce;

    private BillingManager billingManager;

    private UpgradeItemAdapter upgradeAdapter;
    private ArrayList<UpgradeProductInfo> productItems;
    /**
     * Position shared by productItems and productDetails; -1 means nothing is chosen, and
     * buyVipProduct then refuses to buy. The fallback row and the SKU query both set it to 0.
     */
    private int selectedProductIndex = -1;
    /**
     * Stays null until a SKU query succeeds with a non-empty list; buyVipProduct needs it to be
     * non-empty.
     */
    private List<SkuDetails> productDetails;

    /**
     * Set by any item click or buy press; initDelayRun's timeout reads it to decide whether to
     * close the screen.
     */
    private boolean purchaseStarted = false;
    /**
     * handleTrackerSendEvent reads these for selections 0 and 1; for any other index it sends an
     * empty price, which getPriceNum turns into 0.0.
     */
    private String primaryPriceText;
    private String secondaryPriceText;
    /**
     * Kept in step with onResume/onPause so the success dialog is only shown while the window is
     * in front.
     */
    private boolean isResumed;

    private String defaultVideoUri, agingVideoUri, animalVideoUri, cartoonVideoUri, babyVideoUri, palmVideoUri, genderVideoUri;
    /**
     * Created in initView on the main thread and used by initDelayRun to post its timeout.
     */
    private Handler handler;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_subs_vip;
    }

    @Override
    protected void initParam() {
        // Window features must be requested before content is added, so this depends on initParam
        // running before the layout is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void initData() {
        presenter = new VipPresenter();
    }

    @Override
    protected void initView() {
        handler = new Handler();
        StatisticUtil2.submitEvent(this, "FC01", "7", "");
        // Html.fromHtml turns the markup in the string resource into styled text.
        tvVipIntroduce.setText(Html.fromHtml(getResources().getString(R.string.vip_introduce_new)));
        LuckyCameraPrefs.get(AppContext.getInstance(), "KEY_CURRENT_MODULE", -1).intValue();
        startBtnAni();
        setVideoView();
        setFunctionView();
        // The product list and adapter must exist before initBillingManager, because the billing
        // setup callback clears and refills productItems and notifies upgradeAdapter.
        initProductInfos();
        setBottomFreeTrail();
        initBillingManager();
        initCloseBtn();
    }

    private void startBtnAni() {
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.shake);
        // INFINITE keeps the shake on the purchase button repeating for as long as the view is
        // shown.
        anim.setRepeatCount(Animation.INFINITE);
        btnCarryON.startAnimation(anim);
    }

    private void initProductInfos() {
        productItems = new ArrayList<>();
        upgradeAdapter = new UpgradeItemAdapter(this, productItems);
        upgradeAdapter.setOnItemClickListener(new UpgradeItemAdapter.UpgradeItemClickListener() {
            // Single selection: only the clicked row is marked selected, its position becomes the
            // purchase index, and purchaseStarted is set so the auto-close timeout leaves the
            // screen open.
            @Override
            public void onItemClick(View view, int position) {
                purchaseStarted = true;
                Log.d("VipActivity", "VipActivityjdoe itemClick position=" + position);
                for (int i = 0; i < productItems.size(); i++) {
                    productItems.get(i).setSelect(position == i);
                }
                selectedProductIndex = position;
                upgradeAdapter.notifyDataSetChanged();
            }
        });
        rvVipProductList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvVipProductList.setAdapter(upgradeAdapter);
        // On the call from initView, billing has not been created yet, so productDetails is null
        // and one preselected fallback row is shown. Pressing buy while only this row exists shows
        // the toast, because productDetails is still empty.
        if (productDetails == null || productDetails.size() == 0) {
            selectedProductIndex = 0;
            UpgradeProductInfo productItem = new UpgradeProductInfo("$89.99", "year_low", "subs");
            productItem.setSelect(true);
            productItem.setFreeDay("3");
            productItems.add(productItem);
            upgradeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Both bound views reach this method through the debounced listeners set up in
     * VipSubsActivity_ViewBinding.
     */
    @OnClick({R.id.iv_vip_back, R.id.cl_carry_on})
    public void onViewClick(View view) {
        Log.d("VipActivity", "VipActivityjdoe carryOnVip selectedProductIndex=" + selectedProductIndex);
        if (view.getId() == R.id.iv_vip_back) {
            handleBackClick();
        } else if (view.getId() == R.id.cl_carry_on) {
            buyVipProduct();
        }
    }

    private void buyVipProduct() {
        purchaseStarted = true;
        Log.d("VipActivity", "VipActivityjdoe carryOnVip selectedProductIndex=" + selectedProductIndex);
        // Example: if the SKU query has not answered yet, selectedProductIndex is 0 but
        // productDetails is null, so the log_in_account message is shown and billing is not
        // touched.
        if (selectedProductIndex == -1 || productDetails == null || productDetails.size() <= 0) {
            Toast.makeText(this, getString(R.string.log_in_account), Toast.LENGTH_LONG).show();
            return;
        }
        try {
            // The purchase flow starts only when the billing client reports a non-negative
            // response code, and the FC02 event carries the product index. Any exception from the
            // flow or the lookup is printed and swallowed, so no purchase starts.
            if (billingManager != null && billingManager.getBillingClientResponseCode() > -1) {
                if (productDetails != null && productDetails.size() > 0) {
                    billingManager.initiatePurchaseFlow(productDetails.get(selectedProductIndex), 7);
                }
                StatisticUtil2.submitEvent(this, "FC02", "7", "", "",
                        ProductIndexUtil.getProductIndex(productItems.get(selectedProductIndex).getProductId()) + "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initBillingManager() {
        billingManager = new BillingManager(this, new BillingManager.BillingListener() {

            @Override
            public void onBillingClientSetupFinished() {  //init sku data
                List<String> productList = new ArrayList<>();
                productList.add(RemoteConfig.getInstance().getString("KEY_OPEN_SUBS_SUBID_VIP", "year_low"));
                handleManagerAndUiReady("subs", productList);
            }

            @Override
            public void onPurchasesUpdated(List<Purchase> purchases) {
                // Any non-empty purchase list counts as success. It stores the "subs" VIP flag,
                // sends FC03 with the first purchase's order id, shows the dialog and forwards the
                // first purchase to the tracker.
                if (purchases.size() > 0) {
                    Log.i("VipActivity", "buy succeed,sync buyVIP state");
                    VipPrefs.put(VipSubsActivity.this, "subs", true);
                    StatisticUtil2.submitEvent(VipSubsActivity.this, "FC03", "7", "", purchases.get(0).getOrderId(),
                            ProductIndexUtil.getProductIndex(productItems.get(selectedProductIndex).getProductId()) + "");
                    showBuySuccessDialog();
                    handleTrackerSendEvent(purchases.get(0));
                }
            }

            @Override
            public void onConsumeFinished(int responseCode, String purchaseToken) {
            }

            @Override
            public void onPurchasesFails(int code) {
            }
        });
    }

    /**
     * Sends a tracker event with the price parsed from the stored text for the current selection,
     * the SKU as its name, and the purchase's original JSON and signature as the Play receipt. A
     * null purchase sends nothing.
     */
    private void handleTrackerSendEvent(Purchase purchase) {
        if (null == purchase)
            return;
        String data = "";
        if (selectedProductIndex == 0) {
            data = primaryPriceText;
        } else if (selectedProductIndex == 1) {
            data = secondaryPriceText;
        }
        // 6: purchase event type
        Tracker.sendEvent(new Tracker.Event
                (6)
                .setPrice(getPriceNum(data)) //订阅商品售价
                .setName(purchase.getSku()) //商品sku
                .setGooglePlayReceipt(purchase.getOriginalJson(), purchase.getSignature()));
    }

    /**
     * Rows are replaced only when responseCode is 0 and the list is non-empty; on any other answer
     * the fallback row stays and productDetails stays null.
     */
    private void handleManagerAndUiReady(final String productType, List<String> skuList) {
        billingManager.querySkuDetailsAsync(productType, skuList, new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(int responseCode, List<SkuDetails> skuDetailsList) {
                if ((responseCode == 0) && skuDetailsList != null && skuDetailsList.size() > 0) {
                    productItems.clear();
                    Log.d("VipActivity", "VipActivity_jdoe skuDetailsList=" + skuDetailsList);
                    // Process the result.
                    for (SkuDetails skuDetails : skuDetailsList) {
                        UpgradeProductInfo productItem = new UpgradeProductInfo(skuDetails.getPrice(), skuDetails.getSku(), skuDetails.getType());
                        // Each row is marked selected and the index is reset to 0 on every pass,
                        // so after the loop position 0 is the choice. With the single SKU
                        // requested during setup, that is the one row.
                        selectedProductIndex = 0;
                        productItem.setSelect(true);
                        productItems.add(productItem);
                    }
                    upgradeAdapter.notifyDataSetChanged();
                    // Assigned after productItems is rebuilt from the same list, so both lists
                    // match position by position.
                    productDetails = skuDetailsList;
                }
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void setFunctionView() {
    }

    /**
     * Reads the digit at position 1 and the unit letter at position 2 of a period string. For
     * example, "P3D" gives "3" and "P1W" gives 1*7 = "7". Null or strings of at most two
     * characters give "", and a non-digit at position 1 makes parseInt throw.
     */
    private String getFreeDays(String subPeriod) {
        if (subPeriod == null || subPeriod.length() <= 2) {
            return "";
        }
        String num = "";
        int number = Integer.parseInt(num + subPeriod.charAt(1));
        if ("w".equalsIgnoreCase(String.valueOf(subPeriod.charAt(2)))) number = number * 7;
        return number + "";
    }

    private void setBottomFreeTrail() {
        // LinkMovementMethod makes the links in the HTML text respond to taps.
        tvFreeTrial.setText(Html.fromHtml(getString(R.string.vip_desc_new)));
        tvFreeTrial.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void setVideoView() {
        defaultVideoUri = "android.resource://" + getPackageName() + "/" + R.raw.all_function;
        agingVideoUri = "android.resource://" + getPackageName() + "/" + R.raw.aging_video;
        animalVideoUri = "android.resource://" + getPackageName() + "/" + R.raw.animal_video;
        cartoonVideoUri = "android.resource://" + getPackageName() + "/" + R.raw.cartoon_video;
        babyVideoUri = "android.resource://" + getPackageName() + "/" + R.raw.baby_video;
        palmVideoUri = "android.resource://" + getPackageName() + "/" + R.raw.palm_video;
        genderVideoUri = "android.resource://" + getPackageName() + "/" + R.raw.gender_video;
        // Playback begins with the aging video, and the listener is registered with index 2, so
        // the animal video plays when it ends.
        mVideoView.setVideoPath(agingVideoUri);
        setVideoCompletionListener(mVideoView,2);
    }

    /**
     * The listener is always set on mVideoView; the videoView parameter only serves as the null
     * check.
     */
    private void setVideoCompletionListener(final VideoView videoView, final int videoIndex) {
        if (videoView != null) {
            mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // Each completion loads the clip for videoIndex, then registers a new listener
                    // with the next index and restarts playback. This cycles animal, cartoon,
                    // palm, baby, gender, aging, animal, and so on.
                    switch (videoIndex) {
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
                    // Wraps 6 back to 1; for example, index 3 leads to 4 and index 6 leads to 1,
                    // so indexes stay within 1..6.
                    int index = videoIndex == 6 ? 1 : videoIndex + 1;
                    setVideoCompletionListener(mVideoView,index);
                    mVideoView.start();
                }
            });

        }
    }

    /**
     * After 60 seconds the screen closes itself unless an item or the buy button was pressed
     * first.
     */
    private void initDelayRun() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!purchaseStarted) VipSubsActivity.this.finish();
            }
        }, 60 * 1000);
    }

    /**
     * Trims the text, finds the first and last digit, keeps the text between them and strips
     * commas before parsing. Example: "US$1,299.99" has its first digit at 3 and last at 10, the
     * final character, so the else branch keeps "1,299.99", which becomes 1299.99. Null, empty or
     * digit-free text gives 0.0, since first = -1 makes substring throw and the catch block
     * handles it.
     */
    private double getPriceNum(String priceString) {
        try {
            if (priceString != null && !"".equals(priceString)) {
                priceString = priceString.trim();
                int first = -1;
                int last = -1;
                for (int i = 0; i < priceString.length(); i++) {
                    if (Character.isDigit(priceString.charAt(i))) {
                        if (first == -1) {
                            first = i;
                        }
                        last = i;
                    }
                }
                if (last < priceString.length() - 1) {
                    priceString = priceString.substring(first, last + 1);
                    priceString = priceString.replace(",", "");
                } else
                    priceString = priceString.substring(first).replace(",", "");
                return Double.parseDouble(priceString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0.0;
    }

    private void initCloseBtn() {
        // The back icon becomes visible after 10 seconds, through a new Handler on the calling
        // thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ivBack.setVisibility(View.VISIBLE);
            }
        }, 10 * 1000);
    }

    /**
     * Stores the listener statically, then launches. FLAG_ACTIVITY_NEW_TASK lets the call work
     * from a non-Activity context.
     */
    public static void startActivity(Context context, VipSubsListener listener) {
        vipCallback = listener;
        Intent intent = new Intent(context, VipSubsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The caller is notified before the screen finishes.
     */
    private void handleBackClick() {
        Log.d("VipActivity", "handleBackClick: ");
        if (vipCallback != null) {
            vipCallback.onBack();
        }
        finish();
    }

    AlertDialog successDialog;

    /**
     * The dialog is built once and reused. Both the OK button and dismissal finish the screen.
     * Dismissal also opens the result screen for the stored module when the intent has
     * buyForUnlock set, then calls onGetVipSuccess.
     */
    private void showBuySuccessDialog() {
        setResult(RESULT_OK);
        if (successDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("");
            builder.setMessage(getString(R.string.vip_success_content));
            builder.setPositiveButton(getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    VipSubsActivity.this.finish();
                }
            });
            successDialog = builder.create();
            successDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    VipSubsActivity.this.finish();
                    if (getIntent().getBooleanExtra("buyForUnlock", false)) ActivityStack.gotoResultActivity(LuckyCameraPrefs.get(AppContext.getInstance(), "KEY_CURRENT_MODULE", -1));
                    if (vipCallback != null) {
                        vipCallback.onGetVipSuccess();
                    }
                }
            });
        }

        // When the screen is not resumed, no dialog appears and its dismissal callbacks never run,
        // although the VIP flag has already been stored.
        if (isResumed) successDialog.show();

    }

    @Override
    protected void onPause() {
        super.onPause();
        isResumed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResumed = true;
        // Playback is restarted on every return to the foreground.
        mVideoView.start();
        // Purchases are queried again on each resume, but only while the billing client reports
        // response code 0.
        if (billingManager != null && billingManager.getBillingClientResponseCode() == 0)
            billingManager.queryPurchases();
    }

    @Override
    protected void onDestroy() {
        // Releases the billing client and clears the static listener, so the caller is not kept
        // after this screen is gone.
        if (billingManager != null) {
            billingManager.destroy();
        }
        vipCallback = null;
        super.onDestroy();
    }

}
