/*
 * Offers two ways to unlock a baby result: watching a rewarded video or buying VIP. The screen
 * first shows stored parent backgrounds. The watch button swaps in a loading panel and loads an
 * ad, and the RewardedVideoAd.Listener callbacks record adState, show the ad once it is loaded and
 * restore the panels. A rewarded view stores KEY_ALREADY_WATCH_VIDEO and opens the result for the
 * module in KEY_CURRENT_MODULE, while closing or going back returns to that module's main screen.
 */
package com.melrario.module_baby.view.activity;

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

import app.core.BabyUnlockController;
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
import com.ab.view.activity.RateVipActivity;
import com.ab.view.activity.VipActivity;
import com.ab.view.activity.VipSubsActivity;
import app.core.Logger2;
import com.dravidor.utils.NetworkUtils;
import com.melrario.module_baby.R;
import com.melrario.module_baby.R2;
import com.melrario.module_baby.base.BaseActivity;
import stubs.ads.RewardedVideoAd;

public class BabyUnlockActivity extends BaseActivity<BabyUnlockController> implements RewardedVideoAd.Listener {
    @BindView(R2.id.btn_upgrade)
    Button btnVip;

    @BindView(R2.id.cl_unlock_loading_video)
    ConstraintLayout clLoadingVideo;

    @BindView(R2.id.tv_baby_unlock_title)
    TextView tvUnlockTitle;

    @BindView(R2.id.tv_baby_unlock_desc)
    TextView tvUnlockDesc;

    @BindView(R2.id.iv_baby_reult_father_bg)
    ImageView ivResultFatherBg;

    @BindView(R2.id.iv_baby_reult_mother_bg)
    ImageView ivResultMotherBg;

    @BindView(R2.id.cl_unlock_watch_video)
    ConstraintLayout clWatchVideo;

    @BindView(R2.id.iv_unlock_close)
    ImageView ivClose;

    @BindView(R2.id.fl_baby_unlock_bg)
    FrameLayout flUnlockBg;

    // 0: ad loading, 1: ad loaded, 2: ad failed
    private int adState = 0;

    @Override
    protected void initBeforeSetContent() {
        //去掉标题
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        //全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_baby_unlock;
    }

    @Override
    protected void initData() {
        presenter = new BabyUnlockController();
    }

    @Override
    protected void initView() {
        AnalyticsHelper.getInstance().upload2Service("TPFC01", 0, "");
        Log.d("GenderUnlockActivity", "dev initView");
        // The backgrounds are stored as strings in preferences and decoded here; when decoding
        // yields null, the image view keeps its layout image.
        Bitmap fatherBitmap = BitmapUtils.string2Bitmap(LuckyCameraPrefs.get(this, "KEY_BABY_FATHER_UNLOCK_BG", ""));
        if (fatherBitmap != null) {
            ivResultFatherBg.setImageBitmap(fatherBitmap);
        }
        Bitmap motherBitmap = BitmapUtils.string2Bitmap(LuckyCameraPrefs.get(this, "KEY_BABY_MOTHER_UNLOCK_BG", ""));
        if (motherBitmap != null) {
            ivResultMotherBg.setImageBitmap(motherBitmap);
        }

    }

    @OnClick({R2.id.cl_unlock_watch_video, R2.id.btn_upgrade, R2.id.iv_unlock_close})
    public void onViewClick(View view) {
        // This swaps in the loading panel and asks for a video. onAdLoaded or onAdFailed swaps it
        // back.
        if (view.getId() == R.id.cl_unlock_watch_video) {
            if (clLoadingVideo != null) {
                clLoadingVideo.setVisibility(View.VISIBLE);
            }
            if (clWatchVideo != null) {
                clWatchVideo.setVisibility(View.GONE);
            }
            // Only the load is requested here; the ad is shown from onAdLoaded once it arrives.
            RewardedVideoAd.load(this);
        }
        if (view.getId() == R.id.btn_upgrade) {
            Logger2.d("GenderUnlockActivity", "dev click btn_upgrade");
            AnalyticsHelper.getInstance().upload2Service("TPFC02", 0, "");
            goToVipActivity();
        }

        if (view.getId() == R.id.iv_unlock_close) {
            // The -1 default is passed on when no module was ever saved.
            int currentModule = LuckyCameraPrefs.get(AppContext.getInstance(), "KEY_CURRENT_MODULE", -1);
            ActivityStack.gotoMainActivity(currentModule);
        }
    }

    private void goToVipActivity() {
        // The rate screen takes priority, then the remote subscription flag picks VipSubsActivity
        // over VipActivity; each branch marks the purchase as being for unlocking and closes this
        // screen.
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

    private void watchVideoAd() {
        // Without a network, the user gets a retry message and no ad is shown.
        if (!NetworkUtils.isNetworkOK(this)) {
            // Toasts are posted to the main thread so this works whichever thread runs the ad
            // callbacks.
            ThreadHandlers.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(BabyUnlockActivity.this, getString(R.string.try_again), Toast.LENGTH_LONG).show();
                }
            });
            return;
        }
        if (adState != 1) {
            ThreadHandlers.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(BabyUnlockActivity.this, getString(R.string.try_again), Toast.LENGTH_LONG).show();
                }
            });
        }
        RewardedVideoAd.show(this);
    }

    public void onAdLoaded() {
        Log.d("GenderUnlockActivity", "GenderUnlockActivity_dev " + "onAdLoaded()");
        adState = 1;
        // adState is set to 1 before this call, so watchVideoAd sees the ad as loaded and shows it
        // at once.
        watchVideoAd();
        // The panels are swapped back on the main thread, whichever thread delivered the callback.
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
        Log.d("GenderUnlockActivity", "GenderUnlockActivity_dev " + "onAdFailed()");
        ThreadHandlers.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(BabyUnlockActivity.this, getString(R.string.try_again), Toast.LENGTH_LONG).show();
                if (clLoadingVideo != null) {
                    clLoadingVideo.setVisibility(View.GONE);
                }
                if (clWatchVideo != null) {
                    clWatchVideo.setVisibility(View.VISIBLE);
                }
            }
        });
        // Set right after posting the UI work, so the state is updated before that work runs.
        adState = 2;
    }

    public void onVideoShow(boolean rewarded) {
        Log.d("GenderUnlockActivity", "GenderUnlockActivity_dev " + "onVideoShow() rewarded=" + rewarded);
        // A false value changes nothing and leaves the user on this screen.
        if (rewarded) {
            LuckyCameraPrefs.put(this, "KEY_ALREADY_WATCH_VIDEO", true);
            int currentModule = LuckyCameraPrefs.get(this, "KEY_CURRENT_MODULE", -1);
            ActivityStack.gotoResultActivity(currentModule);
        }
    }

    @Override
    public void onBackPressed() {
        // super closes this screen first; the user then lands on the main screen for the saved
        // module, or -1 when none was saved.
        super.onBackPressed();
        int currentModule = LuckyCameraPrefs.get(AppContext.getInstance(), "KEY_CURRENT_MODULE", -1);
        ActivityStack.gotoMainActivity(currentModule);
    }
}
