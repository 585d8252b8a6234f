/*
 * Drives the animal-face camera screen: it gates the camera behind a permission check, shows a
 * live preview, and lets the user shoot a photo, pick one from the gallery, or switch cameras. A
 * picture handed to startEditPicture replaces the preview with an edit view where it can be turned
 * in 90-degree steps and then confirmed. Both the shot and the confirmation send the on-screen
 * face frame's bounds to AnimalMainPresenter as a FaceRegion. CameraManager2 holds the shared
 * camera state, including a flag that blocks a second shot until a resume, a return to shooting
 * mode or the no-network dialog sets it back. Gallery picks go to AnimalSelectPictureActivity.
 */
package com.melrario.module_animal;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import base.common.app.core.AnimalMainPresenter;
import app.core.FaceRegion;
import app.core.PictureScanView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.utils.ActivityStack;
import com.app.utils.AnalyticsHelper;
import com.app.utils.CameraManager2;
import com.app.utils.FileUtils;
import com.app.utils.NetworkUtil;
import com.ab.view.customize.CameraSurfaceView;
import com.ab.view.customize.MainFaceBgView;
import com.alibaba.android.arouter.facade.annotation.Route;
import app.core.Logger2;
import com.melrario.module_animal.base.BaseActivity;
import com.melrario.module_animal.view.activity.AnimalScanningActivity;
import com.melrario.module_animal.view.activity.AnimalSelectPictureActivity;

/**
 *
 * @filename AnimalMainActivity
 * @introduction 获取相机权限 初始化camera
 */
@Route(path = "/Animal/Main")
public class AnimalMainActivity extends BaseActivity<AnimalMainPresenter> implements PictureScanView {
    @BindView(R.id.surface_view)
    CameraSurfaceView mCameraSurfaceView;         // 相机预览视图

    @BindView(R.id.iv_animal_back)
    ImageView ivAnimalBack;                     // 返回按钮

    @BindView(R.id.iv_face_frame)
    ImageView mFaceFrame;                       // 面部轮廓

    @BindView(R.id.iv_album)
    ImageView ivAlbum;                           // 打开相册

    @BindView(R.id.iv_shutter)
    ImageView ivShutter;                         // 快门

    @BindView(R.id.iv_switch)
    ImageView ivSwitch;                          // 切换摄像头

    @BindView(R.id.aging_main_bg)
    MainFaceBgView mMainFaceBgView;              // 人脸背景

    @BindView(R.id.cl_operation)
    ConstraintLayout clOperation;                // 相机拍摄时的操作区

    @BindView(R.id.iv_edit_picture)
    ImageView ivEditPicture;                    // 编辑模式下，显示图片

    @BindView(R.id.iv_edit_back)
    ImageView ivEditBack;                        // 编辑模式下的返回按钮

    @BindView(R.id.iv_edit_rotate)
    ImageView ivEditRotate;                      // 编辑模式下的旋转按钮

    @BindView(R.id.iv_edit_confirm)
    ImageView ivEditConfirm;                     // 编辑模式下确认按钮

    /**
     * Read from the presenter once the camera permission is granted and again after every camera
     * switch, then passed along with each shot.
     */
    private int previewOrientation;                     // 相机预览旋转角度
    /**
     * The picture as delivered to startEditPicture; every rotation is applied to this unrotated
     * copy, never to the image on screen.
     */
    private Bitmap editBitmap;
    /**
     * Rotation in degrees, cycling through 0, 90, 180 and 270.
     */
    private int faceRotation = 0;

    /**
     * Set only when CameraManager2 asks for a width adjustment; the surface view is then sized
     * adjustedWidth by screenHeight.
     */
    private int adjustedWidth;
    private int screenHeight;

    /**
     * Created in checkPermission on both branches, so it exists once initView has run, before
     * startEditPicture posts to it.
     */
    private Handler handler;
    /**
     * Non-null while a permission dialog exists and no permission request has been made from it
     * yet; the listeners in showNeedPermissionDialog use this to request only once.
     */
    private android.app.AlertDialog permissionDialog;

    /**
     * Static so it survives the recreate() that follows a grant; it is set only there and read
     * only by the log in onResume.
     */
    private static boolean cameraRequested = false;

    @Override
    protected void setupWindow() {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_animal_main;
    }

    @Override
    protected void createPresenter() {
        presenter = new AnimalMainPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Starts camera setup right away when CAMERA is already granted; otherwise asks for CAMERA and
     * storage together under request code 1, and setup waits for onRequestPermissionsResult.
     */
    private void checkPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            initViewAfterCheck();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
        handler = new Handler();
    }

    @Override
    public void initView() {
        checkPermission();
        Intent intent = getIntent();
        boolean backToMain = intent.getBooleanExtra("backToMain", false);
    }

    public void initViewAfterCheck() {
        Logger2.d("AnimalMainActivity","dev initViewAfterCheck screenHeight="+CameraManager2.getScreenHeight() + "width=" + CameraManager2.getScreenWidth());
        // Only when CameraManager2 says so is the preview resized to the full screen height and
        // the width it derives from that height; otherwise the layout size stands.
        if (CameraManager2.needToAdjustWidth()) {
            screenHeight = CameraManager2.getScreenHeight();
            adjustedWidth = CameraManager2.getAdjustWidth(screenHeight);
            mCameraSurfaceView.setLayoutParams(adjustedWidth, screenHeight);
        }

        // 人脸轮廓背景设为透明
        if (mFaceFrame != null) {
            // Makes the frame's background fully transparent, alpha 0 out of 255, while the view
            // itself stays visible.
            mFaceFrame.getBackground().setAlpha(0);
        }

        // 获取预览方向并初始化文件
        previewOrientation = presenter.getPreviewOrientation(this);
        // Paired with FileUtils.clearBaseFile in onDestroy.
        FileUtils.initBaseFile();
    }

    @Override
    public void noNetwork() {
        // Shown when confirming without a connection; its OK button re-enables the shutter flag,
        // as resuming does.
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.dialog_network_error_title));
        builder.setMessage(getString(R.string.dialog_network_error));
        builder.setPositiveButton(getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                CameraManager2.setSafeToTakePicture(true);
            }
        });
        builder.create().show();

    }

    /**
     * One handler for all seven bound buttons; every click is first checked against both
     * permissions.
     */
    @OnClick({R.id.iv_album, R.id.iv_shutter, R.id.iv_switch, R.id.iv_animal_back, R.id.iv_edit_back,
            R.id.iv_edit_rotate, R.id.iv_edit_confirm})
    public void onViewClick(View view) {
        // Both CAMERA and WRITE_EXTERNAL_STORAGE must be granted for any button, back included, to
        // act; with either missing the click only shows the permission dialog, records an
        // analytics event if it was the shutter, and returns.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
        }else {
            showNeedPermissionDialog();
            if(view.getId()==R.id.iv_shutter){
                AnalyticsHelper.getInstance().upload2Service("PFC03",1,"108","","121");
            }
            return;
        }
        Log.d("AnimalMainActivity","dev onViewClick");
        if (view.getId() == R.id.iv_animal_back) {
            // Shares ActivityStack.finishAllOfAnimal with onBackPressed.
            ActivityStack.finishAllOfAnimal();
        } else if (view.getId() == R.id.iv_album) {
            // 打开相册
            selectPhotoFromAlbum();

        } else if (view.getId() == R.id.iv_shutter) {
            // 拍摄
            if (CameraManager2.isSafeToTakePicture()) {
                // Clearing the flag before the shot means further taps are ignored until onResume,
                // setTakePhotoMode or the no-network dialog sets it back to true.
                CameraManager2.setSafeToTakePicture(false);
                takeFacePhoto();
            }
        } else if (view.getId() == R.id.iv_switch) {
            // 切换摄像头
            switchCamera();

        } else if (view.getId() == R.id.iv_edit_back) {
            setTakePhotoMode();

        } else if (view.getId() == R.id.iv_edit_rotate) {
            rotatePicture();

        } else if (view.getId() == R.id.iv_edit_confirm) {
            // 确定图片
            if (!NetworkUtil.isConnect(this)) {
                noNetwork();
            }else{
                confirmPicture();
            }
        }
    }

    /**
     * Sends the face frame's bounds, taken from getLeft and getTop and so relative to its parent,
     * to the presenter; the background and frame are hidden only for the length of that call and
     * shown again afterwards.
     */
    private void confirmPicture() {
        FaceRegion region = new FaceRegion();
        region.setX(mFaceFrame.getLeft());
        region.setY(mFaceFrame.getTop());
        region.setWidth(mFaceFrame.getWidth());
        region.setHeight(mFaceFrame.getHeight());
        mMainFaceBgView.setVisibility(View.GONE);
        mFaceFrame.setVisibility(View.GONE);
        presenter.confirmFacePhoto(region);
        mFaceFrame.setVisibility(View.VISIBLE);
        mMainFaceBgView.setVisibility(View.VISIBLE);
    }

    private void rotatePicture() {
        // Advances one quarter turn: 0 to 90, 90 to 180, 180 to 270, 270 back to 0; any other
        // value is left as it is.
        switch (faceRotation) {
            case 0:
                faceRotation = 90;
                break;
            case 90:
                faceRotation = 180;
                break;
            case 180:
                faceRotation = 270;
                break;
            case 270:
                faceRotation = 0;
                break;
        }

        // The absolute angle is applied to the untouched editBitmap, so three taps give one
        // 270-degree turn of the original rather than three stacked 90-degree turns; a null result
        // leaves the old image on screen.
        Bitmap bitmap = presenter.rotateImage(editBitmap, faceRotation);
        if (bitmap != null && ivEditPicture != null) {
            ivEditPicture.setImageBitmap(bitmap);
        }
    }

    private void selectPhotoFromAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, 2);
        }else{
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(intent, 3);
            }else{
                Toast.makeText(this,getString(R.string.no_select_image_activity),Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes forward the chosen URI, plus the code that produced it, to
        // AnimalSelectPictureActivity; cancelled picks and any other request code are ignored.
        switch (requestCode) {
            case 2:
                if (resultCode == RESULT_OK) {
                    Intent intent = new Intent();
                    Log.d("AnimalMainActivity","AnimalMainActivity_dev uri=" + data.getData());
                    intent.putExtra("requestCode", 2);
                    intent.setData(data.getData());
                    intent.setClass(this, AnimalSelectPictureActivity.class);
                    startActivity(intent);
                }
                break;
            case 3:
                if (resultCode == RESULT_OK) {
                    Intent intent = new Intent();
                    intent.putExtra("requestCode", 3);
                    intent.setData(data.getData());
                    intent.setClass(this, AnimalSelectPictureActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Builds the dialog only when none exists; every call then shows the current one.
     */
    private void showNeedPermissionDialog() {
        if (permissionDialog == null){
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.permission_dialog_title));
        builder.setMessage(getString(R.string.permission_dialog_content));
        builder.setPositiveButton(getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cleared before requesting so the dismiss listener, which also runs when this
                // button closes the dialog, sees null and does not ask a second time.
                permissionDialog = null;
                ActivityCompat.requestPermissions(AnimalMainActivity.this, new String[]{Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        });
        permissionDialog = builder.create();
        permissionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Null here means the OK button already made the request; getting past this check
                // means the dialog was closed some other way, such as back, so the request is made
                // from here instead.
                if (permissionDialog == null) {
                    return;
                }
                permissionDialog = null;
                ActivityCompat.requestPermissions(AnimalMainActivity.this, new String[]{Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        });
        }
        permissionDialog.show();
    }

    @Override
    public void startScanPicture() {
        startActivity(new Intent(this, AnimalScanningActivity.class));
    }


    /**
     * Same face-frame bounds as confirmPicture, sent together with the current preview
     * orientation.
     */
    private void takeFacePhoto() {
        FaceRegion region = new FaceRegion();
        region.setX(mFaceFrame.getLeft());
        region.setY(mFaceFrame.getTop());
        region.setWidth(mFaceFrame.getWidth());
        region.setHeight(mFaceFrame.getHeight());
        presenter.takeFacePhoto(previewOrientation, region);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the normal back handling has finished this activity.
        ActivityStack.finishAllOfAnimal();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the camera and removes the base file set up in initViewAfterCheck.
        CameraManager2.releaseCamera();
        FileUtils.clearBaseFile();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Preview stops whenever the activity leaves the foreground and starts again in onResume.
        CameraManager2.stopPreview();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("AnimalMainActivity","AnimalMainActivity_dev mCameraRequested="+cameraRequested);
        CameraManager2.startPreview();
        // Every resume re-enables the shutter, lifting any block left by an earlier shot.
        CameraManager2.setSafeToTakePicture(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result, for CAMERA as the first permission asked, decides; storage may
        // still be denied, and onViewClick keeps showing the permission dialog until it is granted
        // too.
        if(requestCode==1){
            if(grantResults.length>0&&grantResults[0]==PackageManager.PERMISSION_GRANTED){
                cameraRequested = true;
                // Restarts the activity from scratch instead of finishing setup in place.
                recreate();
            }
        }
    }

    /**
     * Switches cameras on the preview surface, then rereads the orientation so later shots use the
     * value for the new camera.
     */
    public void switchCamera() {
        if (mCameraSurfaceView != null) {
            presenter.switchCamera(mCameraSurfaceView.getHolder());
            previewOrientation = presenter.getPreviewOrientation(this);
        }
    }

    /**
     * Mirror of setEditPictureMode: shows the preview and shooting controls, hides the edit
     * controls, restarts preview and re-enables the shutter; each view is null-checked since it
     * may be unbound.
     */
    public void setTakePhotoMode() {
        if(mCameraSurfaceView != null){
            mCameraSurfaceView.setVisibility(View.VISIBLE);
        }
        if(ivAnimalBack != null){
            ivAnimalBack.setVisibility(View.VISIBLE);
        }
        if(clOperation != null){
            clOperation.setVisibility(View.VISIBLE);
        }
        if(ivEditPicture != null) {
            ivEditPicture.setVisibility(View.GONE);
        }
        if(ivEditBack != null) {
            ivEditBack.setVisibility(View.GONE);
        }
        if(ivEditRotate != null) {
            ivEditRotate.setVisibility(View.GONE);
        }
        if(ivEditConfirm != null) {
            ivEditConfirm.setVisibility(View.GONE);
        }
        CameraManager2.startPreview();
        CameraManager2.setSafeToTakePicture(true);
    }

    /**
     * Stops the preview but leaves the shutter flag as it is; returning through setTakePhotoMode
     * restores both.
     */
    public void setEditPictureMode() {
        if(mCameraSurfaceView != null){
            mCameraSurfaceView.setVisibility(View.GONE);
        }
        if(ivAnimalBack != null){
            ivAnimalBack.setVisibility(View.GONE);
        }
        if(clOperation != null){
            clOperation.setVisibility(View.GONE);
        }
        if(ivEditPicture != null) {
            ivEditPicture.setVisibility(View.VISIBLE);
        }
        if(ivEditBack != null) {
            ivEditBack.setVisibility(View.VISIBLE);
        }
        if(ivEditRotate != null) {
            ivEditRotate.setVisibility(View.VISIBLE);
        }
        if(ivEditConfirm != null) {
            ivEditConfirm.setVisibility(View.VISIBLE);
        }
        CameraManager2.stopPreview();
    }

    @Override
    public void startEditPicture(Bitmap bitmap) {
        editBitmap = bitmap;
        if (bitmap != null && ivEditPicture != null) {
            ivEditPicture.setImageBitmap(bitmap);
            // The scale type changes to MATRIX 500 ms after the image is set, through the handler
            // created in checkPermission.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ivEditPicture.setScaleType(ImageView.ScaleType.MATRIX);
                }
            },500);

            setEditPictureMode();
        }
    }
}
