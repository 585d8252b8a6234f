/*
 * Shows a gallery photo, lets the user turn it in quarter steps, and sends the area under the face
 * frame to BabySelectPicturePresenter when confirmed. The photo comes in the starting Intent, is
 * decoded by the presenter, and is turned by its EXIF angle before display. While the presenter
 * works, a spinning loader runs and the back, rotate and confirm buttons are disabled; the
 * ScanPhotoListener callbacks or checkError end that state. The KEY_MOTHER_READY preference links
 * two passes: confirm sends type 1 while it is false and type 2 once startReadySecondPhoto has set
 * it, and startScanPicture clears it before opening the scanning screen.
 */
package com.melrario.module_baby.view.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import app.core.BabySelectPicturePresenter;
import app.core.FaceRegion;
import app.core.ScanPhotoListener;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.utils.AppContext;
import com.app.utils.CameraManager2;
import com.app.utils.BitmapUtils;
import com.app.utils.NetworkUtil;
import com.app.utils.LuckyCameraPrefs;
import com.ab.view.customize.FreeImageView;
import com.ab.view.customize.MainFaceBgView;
import com.melrario.module_baby.BabyMainActivity;
import com.melrario.module_baby.R;
import com.melrario.module_baby.R2;
import com.melrario.module_baby.base.BaseActivity;

public class BabySelectPictureActivity extends BaseActivity<BabySelectPicturePresenter> implements ScanPhotoListener {
    @BindView(R2.id.iv_select_picture)
    FreeImageView ivSelectPicture;

    @BindView(R2.id.iv_edit_face_frame)
    ImageView ivEditFaceFrame;

    @BindView(R2.id.iv_select_back)
    ImageView ivSelectBack;

    @BindView(R2.id.iv_rotate)
    ImageView ivRotate;

    @BindView(R2.id.iv_confirm)
    ImageView ivConfirm;

    @BindView(R2.id.iv_baby_loading)
    ImageView ivLoading;

    /**
     * Turns ivLoading once per second and restarts itself when each lap ends, giving a continuous
     * spin until cancelled.
     */
    Animator loadingAnimator;

    /**
     * The decoded, EXIF-corrected photo; rotatePicture rotates from this bitmap and never
     * overwrites it.
     */
    private Bitmap selectedBitmap;

    /**
     * Total turn applied on top of selectedBitmap, always one of 0, 90, 180 or 270.
     */
    private int rotation = 0;

    private AlertDialog noNetworkDialog;

    private AlertDialog wrongFaceDialog;

    /**
     * True between onResume and onPause; the wrong-face dialog is only shown while this is set.
     */
    private boolean resumed;

    @BindView(R2.id.aging_main_bg)
    MainFaceBgView mainBg;

    @Override
    protected void initBeforeSetContent() {
        //去掉标题
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        //全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_baby_select_picture;
    }

    @Override
    protected void initData() {
        presenter = new BabySelectPicturePresenter();
    }

    // 116: no woman found in the photo, 117: no man found in the photo
    public void checkError(int error) {
        // The loader is stopped for every code, so the buttons become usable again even when the
        // code is neither 116 nor 117 and no dialog follows.
        stopLoadingAnimation();
        switch (error) {
            case 116:
                showWrongFaceDialog(116);
                break;
            case 117:
                showWrongFaceDialog(117);
                break;
        }
    }

    @Override
    protected void initView() {
        setSelectPicture(getIntent());
        initAnimation();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initAnimation() {
        if (ivLoading != null) {
            // With one value, the animator turns the view from its current rotation to 360
            // degrees.
            loadingAnimator = ObjectAnimator.ofFloat(ivLoading, "rotation", 360);
            loadingAnimator.setDuration(1000);
            loadingAnimator.setInterpolator(new AccelerateInterpolator());
            loadingAnimator.addListener(new Animator.AnimatorListener() {
                // Cancelling an Animator also fires onAnimationEnd, so this flag is what keeps a
                // cancelled spin from starting again.
                private boolean cancelled;

                @Override
                public void onAnimationStart(Animator animation) {
                    cancelled = false;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!cancelled) {
                        // Restarting from the end callback chains one-second laps instead of using
                        // a repeat count.
                        loadingAnimator.start();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    cancelled = true;
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
    }

    /**
     * Disabling the three buttons blocks a second confirm, a rotate or leaving the screen while
     * the presenter request runs; stopLoadingAnimation undoes each step.
     */
    private void startLoadingAnimation() {
        if (ivLoading != null) {
            ivLoading.setVisibility(View.VISIBLE);
            if (loadingAnimator != null) {
                loadingAnimator.start();
            }
        }
        if (ivRotate != null) {
            ivRotate.setClickable(false);
        }
        if (ivConfirm != null) {
            ivConfirm.setClickable(false);
        }
        if (ivSelectBack != null) {
            ivSelectBack.setClickable(false);
        }
    }

    private void stopLoadingAnimation() {
        if (ivLoading != null) {
            ivLoading.setVisibility(View.GONE);
            if (loadingAnimator != null) {
                loadingAnimator.cancel();
            }
        }
        if (ivRotate != null) {
            ivRotate.setClickable(true);
        }
        if (ivConfirm != null) {
            ivConfirm.setClickable(true);
        }
        if (ivSelectBack != null) {
            ivSelectBack.setClickable(true);
        }
    }

    private void setSelectPicture(Intent data) {
        if (data != null) {
            Uri selectUri = data.getData();
            Log.d("SelectPictureActivity", "SelectPictureActivity_dev selectUri=" + selectUri);
            // Code 2 decodes through getSelectImage and 3 through getSelectImageByGet; any other
            // value, including the -1 default, leaves selectedBitmap null, so nothing is shown.
            int requestCode = data.getIntExtra("requestCode", -1);
            if (requestCode == 2) {
                selectedBitmap = presenter.getSelectImage(selectUri);
            } else if (requestCode == 3) {
                selectedBitmap = presenter.getSelectImageByGet(selectUri);
            }
            if (selectedBitmap != null && ivSelectPicture != null) {
                // The EXIF angle is read from the file path behind the Uri and applied, so a photo
                // taken sideways shows upright before any user rotation.
                String picturePath = BitmapUtils.getRealPathFromUri(this, selectUri);
                int degree = BitmapUtils.getPictureDegree(picturePath);
                Log.d("SelectPictureActivity", "dev degree=" + degree);
                selectedBitmap = BitmapUtils.getRotatedBitmap(selectedBitmap, degree);
                ivSelectPicture.setImageBitmap(selectedBitmap);
            }
        }
    }

    private void rotatePicture() {
        // Advances the total angle by a quarter turn in a cycle, e.g. three taps give 270 and a
        // fourth returns to 0.
        switch (rotation) {
            case 0:
                rotation = 90;
                break;
            case 90:
                rotation = 180;
                break;
            case 180:
                rotation = 270;
                break;
            case 270:
                rotation = 0;
                break;
        }
        // Passing the total angle against the unchanged selectedBitmap keeps rotations from
        // stacking: after two taps the shown image is selectedBitmap turned 180. A null result
        // leaves the old image on screen.
        Bitmap bitmap = presenter.rotateImage(selectedBitmap, rotation);
        if(bitmap != null) {
            if (ivSelectPicture != null) {
                ivSelectPicture.setImageBitmap(bitmap);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    protected void onDestroy() {
        // Cancelling first keeps the end callback from restarting the spin on a destroyed screen.
        if (loadingAnimator != null) {
            loadingAnimator.cancel();
        }
        super.onDestroy();
    }

    private void showNoNetworkDialog() {
        // Built on the first failed confirm and reused afterwards; its button only closes the
        // dialog.
        if (noNetworkDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.dialog_network_error_title));
            builder.setMessage(getString(R.string.dialog_network_error));
            builder.setPositiveButton(getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                }
            });
            noNetworkDialog = builder.create();
        }
        noNetworkDialog.show();
    }

    private void showWrongFaceDialog(int error) {
        if (resumed) {
            // Created lazily on the first call and reused on later calls.
            if (wrongFaceDialog == null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                if (error == 116) {
                    builder.setTitle(getString(R.string.dialog_no_women_title));
                    builder.setMessage(getString(R.string.dialog_no_women_content));
                }
                if (error == 117) {
                    builder.setTitle(getString(R.string.dialog_no_man_title));
                    builder.setMessage(getString(R.string.dialog_no_man_content));
                }

                // Pressing OK also dismisses the dialog, so the dismiss listener below runs as
                // well; both paths restart the camera preview, allow picture taking again and
                // close this screen.
                builder.setPositiveButton(getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        CameraManager2.startPreview();
                        CameraManager2.setSafeToTakePicture(true);
                        finish();
                    }
                });
                wrongFaceDialog = builder.create();
                // Any dismissal, including the one that follows OK, lands here, so every way out
                // of the dialog returns to the camera.
                wrongFaceDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        finish();
                        CameraManager2.startPreview();
                        CameraManager2.setSafeToTakePicture(true);
                    }
                });
            }
            wrongFaceDialog.show();
        }
    }

    @OnClick({R2.id.iv_select_back, R2.id.iv_rotate, R2.id.iv_confirm})
    public void onViewClick(View view) {
        if (view.getId() == R.id.iv_select_back) {
            finish();
        } else if (view.getId() == R.id.iv_rotate) {
            rotatePicture();
        } else if (view.getId() == R.id.iv_confirm) {
            // Network is checked before any loading state starts, so without a connection only the
            // dialog appears and the buttons stay enabled.
            if (!NetworkUtil.isConnect(this)) {
                showNoNetworkDialog();
            } else {
                confirmPicture();
            }
        }
    }

    private void confirmPicture() {
        startLoadingAnimation();
        FaceRegion region = new FaceRegion();
        // The region is the face frame's bounds in its parent's coordinates, e.g. a frame at left
        // 120, top 300, 480 by 480 pixels gives x 120, y 300, width 480, height 480.
        region.setX(ivEditFaceFrame.getLeft());
        region.setY(ivEditFaceFrame.getTop());
        region.setWidth(ivEditFaceFrame.getWidth());
        region.setHeight(ivEditFaceFrame.getHeight());
        mainBg.setVisibility(View.GONE);
        // Defaults to false when the preference was never written, so a fresh run sends type 1.
        boolean motherReady = LuckyCameraPrefs.get(AppContext.getInstance(), "KEY_MOTHER_READY", false);
        if (!motherReady) {
            presenter.confirmFacePhoto(region, 1);
        } else {
            presenter.confirmFacePhoto(region, 2);
        }
        mainBg.setVisibility(View.VISIBLE);
    }

    @Override
    public void startScanPicture() {
        stopLoadingAnimation();
        // Clearing the flag before leaving makes the next selection start again from type 1.
        LuckyCameraPrefs.put(AppContext.getInstance(), "KEY_MOTHER_READY", false);
        Intent intent = new Intent(this, BabyScanningActivity.class);
        intent.putExtra("PICTURE_TYPE", 4);
        startActivity(intent);
        finish();
    }

    @Override
    public void startReadySecondPhoto() {
        stopLoadingAnimation();
        Toast.makeText(this, getString(R.string.remind_second_photo), Toast.LENGTH_LONG).show();
        // Allows the camera to take a picture again, and the flag set next makes the following
        // confirm send type 2.
        CameraManager2.setSafeToTakePicture(true);
        LuckyCameraPrefs.put(AppContext.getInstance(), "KEY_MOTHER_READY", true);
        Intent intent1 = new Intent(this, BabyMainActivity.class);
        startActivity(intent1);
        finish();
    }
}
