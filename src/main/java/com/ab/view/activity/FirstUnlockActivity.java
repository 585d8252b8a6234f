/*
 * Shows a full-screen unlock page that offers two ways to reach the result screen for the module
 * stored under KEY_CURRENT_MODULE: watch a rewarded video, or get VIP. initView fills the titles,
 * button text and background for that module. Tapping the watch button shows a loading panel and
 * requests an ad. onAdLoaded sets adState to 1 and calls watchVideoAd to play it, and onVideoShow
 * opens the result screen only when the video granted a reward. The upgrade button opens one of
 * three VIP screens, and each success callback opens the result screen and finishes this page.
 */
package com.ab.view.activity;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.RemoteConfig;
import app.core.UnlockPresenter;

import butterknife.BindView;
import butterknife.OnClick;

import com.ab.base.BaseActivity;
import com.ab.base.R;
import com.app.utils.ActivityStack;
import com.app.utils.AnalyticsHelper;
import com.app.utils.AppContext;
import com.app.utils.LuckyCameraPrefs;
import com.app.utils.BitmapUtils;
import com.app.utils.ThreadHandlers;
import com.app.utils.VipManager2;
import app.core.Logger2;
import com.dravidor.utils.NetworkUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import stubs.ads.RewardedVideoAd;

/**
 * 生成前解锁页面
 */
public class FirstUnlockActivity extends BaseActivity<UnlockPresenter> implements RewardedVideoAd.Listener {

    /**
     * clWatchVideo and clLoadingVideo are toggled as a pair, so at most one of them is visible
     * when either the click handler or an ad callback has run.
     */
    @BindView(R.id.cl_unlock_watch_video)
    ConstraintLayout clWatchVideo;
    @BindView(R.id.cl_loading)
    ConstraintLayout clLoadingVideo;

    @BindView(R.id.btn_upgrade)
    TextView btnVip;

    @BindView(R.id.tv_unlock_title)
    TextView tvUnlockTitle;
    @BindView(R.id.tv_unlock_desc)
    TextView tvUnlockDesc;
    @BindView(R.id.tv_module_unlock_title)
    TextView tvModuleTitle;
    /**
     * Keeps whatever image the layout gives it unless a stored background for the current module
     * decodes to a bitmap.
     */
    @BindView(R.id.iv_unlock_bg)
    RoundedImageView ivUnlockBg;
    // 0: not loaded, 1: ad loaded, 2: ad failed
    private int adState = 0;


    @Override
    protected void initParam() {
        // Window features must be requested before any content is added to the window, so this
        // belongs in the parameter step and not in view setup.
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // Setting FLAG_FULLSCREEN in both the flags and the mask hides the status bar while this
        // page is shown.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_first_unlock;
    }

    @Override
    protected void initData() {
        // Assigns the presenter field inherited from BaseActivity.
        presenter = new UnlockPresenter();
    }

    @Override
    protected void initView() {
        // With no stored module id, the default of 101 selects the aging texts. Ids that
        // setBgAndText does not handle leave the layout's own texts in place.
        setBgAndText(LuckyCameraPrefs.get(this, "KEY_CURRENT_MODULE", 101));
        // Reports the page view to the analytics service under event code TPFC01 with value 0 and
        // an empty extra field.
        AnalyticsHelper.getInstance().upload2Service("TPFC01", 0, "");
    }


    /**
     * 广告加载失败回调
     */
    public void onAdFailed() {
        Log.d("FirstUnlockActivity", "FirstUnlockActivity_jdoe onAdFailed()");
        // Puts the watch button back so the user can try again. The null checks cover a callback
        // that arrives after unbind has cleared the bound views.
        ThreadHandlers.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(FirstUnlockActivity.this, getString(R.string.try_again), Toast.LENGTH_LONG).show();
                if (clLoadingVideo != null) {
                    clLoadingVideo.setVisibility(View.GONE);
                }
                if (clWatchVideo != null) {
                    clWatchVideo.setVisibility(View.VISIBLE);
                }
            }
        });
        adState = 2;
    }

    /**
     * 广告加载成功回调
     */
    public void onAdLoaded() {
        Log.d("FirstUnlockActivity", "FirstUnlockActivity_jdoe onAdLoaded()");
        // adState has to be 1 before watchVideoAd runs, because watchVideoAd toasts the retry
        // message for any other value.
        adState = 1;
        // The video plays as soon as it loads, so one tap on the watch button both loads and shows
        // it.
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

    /**
     * Each module id has its own four strings and its own preference key for a background stored
     * as a string. For example, 102 sets the gender texts and decodes KEY_GENDER_UNLOCK_BG. Only
     * 101, 102, 103, 105 and 108 change anything.
     */
    private void setBgAndText(int module) {
        if (module == 101) {
            tvModuleTitle.setText(getString(R.string.module_aging_title));
            tvUnlockTitle.setText(getString(R.string.first_unlock_title));
            tvUnlockDesc.setText(getString(R.string.first_unlock_desc));
            btnVip.setText(getString(R.string.first_unlock_upgrade));

            Bitmap bitmap = BitmapUtils.string2Bitmap(LuckyCameraPrefs.get(this, "KEY_AGING_UNLOCK_BG", ""));
            // If the stored value does not decode, string2Bitmap gives null and the layout image
            // stays.
            if (bitmap != null && ivUnlockBg != null) {
                ivUnlockBg.setImageBitmap(bitmap);
            }
        } else if (module == 102) {
            tvModuleTitle.setText(getString(R.string.module_gender_title));
            tvUnlockTitle.setText(getString(R.string.first_unlock_title_gender));
            tvUnlockDesc.setText(getString(R.string.first_unlock_desc_gender));
            btnVip.setText(getString(R.string.first_unlock_upgrade_gender));

            Bitmap bitmap = BitmapUtils.string2Bitmap(LuckyCameraPrefs.get(this, "KEY_GENDER_UNLOCK_BG", ""));
            if (bitmap != null && ivUnlockBg != null) {
                ivUnlockBg.setImageBitmap(bitmap);
            }
        } else if (module == 105) {
            tvModuleTitle.setText(getString(R.string.module_racial_title));
            tvUnlockTitle.setText(getString(R.string.first_unlock_title_racial));
            tvUnlockDesc.setText(getString(R.string.first_unlock_desc_racial));
            btnVip.setText(getString(R.string.first_unlock_upgrade_racial));

            Bitmap bitmap = BitmapUtils.string2Bitmap(LuckyCameraPrefs.get(this, "KEY_RACIAL_UNLOCK_BG", ""));
            if (bitmap != null && ivUnlockBg != null) {
                ivUnlockBg.setImageBitmap(bitmap);
            }
        } else if (module == 103) {
            tvModuleTitle.setText(getString(R.string.module_baby_title));
            tvUnlockTitle.setText(getString(R.string.first_unlock_title_baby));
            tvUnlockDesc.setText(getString(R.string.first_unlock_desc_baby));
            btnVip.setText(getString(R.string.first_unlock_upgrade_baby));

            Bitmap bitmap = BitmapUtils.string2Bitmap(LuckyCameraPrefs.get(this, "KEY_BABY_UNLOCK_BG", ""));
            if (bitmap != null && ivUnlockBg != null) {
                ivUnlockBg.setImageBitmap(bitmap);
            }
        } else if (module == 108) {
            tvModuleTitle.setText(getString(R.string.module_animal_title));
            tvUnlockTitle.setText(getString(R.string.first_unlock_title_animal));
            tvUnlockDesc.setText(getString(R.string.first_unlock_desc_animal));
            btnVip.setText(getString(R.string.first_unlock_upgrade_animal));

            Bitmap bitmap = BitmapUtils.string2Bitmap(LuckyCameraPrefs.get(this, "KEY_ANIMAL_UNLOCK_BG", ""));
            if (bitmap != null && ivUnlockBg != null) {
                ivUnlockBg.setImageBitmap(bitmap);
            }
        }

    }


    /**
     * 观看广告
     */
    private void watchVideoAd() {
        // Without a network connection the method toasts and returns before RewardedVideoAd.show
        // is reached.
        if (!NetworkUtils.isNetworkOK(this)) {
            ThreadHandlers.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(FirstUnlockActivity.this, getString(R.string.try_again), Toast.LENGTH_LONG).show();
                }
            });
            return;
        }
        if (adState != 1) {
            ThreadHandlers.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(FirstUnlockActivity.this, getString(R.string.try_again), Toast.LENGTH_LONG).show();
                }
            });
        }
        // Passes this activity to the ad library to display the rewarded video.
        RewardedVideoAd.show(this);
    }

    @Override
    public void onBackPressed() {
        // On a plain Activity, super.onBackPressed finishes the page. The main screen is then
        // opened for the stored module, or -1 if none is stored, which differs from the 101
        // default in initView.
        super.onBackPressed();
        ActivityStack.gotoMainActivity(LuckyCameraPrefs.get(AppContext.getInstance(), "KEY_CURRENT_MODULE", -1));
    }

    /**
     * An unrewarded close changes nothing, and the user stays on this page. A reward stores
     * KEY_ALREADY_WATCH_VIDEO as true and opens the result screen, but this page is not finished
     * here, unlike the VIP paths.
     */
    public void onVideoShow(boolean isReward) {
        Log.d("FirstUnlockActivity", "FirstUnlockActivity_jdoe onVideoShow() rewarded=" + isReward);
        if (isReward) {
            LuckyCameraPrefs.put(FirstUnlockActivity.this, "KEY_ALREADY_WATCH_VIDEO", true);
            ActivityStack.gotoResultActivity(LuckyCameraPrefs.get(FirstUnlockActivity.this, "KEY_CURRENT_MODULE", -1));
        }
    }

    @OnClick({R.id.cl_unlock_watch_video, R.id.cl_btn_upgrade, R.id.iv_unlock_back})
    public void onViewClick(View view) {
        // Click targets are bound and compared through R ids (constants in this app's R). This
        // click swaps in the loading view and asks for a video;
        // onAdLoaded or onAdFailed brings the watch button back.
        if (view.getId() == R.id.cl_unlock_watch_video) {
            if (clLoadingVideo != null) {
                clLoadingVideo.setVisibility(View.VISIBLE);
            }
            if (clWatchVideo != null) {
                clWatchVideo.setVisibility(View.GONE);
            }
            RewardedVideoAd.load(this);
        } else if (view.getId() == R.id.cl_btn_upgrade) {
            Logger2.d("FirstUnlockActivity", "jdoe click btn_upgrade");
            // The choice of which VIP screen to open is made in goToVipActivity.
            goToVipActivity();
        } else if (view.getId() == R.id.iv_unlock_back) {
            // The on-screen back icon opens the main screen without finishing this page, whereas
            // the system back button finishes it first.
            ActivityStack.gotoMainActivity(LuckyCameraPrefs.get(AppContext.getInstance(), "KEY_CURRENT_MODULE", -1));

        }
    }

    /**
     * Screens are tried in this order: the rate VIP screen when VipManager2 asks for it, then the
     * subscription screen when the remote flag KEY_OPEN_SUBS_REMOTE_VIP is true, then the standard
     * VIP screen. In every branch onBack is empty, so backing out of a VIP screen returns the user
     * here.
     */
    private void goToVipActivity() {
        if (VipManager2.needShowRateVipActivity()) {
            RateVipActivity.startActivity(this, new RateVipActivity.VipListener() {
                @Override
                public void onGetVipSuccess() {
                    ActivityStack.gotoResultActivity(LuckyCameraPrefs.get(FirstUnlockActivity.this, "KEY_CURRENT_MODULE", -1));
                    // Finishing after the result screen starts keeps this unlock page off the back
                    // stack, so going back from the result does not land here.
                    FirstUnlockActivity.this.finish();
                }

                @Override
                public void onBack() {
                }
            });
        } else if (RemoteConfig.getInstance().getBoolean("KEY_OPEN_SUBS_REMOTE_VIP")) {
            VipSubsActivity.startActivity(this, new VipSubsActivity.VipSubsListener() {
                @Override
                public void onGetVipSuccess() {
                    ActivityStack.gotoResultActivity(LuckyCameraPrefs.get(FirstUnlockActivity.this, "KEY_CURRENT_MODULE", -1));
                    FirstUnlockActivity.this.finish();

                }

                @Override
                public void onBack() {
                }
            });
        } else {
            VipActivity.startActivity(this, new VipActivity.VipCallback() {
                @Override
                public void onGetVipSuccess() {
                    ActivityStack.gotoResultActivity(LuckyCameraPrefs.get(FirstUnlockActivity.this, "KEY_CURRENT_MODULE", -1));
                    FirstUnlockActivity.this.finish();
                }

                @Override
                public void onBack() {
                }
            });
        }
    }
}
