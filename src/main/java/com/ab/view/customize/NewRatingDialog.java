/*
 * Shows a star-rating dialog and routes the user by score: under five stars goes to a support
 * email, five stars to the store page. The static helper checks two stored flags, keeps one live
 * instance and records that the dialog was shown. getView wires the stars and buttons, init sizes
 * the window and builds a star animation, and show starts that animation, so init must run before
 * show. While the animation runs, star taps and the rate button are ignored.
 */
package com.ab.view.customize;

import am.widget.drawableratingbar.DrawableRatingBar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;

import app.core.AppConstants;
import com.f2prateek.rx.preferences2.Preference;

import com.ab.base.R;
import com.app.utils.AppContext;
import com.app.utils.AppUtils;
import com.dravidor.app_base.logic.PreferencesManager;
import app.core.Logger2;
import com.surmobi.buychannel.BuyChannelApi;

public class NewRatingDialog extends BaseDialog {

    private Button rateButton;
    private ImageView closeButton;
    private DrawableRatingBar ratingBar;
    private View bottomBackground;
    private ValueAnimator animator;
    private float rating;
    /**
     * True from animation start to animation end; both the star listener and the rate button check
     * it.
     */
    private boolean animating;
    /**
     * The single live dialog. The dismiss listener clears it, so the next call builds a fresh one.
     */
    private static NewRatingDialog instance;

    public NewRatingDialog(Context context) {
        super(context);
    }

    public static void showNewDialogIfNeverRate(final Context context) {
        if(BuyChannelApi.getBuychannel(context.getApplicationContext()).isUserBuy()&& !BuyChannelApi.getBuychannel(context.getApplicationContext()).isUserBuy()) {
            return;
        }
        PreferencesManager manager = new PreferencesManager(context);
        Preference <Boolean> pkRateAlready = manager.getBoolean("PK_RATE_ALREADY",false);
         Preference <Boolean> pkRateHasShowed = manager.getBoolean("PK_RATE_HAS_SHOWED", false);
        // Either flag stops the helper: a rating already given, or the dialog shown before. The
        // shown flag is set right after show, so later calls return here.
        if(pkRateAlready.get() || pkRateHasShowed.get()) {
            return;
        }

        if(instance==null) {
            instance = new NewRatingDialog(context);
            instance.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    instance = null;
                }
            });
        }

        // Reuses the existing instance if one is still held.
        instance.show();
        manager.getBoolean("PK_RATE_HAS_SHOWED", false).set(true);

    }


    @Override
    protected View getView(final Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_rate_new, null, true);

        rateButton = view.findViewById(R.id.btn_rate_new);
        closeButton = view.findViewById(R.id.iv_rate_close);
        ratingBar=view.findViewById(R.id.ratingbar_new);
        bottomBackground=view.findViewById(R.id.view_bottom_background);

        ratingBar.setOnRatingChangeListener(new DrawableRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingSelected(int stars) {
                if(animating)  {
                    return;
                }
                // Stored for the rate button. For example, picking 4 stars reveals the button with
                // the feedback label, while picking 5 gives it the store label.
                rating=stars;
                rateButton.setVisibility(View.VISIBLE);
                bottomBackground.setVisibility(View.VISIBLE);
                rateButton.setText(stars<5? context.getString(R.string.feedback):context.getString(R.string.rate_in_google_play));
            }

            @Override
            public void onRatingChanged(int oldStars, int newStars) {

            }
        });

        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(animating)  {
                    return;
                }
                if(rating<5) {
                    AppUtils.startEmail(context, AppConstants.supportEmail);
                } else {
                    Logger2.d("NewRatingDialog","NewRatingDialog_jdoe ApplicationUtils.getInstance().getPackageName()="+ AppContext.getInstance().getPackageName());
                    AppUtils.openGooglePlay(context, AppContext.getInstance().getPackageName());
                }
                // Both paths mark the user as rated, so later calls of the static helper return
                // early.
                PreferencesManager manager = new PreferencesManager(context);
                Preference<Boolean> pkRateAlready = manager.getBoolean("PK_RATE_ALREADY");
                pkRateAlready.set(true);
                dismiss();
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing sets no rated flag, but the shown flag set by the helper already stops
                // the dialog from returning.
                dismiss();
            }
        });
        return view;
    }

    @Override
    protected void init(Activity activity) {

        Window window = dialog.getWindow();
        if(window!=null) {
            window.setBackgroundDrawableResource(R.drawable.dialog_background);
            WindowManager.LayoutParams lp = window.getAttributes();
            Display display = activity.getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int width = size.x;
            // 80% of the display width; a 1080-pixel display gives 864.
            lp.width = (int) (0.8f*width);
            lp.gravity = Gravity.CENTER;
            // 设置窗口属性
            window.setAttributes(lp);
        }
        dialog.setCanceledOnTouchOutside(true);
        // Counts from 0 to 6 over 800 ms and, with one repeat, plays twice for 1.6 s in all; each
        // frame sets the bar to the current integer value.
        animator = ValueAnimator.ofInt(0, 6);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(800).addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if(ratingBar!=null) {
                    ratingBar.setRating((int) animation.getAnimatedValue());
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // After the sweep the bar goes back to empty, so the user's own choice starts from
                // zero.
                ratingBar.setRating(0);
                animating=false;
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                animating=true;
            }
        });
        animator.setRepeatCount(1);

    }

    /**
     * The flag is ignored; the base always receives true.
     */
    @Override
    public BaseDialog setCancelable(boolean flag) {
        return super.setCancelable(true);
    }

    @Override
    public void show() {
        super.show();
        animator.start();
    }
}
