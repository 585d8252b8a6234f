/*
 * Runs a full-screen membership screen: two product rows act as a pair of mutually exclusive
 * options, a call-to-action group shakes endlessly, and a VideoView plays a loop of bundled clips.
 * The binding class injects the layout's views into the annotated fields. Clicks on the two rows
 * reach onViewClick, which calls one of the two select methods. Each select method highlights its
 * own row and resets the other, animating only the newly checked indicator. initView starts the
 * shake and the video chain, and setMoreText builds the footer text, making three policy phrases
 * tappable when all of them appear.
 */
package com.ab.view.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.ab.base.BaseActivity;
import com.ab.base.R;
import com.ab.libstatic.StatisticUtil2;
import com.app.utils.AppContext;
import com.app.utils.LuckyCameraPrefs;

/**
 * 类描述：会员门页面
 */
public class NewStyleVipActivity extends BaseActivity {
    @BindView(R.id.iv_vip_back)
    ImageView ivBack;
    // 视频view
    @BindView(R.id.vv_video)
    VideoView mVideoView;
    // 月会员
    @BindView(R.id.second_vip_product)
    ViewGroup mSubMonthlyBtn;
    // 年会员
    @BindView(R.id.first_vip_product)
    ViewGroup mSubYearlyBtn;
    @BindView(R.id.u4)
    TextView mFreeTrialText;
    @BindView(R.id.u7)
    TextView mFullYearYearlyText;
    @BindView(R.id.jv)
    ImageView mStateMonthlyView;
    @BindView(R.id.jw)
    ImageView mStateYearlyView;
    @BindView(R.id.r7)
    TextView mFullDescText;
    @BindView(R.id.cl_carry_on_new_style)
    ViewGroup btnCarryON;

    /**
     * Each holds an android.resource URI built in setVideoView; they stay null until then, so the
     * completion listener relies on setVideoView having run first.
     */
    private String agingVideo;
    private String animalVideo;
    private String cartoonVideo;
    private String allFunctionVideo;
    private String babyVideo;
    private String palmVideo;
    private String genderVideo;

    /**
     * Link-style span whose only customised behaviour here is drawing: it paints the covered text
     * with the dh color and an underline.
     */
    private class LinkSpan extends ClickableSpan {
        public LinkSpan(String urlStr) {
        }

        @Override
        public void onClick(View view) {
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // super runs first so the default link styling is applied, then the color and
            // underline below override it.
            super.updateDrawState(ds);
            ds.setColor(ContextCompat.getColor(NewStyleVipActivity.this, R.color.dh));
            ds.setUnderlineText(true);
        }
    }

    public interface VipActionListener {
        void onGetVipSuccess();

        void onBack();
    }

    /**
     * Swaps an image with a shrink-and-grow effect. The first animator scales and fades the view
     * from 1 to 0 in 100 ms. The new drawable is set when that pass ends, while the view is
     * invisible. The second animator then brings it back from 0 to 1 in another 100 ms, 200 ms in
     * all.
     */
    private void animateImageSwap(final ImageView view, final int imageId) {
        ValueAnimator alphaOutAnimation = ValueAnimator.ofFloat(1f, 0f).setDuration(100);
        alphaOutAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                view.setScaleX(value);
                view.setScaleY(value);
                view.setAlpha(value);
            }
        });
        alphaOutAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                view.setImageResource(imageId);
            }
        });

        ValueAnimator alphaInAnimation = ValueAnimator.ofFloat(0f, 1f).setDuration(100);
        alphaInAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                view.setScaleX(value);
                view.setScaleY(value);
                view.setAlpha(value);
            }
        });

        AnimatorSet animatorSet = new AnimatorSet();
        // Sequential play is what keeps the image change hidden; running both together would have
        // both update listeners writing the same scale and alpha properties on every frame.
        animatorSet.playSequentially(alphaOutAnimation, alphaInAnimation);
        animatorSet.start();
    }

    /**
     * Marks the first product as chosen: its row gets the bh background, black text and an
     * animated switch to the br indicator. The second row loses its background, takes the fixed
     * ARGB text color and jumps to bw without animation. selectSecondVipProduct mirrors this, so
     * exactly one row looks selected after either call.
     */
    private void selectFirstVipProduct() {
        mSubYearlyBtn.setBackgroundResource(R.drawable.bh);
        mFullYearYearlyText.setTextColor(ContextCompat.getColor(this, R.color.black));
        animateImageSwap(mStateYearlyView, R.drawable.br);

        mSubMonthlyBtn.setBackground(null);
        mFreeTrialText.setTextColor(Color.parseColor("#7a9b9b9b"));
        mStateMonthlyView.setImageResource(R.drawable.bw);
    }

    /**
     * Mirror of selectFirstVipProduct with the roles of the two rows swapped.
     */
    private void selectSecondVipProduct() {
        mSubMonthlyBtn.setBackgroundResource(R.drawable.bh);
        mFreeTrialText.setTextColor(ContextCompat.getColor(this, R.color.black));
        animateImageSwap(mStateMonthlyView, R.drawable.br);

        mSubYearlyBtn.setBackground(null);
        mFullYearYearlyText.setTextColor(Color.parseColor("#7a9b9b9b"));
        mStateYearlyView.setImageResource(R.drawable.bw);
    }

    /**
     * Chains playback: each completion loads the clip for videoIndex, re-registers itself with the
     * next index and starts playback. Indexes 1 to 6 map to aging, animal, cartoon, palm, baby and
     * gender, and 6 wraps to 1. Starting from setVideoView's index 2, the order runs animal,
     * cartoon, palm, baby, gender, aging and then repeats. Any other index plays the all-function
     * clip.
     */
    private void setVideoCompletionListener(VideoView videoView, int videoIndex) {
        // A null view skips registration entirely, leaving no completion listener set by this
        // call.
        if (videoView == null) {
            return;
        }
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                switch (videoIndex) {
                    case 1:
                        mVideoView.setVideoPath(agingVideo);
                        break;
                    case 2:
                        mVideoView.setVideoPath(animalVideo);
                        break;
                    case 3:
                        mVideoView.setVideoPath(cartoonVideo);
                        break;
                    case 4:
                        mVideoView.setVideoPath(palmVideo);
                        break;
                    case 5:
                        mVideoView.setVideoPath(babyVideo);
                        break;
                    case 6:
                        mVideoView.setVideoPath(genderVideo);
                        break;
                    default:
                        mVideoView.setVideoPath(allFunctionVideo);
                        break;
                }

                int nextVideoIndex = videoIndex == 6 ? 1 : videoIndex + 1;
                // Replacing the listener is what advances the cycle; a VideoView holds a single
                // completion listener, so without this the same clip index would replay on every
                // completion.
                setVideoCompletionListener(mVideoView, nextVideoIndex);

                mVideoView.start();
            }
        });
    }

    /**
     * Builds the URI of each bundled clip from the package name and raw resource id. It sets the
     * aging clip as the first source and arms the chain at index 2, so the clip after aging is the
     * animal one.
     */
    private void setVideoView() {
        allFunctionVideo = "android.resource://" + getPackageName() + "/" + R.raw.all_function;

        agingVideo = "android.resource://" + getPackageName() + "/" + R.raw.aging_video;
        animalVideo = "android.resource://" + getPackageName() + "/" + R.raw.animal_video;
        cartoonVideo = "android.resource://" + getPackageName() + "/" + R.raw.cartoon_video;
        babyVideo = "android.resource://" + getPackageName() + "/" + R.raw.baby_video;
        palmVideo = "android.resource://" + getPackageName() + "/" + R.raw.palm_video;
        genderVideo = "android.resource://" + getPackageName() + "/" + R.raw.gender_video;


        mVideoView.setVideoPath(agingVideo);
        setVideoCompletionListener(mVideoView, 2);
    }

    /**
     * 打开会员页面
     *
     * @param context 上下文
     */
    public static void startActivity(Context context, VipActionListener listener) {
        // FLAG_ACTIVITY_NEW_TASK lets a context that is not an Activity, such as the application
        // context, start this screen; without it such a call throws.
        Intent intent = new Intent(context, NewStyleVipActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_vip_new_style;
    }

    @Override
    protected void initParam() {
        // Window features such as no-title only take effect when requested before the content view
        // is set; the fullscreen flag hides the status bar.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        Handler handler = new Handler();

        //埋点
        StatisticUtil2.submitEvent(this, "FC01", "2", "");

        // Reads the stored current module, defaulting to -1 when the key is absent.
        int currentModule = LuckyCameraPrefs.get(AppContext.getInstance(), "KEY_CURRENT_MODULE", -1);

        startBtnAni();

        setVideoView();
    }

    private void startBtnAni() {
        // Loads the shake animation and sets it to repeat endlessly, so the continue group keeps
        // shaking until the animation is cleared or replaced.
        Animation anim = AnimationUtils.loadAnimation(NewStyleVipActivity.this, R.anim.shake);
        anim.setRepeatCount(Animation.INFINITE);
        btnCarryON.startAnimation(anim);
    }

    /**
     * The annotation and the comparisons in the body take the same R ids, which are compile-time
     * constants in this app's R.
     */
    @OnClick({R.id.second_vip_product, R.id.first_vip_product})
    public void onViewClick(View view) {
        int viewId = view.getId();
        // Dispatches on the clicked row's id; any other id falls through with no change.
        if (viewId == R.id.first_vip_product) {
            selectFirstVipProduct();
        } else if (viewId == R.id.second_vip_product) {
            selectSecondVipProduct();
        }
    }

    /**
     * Sets the footer text. Empty or null input is replaced by the mv format string filled with
     * the fixed price text. When the text contains all three phrases from mx, my and mw, each
     * phrase's first occurrence gets a LinkSpan; if any phrase is absent, the text is shown plain.
     * For example, with the mx phrase present but the my phrase missing, no span is applied at
     * all.
     */
    public void setMoreText(String moreText) {
        if (TextUtils.isEmpty(moreText)) {
            moreText = getString(R.string.mv, "USD 89.99");
        }
        String privacyPolicy = getString(R.string.mx);
        String useAgreement = getString(R.string.my);
        String cancellation = getString(R.string.mw);
        // The contains checks guarantee that each indexOf below finds a match, so no span starts
        // at -1; only the first occurrence of a repeated phrase is linked.
        if (TextUtils.isEmpty(moreText) || !moreText.contains(privacyPolicy) || !moreText.contains(useAgreement) || !moreText.contains(cancellation)) {
            mFullDescText.setText(moreText);
        } else {
            SpannableString buyText = new SpannableString(moreText);

            int startPos = moreText.indexOf(privacyPolicy);
            buyText.setSpan(new LinkSpan(getString(R.string.ob)), startPos, startPos + privacyPolicy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            startPos = moreText.indexOf(useAgreement);
            buyText.setSpan(new LinkSpan(getString(R.string.oc)), startPos, startPos + useAgreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            startPos = moreText.indexOf(cancellation);
            buyText.setSpan(new LinkSpan("https://support.google.com/googleplay/answer/7018481?hl=zh-Hans&ref_topic=1689236"), startPos, startPos + cancellation.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // A highlight color of 0 is fully transparent, so tapping a link leaves no colored
            // flash; LinkMovementMethod is what routes taps on the text to the spans' onClick.
            mFullDescText.setHighlightColor(0);
            mFullDescText.setMovementMethod(LinkMovementMethod.getInstance());
            mFullDescText.setText(buyText);
        }
    }
}
