/*
 * Unlock screen for an aging result: it shows a background decoded from KEY_AGING_UNLOCK_BG and
 * offers a rewarded video, a VIP upgrade or closing to main. Watching runs through the
 * RewardedVideoAd listener, load then onAdLoaded then watchVideoAd, while onAdFailed restores the
 * watch button. A rewarded view stores KEY_ALREADY_WATCH_VIDEO as true, the flag AgingActivity's
 * layout check needs for non-VIP users, and opens the result screen of the current module. The
 * upgrade button opens one of three VIP screens and finishes this one.
 */
package com.melrario.module_aging.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.common.logic.AgingUnlockPresenter;
import app.core.RemoteConfig;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.utils.ActivityStack;
import com.app.utils.AnalyticsHelper;
import com.app.utils.AppContext;
import com.app.utils.BitmapUtils;
import com.app.utils.LuckyCameraPrefs;
import com.app.utils.ThreadHandlers;
import com.app.utils.VipManager2;
import app.core.Logger2;
import com.dravidor.utils.NetworkUtils;
import com.ab.view.activity.RateVipActivity;
import com.ab.view.activity.VipActivity;
import com.ab.view.activity.VipSubsActivity;
import com.melrario.module_aging.R;
import com.melrario.module_aging.R2;
import com.melrario.module_aging.base.BaseActivity;
import stubs.ads.RewardedVideoAd;

public class AgingUnlockActivity extends BaseActivity<AgingUnlockPresenter> implements RewardedVideoAd.Listener {
    @BindView(R2.id.cl_loading)
    ConstraintLayout clLoadingVideo;
    @BindView(R2.id.cl_unlock_watch_video)
    ConstraintLayout clWatchVideo;
    @BindView(R2.id.fl_unlock_bg)
    FrameLayout flUnlockBg;
    @BindView(R2.id.iv_result_bg)
    ImageView ivResultBg;
    @BindView(R2.id.tv_unlock_title)
    TextView tvUnlockTitle;
    @BindView(R2.id.tv_unlock_desc)
    TextView tvUnlockDesc;
    @BindView(R2.id.iv_unlock_close)
    ImageView ivClose;
    @BindView(R2.id.btn_upgrade)
    Button btnVip;
    /**
     * 0 before any load, 1 after onAdLoaded, 2 after onAdFailed; only watchVideoAd reads it.
     */
    private int adState = 0;


    @Override
    protected void initParams() {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_aging_unlock;
    }

    @Override
    protected void initData() {
        presenter = new AgingUnlockPresenter();
    }

    @Override
    protected void initView() {
        // Sends an analytics event each time the screen is built.
        AnalyticsHelper.getInstance().upload2Service("TPFC01", 0, "");
        Log.d("AgingUnlockActivity", "jdoe initView");
        String imageString = LuckyCameraPrefs.get(this, "KEY_AGING_UNLOCK_BG", "");
        Bitmap bitmap = BitmapUtils.string2Bitmap(imageString);
        // A missing or undecodable background leaves the layout's own image in place.
        if (bitmap != null) {
            ivResultBg.setImageBitmap(bitmap);
        }
        tvUnlockTitle.setText(getString(R.string.first_unlock_title));
        tvUnlockDesc.setText(getString(R.string.first_unlock_desc));
        btnVip.setText(getString(R.string.first_unlock_upgrade));
    }

    @OnClick({R2.id.cl_unlock_watch_video, R2.id.btn_upgrade, R2.id.iv_unlock_close})
    public void onViewClick(View v) {
        // This swaps to the loading view and asks for a video; onAdLoaded plays it through
        // watchVideoAd, onAdFailed brings the watch button back.
        if (v.getId() == R.id.cl_unlock_watch_video) {
            if (clLoadingVideo != null) {
                clLoadingVideo.setVisibility(View.VISIBLE);
            }
            if (clWatchVideo != null) {
                clWatchVideo.setVisibility(View.GONE);
            }
            // The outcome comes back through onAdLoaded or onAdFailed on this activity.
            RewardedVideoAd.load(this);
        } else if (v.getId() == R.id.btn_upgrade) {
            Logger2.d("AgingUnlockActivity", "jdoe click btn_upgrade");
            AnalyticsHelper.getInstance().upload2Service("TPFC02", 0, "");
            goToVipActivity();
        } else if (v.getId() == R.id.iv_unlock_close) {//关闭
            // Without a stored module the value passed is -1.
            ActivityStack.gotoMainActivity(LuckyCameraPrefs.get(AppContext.getInstance(),
                    "KEY_CURRENT_MODULE", -1));
        }
    }

    private void watchVideoAd() {
        // With no network a toast is shown and the ad is not played.
        if (!NetworkUtils.isNetworkOK(this)) {
            // watchVideoAd is reached from onAdLoaded, so the toast is posted to the main thread
            // instead of being shown on the caller's thread.
            ThreadHandlers.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(AgingUnlockActivity.this,
                            getString(R.string.try_again), Toast.LENGTH_LONG).show();
                }
            });
            return;
        }
        if (adState != 1) {
            ThreadHandlers.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(AgingUnlockActivity.this,
                            getString(R.string.try_again), Toast.LENGTH_LONG).show();
                }
            });
        }
        RewardedVideoAd.show(this);
    }

    private void goToVipActivity() {
        // The rate-VIP screen has priority, then the remote flag picks the subscription screen
        // over the plain VIP screen; each gets buyForUnlock=true and this screen finishes.
        if (VipManager2.needShowRateVipActivity()) {
            Intent intent = new Intent(this, RateVipActivity.class);
            intent.putExtra("buyForUnlock", true);
            startActivity(intent);
            finish();
        } else if (RemoteConfig.getInstance().getBoolean("KEY_OPEN_SUBS_REMOTE_VIP")) {
            Intent intent = new Intent(this, VipSubsActivity.class);
            intent.putExtra("buyForUnlock", true);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(this, VipActivity.class);
            intent.putExtra("buyForUnlock", true);
            startActivity(intent);
            finish();
        }
    }

    public void onVideoShow(boolean reward) {
        Log.d("AgingUnlockActivity", "AgingUnlockActivity_jdoe onVideoShow() rewarded=" + reward);
        if (reward) {
            // Only a rewarded view stores the flag; without a reward nothing changes and the user
            // stays here.
            LuckyCameraPrefs.put(this, "KEY_ALREADY_WATCH_VIDEO", true);
            ActivityStack.gotoResultActivity(LuckyCameraPrefs.get(this, "KEY_CURRENT_MODULE", -1));
        }
    }

    public void onAdLoaded() {
        Log.d("AgingUnlockActivity", "AgingUnlockActivity_jdoe onAdLoaded()");
        // Set before watchVideoAd, which checks this state.
        adState = 1;
        watchVideoAd();
        // The loading view is hidden only after the show request, and the watch button comes back
        // for another try.
        ThreadHandlers.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (clLoadingVideo != null) {
                    clLoadingVideo.setVisibility(View.GONE);
                }
                if (clWatchVideo != null) {
                    clWatchVideo.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    public void onAdFailed() {
        Log.d("AgingUnlockActivity", "AgingUnlockActivity_jdoe onAdFailed()");
        ThreadHandlers.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(AgingUnlockActivity.this,
                        getString(R.string.try_again), Toast.LENGTH_LONG).show();
                if (clLoadingVideo != null) {
                    clLoadingVideo.setVisibility(View.GONE);
                }
                if (clWatchVideo != null) {
                    clWatchVideo.setVisibility(View.VISIBLE);
                }
            }
        });
        // Set after the UI update is posted, not inside it.
        adState = 2;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, main is opened for the current module, or -1 when none
        // is stored.
        ActivityStack.gotoMainActivity(LuckyCameraPrefs.get(AppContext.getInstance(),
                "KEY_CURRENT_MODULE", -1));
    }
}
