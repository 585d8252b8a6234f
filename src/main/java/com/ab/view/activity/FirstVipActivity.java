/*
 * Shows a full-screen subscription offer that loops promo videos, lists two subscription products
 * and launches a purchase for the chosen one. initView sets things up in order: it schedules a
 * 5-second reveal of the back button and a 60-second auto-close, fills the list with default month
 * and year entries, and then starts a BillingManager. The manager's setup callback queries the
 * real product details and rebuilds the list. selectedIndex and skuDetails are shared by list
 * taps, the continue button and the purchase callback. A successful purchase stores a flag,
 * reports analytics and tracker events, and shows a dialog that closes the screen and calls the
 * static VipSuccessListener.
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
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.core.BillingManager;
import app.core.ProductIndexUtil;
import app.core.UpgradeProductInfo;
import app.core.VipPresenter;

import butterknife.BindView;
import butterknife.OnClick;

import com.ab.base.BaseActivity;
import com.ab.base.R;
import com.ab.libstatic.StatisticUtil2;
import com.app.utils.VipPrefs;
import com.ab.view.adapter.FirstVipUpgradeItemAdapter;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.kochava.base.Tracker;

import java.util.ArrayList;
import java.util.List;

public class FirstVipActivity extends BaseActivity {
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
    private String allFunctionVideoPath;
    private String agingVideoPath;
    private String animalVideoPath;
    private String cartoonVideoPath;
    private String babyVideoPath;
    private String palmVideoPath;
    private String genderVideoPath;
    private FirstVipUpgradeItemAdapter adapter;
    private ArrayList<UpgradeProductInfo> productItems;
    /**
     * Position of the chosen product in productItems and skuDetails. The value -1 means none, and
     * buyVipProduct then shows a toast instead of buying.
     */
    private int selectedIndex = -1;
    private BillingManager billingManager;
    /**
     * Null until the product query returns a non-empty list; buyVipProduct needs it non-empty and
     * reads the entry at selectedIndex.
     */
    private List<SkuDetails> skuDetails;
    /**
     * Set by a product tap or the continue button; the 60-second timer finishes the activity only
     * while this is still false.
     */
    private boolean buyClicked = false;
    /**
     * Prices as the product query returned them, kept for the tracker event; null before the
     * query, which getPriceNum turns into 0.
     */
    private String monthPrice;
    private String yearPrice;
    /**
     * Static because a listener object can't travel inside the Intent; startActivity sets it and
     * onDestroy clears it.
     */
    private static VipSuccessListener vipSuccessListener;

    public static void startActivity(Context context, VipSuccessListener vipSuccessListener) {
        FirstVipActivity.vipSuccessListener = vipSuccessListener;
        Intent intent = new Intent(context, FirstVipActivity.class);
        // NEW_TASK lets callers start this screen from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Created in initView before initDelayRun posts to it.
     */
    private Handler handler;

    private void initDelayRun() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!buyClicked) {
                    finish();
                }
            }
        }, 60 * 1000);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Guarded because the bound field is null once the binding's unbind has cleared
                // it.
                if (ivBack != null) {
                    ivBack.setVisibility(View.VISIBLE);
                }
            }
        }, 5000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.iv_vip_back, R.id.cl_carry_on})
    public void onViewClick(View view) {
        Log.d("FirstVipActivity", "FirstVipActivityjdoe carryOnVip selectedProductIndex=" + selectedIndex);
        if (view.getId() == R.id.iv_vip_back) {
            handleBackClick();
        } else if (view.getId() == R.id.cl_carry_on) {
            buyVipProduct();
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_vip;
    }

    @Override
    protected void initParam() {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void initData() {
        presenter = new VipPresenter();
    }

    @Override
    protected void initView() {
        // The Handler has to exist before initDelayRun posts its two timers.
        handler = new Handler();
        StatisticUtil2.submitEvent(this, "FC01", "1", "");
        tvVipIntroduce.setText(Html.fromHtml(getResources().getString(R.string.vip_introduce_new)));
        VipPrefs.put(this, "KEY_HAS_SHOWED_VIP_GUIDE", true);

        initDelayRun();
        startBtnAni();

        setVideoView();

        initProductInfos();

        setBottomFreeTrail();

        // Billing starts after the adapter and productItems exist, because its setup callback
        // leads to handleManagerAndUiReady, which clears and refills productItems.
        initBillingManager();
    }

    private void setBottomFreeTrail() {
        tvFreeTrial.setText(Html.fromHtml(getString(R.string.vip_desc_new)));
        // LinkMovementMethod makes the links in the HTML text respond to taps.
        tvFreeTrial.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Reads an ISO 8601 trial period by its second and third characters: 'P3D' gives '3', and
     * 'P1W' gives 7 × 1 = '7'. A null or shorter string gives an empty string, and a non-digit
     * second character makes parseInt throw.
     */
    private String getFreeDays(String freeTrialPeriod) {
        if (freeTrialPeriod != null && freeTrialPeriod.length() > 2) {
            String num = ("" + freeTrialPeriod.charAt(1));
            int days = Integer.parseInt(num);

            String type = String.valueOf(freeTrialPeriod.charAt(2));
            if ("w".equalsIgnoreCase(type)) {//weeks
                days = 7 * days;
            }
            return days + "";
        }
        return "";
    }

    private String freeDays = "";

    private void initProductInfos() {
        productItems = new ArrayList<>();
        adapter = new FirstVipUpgradeItemAdapter(this, productItems);
        adapter.setOnItemClickListener(new FirstVipUpgradeItemAdapter.FirstVipItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping any product also cancels the 60-second auto-close.
                buyClicked = true;
                Log.d("FirstVipActivity", "FirstVipActivityjdoe itemClick position=" + position);
                // Marks only the tapped row as selected before the refresh.
                for (int i = 0; i < productItems.size(); i++) {
                    productItems.get(i).setSelect(position == i);
                }
                selectedIndex = position;
                FirstVipActivity.this.adapter.notifyDataSetChanged();
            }
        });

        rvVipProductList.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        rvVipProductList.setAdapter(adapter);

        // skuDetails is still null when initView calls this, so the list starts with default month
        // and year entries, with the year entry preselected and a 3-day trial, until the product
        // query replaces them.
        if (skuDetails == null || skuDetails.size() == 0) {
            selectedIndex = 1;
            UpgradeProductInfo product = new UpgradeProductInfo("$9.99", "month", "subs");
            productItems.add(product);
            product = new UpgradeProductInfo("$89.99", "year_low", "subs");
            product.setSelect(true);
            product.setFreeDay("3");
            productItems.add(product);
            adapter.notifyDataSetChanged();
        }

    }

    private void setVideoView() {
        // Each path is an android.resource URI that names a raw resource by its id, which
        // VideoView can open directly.
        allFunctionVideoPath = "android.resource://" + getPackageName() + "/" + R.raw.all_function;
        agingVideoPath = "android.resource://" + getPackageName() + "/" + R.raw.aging_video;
        animalVideoPath = "android.resource://" + getPackageName() + "/" + R.raw.animal_video;
        cartoonVideoPath = "android.resource://" + getPackageName() + "/" + R.raw.cartoon_video;
        babyVideoPath = "android.resource://" + getPackageName() + "/" + R.raw.baby_video;
        palmVideoPath = "android.resource://" + getPackageName() + "/" + R.raw.palm_video;
        genderVideoPath= "android.resource://" + getPackageName() + "/" + R.raw.gender_video;

        mVideoView.setVideoPath(agingVideoPath);

        // Tag 2 makes the first completion move on to the animal clip, continuing after the aging
        // clip already set.
        setVideoCompletionListener(mVideoView, 2);
    }


    /**
     * Each completion sets the clip for the current tag, re-registers itself with the next tag and
     * restarts playback, so clips loop aging, animal, cartoon, palm, baby, gender. Example: tag 6
     * plays the gender clip and sets nextTag to 1, so the next completion returns to the aging
     * clip.
     */
    private void setVideoCompletionListener(VideoView videoView, int tag) {
        if (videoView != null) {
            mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {

                    switch (tag) {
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
                            break;
                    }

                    int nextTag=(tag == 6) ? 1 : tag + 1;
                    setVideoCompletionListener(mVideoView, nextTag);

                    mVideoView.start();
                }
            });
        }
    }

    private void startBtnAni() {
        Animation small = AnimationUtils.loadAnimation(this, R.anim.shake);
        // The shake repeats indefinitely on the continue button.
        small.setRepeatCount(Animation.INFINITE);
        btnCarryON.startAnimation(small);
    }

    public interface VipSuccessListener {
        void onGetVipSuccess();
    }

    private void handleBackClick() {
        finish();
    }

    private void initBillingManager() {
        // Setup completion triggers the product query for the two subscription ids; the consume
        // and failure callbacks do nothing.
        billingManager = new BillingManager(this, new BillingManager.BillingListener() {
            @Override
            public void onBillingClientSetupFinished() {
                List<String> skuList = new ArrayList<>();
                skuList.add("month");
                skuList.add("year_low");
                handleManagerAndUiReady("subs", skuList);
            }

            @Override
            public void onConsumeFinished(int response, String token) {

            }

            @Override
            public void onPurchasesUpdated(List<Purchase> purchases) {
                // A non-empty list counts as success and only the first purchase is reported;
                // productItems.get needs selectedIndex to be a valid position here.
                if (purchases.size() > 0) {
                    Log.i("FirstVipActivity", "buy succeed,sync buyVIP state");
                    //购买成功后，修改是否购买过的参数
                    VipPrefs.put(FirstVipActivity.this, "subs", true);

                    // Analytics event carrying the order id and the index ProductIndexUtil gives
                    // the selected product id.
                    StatisticUtil2.submitEvent(FirstVipActivity.this, "FC03", "1", "", purchases.get(0).getOrderId(), ProductIndexUtil.getProductIndex(productItems.get(selectedIndex).getProductId()) + "");

                    //购买成功弹框。弹框提示后，退出billing页面
                    showBuySuccessDialog();

                    handleTrackerSendEvent(purchases.get(0));
                }
            }

            @Override
            public void onPurchasesFails(int errorCode) {
            }
        });
    }

    /**
     * Takes the span from the first digit to the last digit and drops commas. Example: '$9.99'
     * gives start 1 and end 4, the last character, so substring(1) yields 9.99; '1,234.50 €' gives
     * start 0 and end 7, so '1,234.50' becomes 1234.5. A null, empty or digit-free string returns
     * 0; in the digit-free case substring(-1) throws and the catch keeps 0.
     */
    private double getPriceNum(String price) {
        double value = 0;
        if (price != null && !"".equals(price)) {
            try {
                price = price.trim();

                int start = -1;
                int end = -1;
                for (int i = 0; i < price.length(); i++) {

                    if (Character.isDigit(price.charAt(i))) {
                        if (start == -1) {
                            start = i;
                        }
                        end = i;
                    }

                }

                String num = null;
                if (end < (price.length() - 1)) {
                    num = price.substring(start, end + 1).replace(",", "");
                } else {
                    num = price.substring(start).replace(",", "");
                }
                value = Double.parseDouble(num);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return value;
    }

    /**
     * Picks the stored price by selectedIndex, 0 for month and 1 for year. Any other index leaves
     * the price empty, and getPriceNum turns that into 0.
     */
    private void handleTrackerSendEvent(Purchase purchase) {

        String price = "";

        if (purchase != null) {
            if (selectedIndex == 0) {
                price = monthPrice;
            } else if (selectedIndex == 1) {
                price = yearPrice;
            }
            Tracker.sendEvent(new Tracker.Event(6)
                    .setPrice(getPriceNum(price))
                    .setName(purchase.getSku())
                    .setGooglePlayReceipt(purchase.getOriginalJson(), purchase.getSignature()));
        }
    }

    private void handleManagerAndUiReady(final String billingType, final List<String> skuList) {
        billingManager.querySkuDetailsAsync(billingType, skuList, new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(int responseCode, List<SkuDetails> list) {
                // Only a zero response code with a non-empty list replaces the list; otherwise the
                // default entries stay and skuDetails stays null, so continue shows the toast.
                if (responseCode == 0 && list != null && list.size() > 0) {
                    // The list is rebuilt in query order, so productItems and skuDetails share
                    // positions and selectedIndex fits both.
                    productItems.clear();
                    Log.d("FirstVipActivity", "FirstVipActivity_jdoe skuDetailsList=" + list);
                    for (SkuDetails skuDetails : list) {
                        UpgradeProductInfo p = new UpgradeProductInfo(skuDetails.getPrice(),
                                skuDetails.getSku(), skuDetails.getType());
                        //添加每个productItems，产品要先选中哪一个，放在这里进行
                        if ("month".equals(skuDetails.getSku())) {
                            // Both SKUs set selectedIndex, so the last one in the list wins; with
                            // month before year it ends at 1, the year entry that is also marked
                            // selected.
                            selectedIndex = 0;
                            monthPrice = skuDetails.getPrice();
                        } else if ("year_low".equals(skuDetails.getSku())) {
                            String freeTrialPeriod = skuDetails.getFreeTrialPeriod();
                            Log.d("FirstVipActivity", "FirstVipActivity_jdoe skuDetails=" + skuDetails);
                            freeDays = getFreeDays(freeTrialPeriod);
                            p.setSelect(true);
                            p.setFreeDay(freeDays);
                            yearPrice = skuDetails.getPrice();
                            selectedIndex = 1;//现在默认选中
                        }

                        productItems.add(p);
                    }

                    // The adapter holds this same productItems list, so a refresh is enough.
                    FirstVipActivity.this.adapter.notifyDataSetChanged();//这里跟new FirstVipUpgradeItemAdapter 是同一个对象

                    // Stored after the list is filled; from here on buyVipProduct can start a
                    // purchase.
                    FirstVipActivity.this.skuDetails = list;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mVideoView.start();
        // Purchases are re-queried only when the manager reports response code 0.
        if (billingManager != null && billingManager.getBillingClientResponseCode() == 0) {
            billingManager.queryPurchases();
        }
    }

    private void buyVipProduct() {
        // Pressing continue cancels the 60-second auto-close even if no purchase starts.
        buyClicked = true;
        Log.d("FirstVipActivity", "FirstVipActivityjdoe carryOnVip selectedProductIndex=" + selectedIndex);
        if (selectedIndex != -1 && skuDetails != null && skuDetails.size() > 0) {
            try {
                // The purchase flow and the FC02 event happen only when the manager's response
                // code is 0 or more; any exception is printed and swallowed.
                if (billingManager != null && billingManager.getBillingClientResponseCode() > -1) {

                    if (skuDetails != null && skuDetails.size() > 0) {
                        //此处选择产品的id
                        billingManager.initiatePurchaseFlow(skuDetails.get(selectedIndex), 1);
                    }

                    StatisticUtil2.submitEvent(this, "FC02", "1", "", "", ProductIndexUtil.getProductIndex(productItems.get(selectedIndex).getProductId()) + "");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(this, getString(R.string.log_in_account), Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Built on first use and reused by later calls to showBuySuccessDialog.
     */
    AlertDialog buySuccessDialog;

    private void showBuySuccessDialog() {
        if (buySuccessDialog == null) {

            AlertDialog.Builder basicDialogBuilder = new AlertDialog.Builder(FirstVipActivity.this);
            basicDialogBuilder.setTitle("");
            basicDialogBuilder.setMessage(getString(R.string.vip_success_content));
            // Both the OK button and dismissal finish the activity and notify the static listener
            // if one is set.
            basicDialogBuilder.setPositiveButton(getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    finish();

                    if (vipSuccessListener != null) {
                        vipSuccessListener.onGetVipSuccess();
                    }

                }
            });

            buySuccessDialog = basicDialogBuilder.create();

            buySuccessDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    finish();
                    if (vipSuccessListener != null) {
                        vipSuccessListener.onGetVipSuccess();
                    }
                }
            });
        }
        buySuccessDialog.show();
    }

    @Override
    protected void onDestroy() {
        if (billingManager != null) {
            billingManager.destroy();
        }
        // Cleared so the static field no longer holds the caller's listener after this screen is
        // gone.
        vipSuccessListener = null;
        super.onDestroy();
    }
}
