/*
 * Shows the saved result picture of the animal flow, and on layout decides whether the user may
 * stay. With no final result stored it toasts a failure and returns to main. A non-VIP who has not
 * watched the video is also sent back. Back, home and the layout checks all route to the main
 * screen, and a finishing close clears both flags. Each resume posts a 3000 ms task that offers
 * the rating dialog at most once per instance, and only if the screen is still resumed. Save goes
 * through the presenter and share opens a dialog.
 */
package com.melrario.module_animal.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.core.AnimalResultPresenter2;
import app.core.MarkerInterface;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.utils.AppContext;
import com.app.utils.BitmapUtils;
import com.app.utils.LuckyCameraPrefs;
import com.app.utils.VipManager2;
import com.ab.view.customize.NewRatingDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.melrario.module_animal.AnimalMainActivity;
import com.melrario.module_animal.R;
import com.melrario.module_animal.base.BaseActivity;
import com.melrario.module_animal.view.customize.ShareAnimalDialog;

@Route(path = "/Animal/Result")
public class AnimalResultActivity extends BaseActivity<AnimalResultPresenter2> implements MarkerInterface {

    @BindView(R.id.iv_animal_home)
    ImageView ivHome;

    @BindView(R.id.iv_animal_frame)
    ImageView ivAnimalFace;

    @BindView(R.id.btn_animal_save)
    TextView btnSave;
    @BindView(R.id.btn_animal_share)
    TextView btnShare;

    /**
     * Set in onResume and cleared in onPause, so a delayed rating task that fires while paused
     * does nothing.
     */
    private boolean resumed;
    /**
     * Once set it stays true, so later resumes never show the rating dialog again for this
     * instance.
     */
    private boolean ratingShown;
    private Handler handler;

    @Override
    protected void setupWindow() {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_animal_result;
    }

    @Override
    protected void createPresenter() {
        presenter = new AnimalResultPresenter2();
    }

    /**
     * The main screen gets the backToMain extra, and this screen finishes so it is not left on the
     * back stack.
     */
    private void gotoMainActivity() {
        Intent intent = new Intent(this, AnimalMainActivity.class);
        intent.putExtra("backToMain", true);
        startActivity(intent);
        finish();
    }

    /**
     * Decodes the image string stored under the result-face key; when decoding gives null the
     * frame keeps its layout image.
     */
    private void setAgingFaceView() {
        String imageString = LuckyCameraPrefs.get(this, "KEY_ANIMAL_RESULT_FACE", "");
        Log.d("AnimalActivity", "jdoe setScanFrameView: imageString=" + imageString);
        Bitmap bitmap = BitmapUtils.string2Bitmap(imageString);
        if(bitmap != null && ivAnimalFace != null) {
            ivAnimalFace.setImageBitmap(bitmap);
        }
    }

    @Override
    protected void initView() {
        // Created here because onCreate runs initView before onResume, which posts to this
        // handler.
        handler = new Handler();

        setAgingFaceView();

        // This listener stays until it sends the user to main, so both checks run again on every
        // layout pass until then and read the flags fresh each time.
        ivAnimalFace.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The final-result check runs first, so a missing result always shows the failure
                // toast even for users who also fail the VIP check.
                if (!LuckyCameraPrefs.get(AppContext.getInstance(), "KEY_FINAL_RESULT", false)) {
                    // Removing the listener before navigating stops later layout passes from
                    // starting the main screen a second time.
                    ivAnimalFace.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    Toast.makeText(AnimalResultActivity.this, getString(R.string.analyze_fail), Toast.LENGTH_LONG).show();
                    gotoMainActivity();
                } else if (!VipManager2.isVip(AnimalResultActivity.this) && !LuckyCameraPrefs.get(AppContext.getInstance(), "KEY_ALREADY_WATCH_VIDEO", false)) {
                    ivAnimalFace.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    gotoMainActivity();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super finishes this screen, and gotoMainActivity then still opens main with the
        // backToMain extra.
        super.onBackPressed();
        gotoMainActivity();
    }

    @Override
    protected void onDestroy() {
        //清空标识，不在跳转结果页
        if (isFinishing()) {
            LuckyCameraPrefs.put(this, "KEY_ALREADY_WATCH_VIDEO", false);
            // Both flags are cleared before base teardown when the screen closes, so a later visit
            // goes back to main unless they are set again. A rotation keeps them.
            LuckyCameraPrefs.put(this, "KEY_FINAL_RESULT", false);
        }

        // The flags are written before super.onDestroy unbinds views and removes this screen from
        // ActivityStack.
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;

        if (handler != null) {
            // Each resume posts a new task, and tasks from earlier resumes still run. For example,
            // resume, pause after 1 s, then resume again: the first task finds resumed true and
            // shows the dialog, and ratingShown makes the second one skip.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (resumed && !ratingShown) {
                        Log.d("AnimalActivity", "jdoe showRatingDialog");
                        NewRatingDialog.showNewDialogIfNeverRate(AnimalResultActivity.this);
                        ratingShown = true;
                    }
                }
            }, 3000);
        }
    }

    @OnClick({R.id.iv_animal_home, R.id.cl_btn_save, R.id.cl_btn_share})
    public void onViewClick(View view) {
        // Save and share clicks arrive from the cl_ container ids, not from the bound btn_ text
        // views.
        int id = view.getId();
        if (id == R.id.iv_animal_home) {
            gotoMainActivity();
        } else if (id == R.id.cl_btn_save) {
            presenter.saveAnimalPicture();
        } else if(id == R.id.cl_btn_share) {
            new ShareAnimalDialog(this).show();
        }
    }

    public void savePictureSuccess() {
        Toast.makeText(this, R.string.save_picture_success, Toast.LENGTH_LONG).show();
    }
}
