/*
 * Runs a full-screen camera screen that takes two face photos in turn, picking which one comes
 * next from the stored boolean "KEY_MOTHER_READY", and lets each be rotated and confirmed before
 * it is handed to BabyMainPresenter. initView shows a one-time info dialog, then checkPermission
 * and initViewAfterCheck size the preview and enter take mode. The shutter or the album feeds a
 * picture to the presenter, which reports back through the BabyMainView callbacks
 * (startEditPicture, startReadySecondPhoto, startScanPicture, checkError). Shared state is
 * photoMode (1 take, 2 edit), the rotation and editBitmap pair used while editing, and
 * CameraManager2's safe-to-take flag, which lets through one capture at a time.
 */
package com.melrario.module_baby;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.core.BabyMainPresenter;
import baby.core.face.mvp.BabyMainView;
import app.core.FaceRegion;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.utils.ActivityStack;
import com.app.utils.AnalyticsHelper;
import com.app.utils.AppContext;
import com.app.utils.CameraManager2;
import com.app.utils.FileUtils;
import com.app.utils.NetworkUtil;
import com.app.utils.LuckyCameraPrefs;
import com.ab.view.customize.CameraSurfaceView;
import com.ab.view.customize.MainFaceBgView;
import com.ab.view.customize.FunctionInfoDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import app.core.Logger2;
import com.melrario.module_baby.base.BaseActivity;
import com.melrario.module_baby.view.activity.BabyScanningActivity;
import com.melrario.module_baby.view.activity.BabySelectPictureActivity;

@Route(path = "/main/Main")
public class BabyMainActivity extends BaseActivity<BabyMainPresenter> implements BabyMainView {
    @BindView(R.id.cl_operation)
    ConstraintLayout clOperation;
    /**
     * Static, so it keeps its value across the recreate() done after a permission grant; it is set
     * only there and read only by the onResume log.
     */
    private static boolean cameraRequested = false;
    Animation loadingAnimation;
    private AlertDialog needPermissionDialog;
    private AlertDialog wrongFaceDialog;
    private boolean isResumed;
    private int previewOrientation;
    @BindView(R.id.surface_view)
    CameraSurfaceView mCameraSurfaceView;
    @BindView(R.id.baby_main_bg)
    MainFaceBgView mMainFaceBgView;
    @BindView(R.id.iv_face_frame)
    ImageView mFaceFrame;
    @BindView(R.id.tv_baby_title)
    TextView tvPhotoType;
    @BindView(R.id.iv_baby_back)
    ImageView ivBabyBack;
    @BindView(R.id.iv_switch)
    ImageView ivSwitch;
    @BindView(R.id.iv_baby_loading)
    ImageView ivLoading;
    @BindView(R.id.iv_shutter)
    ImageView ivShutter;
    @BindView(R.id.iv_album)
    ImageView ivAlbum;
    @BindView(R.id.iv_edit_back)
    ImageView ivEditBack;
    @BindView(R.id.iv_edit_rotate)
    ImageView ivEditRotate;
    @BindView(R.id.iv_edit_confirm)
    ImageView ivEditConfirm;
    @BindView(R.id.iv_edit_picture)
    ImageView ivEditPicture;
    /**
     * 1 in take mode and 2 in edit mode; it stays 0 until setTakePhotoMode first runs, and
     * startScanPicture and showWrongFaceDialog act only when it is not 1.
     */
    private int photoMode;
    private Handler handler;
    /**
     * Total rotation in degrees applied to editBitmap, one of 0, 90, 180 or 270; startEditPicture
     * resets it to 0.
     */
    private int rotation = 0;
    private int screenHeight;
    private int adjustedWidth;
    /**
     * Unrotated picture from the presenter; rotatePicture always rotates this original by the
     * total angle instead of rotating the last result.
     */
    private Bitmap editBitmap;
    private FunctionInfoDialog babyDialog;

    /**
     * Only CAMERA is checked here (0 is PackageManager.PERMISSION_GRANTED) but both permissions
     * are requested with code 1, which onRequestPermissionsResult matches. The handler is created
     * on both branches; startEditPicture posts to it, so this must have run before that callback
     * arrives.
     */
    private void checkPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != 0) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            initViewAfterCheck();
        }
        this.handler = new Handler();
    }

    /**
     * The face region is the frame's left, top, width and height in its parent's coordinates, the
     * same values takeFacePhoto sends. The frame and background overlay are hidden only for the
     * length of the presenter call and are visible again once it returns.
     */
    private void confirmPicture(int key) {
        FaceRegion faceRegion = new FaceRegion();
        faceRegion.setX(this.mFaceFrame.getLeft());
        faceRegion.setY(this.mFaceFrame.getTop());
        faceRegion.setWidth(this.mFaceFrame.getWidth());
        faceRegion.setHeight(this.mFaceFrame.getHeight());
        this.mMainFaceBgView.setVisibility(View.GONE);
        this.mFaceFrame.setVisibility(View.GONE);
        presenter.confirmFacePhoto(faceRegion, key);
        this.mFaceFrame.setVisibility(View.VISIBLE);
        this.mMainFaceBgView.setVisibility(View.VISIBLE);
    }

    private void initAnimation() {
        // The 1 arguments are Animation.RELATIVE_TO_SELF, so the 0.5 pivots place the spin at the
        // view's centre; one turn takes 1000 ms and a repeat count of -1 repeats it without end.
        this.loadingAnimation = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
        this.loadingAnimation.setDuration(1000);
        this.loadingAnimation.setRepeatCount(-1);
        this.loadingAnimation.setFillAfter(true);
    }

    private void rotatePicture() {
        // Step the rotation by 90 degrees, wrapping back to 0 after 270
        switch (this.rotation) {
            case 0:
                this.rotation = 90;
                break;
            case 90:
                this.rotation = 180;
                break;
            case 180:
                this.rotation = 270;
                break;
            case 270:
                this.rotation = 0;
                break;
        }
        // For example, three taps go 0 to 90 to 180 to 270, and the third passes 270 with the
        // untouched original; a fourth tap wraps to 0 and shows the picture as first taken.
        Bitmap bitmap = presenter.rotateImage(this.editBitmap, this.rotation);
        if (bitmap != null && this.ivEditPicture != null) {
            this.ivEditPicture.setImageBitmap(bitmap);
        }
    }

    /**
     * ACTION_PICK on the external image store is tried first with request code 2; if no app
     * resolves it, ACTION_GET_CONTENT for any image type is tried with code 3, and if neither
     * resolves a long toast is shown.
     */
    private void selectPhotoFromAlbum() {
        Intent kitkatIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        if (kitkatIntent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(kitkatIntent, 2);
            return;
        }
        Intent lowKitkatIntent = new Intent(Intent.ACTION_GET_CONTENT);
        lowKitkatIntent.setType("image/*");
        if (lowKitkatIntent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(lowKitkatIntent, 3);
        } else {
            Toast.makeText(this, getString(R.string.no_select_image_activity), 1).show();
        }
    }

    /**
     * A true flag means the first photo is done, so the title shows the baby_father string; false
     * or unset shows baby_mother.
     */
    private void setPhotoType() {
        if (LuckyCameraPrefs.get(AppContext.getInstance(), "KEY_MOTHER_READY", Boolean.valueOf(false))) {
            if (this.tvPhotoType != null) {
                this.tvPhotoType.setText(getString(R.string.baby_father));
            }
        } else if (this.tvPhotoType != null) {
            this.tvPhotoType.setText(getString(R.string.baby_mother));
        }
    }

    /**
     * The dialog is cached so repeated taps reuse it. Dismissing it, which the OK button also
     * does, clears the field and asks for both permissions again with request code 1.
     */
    private void showNeedPermissionDialog() {
        if (this.needPermissionDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.permission_dialog_title));
            builder.setMessage(getString(R.string.permission_dialog_content));
            builder.setPositiveButton(getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    BabyMainActivity.this.needPermissionDialog = null;
                }
            });
            this.needPermissionDialog = builder.create();
            this.needPermissionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                public void onDismiss(DialogInterface dialog) {
                    BabyMainActivity.this.needPermissionDialog = null;
                    ActivityCompat.requestPermissions(BabyMainActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
            });
        }
        this.needPermissionDialog.show();
    }

    /**
     * Shown only while the activity is resumed and not in take mode, so a result arriving after
     * pause or after returning to the camera is ignored. Key 116 selects the dialog_no_women
     * strings and 117 the dialog_no_man strings. A dialog still cached is shown as built rather
     * than rebuilt for a new key; dismissal clears the cache, restarts the preview, re-arms the
     * shutter and returns to take mode.
     */
    private void showWrongFaceDialog(int key) {
        if (this.isResumed && this.photoMode != 1) {
            if (this.wrongFaceDialog == null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                if (key == 116) {
                    builder.setTitle(getString(R.string.dialog_no_women_title));
                    builder.setMessage(getString(R.string.dialog_no_women_content));
                }
                if (key == 117) {
                    builder.setTitle(getString(R.string.dialog_no_man_title));
                    builder.setMessage(getString(R.string.dialog_no_man_content));
                }
                builder.setPositiveButton(getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        CameraManager2.startPreview();
                        CameraManager2.setSafeToTakePicture(true);
                        BabyMainActivity.this.setTakePhotoMode();
                    }
                });
                this.wrongFaceDialog = builder.create();
                this.wrongFaceDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    public void onDismiss(DialogInterface dialog) {
                        BabyMainActivity.this.wrongFaceDialog = null;
                        CameraManager2.startPreview();
                        CameraManager2.setSafeToTakePicture(true);
                        BabyMainActivity.this.setTakePhotoMode();
                    }
                });
            }
            this.wrongFaceDialog.show();
        }
    }

    /**
     * Sends the frame bounds and the current preview orientation with the key; onViewClick passes
     * 1 for the first photo and 2 for the second.
     */
    private void takeFacePhoto(int key) {
        FaceRegion fr = new FaceRegion();
        fr.setX(this.mFaceFrame.getLeft());
        fr.setY(this.mFaceFrame.getTop());
        fr.setWidth(this.mFaceFrame.getWidth());
        fr.setHeight(this.mFaceFrame.getHeight());
        this.presenter.takeFacePhoto(this.previewOrientation, fr, key);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_baby_main;
    }

    @Override
    protected void initData() {
        // Every presenter call in this class uses this field, so it must be set before
        // initViewAfterCheck or any click reaches the presenter.
        this.presenter = new BabyMainPresenter();
    }

    /**
     * The loading state is cleared for any key, but only 116 and 117 open a dialog.
     */
    public void checkError(int key) {
        stopLoadingAnimation();
        if (key == 116) {
            showWrongFaceDialog(116);
        } else if (key == 117) {
            showWrongFaceDialog(117);
        }
    }

    @Override
    public void initView() {
        // On first use the info dialog is shown, and only its dismissal stores the flag and calls
        // checkPermission, so camera setup and the handler wait until the user closes it; later
        // visits call checkPermission at once.
        if (LuckyCameraPrefs.get(AppContext.getInstance(), "KEY_FUN_BABY_DIALOG_SHOWED", Boolean.valueOf(false))) {
            checkPermission();
        } else {
            if (this.babyDialog == null) {
                this.babyDialog = new FunctionInfoDialog(this, 103);
                this.babyDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    public void onDismiss(DialogInterface dialog) {
                        LuckyCameraPrefs.put(AppContext.getInstance(), "KEY_FUN_BABY_DIALOG_SHOWED", Boolean.valueOf(true));
                        BabyMainActivity.this.checkPermission();
                        BabyMainActivity.this.babyDialog = null;
                    }
                });
            }
            this.babyDialog.show();
        }
        getIntent().getBooleanExtra("backToMain", false);
        // The title and the spinner animation are prepared straight away, whether or not the info
        // dialog is still open.
        setPhotoType();
        initAnimation();
    }

    /**
     * Runs only once the camera permission is granted, either straight from checkPermission or
     * after the recreate() that follows a grant.
     */
    public void initViewAfterCheck() {
        Logger2.d("GenderMainActivity", "jdoe initViewAfterCheck screenHeight=" + CameraManager2.getScreenHeight() + "width=" + CameraManager2.getScreenWidth());
        // When CameraManager2 reports the width needs adjusting, the surface keeps the full screen
        // height and takes the width CameraManager2 derives from that height.
        if (CameraManager2.needToAdjustWidth()) {
            this.screenHeight = CameraManager2.getScreenHeight();
            this.adjustedWidth = CameraManager2.getAdjustWidth(this.screenHeight);
            this.mCameraSurfaceView.setLayoutParams(this.adjustedWidth, this.screenHeight);
        }
        if (this.mFaceFrame != null) {
            // Alpha 0 makes the frame's background fully transparent while the view still reserves
            // its bounds for the face region.
            this.mFaceFrame.getBackground().setAlpha(0);
        }
        // Stored because takeFacePhoto sends it with each capture; switchCamera refreshes it.
        this.previewOrientation = presenter.getPreviewOrientation(this);
        setTakePhotoMode();
        FileUtils.initBaseFile();
    }

    @Override
    protected void initBeforeSetContent() {
        // No title bar, fullscreen
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * A new dialog is built on each call; OK only re-arms the shutter and leaves the current mode
     * as it is.
     */
    @Override
    public void noNetwork() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.dialog_network_error_title));
        builder.setMessage(getString(R.string.dialog_network_error));
        builder.setPositiveButton(getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                CameraManager2.setSafeToTakePicture(true);
            }
        });
        builder.create().show();
    }

    /**
     * Both picker request codes pass the returned URI to BabySelectPictureActivity, and its
     * "requestCode" extra tells it which picker was used.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick starts nothing.
        if (requestCode != 2) {
            if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
                Intent selectIntent = new Intent();
                selectIntent.putExtra("requestCode", 3);
                selectIntent.setData(data.getData());
                selectIntent.setClass(this, BabySelectPictureActivity.class);
                startActivity(selectIntent);
            }
        } else if (resultCode == Activity.RESULT_OK) {
            Log.d("GenderMainActivity", "GenderMainActivity_jdoe uri=" + data.getData());
            Intent selectIntent = new Intent();
            selectIntent.putExtra("requestCode", 2);
            selectIntent.setData(data.getData());
            selectIntent.setClass(this, BabySelectPictureActivity.class);
            startActivity(selectIntent);
        }
    }

    /**
     * Besides finishing all the baby activities, the flag is reset so the next visit starts again
     * with the first photo.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ActivityStack.finishAllOfBaby();
        LuckyCameraPrefs.put(AppContext.getInstance(), "KEY_MOTHER_READY", Boolean.valueOf(false));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Releasing the camera and clearing the base files undo initViewAfterCheck; the flag reset
     * matches onBackPressed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        CameraManager2.releaseCamera();
        LuckyCameraPrefs.put(AppContext.getInstance(), "KEY_MOTHER_READY", Boolean.valueOf(false));
        FileUtils.clearBaseFile();
        this.isResumed = false;
    }

    /**
     * Clearing isResumed makes showWrongFaceDialog do nothing while the activity is in the
     * background.
     */
    @Override
    protected void onPause() {
        super.onPause();
        CameraManager2.stopPreview();
        this.isResumed = false;
    }

    /**
     * Only grantResults[0], the CAMERA entry of the request, is checked; on a grant, recreate()
     * runs initView again so checkPermission now takes the granted branch and sets up the preview.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == 0) {
            cameraRequested = true;
            recreate();
        }
    }

    /**
     * The title is refreshed from the stored flag, and the preview and shutter are re-enabled
     * after onPause stopped them.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.d("GenderMainActivity", "GenderMainActivity_jdoe mCameraRequested=" + cameraRequested);
        setPhotoType();
        CameraManager2.startPreview();
        CameraManager2.setSafeToTakePicture(true);
        this.isResumed = true;
    }

    /**
     * If either permission is missing, every button only opens the permission dialog, and a
     * shutter tap also sends an analytics event.
     */
    @OnClick({R.id.iv_album, R.id.iv_shutter, R.id.iv_switch, R.id.iv_baby_back, R.id.iv_edit_back, R.id.iv_edit_rotate, R.id.iv_edit_confirm})
    public void onViewClick(View view) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != 0 || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != 0) {
            showNeedPermissionDialog();
            if (view.getId() == R.id.iv_shutter) {
                AnalyticsHelper.getInstance().upload2Service("PFC03", 1, "103", "", "121");
                return;
            }
            return;
        }
        Log.d("GenderMainActivity", "jdoe onViewClick");
        if (view.getId() == R.id.iv_baby_back) {
            ActivityStack.finishAllOfBaby();
        } else if (view.getId() == R.id.iv_album) {
            selectPhotoFromAlbum();
        } else if (view.getId() == R.id.iv_shutter) {
            // The safe flag lets one capture through: it is cleared before the photo is taken and
            // set again by setTakePhotoMode, onResume, the network dialog's OK or the wrong-face
            // dialog.
            if (CameraManager2.isSafeToTakePicture()) {
                CameraManager2.setSafeToTakePicture(false);
                if (!LuckyCameraPrefs.get(AppContext.getInstance(), "KEY_MOTHER_READY", Boolean.valueOf(false))) {
                    takeFacePhoto(1);
                } else {
                    takeFacePhoto(2);
                }
            }
        } else if (view.getId() == R.id.iv_switch) {
            switchCamera();
        } else if (view.getId() == R.id.iv_edit_back) {
            setTakePhotoMode();
        } else if (view.getId() == R.id.iv_edit_rotate) {
            rotatePicture();
        } else if (view.getId() == R.id.iv_edit_confirm) {
            // With no connection, confirming only shows the network dialog and the edit screen
            // stays; otherwise the key matches the shutter's, 2 when the flag is set and 1 when
            // not.
            if (!NetworkUtil.isConnect(this)) {
                noNetwork();
            } else if (LuckyCameraPrefs.get(AppContext.getInstance(), "KEY_MOTHER_READY", Boolean.valueOf(false))) {
                confirmPicture(2);
            } else {
                confirmPicture(1);
            }
        }
    }

    /**
     * Hides the camera surface, back button and operation bar, shows the edit controls and stops
     * the preview until take mode starts it again.
     */
    public void setEditPictureMode() {
        this.photoMode = 2;
        if (this.mCameraSurfaceView != null) {
            this.mCameraSurfaceView.setVisibility(View.GONE);
        }
        if (this.ivBabyBack != null) {
            this.ivBabyBack.setVisibility(View.GONE);
        }
        if (this.clOperation != null) {
            this.clOperation.setVisibility(View.GONE);
        }
        if (this.ivEditPicture != null) {
            this.ivEditPicture.setVisibility(View.VISIBLE);
        }
        if (this.ivEditBack != null) {
            this.ivEditBack.setVisibility(View.VISIBLE);
        }
        if (this.ivEditRotate != null) {
            this.ivEditRotate.setVisibility(View.VISIBLE);
        }
        if (this.ivEditConfirm != null) {
            this.ivEditConfirm.setVisibility(View.VISIBLE);
        }
        CameraManager2.stopPreview();
    }

    /**
     * Outstanding presenter requests are cancelled before the mode changes, and photoMode 1 then
     * makes startScanPicture and showWrongFaceDialog ignore later callbacks; the preview is
     * restarted and the shutter re-armed.
     */
    public void setTakePhotoMode() {
        this.presenter.cancelAllRequest();
        this.photoMode = 1;
        if (this.mCameraSurfaceView != null) {
            this.mCameraSurfaceView.setVisibility(View.VISIBLE);
        }
        if (this.ivBabyBack != null) {
            this.ivBabyBack.setVisibility(View.VISIBLE);
        }
        if (this.clOperation != null) {
            this.clOperation.setVisibility(View.VISIBLE);
        }
        if (this.ivEditPicture != null) {
            this.ivEditPicture.setVisibility(View.GONE);
        }
        if (this.ivEditBack != null) {
            this.ivEditBack.setVisibility(View.GONE);
        }
        if (this.ivEditRotate != null) {
            this.ivEditRotate.setVisibility(View.GONE);
        }
        if (this.ivEditConfirm != null) {
            this.ivEditConfirm.setVisibility(View.GONE);
        }
        CameraManager2.startPreview();
        CameraManager2.setSafeToTakePicture(true);
    }

    @Override
    public void startEditPicture(Bitmap bitmap) {
        this.editBitmap = bitmap;
        this.rotation = 0;
        if (bitmap != null && this.ivEditPicture != null) {
            this.ivEditPicture.setImageBitmap(bitmap);
            this.handler.postDelayed(new Runnable() {
                public void run() {
                    BabyMainActivity.this.ivEditPicture.setScaleType(ImageView.ScaleType.MATRIX);
                }
            }, 500);
            setEditPictureMode();
        }
    }

    /**
     * Album, switch, shutter and back stop taking clicks while the spinner runs; the edit buttons
     * are left enabled, and stopLoadingAnimation undoes each of these changes.
     */
    public void startLoadingAnimation() {
        if (this.ivLoading != null) {
            this.ivLoading.setVisibility(View.VISIBLE);
            this.ivLoading.startAnimation(this.loadingAnimation);
        }
        if (this.ivAlbum != null) {
            this.ivAlbum.setClickable(false);
        }
        if (this.ivSwitch != null) {
            this.ivSwitch.setClickable(false);
        }
        if (this.ivShutter != null) {
            this.ivShutter.setClickable(false);
        }
        if (this.ivBabyBack != null) {
            this.ivBabyBack.setClickable(false);
        }
    }

    @Override
    public void startReadySecondPhoto() {
        stopLoadingAnimation();
        Toast.makeText(this, getString(R.string.remind_second_photo), 1).show();
        if (this.tvPhotoType != null) {
            this.tvPhotoType.setText(getString(R.string.baby_father));
        }
        setTakePhotoMode();
        LuckyCameraPrefs.put(AppContext.getInstance(), "KEY_MOTHER_READY", Boolean.valueOf(true));
    }

    @Override
    public void startScanPicture() {
        if (this.photoMode != 1) {
            stopLoadingAnimation();
            LuckyCameraPrefs.put(AppContext.getInstance(), "KEY_MOTHER_READY", Boolean.valueOf(false));
            startActivity(new Intent(this, BabyScanningActivity.class));
        }
    }

    public void stopLoadingAnimation() {
        if (this.ivLoading != null) {
            this.ivLoading.setVisibility(View.GONE);
            this.ivLoading.clearAnimation();
        }
        if (this.ivAlbum != null) {
            this.ivAlbum.setClickable(true);
        }
        if (this.ivSwitch != null) {
            this.ivSwitch.setClickable(true);
        }
        if (this.ivShutter != null) {
            this.ivShutter.setClickable(true);
        }
        if (this.ivBabyBack != null) {
            this.ivBabyBack.setClickable(true);
        }
    }

    /**
     * The orientation is read again after the switch because takeFacePhoto sends it with every
     * capture and the other camera may report a different value.
     */
    public void switchCamera() {
        if (this.mCameraSurfaceView != null) {
            this.presenter.switchCamera(this.mCameraSurfaceView.getHolder());
            this.previewOrientation = this.presenter.getPreviewOrientation(this);
        }
    }

    private void gotoSettingActivity() {
    }
}
