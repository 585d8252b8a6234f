/*
 * Runs the launch screen: initData starts an intro animation, asks SplashViewModel for the
 * subscription score, clears expired rate-to-VIP state and requests a Firebase instance id. The
 * screen is left through gotoMain. It is reached either when the 5000 ms icon animation ends or
 * when the view model fires proceedEvent, and the isShowVip flag lets only the first of these act.
 * gotoMain opens MainActivity, may stack one VIP offer screen above it for a non-VIP user, and
 * then finishes the splash.
 */
package com.ab.component.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import app.core.ImageLogger;
import app.core.RemoteConfig;

import com.ab.base.BaseAbActivity;
import com.ab.component.databinding.MainActivitySplashBinding;
import com.ab.component.ui.main.MainActivity;
import app.core.Logger2;
import com.app.utils.NetTimeUtil;
import com.app.utils.VipPrefs;
import com.app.utils.VipManager2;
import com.ab.view.activity.FirstVipActivity;
import com.ab.view.activity.RateVipActivity;
import com.ab.view.activity.VipSubsActivity;
import com.facial.cartoon.ai.palmistry.camera.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

public class SplashActivity extends BaseAbActivity<MainActivitySplashBinding, SplashViewModel> {
    private AlphaAnimation alphaAppNameAni;
    private AlphaAnimation alphaIconAni;
    private AnimationSet iconAniSet;
    private ScaleAnimation scaleIconAni;
    /**
     * One-shot guard for gotoMain. It is set before any navigation, so a second trigger finds it
     * true and does nothing.
     */
    private boolean isShowVip = false;

    /**
     * For a non-VIP user, compares network time with the stored rate time against the span from
     * getTotalMillisecondByDays(5). A user who never rated has the default 0, so now - 0 exceeds
     * the span and the reset branch runs. Any exception, such as a failed network-time call, is
     * printed and swallowed, and the prefs and vipCheckEnabled stay as they were.
     */
    private void checkIsRateVipOrNot() {
        // 获得Rate成为VIP的时间
        long now;
        long rateVipTime;
        try {
            if (!VipManager2.isVip(this)) {
                rateVipTime = VipPrefs.get(this, "KEY_GET_VIP_BY_RATE_TIME", 0L);
                now = NetTimeUtil.getNetTime().getTime();
                Logger2.d(TAG, "devuser rateVipTime = " + rateVipTime + ", now=" + now, "(now - rateVipTime)=" + (now - rateVipTime));
                if (!VipManager2.isVip(this)) {
                    // Past the span, the rate flags and the stored time are cleared and
                    // vipCheckEnabled is switched on. Inside it, vipCheckEnabled is switched off.
                    if ((now - rateVipTime) > NetTimeUtil.getTotalMillisecondByDays(5)) {
                        VipManager2.vipCheckEnabled = true;
                        VipPrefs.put(this, "KEY_RATE_ALREADY", false);
                        VipPrefs.put(this, "KEY_BACK_TO_MAIN_FROM_RATE", false);
                        VipPrefs.put(this, "KEY_GET_VIP_BY_RATE_TIME", 0L);
                        VipPrefs.put(this, "KEY_IS_VIP_BY_RATE", false);
                    } else {
                        VipManager2.vipCheckEnabled = false;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * MainActivity is started first so that any VIP screen launched next sits above it. finish()
     * runs last in every branch, so the splash always leaves the back stack.
     */
    private void gotoMain() {
        if (!isShowVip) {
            isShowVip = true;
            MainActivity.startActivity(this);
            if (!VipManager2.isVip(this)) {
                // RateVipActivity is shown when VipManager2 asks for it. Otherwise VipSubsActivity
                // is shown if the KEY_OPEN_SUBS_REMOTE_VIP flag written by
                // SplashViewModel.getSubPageConfig is true. Otherwise FirstVipActivity is shown,
                // unless the user holds VIP through rating.
                if (VipManager2.needShowRateVipActivity()) {
                    Logger2.d(TAG, "devuser RateVipActivity");
                    Intent intent = new Intent(SplashActivity.this, RateVipActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    if (RemoteConfig.getInstance().getBoolean("KEY_OPEN_SUBS_REMOTE_VIP")) {
                        startActivity(VipSubsActivity.class, null);
                    } else {
                        Logger2.d(TAG, "devuser FirstVipActivity");
                        if (!VipPrefs.get(this, "KEY_IS_VIP_BY_RATE", false)) {
                            Intent intent = new Intent(SplashActivity.this, FirstVipActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            // Written only on the FirstVipActivity path, not for the other two
                            // offer screens.
                            VipPrefs.put(this, "KEY_HAS_SHOWED_VIP_GUIDE", true);
                        }
                    }
                }
            }
            finish();
        }
    }

    /**
     * The result is only logged and no token is kept. A failed task logs its exception and
     * returns.
     */
    private void initFCM() {
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(@NonNull Task<InstanceIdResult> task) {
                        if (!task.isSuccessful()) {
                            ImageLogger.e("Oldify", "getInstanceId failed" + task.getException());
                            return;
                        }

                        // Get new Instance ID token
                        String token = task.getResult().getToken();

                        // The token itself is not written to the log
                        ImageLogger.e("Oldify", "token received: " + (token != null));
                    }
                });
    }

    /**
     * The icon grows from zero size about its own centre while fading in, and the set's 5000 ms
     * duration covers both parts. The set's end callback is the normal exit to gotoMain. The app
     * name fades in separately over 1000 ms and has no listener.
     */
    private void startAnimation() {
        iconAniSet = new AnimationSet(false);
        scaleIconAni = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleIconAni.setFillAfter(true);
        alphaIconAni = new AlphaAnimation(0.0f, 1.0f);
        alphaIconAni.setFillAfter(true);
        iconAniSet.addAnimation(scaleIconAni);
        iconAniSet.addAnimation(alphaIconAni);
        iconAniSet.setDuration(5000);
        iconAniSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                gotoMain();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        binding.appIcon.startAnimation(iconAniSet);

        alphaAppNameAni = new AlphaAnimation(0.0f, 1.0f);
        alphaAppNameAni.setDuration(1000);
        binding.appName.startAnimation(alphaAppNameAni);
    }

    @Override
    public void initData() {
        super.initData();
        // The animation starts before the score request, so the splash still has the animation-end
        // exit when the request never fires proceedEvent.
        startAnimation();
        viewModel.getSubscriptionScore();
        checkIsRateVipOrNot();

        initFCM();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // proceedEvent is the early exit: the icon animation is cleared and gotoMain runs at once.
        // If the animation's end callback fires as well, isShowVip turns that second call into a
        // no-op.
        viewModel.proceedEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                binding.appIcon.clearAnimation();
                gotoMain();
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        // Android requires window features to be requested before the content view is set, so the
        // no-title and fullscreen flags are applied here, ahead of returning the layout id.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.main_activity_splash;
    }

    @Override
    public int initVariableId() {
        return 1;
    }


}
