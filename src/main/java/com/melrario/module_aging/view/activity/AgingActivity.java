/*
 * Result screen for the aging feature: it decodes the aged face stored as a string under
 * KEY_AGING_FACE, shows it, and offers a seek bar that picks the aging amount. Releasing the bar
 * shows a spinner, disables the bar and asks the presenter for a new face. The AgingView callbacks
 * finishAgingFace and agingError stop the spinner again, the first after redrawing the image and
 * the second with a dialog when the screen is resumed. A layout check sends the user back to main
 * unless a final result exists and the user is VIP or has watched the video. Closing the screen
 * resets the unlock flags and face slots.
 */
package com.melrario.module_aging.view.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.AgingPresenter;
import app.core.common.logic.AgingView;
import app.core.FaceRegion;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.utils.AppContext;
import com.app.utils.BitmapUtils;
import com.app.utils.LuckyCameraPrefs;
import com.app.utils.VipManager2;
import com.ab.view.customize.NewRatingDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.melrario.module_aging.AgingMainActivity;
import com.melrario.module_aging.R;
import com.melrario.module_aging.R2;
import com.melrario.module_aging.base.BaseActivity;
import com.melrario.module_aging.view.customize.AgingShareDialog;

/**
 * Registered with ARouter under this path, so other modules can open the screen by path instead of
 * by class.
 */
@Route(path = "/aging/Result")
public class AgingActivity extends BaseActivity<AgingPresenter> implements AgingView {

    @BindView(R2.id.iv_home)
    ImageView ivHome;
    @BindView(R2.id.iv_aging_frame)
    ImageView ivAgingFace;
    @BindView(R2.id.iv_loading)
    ImageView ivLoading;
    @BindView(R2.id.sb_aging_level)
    SeekBar seekBar;
    @BindView(R2.id.btn_aging_save)
    TextView btnSave;
    @BindView(R2.id.btn_aging_share)
    TextView btnShare;
    @BindView(R2.id.cl_aging_bg)
    ConstraintLayout bgAging;
    /**
     * Built by initAnimation at the end of initView; the spinner only starts from a seek bar
     * release, which comes after that.
     */
    Animation rotateAnimation;

    /**
     * Set once the delayed rating check has run, so at most one rating prompt is attempted per
     * instance however often the screen resumes.
     */
    private boolean ratingShown;
    /**
     * True between onResume and onPause; the delayed rating runnable reads it so a prompt is
     * skipped if the screen left the foreground within the delay.
     */
    private boolean isVisible;
    private Handler handler;
    /**
     * Kept so a second error while the dialog is open reuses it; it is set back to null when the
     * dialog closes so the next error builds a new one.
     */
    private AlertDialog mergeFailDialog;
    /**
     * Decides in agingError whether a failure is shown as a dialog or only ends the spinner.
     */
    private boolean isResumed;

    /**
     * Last seek bar value; it is sent to the presenter on release and handed to the share dialog.
     */
    private int progress = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_aging;
    }

    @Override
    public void savePictureSuccess() {
        Toast.makeText(this, R.string.save_picture_success, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void initData() {
        presenter = new AgingPresenter();
    }

    /**
     * The binding class attaches this handler to all three views, so the id decides which action
     * runs.
     */
    @OnClick({R2.id.iv_home, R2.id.cl_btn_save, R2.id.cl_btn_share})
    public void onViewClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_home) {
            gotoMainActivity();
        } else if (i == R.id.cl_btn_save) {
            presenter.saveAgingPicture();
        } else if (i == R.id.cl_btn_share) {
            // The dialog gets the current progress, so it reflects the level last chosen on the
            // bar.
            AgingShareDialog shareDialog = new AgingShareDialog(this, progress);
            shareDialog.show();
        }
    }

    @Override
    protected void initParams() {
        // Window features must be requested before the content view is set, so this relies on
        // initParams running before the layout is inflated.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private void clearFaceSp() {
        // An empty string marks a slot as empty; initSeekBarProgress never writes an empty string,
        // so cleared slots stay empty until a real image arrives.
        LuckyCameraPrefs.put(AppContext.getInstance(), "KEY_AGING_FACE_NOW", "");
        LuckyCameraPrefs.put(AppContext.getInstance(), "KEY_AGING_FACE_FOURTY", "");
        LuckyCameraPrefs.put(AppContext.getInstance(), "KEY_AGING_FACE_SIXTY", "");
        LuckyCameraPrefs.put(AppContext.getInstance(), "KEY_AGING_FACE_EIGHTY", "");
    }

    private void gotoMainActivity() {
        Intent intentHome = new Intent(AgingActivity.this, AgingMainActivity.class);
        intentHome.putExtra("backToMain", true);
        startActivity(intentHome);
        // Finishing removes the result screen, so Back from main does not return here.
        finish();
    }

    private void initAnimation() {
        // One full turn about the view's own center; both pivots are half of the view's size.
        rotateAnimation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(1000);
        // A repeat count of -1 is Animation.INFINITE, so the spinner turns until
        // stopLoadingAnimation clears it.
        rotateAnimation.setRepeatCount(-1);
        rotateAnimation.setFillAfter(true);
    }

    /**
     * Level defaults to 1 and maps 1→20, 2→35, 3→45. Any other level leaves the bar where it is
     * and stores nothing. An empty face string is not copied into the slot.
     */
    private void initSeekBarProgress() {
        int level = LuckyCameraPrefs.get(AppContext.getInstance(), "KEY_AGING_LEVEL", 1);
        String imageString = LuckyCameraPrefs.get(AppContext.getInstance(), "KEY_AGING_FACE", "");
        switch (level) {
            case 2:
                seekBar.setProgress(35);
                if (!TextUtils.isEmpty(imageString)) {
                    LuckyCameraPrefs.put(AppContext.getInstance(), "KEY_AGING_FACE_SIXTY", imageString);
                }
                break;
            case 3:
                seekBar.setProgress(45);
                if (!TextUtils.isEmpty(imageString)) {
                    LuckyCameraPrefs.put(AppContext.getInstance(), "KEY_AGING_FACE_EIGHTY", imageString);
                }
                break;
            case 1:
                seekBar.setProgress(20);
                if (!TextUtils.isEmpty(imageString)) {
                    LuckyCameraPrefs.put(AppContext.getInstance(), "KEY_AGING_FACE_FOURTY", imageString);
                }
        }
    }

    private void setAgingFaceView() {
        // Reads the same key that initSeekBarProgress copies into a level slot, so the shown image
        // and the slot start out equal.
        String imageString = LuckyCameraPrefs.get(this, "KEY_AGING_FACE", "");
        Log.d("AgingActivity", "jdoe setScanFrameView: imageString=" + imageString);
        Bitmap bitmap = BitmapUtils.string2Bitmap(imageString);
        // If decoding gives null the view keeps whatever image it had, but the spinner is still
        // stopped below.
        if (bitmap != null && ivAgingFace != null) {
            ivAgingFace.setImageBitmap(bitmap);
        }
        // Runs even when nothing was drawn, so every finished request gives the bar back to the
        // user.
        stopLoadingAnimation();
    }

    private void showMergeFailDialog() {
        if (mergeFailDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(AgingActivity.this);
            builder.setMessage(getString(R.string.dialog_merge_fail_content));
            // Pressing OK also dismisses the dialog, so both listeners run; each only resets the
            // field and the spinner, so the second run changes nothing.
            builder.setPositiveButton(getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mergeFailDialog = null;
                    stopLoadingAnimation();
                }
            });
            mergeFailDialog = builder.create();
            mergeFailDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    mergeFailDialog = null;
                    stopLoadingAnimation();
                }
            });
        }
        mergeFailDialog.show();
    }

    private void startLoadingAnimation() {
        if (ivLoading != null) {
            ivLoading.setVisibility(View.VISIBLE);
            ivLoading.startAnimation(rotateAnimation);
        }
        if (seekBar != null) {
            // A disabled bar cannot start another drag, so only one update request runs at a time.
            seekBar.setClickable(false);
            seekBar.setEnabled(false);
        }
    }

    private void stopLoadingAnimation() {
        if (ivLoading != null) {
            ivLoading.setVisibility(View.GONE);
            ivLoading.clearAnimation();
        }
        if (seekBar != null) {
            seekBar.setClickable(true);
            seekBar.setEnabled(true);
        }
    }

    @Override
    public void agingError(int request) {
        // When the screen is paused the error is not shown; only the spinner and bar are reset.
        if (isResumed) {
            showMergeFailDialog();
        } else {
            stopLoadingAnimation();
        }
    }

    @Override
    public void finishAgingFace() {
        // The image is re-read from KEY_AGING_FACE, so the new face must already be stored there
        // when this callback comes.
        setAgingFaceView();
    }

    @Override
    protected void initView() {
        // Order matters: the slots are cleared first, then the current level's slot is filled.
        // progress is read after the bar is preset, so sharing before any drag uses 20, 35 or 45.
        clearFaceSp();
        initSeekBarProgress();
        // onResume skips the rating post while this is still null.
        handler = new Handler();

        // The listener is attached only after the preset, so initSeekBarProgress's setProgress
        // never reaches onProgressChanged and the value is read directly here.
        progress = seekBar.getProgress();
        setAgingFaceView();
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                progress = i;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.d("AgingActivity", "AgingActivity_jdoe mProgress=" + progress);
                startLoadingAnimation();
                // A request goes out only on release, so a whole drag sends one request with its
                // final value, not one per step.
                presenter.updateAgingFace(progress);
            }
        });
        initAnimation();
        Log.d("AgingActivity", "AgingActivity_jdoe AdsApi.isVip(this)="
                + VipManager2.isVip(this));
        // The listener stays until it sends the user to main, so these checks run on every layout
        // pass until then. Without a finished result, or for a non-VIP who has not watched the
        // video, the screen sends the user back to main.
        ivAgingFace.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // A missing flag reads as false, which is treated as no result.
                boolean isFinishAging = LuckyCameraPrefs.get(AppContext.getInstance(), "KEY_FINAL_RESULT", false);
                if (!isFinishAging) {
                    // The listener is removed before leaving so later layout passes during
                    // finishing do not toast or start main again.
                    ivAgingFace.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    Toast.makeText(AgingActivity.this, getString(R.string.analyze_fail), Toast.LENGTH_LONG).show();
                    gotoMainActivity();
                } else if (!VipManager2.isVip(AgingActivity.this)
                        && !LuckyCameraPrefs.get(AppContext.getInstance(), "KEY_ALREADY_WATCH_VIDEO",
                        false)) {
                    ivAgingFace.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    gotoMainActivity();
                }
            }
        });
    }

    public void shareAgingPicture() {
        // Captures the whole screen; the region below keeps only the part above the save button.
        Bitmap bitmapshot = BitmapUtils.shotScreen(this);
        FaceRegion region = new FaceRegion();
        region.setX(0);
        region.setY(0);
        region.setWidth(bitmapshot.getWidth());
        // getBottom minus getHeight equals the button's top edge in its parent, for example bottom
        // 1800 and height 120 give a crop height of 1680 from the top.
        region.setHeight(btnSave.getBottom() - btnSave.getHeight());
        Bitmap agingbitmap = BitmapUtils.shotArea(bitmapshot, region);
        String imagePath = MediaStore.Images.Media.insertImage(
                getContentResolver(), agingbitmap, null, null);
        // insertImage gives null when the image cannot be stored, and then nothing is shared.
        if (imagePath == null) {
            return;
        }
        Uri imageUri = Uri.parse(imagePath);
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        shareIntent.setType("image/*");
        startActivity(Intent.createChooser(shareIntent,
                getString(R.string.aging_share_title)));
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        gotoMainActivity();
    }

    /**
     * Resetting both flags when the screen closes means the next visit needs a new result and a
     * new video unlock. The face slots are cleared as well. A rotation keeps them all.
     */
    @Override
    protected void onDestroy() {
        if (isFinishing()) {
            LuckyCameraPrefs.put(this, "KEY_ALREADY_WATCH_VIDEO", false);
            LuckyCameraPrefs.put(this, "KEY_FINAL_RESULT", false);
        }
        // Pending requests are cancelled on every destroy, rotation included, not only when
        // finishing.
        if (presenter != null) {
            presenter.cancelAllRequest();
        }
        super.onDestroy();
        if (isFinishing()) {
            clearFaceSp();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isVisible = true;
        if (handler != null) {
            // Each resume posts a new check 3000 ms later; if the screen was paused in between, or
            // a prompt already ran, the check does nothing.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isVisible || ratingShown) return;
                    Log.d("AgingActivity", "jdoe showRatingDialog");
                    NewRatingDialog.showNewDialogIfNeverRate(AgingActivity.this);
                    // Set after the call whatever the helper decided, so this instance never asks
                    // again.
                    ratingShown = true;
                }
            }, 3000);
        }
        isResumed = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isVisible = false;
        // From here agingError no longer shows the dialog.
        isResumed = false;
    }
}
