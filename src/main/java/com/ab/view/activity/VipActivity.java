/*
 * Shows a full-screen subscription offer that loops preview videos, lists subscription products
 * and starts a purchase through BillingManager. initView sets things up in order: placeholder
 * products are listed first, then the billing client is created, and when its setup finishes a SKU
 * query rebuilds the list with store prices and sets selectedIndex. Tapping a product or the
 * carry-on button sets hasClicked, which initDelayRun's one-minute timer checks before closing the
 * screen, and the carry-on button buys the SKU at selectedIndex. A non-empty purchase update
 * stores the VIP flag, sends statistics and a tracker event, and shows a dialog whose dismissal
 * finishes the screen and notifies the static callback.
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
import app.core.BillingManager;
import com.app.utils.LuckyCameraPrefs;
import com.app.utils.VipPrefs;
import com.ab.view.adapter.UpgradeItemAdapter;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.kochava.base.Tracker;

import java.util.ArrayList;
import java.util.List;

public class VipActivity extends BaseActivity {
    private Handler handler;

    /**
     * Lets the caller learn whether the user left through the back button or completed a purchase.
     */
    public interface VipCallback {
        void onBack();
        void onGetVipSuccess();
    }

    /**
     * Static so startActivity can set it before the activity exists. A later startActivity
     * replaces an earlier caller's callback, and onDestroy clears it.
     */
    private static VipCallback callback;
    @BindView(R.id.vv_video)
    VideoView mVideoView;

    @BindView(R.id.cl_carry_on)
    ConstraintLayout btnCarryON;
    @BindView(R.id.list_vip_product)
    RecyclerView rvVipProductList;

    @BindView(R.id.tv_vip_introduce)
    TextView tvVipIntroduce;

    @BindView(R.id.tv_free_trial)
    TextView tvFreeTrial;


    @BindView(R.id.iv_vip_back)
    ImageView ivBack;

    /**
     * SKU details from the store query. Stays null until a successful, non-empty response, and
     * buyVipProduct refuses to buy while it is null or empty. It is indexed by selectedIndex, like
     * productItems.
     */
    private List<SkuDetails> skuDetailsList;
    private ArrayList<UpgradeProductInfo> productItems;
    private UpgradeItemAdapter adapter;
    /**
     * Index into productItems and skuDetailsList. -1 means no choice, which makes buyVipProduct
     * show a toast instead of buying.
     */
    private int selectedIndex = -1;
    private boolean hasClicked = false;

    private String allFunctionVideoPath;
    private String agingVideoPath;
    private String animalVideoPath;
    private String cartoonVideoPath;
    private String babyVideoPath;
    private String palmVideoPath;
    private String genderVideoPath;

    private BillingManager billingManager;
    private boolean isResumed;
    AlertDialog successDialog;
    private String monthPrice;
    private String yearPrice;
    private String freeDays = "";
    /**
     * Closes the screen after 60 * 1000 ms, that is one minute, unless a product or the carry-on
     * button was tapped by then. Needs handler, which initView creates.
     */
    private void initDelayRun(){
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(!hasClicked){
                    finish();
                }
            }
        }, 60*1000);
    }

    /**
     * The adapter wraps productItems itself, so later edits to that list, including the rebuild in
     * handleManagerAndUiReady, appear after notifyDataSetChanged.
     */
    private void initProductInfos() {
        productItems = new ArrayList<>();
        adapter = new UpgradeItemAdapter(this, productItems);
        adapter.setOnItemClickListener(new UpgradeItemAdapter.UpgradeItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                hasClicked = true;
                Log.d("VipActivity","VipActivity" + "tpark itemClick position=" + position);
                // Keeps exactly one item selected: the tapped position is set, and every other
                // item is cleared.
                for (int i = 0; i < productItems.size(); i++) {
                    productItems.get(i).setSelect(position == i);
                }
                selectedIndex = position;
                adapter.notifyDataSetChanged();
            }
        });
        rvVipProductList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvVipProductList.setAdapter(adapter);
        // With no SKU details yet, shows two placeholders with the year entry preselected and a
        // 3-day trial, so selectedIndex 1 points at it. Buying still waits for real details.
        if(skuDetailsList == null || skuDetailsList.size()==0){
            selectedIndex = 1;
        UpgradeProductInfo productItemInfo = new UpgradeProductInfo("$9.99","month","subs");
        productItems.add(productItemInfo);
        productItemInfo = new UpgradeProductInfo("$89.99","year_low","subs");
        productItemInfo.setSelect(true);
        productItemInfo.setFreeDay("3");
        productItems.add(productItemInfo);
        adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_vip;
    }

    @Override
    protected void initParam() {
        // Removes the title bar and status bar so the offer fills the screen.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void initData() {
        presenter = new VipPresenter();
    }

    @Override
    protected void initView() {
        // Handler() binds to the looper of the thread running initView, and initDelayRun posts its
        // timer to it.
        handler = new Handler();
        StatisticUtil2.submitEvent(this, "FC01", "2", "");
        tvVipIntroduce.setText(Html.fromHtml(getResources().getString(R.string.vip_introduce_new)));
        int currentModule = LuckyCameraPrefs.get(AppContext.getInstance(), "KEY_CURRENT_MODULE", -1);
        startBtnAni();
        setVideoView();
        setFunctionView();
        // Must run before initBillingManager, because the SKU response fills the list and adapter
        // created here.
        initProductInfos();
        setBottomFreeTrail();
        initBillingManager();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    private void setVideoView() {
        // android.resource URIs let VideoView play raw resources bundled with the app.
        allFunctionVideoPath = "android.resource://" + getPackageName() + "/" + R.raw.all_function;
        agingVideoPath = "android.resource://" + getPackageName() + "/" + R.raw.aging_video;
        animalVideoPath = "android.resource://" + getPackageName() + "/" + R.raw.animal_video;
        cartoonVideoPath = "android.resource://" + getPackageName() + "/" + R.raw.cartoon_video;
        babyVideoPath = "android.resource://" + getPackageName() + "/" + R.raw.baby_video;
        palmVideoPath = "android.resource://" + getPackageName() + "/" + R.raw.palm_video;
        genderVideoPath = "android.resource://" + getPackageName() + "/" + R.raw.gender_video;
        // 设置video
        mVideoView.setVideoPath(agingVideoPath);
        // Playback starts with the aging video. Index 2 makes its completion load the animal video
        // next.
        setVideoCompletionListener(mVideoView, 2);
    }

    /**
     * On each completion, the listener loads the video for videoIndex, registers a fresh listener
     * with the next index (6 wraps to 1) and restarts playback. The order then repeats: animal,
     * cartoon, palm, baby, gender, aging. For example, index 6 loads gender and passes 1, so the
     * following completion loads aging.
     */
    private void setVideoCompletionListener(VideoView view, final int videoIndex) {
        // 设置video播放完成监听事件
        if (view != null) {
            mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    switch (videoIndex) {
                        case 1:
                            mVideoView.setVideoPath(agingVideoPath);
                            break;
                        case 2:
                            mVideoView.setVideoPath(animalVideoPath);
                            break;
                        case 3:
                            mVideoView.setVideoPath(cartoonVideoPath);
                            break;
                        case 4:
                            mVideoView.setVideoPath(palmVideoPath);
                            break;
                        case 5:
                            mVideoView.setVideoPath(babyVideoPath);
                            break;
                        case 6:
                            mVideoView.setVideoPath(genderVideoPath);
                            break;
                        default:
                            mVideoView.setVideoPath(allFunctionVideoPath);
                    }
                    int nextNum = videoIndex;
                    if (videoIndex == 6) {
                        nextNum = 1;
                    } else {
                        nextNum++;
                    }
                    setVideoCompletionListener(mVideoView, nextNum);
                    mVideoView.start();
                }
            });
        }
    }

    private void setFunctionView() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        isResumed = true;
        mVideoView.start();
        // 0 is the billing client's OK response code. Purchases are queried again each time the
        // screen returns to the front, for example after the purchase flow closes.
        if (billingManager != null && billingManager.getBillingClientResponseCode() == 0) {
            billingManager.queryPurchases();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // showBuySuccessDialog reads this flag and shows the dialog only while the screen is in
        // front.
        isResumed = false;
    }

    private void setBottomFreeTrail() {
        tvFreeTrial.setText(Html.fromHtml(getString(R.string.vip_desc_new)));
        // Lets links inside the HTML text respond to taps.
        tvFreeTrial.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void startBtnAni() {
        Animation shake = AnimationUtils.loadAnimation(VipActivity.this, R.anim.shake);//加载动画资源文件
        // INFINITE keeps the button shaking for as long as the screen is shown.
        shake.setRepeatCount(Animation.INFINITE);
        btnCarryON.startAnimation(shake); //给组件播放动画效果
    }

    @OnClick({R.id.iv_vip_back, R.id.cl_carry_on})
    public void onViewClick(View view) {
        Log.d("VipActivity", "VipActivity" + "tpark carryOnVip selectedProductIndex=" + selectedIndex);
        if (view.getId() == R.id.iv_vip_back) {
            handleBackClick();
        } else if (view.getId() == R.id.cl_carry_on) {
            buyVipProduct();
        }
    }

    private void handleBackClick() {
        Log.d("VipActivity", "handleBackClick: ");
        if (callback != null) {
            callback.onBack();
        }
        finish();
    }

    /**
     * Buys the SKU at selectedIndex. The same toast covers both no selection and SKU details not
     * loaded yet. The purchase flow starts only with a billing response code of 0 or more, and any
     * exception is just printed, so the screen stays as it is.
     */
    private void buyVipProduct() {
        hasClicked = true;
        Log.d("VipActivity", "VipActivity" + "tpark carryOnVip selectedProductIndex=" + selectedIndex);
        if (selectedIndex != -1) {
            if (skuDetailsList == null || skuDetailsList.size() <= 0) {
                Toast.makeText(this, getString(R.string.log_in_account), Toast.LENGTH_LONG)
                        .show();
                return;
            }
            try {
                if (billingManager != null && billingManager.getBillingClientResponseCode() > -1) {
                    if (skuDetailsList != null && skuDetailsList.size() > 0) {
                        billingManager.initiatePurchaseFlow(skuDetailsList.get(selectedIndex), 2);
                    }
                    // Reports the product index of the chosen item, looked up from its product id.
                    StatisticUtil2.submitEvent(this, "FC02", "2", "", ""
                            ,ProductIndexUtil.getProductIndex(productItems.get(selectedIndex).getProductId())+"");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(this, getString(R.string.log_in_account), Toast.LENGTH_LONG)
                    .show();
        }
    }

    @Override
    protected void onDestroy() {
        if (billingManager != null) {
            billingManager.destroy();
        }
        // Drops the static callback so nothing from this screen is called after it is gone.
        callback = null;
        super.onDestroy();
    }

    /**
     * The callback is kept in a static field because it cannot travel in the Intent.
     * FLAG_ACTIVITY_NEW_TASK lets a Context that is not an activity start the screen.
     */
    public static void startActivity(Context context, final VipCallback vipCallback) {
        callback = vipCallback;
        Intent t = new Intent(context, VipActivity.class);
        t.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(t);
    }

    /**
     * setResult runs first, so the result is in place before either path finishes the screen. The
     * dialog is built once and reused. Android dismisses an AlertDialog after its button is
     * pressed, so both OK and any other dismissal reach the dismiss listener.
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
                    finish();
                }
            });
            successDialog = builder.create();
            successDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    finish();
                    // When the screen was opened with the buyForUnlock extra, passes the module
                    // saved under KEY_CURRENT_MODULE to gotoResultActivity. The module is -1 when
                    // none is saved.
                    if (getIntent().getBooleanExtra("buyForUnlock", false)) ActivityStack.gotoResultActivity(LuckyCameraPrefs.get(AppContext.getInstance(), "KEY_CURRENT_MODULE", -1));
                    if (callback != null) {
                        callback.onGetVipSuccess();
                    }
                }
            });
        }
        // While paused, the dialog is built and kept but not shown.
        if (isResumed) {
            successDialog.show();
        }

    }

    /**
     * Once setup finishes, queries the two subscription SKUs. Each purchase update carrying at
     * least one purchase marks the user as VIP and shows the success dialog.
     */
    private void initBillingManager() {
        billingManager = new BillingManager(this, new BillingManager.BillingListener() {
            @Override
            public void onBillingClientSetupFinished() {
                List<String> skuList1 = new ArrayList<>();
                skuList1.add("month");
                skuList1.add("year_low");
                handleManagerAndUiReady("subs", skuList1);
            }

            @Override
            public void onConsumeFinished(int token, String outToken) {
            }

            @Override
            public void onPurchasesUpdated(List<Purchase> purchases) {
                // Any non-empty update counts as success. The order id and receipt of the first
                // purchase feed the statistics and tracker events.
                if (purchases.size() > 0) {
                    Log.i("VipActivity","buy succeed,sync buyVIP state");
                    VipPrefs.put(VipActivity.this, "subs", true);
                    StatisticUtil2.submitEvent(VipActivity.this, "FC03", "2",
                            "", purchases.get(0).getOrderId()
                            , ProductIndexUtil.getProductIndex(productItems.get(selectedIndex).getProductId()) + "");
                    showBuySuccessDialog();
                    handleTrackerSendEvent(purchases.get(0));
                }
            }

            @Override
            public void onPurchasesFails(int responseCode) {

            }

        });
    }

    /**
     * Rebuilds productItems with one entry per returned SKU, in response order. selectedIndex
     * becomes 0 for month and 1 for year_low, and a later match overwrites an earlier one. For
     * example, the response [month, year_low] leaves selectedIndex at 1, with year_low selected
     * and its trial days shown. skuDetailsList is stored only after the list is rebuilt.
     */
    private void handleManagerAndUiReady(String itemType, List<String> skuList1) {

        billingManager.querySkuDetailsAsync(itemType, skuList1, new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(int responseCode, List<SkuDetails> skuDetailsList) {
                // Process the result.
                if (responseCode == 0) {
                    // A failed or empty response keeps the placeholders and leaves skuDetailsList
                    // null.
                    if (skuDetailsList != null && skuDetailsList.size() > 0) {
                        productItems.clear();
                        Log.d("VipActivity", "VipActivity_tpark skuDetailsList=" + skuDetailsList);
                        for (SkuDetails skuDetails : skuDetailsList) {
                            UpgradeProductInfo productInfo = new UpgradeProductInfo(skuDetails.getPrice(), skuDetails.getSku(), skuDetails.getType());
                            if ("month".equals(skuDetails.getSku())) {
                                selectedIndex = 0;
                                monthPrice = skuDetails.getPrice();
                            } else if ("year_low".equals(skuDetails.getSku())) {
                                String periodStr = skuDetails.getFreeTrialPeriod();
                                Log.d("VipActivity", "VipActivity_tpark skuDetails="+skuDetails);
                                freeDays = getFreeDays(periodStr);
                                productInfo.setSelect(true);
                                productInfo.setFreeDay(freeDays);
                                yearPrice = skuDetails.getPrice();
                                selectedIndex = 1;
                            }

                            productItems.add(productInfo);
                        }
                        adapter.notifyDataSetChanged();
                        VipActivity.this.skuDetailsList = skuDetailsList;
                    }

                }
            }
        });
    }

    /**
     * Reads an ISO 8601 period string: the digit at index 1 and the unit letter at index 2, with
     * weeks multiplied by 7. For example, "P1W" gives "7" and "P3D" gives "3". Null or strings of
     * two characters or fewer give "". A non-digit at index 1 throws NumberFormatException.
     */
    private String getFreeDays(String periodStr) {
        if(periodStr!=null && periodStr.length()>2) {
            int num = Integer.parseInt(periodStr.charAt(1) + "");
            String unit = String.valueOf(periodStr.charAt(2));
            if("w".equalsIgnoreCase(unit)){
                return num*7+"";
            }else{
                return num+"";
            }
        }
        return "";
    }

    /**
     * Chooses the stored price by selectedIndex: 0 uses monthPrice and 1 uses yearPrice. Any other
     * index leaves the string empty, so the price parses to 0. The event carries the SKU, the
     * receipt JSON and its signature.
     */
    private void handleTrackerSendEvent(Purchase receiptPurchase) {
        if (receiptPurchase != null) {
            String yourPriceString = "";
            if (selectedIndex == 0 && selectedIndex != -1) {
                yourPriceString = monthPrice;
            }  else if (selectedIndex == 1 && selectedIndex != -1) {
                yourPriceString = yearPrice;
            }
            Tracker.Event event = new Tracker.Event(6)
                    .setPrice(getPriceNum(yourPriceString))
                    .setName(receiptPurchase.getSku())
                    .setGooglePlayReceipt(receiptPurchase.getOriginalJson(), receiptPurchase.getSignature());
            Tracker.sendEvent(event);
        }
    }

    /**
     * Parses the text from the first digit to the last digit, with commas removed. For example,
     * "1,299.00 USD" has digits from index 0 to 7, so end becomes 8 and "1,299.00" parses to
     * 1299.0. Null or empty input returns 0. Input with no digits makes substring throw, and the
     * catch returns 0.
     */
    private double getPriceNum(String yourPriceString) {
        try {
            double yourPriceNumber = 0;
            if (yourPriceString != null && !"".equals(yourPriceString)) {
                String needParsePriceStr = yourPriceString.trim();
                int start = -1;
                int end = -1;
                for (int i = 0; i < needParsePriceStr.length(); i++) {
                    if (Character.isDigit(needParsePriceStr.charAt(i))) {
                        if (start == -1)
                            start = i;

                        end = i;
                    }
                }
                // end marks the last digit, so adding 1 turns it into substring's exclusive bound.
                // When the last digit is the final character, substring(start) already reaches the
                // end.
                if (end < needParsePriceStr.length() - 1) {
                    end += 1;
                    String subParse = needParsePriceStr.substring(start, end);
                    subParse = subParse.replace(",","");
                    yourPriceNumber = Double.parseDouble(subParse);
                } else {
                    String subParse = needParsePriceStr.substring(start);
                    yourPriceNumber = Double.parseDouble(subParse.replace(",",""));
                }

            }
            return yourPriceNumber;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
}
