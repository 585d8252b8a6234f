/*
 * Shows the outcome of a gender-swap analysis: the original face, the transformed face and a
 * direction badge are read from LuckyCameraPrefs and drawn into the bound views. Before drawing,
 * initView checks the stored final-result flag and, for non-VIP users, the watched-video flag, and
 * returns the user to GenderMainActivity when either check fails. Home, save and share taps all go
 * through one click handler, and saving is handed to GenderResultPresenter. A rating prompt is
 * scheduled three seconds after each resume and requested at most once per activity instance.
 */
package com.melrario.module_gender.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.AgingCallback;
import app.core.GenderResultPresenter;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.utils.AppContext;
import com.app.utils.BitmapUtils;
import com.app.utils.LuckyCameraPrefs;
import com.app.utils.VipManager2;
import com.ab.view.customize.CircleImageView;
import com.ab.view.customize.NewRatingDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.melrario.module_gender.GenderMainActivity;
import com.melrario.module_gender.R;
import com.melrario.module_gender.R2;
import com.melrario.module_gender.base.BaseActivity;
import com.melrario.module_gender.view.customize.ShareGenderDialog;

/**
 * @Description: 结果界面
 */
@Route(path = "/gender/Result")
public class GenderResultActivity extends BaseActivity<GenderResultPresenter> implements AgingCallback {

    @BindView(R2.id.civ_base_face)
    CircleImageView civBaseFace;
    @BindView(R2.id.iv_result)
    CircleImageView ivResult;
    @BindView(R2.id.img_gender_type)
    ImageView ivChangeType;
    @BindView(R2.id.cl_result)
    ConstraintLayout clResult;

    /**
     * Created in initView; onResume posts the delayed rating prompt on it and skips posting while
     * it is still null.
     */
    private Handler handler;
    /**
     * Set after the first delayed prompt runs, so later resumes of this instance never ask again.
     */
    private boolean ratingPrompted;
    /**
     * Lets the delayed prompt skip itself if the user left the screen during the three-second
     * wait.
     */
    private boolean isResumed;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gender_result;
    }

    @Override
    protected void initPresenter() {
        presenter = new GenderResultPresenter();
    }

    @Override
    protected void initData() {
        // Window features such as FEATURE_NO_TITLE only take effect when requested before the
        // content view is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void initView() {
        handler = new Handler();
        // The false default means a missing key counts as a failed analysis: a toast explains it
        // and the user is sent to the main screen.
        boolean result = LuckyCameraPrefs.get(AppContext.getInstance(), "KEY_FINAL_RESULT", false);
        if (!result) {
            Toast.makeText(this, getString(R.string.analyze_fail), Toast.LENGTH_LONG).show();
            gotoGenderMainActivity();
        } else {
            // 不是vip，也没看过激励视频，就回到主页
            if (!VipManager2.isVip(this) && !LuckyCameraPrefs.get(AppContext.getInstance(), "KEY_ALREADY_WATCH_VIDEO", false)) {
                gotoGenderMainActivity();
            }
        }
        // Runs in every branch; finish() only schedules the close, so the views are still filled
        // in.
        setResultView();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The default back handling finishes this activity; the explicit navigation then opens the
        // main screen with backToMain set.
        gotoGenderMainActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both flags are cleared when this screen closes, so reopening it needs a fresh successful
        // result and, for non-VIP users, another watched video. A rotation keeps them.
        if (isFinishing()) {
            LuckyCameraPrefs.put(AppContext.getInstance(), "KEY_FINAL_RESULT", false);
            LuckyCameraPrefs.put(AppContext.getInstance(), "KEY_ALREADY_WATCH_VIDEO", false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResumed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResumed = true;
        if (handler != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Both checks happen when the runnable fires, not when it is posted. For
                    // example, resume at 0 s and pause at 1 s: at 3 s isResumed is false and
                    // nothing is shown, and a later resume posts a fresh 3 s wait.
                    if (isResumed && !ratingPrompted) {
                        NewRatingDialog.showNewDialogIfNeverRate(GenderResultActivity.this);
                        ratingPrompted = true;
                    }
                }
            }, 3000);
        }
    }

    @OnClick({R2.id.iv_gender_home, R2.id.cl_btn_save, R2.id.cl_btn_share})
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_gender_home) {
            gotoGenderMainActivity();
        } else if (id == R.id.cl_btn_save) {
            presenter.saveGenderPicture();
        } else if (id == R.id.cl_btn_share) {
            // A new dialog is created on each tap; none is kept in a field.
            ShareGenderDialog mShareGenderDialog = new ShareGenderDialog(this);
            mShareGenderDialog.show();
        }
    }

    private void gotoGenderMainActivity() {
        Intent backIntent = new Intent(this, GenderMainActivity.class);
        // finish() removes the result screen from the back stack, so back from the main screen
        // does not return here.
        backIntent.putExtra("backToMain", true);
        startActivity(backIntent);
        finish();
    }

    private void setResultView() {
        // Gender 1, which is also the default when the key is unset, selects the man-to-woman
        // badge; any other value selects woman-to-man.
        int gender = LuckyCameraPrefs.get(AppContext.getInstance(), "KEY_FACE_GENDER", 1);
        // Both photos are stored as strings and decoded with BitmapUtils.string2Bitmap; a null
        // bitmap leaves that view showing its layout image.
        Bitmap bitmapBase = BitmapUtils.string2Bitmap(LuckyCameraPrefs.get(this, "KEY_FACE_GENDER_PHOTO", ""));
        Bitmap bitmapResult = BitmapUtils.string2Bitmap(LuckyCameraPrefs.get(this, "KEY_GENDER_RESULT_FACE", ""));
        if (gender == 1) {
            // The null checks cover calls made after the binding fields have been cleared.
            if (ivChangeType != null) {
                ivChangeType.setImageResource(R.drawable.img_gender_man_to_woman);
            }
        } else {
            if (ivChangeType != null) {
                ivChangeType.setImageResource(R.drawable.img_gender_woman_to_man);
            }
        }

        if (bitmapBase != null && civBaseFace != null) {
            civBaseFace.setImageBitmap(bitmapBase);
        }

        if (bitmapResult != null && ivResult != null) {
            ivResult.setImageBitmap(bitmapResult);
        }
    }

    /**
     * Shows a long confirmation toast for a finished save.
     */
    public void savePictureSuccess() {
        Toast.makeText(this, R.string.save_picture_success, Toast.LENGTH_LONG).show();
    }

}
