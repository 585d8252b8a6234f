/*
 * Runs a hand-photo screen with two modes. In take-photo mode a live camera preview is shown, and
 * a picture can be taken or picked from the gallery. In edit mode the captured bitmap is shown so
 * it can be rotated and confirmed. Camera permission is checked when the view is initialised, and
 * only the granted path reaches initViewAfterCheck; a later grant recreates the activity so that
 * path runs again. onViewClick routes every click after re-checking camera and storage
 * permissions. The presenter reports back through the PictureScanView callbacks startEditPicture,
 * startScanPicture and noNetwork, while static CameraManager2 calls start, stop and gate the
 * preview across lifecycle and mode changes.
 */
package com.melrario.module_hand.view.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.core.FaceRegion;
import app.core.HandPhotoPresenter;
import app.core.PictureScanView;

import butterknife.BindView;
import butterknife.OnClick;

import app.core.Logger2;
import com.app.utils.ActivityStack;
import com.app.utils.AnalyticsHelper;
import com.app.utils.CameraManager2;
import com.app.utils.LuckyCameraPrefs;
import com.app.utils.NetworkUtil;
import com.ab.view.customize.BaseDialog;
import com.ab.view.customize.CameraBackSurfaceView;
import com.ab.view.customize.MainHandBgView;
import com.ab.view.customize.ZodiacErrorDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.melrario.module_hand.R;
import com.melrario.module_hand.R2;
import com.melrario.module_hand.base.BaseActivity;
import com.melrario.module_hand.view.view.dialog.HandGuidDialog;

/**
 * @Description 手相主界面
 */
@Route(path = "/hand/Main")
public class HandMainActivity extends BaseActivity<HandPhotoPresenter> implements PictureScanView {

    @BindView(R2.id.surface_view)
    CameraBackSurfaceView mCameraSurfaceView; // 相机的预览

    @BindView(R2.id.aging_main_bg)
    MainHandBgView mMainHandBgView; // 要扫描的手相

    @BindView(R2.id.iv_aging_back)
    ImageView ivAgingBack;  //返回图标

    @BindView(R2.id.iv_face_frame)
    ImageView mFaceFrame; // 扫描的手相区域

    @BindView(R2.id.iv_album)
    ImageView ivAlbum;  //相册图标

    @BindView(R2.id.iv_shutter)
    ImageView ivShutter;    //拍摄图标

    @BindView(R2.id.iv_switch)
    ImageView ivSwitch;     //手相切换图标

    @BindView(R2.id.tv_main_desc)
    TextView mTvMainDesc;   //底部提示文字

    @BindView(R2.id.cl_operation)
    Group clOperation;      //底部操作区域

    @BindView(R2.id.tv_edit_picture_desc)
    TextView mTvEditDesc;   //旋转时提示文字

    @BindView(R2.id.iv_edit_picture)
    ImageView ivEditPicture;    //显示预览时的图片

    @BindView(R2.id.iv_edit_back)
    ImageView ivEditBack;       //返回图标

    @BindView(R2.id.iv_edit_rotate)
    ImageView ivEditRotate;     //旋转图标

    @BindView(R2.id.iv_edit_confirm)
    ImageView ivEditConfirm;    //确定图标

    /**
     * Static, so the value set just before recreate() is still visible to the new instance when
     * onResume logs it.
     */
    private static boolean cameraRequested;

    /**
     * Holds only 0, 90, 180 or 270 and is reset to 0 for each new picture. It is the total angle
     * from the unrotated editBitmap, not a step from the last shown image.
     */
    private int rotation = 0;   //手动旋转的角度
    /**
     * Set once in initViewAfterCheck and passed unchanged to every takeHandPhoto call.
     */
    private int previewOrientation;     //相机窗口角度
    /**
     * Both sizes are set only when CameraManager2.needToAdjustWidth() is true; otherwise they stay
     * 0.
     */
    private int screenHeight;
    private int adjustedWidth;
    /**
     * The unrotated source picture, kept so that each rotation starts from the original.
     */
    private Bitmap editBitmap;
    /**
     * Non-null only while a dialog built by showNeedPermissionDialog exists. Both of its listeners
     * clear it, so the next call builds a fresh dialog.
     */
    private AlertDialog permissionDialog;

    /**
     * 检查相机权限
     */
    private void checkPermission() {
        // Only CAMERA decides the path here, although storage is requested alongside it;
        // onViewClick checks both.
        int permission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (permission == PackageManager.PERMISSION_GRANTED) {
            initViewAfterCheck();
        } else {
            // Request code 1 is matched in onRequestPermissionsResult, which recreates the
            // activity on a grant.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1);
        }
    }

    /**
     * 确定
     */
    private void confirmPicture() {
        // The region comes from the background view's destination rectangle, with float edges
        // truncated to int; for example, a left edge of 12.7 gives x = 12.
        FaceRegion faceRegion = new FaceRegion();
        faceRegion.setX((int) mMainHandBgView.getDstRect().left);
        faceRegion.setY((int) mMainHandBgView.getDstRect().top);
        faceRegion.setWidth((int) mMainHandBgView.getDstRect().width());
        faceRegion.setHeight((int) mMainHandBgView.getDstRect().height());
        // Both overlays are hidden only for the duration of the synchronous confirmHandPhoto call
        // and are shown again straight after.
        mMainHandBgView.setVisibility(View.GONE);
        mFaceFrame.setVisibility(View.GONE);
        presenter.confirmHandPhoto(faceRegion);
        mFaceFrame.setVisibility(View.VISIBLE);
        mMainHandBgView.setVisibility(View.VISIBLE);
    }

    /**
     * 旋转图片
     */
    private void rotatePicture() {
        // Cycles 0→90→180→270→0, so four taps bring the angle back to where it started.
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
        // Rotates the original editBitmap by the total angle, so errors from repeated rotation do
        // not pile up. A null result leaves the current image on screen.
        Bitmap rotateImage = presenter.rotateImage(editBitmap, rotation);
        if (rotateImage != null && ivEditPicture != null) {
            ivEditPicture.setImageBitmap(rotateImage);
        }
    }

    /**
     * 选择相册
     */
    private void selectPhotoFromAlbum() {
        // Tries a gallery pick first (code 2), then a generic image chooser (code 3), and shows a
        // toast only if neither resolves. onActivityResult forwards both codes to
        // SelectPictureActivity.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, 2);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            if(intent.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(intent, 3);
            }
            else {
                Toast.makeText(this, getString(R.string.no_select_image_activity), Toast.LENGTH_LONG).show();
            }
        }
    }

    private void showNeedPermissionDialog() {
        if(permissionDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.permission_dialog_title));
            builder.setMessage(getString(R.string.permission_dialog_content));
            builder.setPositiveButton(getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ((AlertDialog) dialog).setOnDismissListener(null);
                    permissionDialog = null;
                    ActivityCompat.requestPermissions(HandMainActivity.this, new String[]{Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            1);
                }
            });
            permissionDialog = builder.create();
            // Closing the dialog any other way, such as back or an outside tap, also re-requests
            // permissions, so every close ends in a request.
            permissionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    permissionDialog = null;
                    ActivityCompat.requestPermissions(HandMainActivity.this, new String[]{Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            1);
                }
            });
        }
        // A dialog that still exists is reused instead of building a second one.
        permissionDialog.show();
    }

    //新增引导弹窗
    public static void startHandMainAfterGuide(final Activity activity){
        final BaseDialog handGuidDialog = new HandGuidDialog(activity);
        handGuidDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("fromDialog", true);
                Intent intent = new Intent(activity, HandMainActivity.class);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        });
        handGuidDialog.show();
    }

    /**
     * 拍摄手相
     */
    private void takeFacePhoto() {
        // Uses the frame's layout position in pixels relative to its parent, whereas
        // confirmPicture measures from MainHandBgView's rectangle.
        FaceRegion faceRegion = new FaceRegion();
        faceRegion.setX(mFaceFrame.getLeft());
        faceRegion.setY(mFaceFrame.getTop());
        faceRegion.setWidth(mFaceFrame.getWidth());
        faceRegion.setHeight(mFaceFrame.getHeight());
        // previewOrientation keeps its default 0 if initViewAfterCheck has not run.
        presenter.takeHandPhoto(previewOrientation, faceRegion);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hand_main;
    }

    @Override
    protected void initPresenter() {
        presenter = new HandPhotoPresenter();
    }

    @Override
    protected void initView() {
        checkPermission();
    }

    /**
     * 在检查权限之后调用
     */
    public void initViewAfterCheck() {
        Logger2.d(className, "jdoe initViewAfterCheck screenHeight=" + CameraManager2.getScreenHeight() + "width=" + CameraManager2.getScreenWidth());
        // The surface is resized only on screens where CameraManager2 asks for it. Otherwise the
        // layout size stands.
        if (CameraManager2.needToAdjustWidth()) {
            // The height is taken from the screen and the width is derived from it by
            // CameraManager2, so the surface keeps the camera's aspect rather than the layout's.
            screenHeight = CameraManager2.getScreenHeight();
            adjustedWidth = CameraManager2.getAdjustWidth(screenHeight);
            mCameraSurfaceView.setLayoutParams(adjustedWidth, screenHeight);
        }
        if (mFaceFrame != null) {
            // Only the background drawable is made fully transparent; the ImageView's own image is
            // untouched.
            mFaceFrame.getBackground().setAlpha(0);
        }
        // The orientation is read before setTakePhotoMode starts the preview and opens the shutter
        // gate.
        previewOrientation = presenter.getPreviewOrientation(this);
        setTakePhotoMode();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 2 comes from ACTION_PICK and code 3 from ACTION_GET_CONTENT. Each code is passed on
        // as the "requestCode" extra so SelectPictureActivity can tell the source apart. Cancelled
        // results do nothing.
        if(requestCode == 2) {
            if(resultCode == Activity.RESULT_OK) {
                Log.d(className,  className + "_jdoe uri=" + data.getData());

                Intent intent = new Intent();
                intent.putExtra("requestCode", 2);
                intent.setData(data.getData());
                intent.setClass(this, SelectPictureActivity.class);
                startActivity(intent);
            }
        } else if(requestCode == 3) {
            if(resultCode == Activity.RESULT_OK) {
                Intent intent = new Intent();
                intent.putExtra("requestCode", 3);
                intent.setData(data.getData());

                intent.setClass(this, SelectPictureActivity.class);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, every hand-module activity tracked by ActivityStack is
        // finished too, not just this one.
        ActivityStack.finishAllOfHand();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        boolean showedHandGuide = LuckyCameraPrefs.get(this, "has_show_hand_guide", false);
        // The guide shows on every launch without fromDialog, and the flag is rewritten to true
        // each time. recreate() reuses the same Intent, so a permission grant also shows the guide
        // again.
        if(!getIntent().getBooleanExtra("fromDialog", false)) {
            LuckyCameraPrefs.put(this, "has_show_hand_guide", true);
            final BaseDialog handGuidDialog = new HandGuidDialog(this);
            handGuidDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });
            handGuidDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The camera is released only here; onPause merely stops the preview.
        CameraManager2.releaseCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The preview is stopped while the activity is hidden; onResume starts it again.
        CameraManager2.stopPreview();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result, CAMERA, is checked. On a grant, recreate() rebuilds the activity
        // so that checkPermission now takes the granted path. On a denial nothing happens until a
        // click shows the permission dialog.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            cameraRequested = true;
            recreate();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        Log.d(className, className + "_jdoe mCameraRequested=" + cameraRequested);
        CameraManager2.startPreview();
        // Reopens the shutter gate after any pause, as setTakePhotoMode also does.
        CameraManager2.setSafeToTakePicture(true);
    }

    @OnClick({R2.id.iv_album, R2.id.iv_shutter, R2.id.iv_switch, R2.id.iv_aging_back,
            R2.id.iv_edit_back, R2.id.iv_edit_rotate, R2.id.iv_edit_confirm})
    public void onViewClick(View view) {

        int permission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int permission2 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Every button, including back, needs both permissions. Otherwise the dialog is shown and
        // the click is consumed. A shutter tap still sends its analytics event.
        if (permission != PackageManager.PERMISSION_GRANTED || permission2 != PackageManager.PERMISSION_GRANTED) {
            showNeedPermissionDialog();

            if (view.getId() == R.id.iv_shutter) {
                AnalyticsHelper.getInstance().upload2Service("PFC03", 1, "107", "", "121");
            }
            return;
        }

        if (view.getId() == R.id.iv_shutter) {
            AnalyticsHelper.getInstance().upload2Service("ZC04", 1, "107");
            // The gate is closed before the capture so that repeated taps cannot start a second
            // capture. setTakePhotoMode, onResume and the noNetwork OK button reopen it.
            if (CameraManager2.isSafeToTakePicture()) {
                CameraManager2.setSafeToTakePicture(false);
                takeFacePhoto();
            }
        } else if (view.getId() == R.id.iv_switch) {
            mMainHandBgView.switchHand();
        } else if (view.getId() == R.id.iv_album) {
            selectPhotoFromAlbum();
        } else if (view.getId() == R.id.iv_aging_back) {
            ActivityStack.finishAllOfHand();
        } else if (view.getId() == R.id.iv_edit_back) {
            setTakePhotoMode();
        } else if (view.getId() == R.id.iv_edit_rotate) {
            rotatePicture();
        } else if (view.getId() == R.id.iv_edit_confirm) {
            // When offline, the error dialog is shown and edit mode stays open, so the same
            // picture can be confirmed later.
            if(!NetworkUtil.isConnect(this)) {
                noNetwork();
            }
            else {
                confirmPicture();
            }
        }
    }

    @Override
    public void noNetwork() {
        final ZodiacErrorDialog dialog = new ZodiacErrorDialog(this);

        dialog.setTitle(getString(R.string.dialog_network_error_title));
        dialog.setMessage(getString(R.string.dialog_network_error));
        dialog.showTryAgain(false);
        // The single OK button reopens the shutter gate before the dialog closes, so capture works
        // again after the error.
        dialog.setRetakeClickListener(new ZodiacErrorDialog.RetakeClickListener() {
            @Override
            public void onClick() {
                CameraManager2.setSafeToTakePicture(true);
                dialog.dismiss();
            }
        });
        dialog.setReTakeText(getString(R.string.dialog_ok));
        dialog.show();

    }

    /**
     * Hides every preview control, shows the edit controls and stops the preview. Each view is
     * null-checked because unbind sets these fields to null.
     */
    public void setEditPictureMode() {
        if (mCameraSurfaceView != null) {
            mCameraSurfaceView.setVisibility(View.GONE);//预览界面
        }
        if (ivAgingBack != null) {
            ivAgingBack.setVisibility(View.GONE);//预览界面的返回
        }
        if (clOperation != null) {
            clOperation.setVisibility(View.GONE);//预览界面，底部的操作栏布局
        }
        if (ivEditPicture != null) {
            ivEditPicture.setVisibility(View.VISIBLE);//编辑界面的显示图片界面
        }
        if (ivEditBack != null) {
            ivEditBack.setVisibility(View.VISIBLE);//编辑界面的返回
        }
        if (ivEditRotate != null) {
            ivEditRotate.setVisibility(View.VISIBLE);//编辑界面的转向
        }
        if (ivEditConfirm != null) {
            ivEditConfirm.setVisibility(View.VISIBLE);//编辑界面的确定
        }
        if (mTvEditDesc != null) {
            mTvEditDesc.setVisibility(View.VISIBLE);//编辑界面文字介绍
        }
        if (mTvMainDesc != null) {
            mTvMainDesc.setVisibility(View.GONE);//预览界面，文字的介绍
        }
        CameraManager2.stopPreview();
    }

    /**
     * Reverses setEditPictureMode, restarts the preview and opens the shutter gate.
     */
    public void setTakePhotoMode() {

        if (mCameraSurfaceView != null) {
            mCameraSurfaceView.setVisibility(View.VISIBLE);//预览界面
        }
        if (ivAgingBack != null) {
            ivAgingBack.setVisibility(View.VISIBLE);//预览界面的返回
        }
        if (clOperation != null) {
            clOperation.setVisibility(View.VISIBLE);//预览界面，底部的操作栏布局
        }
        if (ivEditPicture != null) {
            ivEditPicture.setVisibility(View.GONE);//编辑界面的显示图片界面
        }
        if (ivEditBack != null) {
            ivEditBack.setVisibility(View.GONE);//编辑界面的返回
        }
        if (ivEditRotate != null) {
            ivEditRotate.setVisibility(View.GONE);//编辑界面的转向
        }
        if (ivEditConfirm != null) {
            ivEditConfirm.setVisibility(View.GONE);//编辑界面的确定
        }
        if (mTvEditDesc != null) {
            mTvEditDesc.setVisibility(View.GONE);//编辑界面文字介绍
        }
        if (mTvMainDesc != null) {
            mTvMainDesc.setVisibility(View.VISIBLE);//预览界面，文字的介绍
        }
        CameraManager2.startPreview();
        CameraManager2.setSafeToTakePicture(true);
    }

    @Override
    public void startEditPicture(Bitmap faceTemp) {
        // Resets rotation so the first rotate tap turns the new picture by 90. A null bitmap still
        // clears editBitmap and rotation but leaves the current mode unchanged.
        editBitmap = faceTemp;
        rotation = 0;
        if (faceTemp != null && ivEditPicture != null) {
            ivEditPicture.setImageBitmap(faceTemp);
            // The bitmap is first laid out with the layout's scale type; 500 ms later the view
            // switches to MATRIX scaling.
            ivEditPicture.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ivEditPicture.setScaleType(ImageView.ScaleType.MATRIX);
                }
            }, 500);
            setEditPictureMode();
        }
    }

    @Override
    public void startScanPicture() {
        Intent intent = new Intent(this, HandScanActivity.class);
        startActivity(intent);
        // Restores take-photo mode, so this screen shows a live preview again when the user
        // returns to it.
        setTakePhotoMode();
    }

    public void switchCamera() {
        if (mCameraSurfaceView != null) {
            // Skipped when the surface view binding is null.
            presenter.switchCamera(mCameraSurfaceView.getHolder());
        }
    }

    @Override
    protected void initParams() {
        // Android requires window features to be requested before any content view is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private void loadBackFullAd() {
    }
}
