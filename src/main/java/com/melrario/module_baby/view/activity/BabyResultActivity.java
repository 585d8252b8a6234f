/*
 * Shows the generated baby face beside the two parent faces, all read from LuckyCameraPrefs as
 * strings and decoded with BitmapUtils.string2Bitmap. On setup it checks the KEY_FINAL_RESULT flag
 * and, for users without VIP, KEY_ALREADY_WATCH_VIDEO. It sends the user back to BabyMainActivity
 * when a check fails, and onDestroy clears both flags once the screen is finishing. The son and
 * girl buttons set babyGender to 1 or 2 and swap the picture, background and button art, and save
 * and share both act on that value. Each resume posts a one-time rating prompt that fires three
 * seconds later.
 */
package com.melrario.module_baby.view.activity;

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
import androidx.core.content.ContextCompat;

import app.core.BabyResultView;
import app.core.BabyResultPresenter;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.utils.AppContext;
import com.app.utils.BitmapUtils;
import com.app.utils.LuckyCameraPrefs;
import com.app.utils.VipManager2;
import com.ab.view.customize.CircleImageView;
import com.ab.view.customize.NewRatingDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.melrario.module_baby.BabyMainActivity;
import com.melrario.module_baby.R;
import com.melrario.module_baby.R2;
import com.melrario.module_baby.base.BaseActivity;
import com.melrario.module_baby.view.customize.BabyResultDialog;
import com.makeramen.roundedimageview.RoundedImageView;

@Route(path = "/main/Result")
public class BabyResultActivity extends BaseActivity<BabyResultPresenter> implements BabyResultView {
    /**
     * Set true in onResume and false in onPause; the delayed rating task reads it when it runs, so
     * the prompt only appears while this screen is in front.
     */
    private boolean resumed;
    /**
     * Once true, later resumes still post the task but it does nothing, so the rating prompt is
     * offered at most once per instance of this screen.
     */
    private boolean ratingShown;
    /**
     * Created in initView and used only to post the delayed rating task from onResume.
     */
    private Handler handler;
    @BindView(R2.id.civ_base_father_face)
    CircleImageView civBaseFatherFace;
    @BindView(R2.id.civ_base_mother_face)
    CircleImageView civBaseMotherFace;
    @BindView(R2.id.iv_baby_result)
    RoundedImageView ivResult;
    @BindView(R2.id.iv_baby_son)
    ImageView btnSon;
    @BindView(R2.id.iv_baby_girl)
    ImageView btnGirl;
    @BindView(R2.id.cl_baby_result)
    ConstraintLayout clBabyResult;
    @BindView(R2.id.cl_result)
    ConstraintLayout clResult;
    /**
     * 1 for son, 2 for girl, written only by setBabySonView and setBabyGirlView; initView calls
     * setBabySonView, so it starts at 1.
     */
    private int babyGender;

    @Override
    protected void initData() {
        presenter = new BabyResultPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_baby_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initBeforeSetContent() {
        // 去头
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // 去状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void initView() {
        handler = new Handler();
        // Defaults to false, so a flag that was never written counts as no result: the
        // analyze_fail toast is shown and the user is sent back.
        if (!LuckyCameraPrefs.get(AppContext.getInstance(), "KEY_FINAL_RESULT", false)) {
            Toast.makeText(this, getString(R.string.analyze_fail), Toast.LENGTH_LONG).show();
            gotoBabyMainActivity();
        } else {
            // VIP users skip this check; everyone else needs KEY_ALREADY_WATCH_VIDEO set to true,
            // or is sent back without a toast.
            if (!VipManager2.isVip(this) &&
                    !LuckyCameraPrefs.get(AppContext.getInstance(), "KEY_ALREADY_WATCH_VIDEO", false)) {
                gotoBabyMainActivity();
            }
        }
        // Runs on every path, including right after gotoBabyMainActivity, because finish() does
        // not return from this method.
        setFatherAndMotherView();
        // The son result is the one shown when the screen opens.
        setBabySonView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Reset when the screen closes, so reopening it needs a fresh scan, and for users without
        // VIP a fresh video. A rotation keeps them for the recreated screen.
        if (isFinishing()) {
            LuckyCameraPrefs.put(AppContext.getInstance(), "KEY_FINAL_RESULT", false);
            LuckyCameraPrefs.put(AppContext.getInstance(), "KEY_ALREADY_WATCH_VIDEO", false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        if (handler != null) {
            // Each onResume posts a new 3000 ms task, so quick pause and resume cycles can queue
            // several; ratingShown lets only the first one that runs while resumed show the
            // dialog.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Checked when the task runs, not when it is posted: if the user leaves within
                    // three seconds, nothing is shown and ratingShown stays false, so the next
                    // resume tries again.
                    if (resumed && !ratingShown) {
                        NewRatingDialog.showNewDialogIfNeverRate(BabyResultActivity.this);
                        ratingShown = true;
                    }
                }
            }, 3000);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    @OnClick({R2.id.iv_baby_home, R2.id.cl_btn_save, R2.id.cl_btn_share, R2.id.iv_baby_son, R2.id.iv_baby_girl})
    public void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_baby_home) {
            gotoBabyMainActivity();
        } else if (id == R.id.cl_btn_save) {
            // Saves whichever result is currently shown; for example, tapping girl and then save
            // passes 2.
            presenter.saveBabyPicture(babyGender);
        } else if (id == R.id.cl_btn_share) {
            showBabyShareDialog(babyGender);
        } else if (id == R.id.iv_baby_son) {
            setBabySonView();
        } else if (id == R.id.iv_baby_girl) {
            setBabyGirlView();
        }
    }

    private void showBabyShareDialog(int babyGender) {
        BabyResultDialog dialog = new BabyResultDialog(this, babyGender);
        dialog.show();
    }

    private void gotoBabyMainActivity() {
        Intent intent = new Intent(this, BabyMainActivity.class);
        // Launches with the backToMain extra set to true, then finishes this screen, so onDestroy
        // sees isFinishing() and clears both result flags.
        intent.putExtra("backToMain", true);
        startActivity(intent);
        finish();
    }

    /**
     * 设置父亲、母亲图像
     */
    private void setFatherAndMotherView() {
        // If no photo is stored, the empty default goes through string2Bitmap, and the null checks
        // below then leave the view unchanged.
        Bitmap fatherHeadImage = BitmapUtils.string2Bitmap(LuckyCameraPrefs.get(this, "KEY_FACE_FATHER_PHOTO", ""));
        Bitmap motherHeadImage = BitmapUtils.string2Bitmap(LuckyCameraPrefs.get(this, "KEY_FACE_MOTHER_PHOTO", ""));
        // The bound fields are null only after the binding is cleared, so each view is checked
        // before use.
        if (fatherHeadImage != null && civBaseFatherFace != null) {
            civBaseFatherFace.setImageBitmap(fatherHeadImage);
        }
        if (motherHeadImage != null && civBaseMotherFace != null) {
            civBaseMotherFace.setImageBitmap(motherHeadImage);
        }
    }

    /**
     * 设置小孩男生生成图像
     */
    private void setBabySonView() {
        // The gender changes before the decode, so if the male result is missing, babyGender is 1
        // and the backgrounds switch while the previous picture stays.
        babyGender = 1;
        Bitmap result = BitmapUtils.string2Bitmap(LuckyCameraPrefs.get(this, "KEY_BABY_MALE_RESULT_FACE", ""));
        if (result != null && ivResult != null) {
            ivResult.setImageBitmap(result);
        }
        if (clResult != null) {
            clResult.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_baby_result_male));
        }
        if (btnSon != null) {
            btnSon.setBackgroundResource(R.drawable.img_baby_boy);
        }
        if (btnGirl != null) {
            btnGirl.setBackgroundResource(R.drawable.img_baby_girl_gray);
        }

    }

    /**
     * 设置小孩女生生成图像
     */
    private void setBabyGirlView() {
        // Mirrors setBabySonView with the female keys and art: if the decode yields null,
        // babyGender is still 2 but the old picture remains.
        babyGender = 2;
        Bitmap result = BitmapUtils.string2Bitmap(LuckyCameraPrefs.get(this, "KEY_BABY_FEMALE_RESULT_FACE", ""));
        if (result != null && ivResult != null) {
            ivResult.setImageBitmap(result);
        }
        if (clResult != null) {
            clResult.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_baby_result_female));
        }
        if (btnSon != null) {
            btnSon.setBackgroundResource(R.drawable.img_baby_boy_gray);
        }
        if (btnGirl != null) {
            btnGirl.setBackgroundResource(R.drawable.img_baby_girl);
        }

    }

    /**
     * Public and not an override; shows the success toast for a finished save.
     */
    public void savePictureSuccess() {
        Toast.makeText(this, R.string.save_picture_success, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onBackPressed() {
        // The base implementation finishes the screen, then gotoBabyMainActivity starts the main
        // screen and calls finish again.
        super.onBackPressed();
        gotoBabyMainActivity();
    }
}
