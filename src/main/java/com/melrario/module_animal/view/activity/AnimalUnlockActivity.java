/*
 * A full-screen activity that lets the user unlock the animal result either by watching a rewarded
 * video or by going to a VIP purchase screen. initView fills the background from a bitmap stored
 * as a string in LuckyCameraPrefs and sets the texts. A tap on the watch-video panel swaps in the
 * loading panel and loads an ad; this activity is the ad listener, so onAdLoaded shows the ad
 * straight away and onAdFailed restores the panels. A rewarded onVideoShow records the watch and
 * opens the result screen for the module stored under KEY_CURRENT_MODULE, while back and close
 * return to the main screen for that module.
 */
package com.melrario.module_animal.view.activity;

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

import app.core.AnimalUnlockPresenter;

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
import app.core.Logger2;
import com.dravidor.utils.NetworkUtils;
import com.melrario.module_animal.R;
import com.melrario.module_animal.base.BaseActivity;
import stubs.ads.RewardedVideoAd;

public class AnimalUnlockActivity extends BaseActivity<AnimalUnlockPresenter> implements RewardedVideoAd.Listener {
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
    @BindView(R.id.tv_unlock_title)
    TextView tvUnlockTitle;
    @BindView(R.id.tv_unlock_desc)
    TextView tvUnlockDesc;
    @BindView(R.id.iv_result_bg)
    ImageView ivResultBg;
    /**
     * Last ad outcome: 0 before any callback, 1 after onAdLoaded, 2 after onAdFailed; watchVideoAd
     * reads it.
     */
    private int adState = 0;

    @Override
    protected void setupWindow() {
        // The no-title feature has to be requested before any content view is set, or Android
        // throws.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_animal_unlock;
    }

    @Override
    protected void createPresenter() {
        presenter = new AnimalUnlockPresenter();
    }

    @Override
    protected void initView() {
        AnalyticsHelper.getInstance().upload2Service("TPFC01", 0, "");
        // When decoding yields no bitmap, the image from the layout stays in place.
        String imageString = LuckyCameraPrefs.get(this, "KEY_ANIMAL_UNLOCK_BG", "");
        Log.d("AnimalUnlockActivity", "jsmith initView imageString=" + imageString);
        Bitmap bitmap = BitmapUtils.string2Bitmap(imageString);
        if(bitmap!=null){
            ivResultBg.setImageBitmap(bitmap);
        }
        tvUnlockTitle.setText(getString(R.string.first_unlock_title_animal));
        tvUnlockDesc.setText(getString(R.string.first_unlock_desc_animal));
        btnVip.setText(getString(R.string.first_unlock_upgrade_animal));
    }

    public void onAdFailed() {
        Log.d("AnimalUnlockActivity", "AnimalUnlockActivity_jsmith onAdFailed()");
        // The toast and the visibility changes go through the main-thread runner, so this callback
        // may arrive on any thread.
        ThreadHandlers.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(AnimalUnlockActivity.this, getString(R.string.try_again), Toast.LENGTH_LONG).show();
                // The bound fields are set to null by unbind in the binding class, so each view is
                // checked before use.
                if (clLoadingVideo != null) {
                    clLoadingVideo.setVisibility(View.GONE);
                }
                if (clWatchVideo != null) {
                    clWatchVideo.setVisibility(View.VISIBLE);
                }
            }
        });
        // This assignment runs at once, before the posted runnable.
        adState = 2;
    }

    public void onAdLoaded() {
        Log.d("AnimalUnlockActivity", "AnimalUnlockActivity_jsmith onAdLoaded()");
        // The state is set before watchVideoAd so that its adState check sees 1; the ad then shows
        // without a second tap.
        adState = 1;
        watchVideoAd();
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


    @Override
    public void onBackPressed() {
        // The activity finishes first, and then the main screen for the stored module opens, with
        // -1 as the module when none is stored.
        super.onBackPressed();
        ActivityStack.gotoMainActivity(LuckyCameraPrefs.get(AppContext.getInstance(), "KEY_CURRENT_MODULE", -1));
    }

    public void onVideoShow(boolean rewarded) {
        Log.d("AnimalUnlockActivity", "AnimalUnlockActivity_jsmith onVideoShow() rewarded=" + rewarded);
        // Only a rewarded view sets the flag and moves on; an unrewarded close leaves this screen
        // as it is.
        if (rewarded) {
            LuckyCameraPrefs.put(this, "KEY_ALREADY_WATCH_VIDEO", true);
            ActivityStack.gotoResultActivity(LuckyCameraPrefs.get(AnimalUnlockActivity.this, "KEY_CURRENT_MODULE", -1));
        }
    }

    /**
     * One handler serves three bound views and dispatches on the view id.
     */
    @OnClick({R.id.cl_unlock_watch_video, R.id.btn_upgrade, R.id.iv_unlock_close})
    public void onViewClick(View view) {
        // This branch swaps the panels and asks for a video. onAdLoaded or onAdFailed swaps them
        // back.
        if (view.getId()==R.id.cl_unlock_watch_video) {
            // The loading panel stays up and the watch panel hidden until one of the ad callbacks
            // swaps them back.
            if (clLoadingVideo != null) {
                clLoadingVideo.setVisibility(View.VISIBLE);
            }
            if (clWatchVideo != null) {
                clWatchVideo.setVisibility(View.GONE);
            }
            // The activity is passed as the listener that receives the load result.
            RewardedVideoAd.load(this);
        } else if (view.getId()==R.id.btn_upgrade) {
            Logger2.d("AnimalUnlockActivity","jsmith click btn_upgrade");
            AnalyticsHelper.getInstance().upload2Service("TPFC02", 0, "");
            // The analytics event above is sent before leaving for the purchase screen.
            goToVipActivity();
        } else if (view.getId()==R.id.iv_unlock_close) {
            // Close navigates the same way as back, but it does not call super.onBackPressed.
            ActivityStack.gotoMainActivity(LuckyCameraPrefs.get(AppContext.getInstance(), "KEY_CURRENT_MODULE", -1));
        }
    }

    private void goToVipActivity() {
        // Both branches pass buyForUnlock=true and finish this activity, so back from the purchase
        // screen does not return here.
        if (VipManager2.needShowRateVipActivity()) {
            Intent intent = new Intent(this, RateVipActivity.class);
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
        // Without a network only a toast is shown, and no ad is shown.
        if (!NetworkUtils.isNetworkOK(this)) {
            ThreadHandlers.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(AnimalUnlockActivity.this, getString(R.string.try_again), Toast.LENGTH_LONG).show();
                }
            });
            return;
        }

        // The toast appears when the state is not 1; RewardedVideoAd.show is reached in both
        // cases.
        if (adState != 1) {
            ThreadHandlers.runOnMainThread(() -> Toast.makeText(AnimalUnlockActivity.this, getString(R.string.try_again), Toast.LENGTH_LONG).show());
        }
        RewardedVideoAd.show(this);
    }

}
