/*
 * Runs a full-screen gate that unlocks a result either through a rewarded video or through a
 * purchase screen. Tapping the watch row shows a loading view and loads a RewardedVideoAd with
 * this activity as listener. onAdLoaded shows the ad at once, and onAdFailed shows a retry toast;
 * both restore the watch row. A rewarded viewing records KEY_ALREADY_WATCH_VIDEO and opens the
 * result screen for the module stored under KEY_CURRENT_MODULE. Closing or going back opens the
 * main screen for that module instead.
 */
package com.ab.view.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.RemoteConfig;
import app.core.UnlockPresenter;

import butterknife.BindView;
import butterknife.OnClick;

import com.ab.base.BaseActivity;
import com.ab.base.R;
import com.app.utils.ActivityStack;
import com.app.utils.AppContext;
import com.app.utils.ThreadHandlers;
import com.app.utils.LuckyCameraPrefs;
import com.app.utils.VipManager2;
import com.dravidor.utils.NetworkUtils;
import stubs.ads.RewardedVideoAd;

public class UnlockActivity extends BaseActivity<UnlockPresenter> implements RewardedVideoAd.Listener {
    private static final String TAG = "UnlockActivity";
    @BindView(R.id.fl_unlock_bg)
    FrameLayout flUnlockBg;
    @BindView(R.id.cl_unlock_watch_video)
    ConstraintLayout clWatchVideo;
    @BindView(R.id.cl_loading)
    ConstraintLayout clLoadingVideo;
    @BindView(R.id.btn_upgrade)
    Button btnVip;
    @BindView(R.id.iv_unlock_close)
    ImageView ivClose;

    /**
     * Ad load state: 0 before any result, 1 after onAdLoaded and 2 after onAdFailed. watchVideoAd
     * shows the ad only when the state is 1.
     */
    private int adState = 0;

    @Override
    protected void initParam() {
        // Android requires window features to be requested before content is set, so this hook has
        // to run before the layout from getLayoutRes is installed.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_unlock;
    }

    @Override
    protected void initData() {
        presenter = new UnlockPresenter();
    }

    @Override
    protected void initView() {

    }

    /**
     * Handles the three views bound with click listeners. Any other id falls through with no
     * effect.
     */
    @OnClick({R.id.cl_unlock_watch_video, R.id.btn_upgrade, R.id.iv_unlock_close})
    public void onViewClick(View v) {
        if (v.getId() == R.id.cl_unlock_watch_video) {
            Log.d(TAG, "devuser click cl_unlock_watch_video");

            if (clLoadingVideo != null) {
                clLoadingVideo.setVisibility(View.VISIBLE);
            }
            if (clWatchVideo != null) {
                clWatchVideo.setVisibility(View.GONE);
            }
            // Loading is asynchronous, and the outcome comes back through onAdLoaded or
            // onAdFailed. Until then the watch row stays hidden, which also prevents a second load
            // request from another tap.
            RewardedVideoAd.load(this);
        } else if (v.getId() == R.id.btn_upgrade) {
            //支付
            goToVipActivity();
        } else if (v.getId() == R.id.iv_unlock_close) {
            // -1 is the module value passed when none has been stored.
            ActivityStack.gotoMainActivity(LuckyCameraPrefs.get(AppContext.getInstance(), "KEY_CURRENT_MODULE", -1));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The default back handling runs first. The main screen for the stored module is then
        // opened, the same as with the close icon.
        ActivityStack.gotoMainActivity(LuckyCameraPrefs.get(AppContext.getInstance(), "KEY_CURRENT_MODULE", -1));
    }


    /**
     * Picks the purchase screen in order: the rate screen when VipManager2 asks for it, else the
     * subscription screen if the remote flag KEY_OPEN_SUBS_REMOTE_VIP is on, else the plain VIP
     * screen. Every branch passes buyForUnlock=true and finishes this activity.
     */
    private void goToVipActivity() {
        if (VipManager2.needShowRateVipActivity()) {
            Intent intent = new Intent(this, RateVipActivity.class);
            intent.putExtra("buyForUnlock", true);
            startActivity(intent);
            finish();
        } else {
            boolean isOpenSubRemoteVIP = RemoteConfig.getInstance().getBoolean("KEY_OPEN_SUBS_REMOTE_VIP");
            if (isOpenSubRemoteVIP) {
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
    }

    private void watchVideoAd() {
        // Being offline and having an ad that is not ready both end with the same retry toast, and
        // show is not called.
        if (!NetworkUtils.isNetworkOK(this)) {
            ThreadHandlers.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(UnlockActivity.this, getString(R.string.try_again), Toast.LENGTH_LONG).show();
                }
            });
            return;
        }

        if (adState != 1) {
            ThreadHandlers.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(UnlockActivity.this, getString(R.string.try_again), Toast.LENGTH_LONG).show();
                }
            });
            return;
        }
        RewardedVideoAd.show(this);
    }

    /**
     * Called with whether the reward was earned. When rewarded is false, nothing is stored or
     * opened.
     */
    public void onVideoShow(boolean rewarded) {
        Log.d(TAG, "UnlockActivity_devuser onVideoShow() rewarded=" + rewarded);

        if (rewarded) {
            LuckyCameraPrefs.put(this, "KEY_ALREADY_WATCH_VIDEO", true);
            ActivityStack.gotoResultActivity(LuckyCameraPrefs.get(this, "KEY_CURRENT_MODULE", -1));
        }
    }

    public void onAdLoaded() {
        Log.d(TAG, "UnlockActivity_devuser onAdLoaded()");

        // The state is set before watchVideoAd runs because that method refuses to show unless
        // adState is 1. With the network up, a loaded ad is shown straight away without a second
        // tap.
        adState = 1;
        watchVideoAd();

        // The row swap is routed through ThreadHandlers.runOnMainThread because view changes need
        // the UI thread.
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
        Log.d(TAG, "UnlockActivity_devuser onAdFailed()");

        ThreadHandlers.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(UnlockActivity.this, getString(R.string.try_again), Toast.LENGTH_LONG).show();

                if (clLoadingVideo != null) {
                    clLoadingVideo.setVisibility(View.GONE);
                }
                if (clWatchVideo != null) {
                    clWatchVideo.setVisibility(View.VISIBLE);
                }
            }
        });

        // Marks the failure; the next successful load sets the state back to 1.
        adState = 2;
    }
}
