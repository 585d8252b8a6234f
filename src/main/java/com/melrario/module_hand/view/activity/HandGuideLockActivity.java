/*
 * Shows a guide screen where two ring images rotate while three lines are drawn one after another
 * from the hand image to the life, wisdom and love markers, and then reveals a start button that
 * opens a VIP screen. initView hides the markers and the button, starts the ring rotations, and
 * posts initLine so the paths are built from views that have already been laid out. Each line's
 * end listener shows its marker and starts the next line, in the order life, wisdom, love. After
 * the love line ends, the button appears 500 ms later.
 */
package com.melrario.module_hand.view.activity;

import android.content.Intent;
import android.graphics.Path;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.HandLinePathProvider;
import app.core.HandLineView;
import app.core.RemoteConfig;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.utils.AnalyticsHelper;
import com.app.utils.ScreenUtils;
import com.app.utils.VipManager2;
import com.ab.view.activity.RateVipActivity;
import com.ab.view.activity.VipActivity;
import com.ab.view.activity.VipSubsActivity;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.melrario.module_hand.R;
import com.melrario.module_hand.R2;
import com.melrario.module_hand.base.BaseActivity;
import com.melrario.module_hand.view.view.PathView;

/**
 * Registered under this route path, so other code can open the screen by that string instead of by
 * class.
 */
@Route(path = "/hand/GuideLock")
public class HandGuideLockActivity extends BaseActivity<HandLinePathProvider> implements HandLineView {

    /**
     * The binding class fills these fields, and its unbind sets them back to null, which is why
     * the delayed callbacks below check them before use.
     */
    @BindView(R2.id.img_hand)
    AppCompatImageView mImgHand;
    @BindView(R2.id.img_out)
    AppCompatImageView mImgOut;
    @BindView(R2.id.img_in)
    AppCompatImageView mImgIn;
    @BindView(R2.id.img_love)
    AppCompatImageView mImgLove;
    @BindView(R2.id.img_life)
    AppCompatImageView mImgLife;
    @BindView(R2.id.img_wisdom)
    AppCompatImageView mImgWisdom;
    @BindView(R2.id.cl_hand)
    ConstraintLayout clHand;
    @BindView(R2.id.path_container)
    public FrameLayout pathContainer;
    @BindView(R2.id.btn_start)
    ConstraintLayout mBtnStart;


    /**
     * Both animations get a linear interpolator and a duration set in code, which override any
     * interpolator and duration in the resources. The inner ring runs over 1500 ms and the outer
     * ring over 3000 ms.
     */
    private void initAnimation() {
        //内层动画
        Animation handWise = AnimationUtils.loadAnimation(this, R.anim.ring_rotation_wise);
        LinearInterpolator lin2 = new LinearInterpolator();
        handWise.setInterpolator(lin2);
        handWise.setDuration(1500);
        mImgIn.startAnimation(handWise);
        //外层动画
        Animation handAnimation = AnimationUtils.loadAnimation(this, R.anim.ring_rotation);
        LinearInterpolator lin = new LinearInterpolator();
        handAnimation.setDuration(3000);
        handAnimation.setInterpolator(lin);
        mImgOut.startAnimation(handAnimation);
    }

    /**
     * The presenter builds each path relative to clHand, from a marker to the hand image; only the
     * life path passes true as the last argument. The three PathViews are created up front so that
     * each end listener can start the next one.
     */
    private void initLine() {
        Path lifePath = presenter.getLifeLineConnectPathByCd(clHand, mImgLife, mImgHand, true);
        PathView lifeView = new PathView(this);
        lifeView.setDrawPointOnStart(true);
        lifeView.setLightLineColor(getResources().getColor(R.color.hand_lock_life_color));
        Path wisdomPath = presenter.getWisdomLineConnectPathByCd(clHand, mImgWisdom, mImgHand, false);

        PathView wisdomView = new PathView(this);
        wisdomView.setDrawPointOnStart(true);
        wisdomView.setLightLineColor(getResources().getColor(R.color.hand_lock_wisdom_color));

        Path lovePath = presenter.getLoveLineConnectPathByCd(clHand, mImgLove, mImgHand, false);
        PathView loveView = new PathView(this);
        loveView.setDrawPointOnStart(true);
        loveView.setLightLineColor(getResources().getColor(R.color.hand_lock_love_color));
        lifeView.setOnAnimationEndListener(new PathView.OnAnimationEndListener() {
            @Override
            public void onAnimationEnd() {
                // The null check stops the chain once the bindings have been cleared, so no later
                // line starts on a torn-down screen.
                if (mImgLife != null) {
                    mImgLife.setVisibility(View.VISIBLE);
                    setAndPlayPath(wisdomView, wisdomPath);
                }
            }
        });
        wisdomView.setOnAnimationEndListener(new PathView.OnAnimationEndListener() {
            @Override
            public void onAnimationEnd() {
                if (mImgWisdom != null) {
                    mImgWisdom.setVisibility(View.VISIBLE);
                    setAndPlayPath(loveView, lovePath);
                }
            }
        });
        loveView.setOnAnimationEndListener(new PathView.OnAnimationEndListener() {
            @Override
            public void onAnimationEnd() {
                if (mImgLove != null) {
                    mImgLove.setVisibility(View.VISIBLE);
                    // The button appears 500 ms after the love marker, which is the last step of
                    // the sequence.
                    mImgLove.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mBtnStart != null) {
                                mBtnStart.setVisibility(View.VISIBLE);
                            }
                        }
                    },500);

                }
            }
        });
        // Only the life line is started here; the wisdom and love lines start from the end
        // listeners.
        setAndPlayPath(lifeView, lifePath);

    }

    /**
     * All three lines share this setup: 1 dp wide, 1500 ms, mode 0, no repeat, full light line. If
     * pathContainer is null, the view is configured but is neither added nor started.
     */
    private void setAndPlayPath(PathView lifeView, Path lifePath) {
        lifeView.setLineWidth(ScreenUtils.dp2px(1));//线的宽度
        lifeView.setDuration(1500);//持续时间
        lifeView.setMode(0);
        lifeView.setPath(lifePath);
        lifeView.setRepeat(false);
        lifeView.setDrawFullLightLine(true);
        if (pathContainer == null) {
            return;
        }
        pathContainer.addView(lifeView);
        lifeView.start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.hand_activity_hand_guide_lock;
    }

    @Override
    protected void initParams() {
        // The no-title feature has to be requested before the content view is set, so this must
        // run before the layout is inflated.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void initData2() {
        // initLine reads presenter, so it must be assigned before the posted runnable in initView
        // runs.
        presenter = new HandLinePathProvider();
    }

    @OnClick({R2.id.btn_start})
    public void click(View view){
        if(view.getId() == R.id.btn_start){
            Intent vipIntent;
            // The VIP screen is chosen in this order: the rate screen when needShowRateVipActivity
            // is true, otherwise the subscription screen when the remote flag is true, otherwise
            // the plain VIP screen.
            if(VipManager2.needShowRateVipActivity()){
                vipIntent = new Intent(HandGuideLockActivity.this, RateVipActivity.class);
            }else{
                if(RemoteConfig.getInstance().getBoolean("KEY_OPEN_SUBS_REMOTE_VIP")){
                    vipIntent = new Intent(HandGuideLockActivity.this, VipSubsActivity.class);
                }else {
                    vipIntent = new Intent(HandGuideLockActivity.this, VipActivity.class);
                }
            }
            startActivity(vipIntent);
            // Finishing removes the guide from the back stack, so pressing back does not return to
            // it.
            finish();
        }
    }

    @Override
    protected void initView() {
        AnalyticsHelper.getInstance().upload2Service("ZC01", 1, "p6-4");
        AnalyticsHelper.getInstance().upload2Service("ZC06", 1, "112");
        // INVISIBLE still lays out these views, so their positions stay valid for the path
        // computation while they are hidden.
        mBtnStart.setVisibility(View.INVISIBLE);
        mImgLove.setVisibility(View.INVISIBLE);
        mImgLife.setVisibility(View.INVISIBLE);
        mImgWisdom.setVisibility(View.INVISIBLE);
        initAnimation();
        // Posting to clHand delays initLine until after layout, when the views' coordinates are
        // known.
        clHand.post(new Runnable() {
            @Override
            public void run() {
                initLine();
            }
        });
    }
}
