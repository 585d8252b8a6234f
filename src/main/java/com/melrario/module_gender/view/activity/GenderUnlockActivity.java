/*
 * Offers two ways to unlock a result: watching a rewarded video ad or buying VIP, shown over a
 * background image read from preferences. Tapping watch-video shows a loading panel and starts
 * loading the ad. onAdLoaded marks the ad ready, shows it and restores the watch button, while
 * onAdFailed shows a retry toast and restores the button. A valid reward stores a watched flag and
 * opens the result screen of the current module. The upgrade button picks one of three purchase
 * screens, and close and back both return to the current module's main screen.
 */
package com.melrario.module_gender.view.activity;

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

import app.core.GenderUnlockPresenter;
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
import com.melrario.module_gender.R;
import com.melrario.module_gender.R2;
import com.melrario.module_gender.base.BaseActivity;
import stubs.ads.RewardedVideoAd;

public class GenderUnlockActivity extends BaseActivity<GenderUnlockPresenter> implements RewardedVideoAd.Listener {

  @BindView(R2.id.fl_unlock_bg) FrameLayout flUnlockBg;
  @BindView(R2.id.cl_unlock_watch_video) ConstraintLayout clWatchVideo;
  @BindView(R2.id.cl_loading) ConstraintLayout clLoadingVideo;
  @BindView(R2.id.btn_upgrade) Button btnVip;
  @BindView(R2.id.iv_unlock_close) ImageView ivClose;
  @BindView(R2.id.tv_unlock_title) TextView tvUnlockTitle;
  @BindView(R2.id.tv_unlock_desc) TextView tvUnlockDesc;
  @BindView(R2.id.iv_result_bg) ImageView ivResultBg;

  // 广告播放情况
  // 0 :  广告未加载
  // 1 :  广告加载成功
  // 2 :  广告加载失败
  private int adStatus = 0;

  @Override protected int getLayoutId() {
    return R.layout.activity_gender_unlock;
  }

  @Override protected void initView() {
    // Reports event TPFC01 each time the views are initialised.
    AnalyticsHelper.getInstance().upload2Service("TPFC01", 0, "");

    // The background is stored as a string under KEY_GENDER_UNLOCK_BG; if string2Bitmap returns
    // null, the layout's own image stays.
    String imageString =
        LuckyCameraPrefs.get(GenderUnlockActivity.this, "KEY_GENDER_UNLOCK_BG", "");
    Log.d("GenderUnlockActivity", "jdoe initView imageString=" + imageString);
    Bitmap bitmap = BitmapUtils.string2Bitmap(imageString);
    if (bitmap != null) {
      ivResultBg.setImageBitmap(bitmap);
    }
  }

  @Override protected void initData() {
    supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
  }

  @Override protected void initPresenter() {
    presenter = new GenderUnlockPresenter();
  }

  /**
   * Reward callback: only a valid reward unlocks. It stores KEY_ALREADY_WATCH_VIDEO as true and
   * opens the result screen for KEY_CURRENT_MODULE, or -1 when that key is absent; an invalid
   * reward leaves the user here.
   */
  public void onVideoShow(boolean isValid) {
    Log.d("GenderUnlockActivity", "GenderUnlockActivity_jdoe onVideoShow() rewarded=" + isValid);
    if (isValid) {
      LuckyCameraPrefs.put(GenderUnlockActivity.this, "KEY_ALREADY_WATCH_VIDEO", Boolean.valueOf(true));
      ActivityStack.gotoResultActivity(
          LuckyCameraPrefs.get(GenderUnlockActivity.this, "KEY_CURRENT_MODULE", Integer.valueOf(-1)));
    }
  }

  public void onAdLoaded() {
    Log.d("GenderUnlockActivity", "GenderUnlockActivity_jdoe onAdLoaded()");
    // Status is set before watchVideoAd reads it, so the ad is shown as soon as it loads, without
    // a second tap.
    adStatus = 1;
    watchVideoAd();
    // View changes are posted through runOnMainThread, so they run on the main thread whichever
    // thread delivers this callback.
    ThreadHandlers.runOnMainThread(new Runnable() {
      @Override public void run() {
        if (clLoadingVideo != null) clLoadingVideo.setVisibility(View.GONE);
        if (clWatchVideo != null) clWatchVideo.setVisibility(View.VISIBLE);
      }
    });
  }

  public void onAdFailed() {
    Log.d("GenderUnlockActivity", "GenderUnlockActivity_jdoe onAdFailed()");
    ThreadHandlers.runOnMainThread(new Runnable() {
      @Override public void run() {
        Toast.makeText(GenderUnlockActivity.this, getString(R.string.try_again), Toast.LENGTH_LONG)
            .show();
        if (clLoadingVideo != null) clLoadingVideo.setVisibility(View.GONE);
        if (clWatchVideo != null) clWatchVideo.setVisibility(View.VISIBLE);
      }
    });
    // Status is set at once on the calling thread; the toast and view changes happen later, when
    // the posted task runs.
    adStatus = 2;
  }

  private void watchVideoAd() {
    // With no network, only a retry toast appears and show is never reached.
    if (!NetworkUtils.isNetworkOK(this)) {
      ThreadHandlers.runOnMainThread(new Runnable() {
        @Override public void run() {
          Toast.makeText(GenderUnlockActivity.this, getString(R.string.try_again), Toast.LENGTH_LONG)
              .show();
        }
      });
      return;
    }

    if (adStatus != 1) {
      ThreadHandlers.runOnMainThread(new Runnable() {
        @Override public void run() {
          Toast.makeText(GenderUnlockActivity.this, getString(R.string.try_again), Toast.LENGTH_LONG)
              .show();
        }
      });
    }
    RewardedVideoAd.show(this);
  }

  private void goToVipActivity() {
    // The rate-VIP screen takes precedence. Otherwise the remote flag KEY_OPEN_SUBS_REMOTE_VIP
    // chooses the subscription screen over the plain VIP screen. Every branch passes buyForUnlock
    // and finishes this screen.
    if (VipManager2.needShowRateVipActivity()) {
      Intent intent = new Intent(GenderUnlockActivity.this, RateVipActivity.class);
      intent.putExtra("buyForUnlock", true);
      startActivity(intent);
      finish();
    } else {
      if (RemoteConfig.getInstance().getBoolean("KEY_OPEN_SUBS_REMOTE_VIP")) {
        Intent intent = new Intent(GenderUnlockActivity.this, VipSubsActivity.class);
        intent.putExtra("buyForUnlock", true);
        startActivity(intent);
        finish();
      } else {
        Intent intent = new Intent(GenderUnlockActivity.this, VipActivity.class);
        intent.putExtra("buyForUnlock", true);
        startActivity(intent);
        finish();
      }
    }
  }

  @OnClick({ R2.id.cl_unlock_watch_video, R2.id.btn_upgrade, R2.id.iv_unlock_close })
  public void onViewClick(View view) {
    if (view.getId() == R.id.cl_unlock_watch_video) {
      // 点击观看广告
      if (clLoadingVideo != null) clLoadingVideo.setVisibility(View.VISIBLE);
      if (clWatchVideo != null) clWatchVideo.setVisibility(View.GONE);
      RewardedVideoAd.load(this);
    } else if (view.getId() == R.id.btn_upgrade) {
      // 升级VIP
      Logger2.d("GenderUnlockActivity", "jdoe click btn_upgrade");
      // Logs event TPFC02 before leaving for a purchase screen.
      AnalyticsHelper.getInstance().upload2Service("TPFC02", 0, "");
      goToVipActivity();
    } else if (view.getId() == R.id.iv_unlock_close) {
      // Reads the module from the application context and opens that module's main screen, passing
      // -1 when the key is unset.
      ActivityStack.gotoMainActivity(
          LuckyCameraPrefs.get(AppContext.getInstance(), "KEY_CURRENT_MODULE", Integer.valueOf(-1)));
    }
  }

  @Override public void onBackPressed() {
    // super finishes the activity as usual, and then the current module's main screen is opened as
    // well.
    super.onBackPressed();
    ActivityStack.gotoMainActivity(
        LuckyCameraPrefs.get(AppContext.getInstance(), "KEY_CURRENT_MODULE", Integer.valueOf(-1)));
  }
}
