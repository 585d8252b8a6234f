/*
 * Runs the cartoon camera screen, handing each photo to the presenter and opening the editor when
 * the presenter calls startScanPicture. Camera and storage permission gate every action except
 * back; without them at start no preview orientation is read, and a later grant recreates the
 * screen so initView runs again. The shutter takes a picture through CameraManager2 using the
 * stored preview orientation, while the album button sends a decoded picture from the picker to
 * the presenter. The camera preview starts on resume, stops on pause and is released on destroy.
 */
package com.melrario.module_cartoon.view.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.core.CartoonPresenter;

import butterknife.BindView;
import butterknife.OnClick;

import com.ab.view.customize.CameraSurfaceView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.utils.ActivityStack;
import com.app.utils.BitmapUtils;
import com.app.utils.CameraManager2;
import com.melrario.imageedit.picchooser.SelectPictureActivity;
import com.melrario.module_cartoon.R;
import com.melrario.module_cartoon.R2;
import com.melrario.module_cartoon.base.BaseActivity;

/**
 * The cartoon camera screen: a photo from the camera or from the gallery picker is kept as the
 * base picture and opened in the editor, on the cartoon tab or, with IS_FILTER, the filter tab.
 */
@Route(path = "/cartoon/Main")
public class CartoonMainActivity extends BaseActivity<CartoonPresenter> {
    /**
     * Sent with the permission request and matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_PERMISSIONS = 1;
    /**
     * Matched in onActivityResult to pick out the gallery picker's reply.
     */
    private static final int REQUEST_PICTURE = 2;

    @BindView(R2.id.surface_view)
    CameraSurfaceView mCameraSurfaceView;

    /**
     * Read from the presenter and passed to takePhoto; it stays 0 while permissions are missing
     * and is refreshed after a camera switch.
     */
    private int previewOrientation;

    @Override
    protected void setupWindow() {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.cartoon_activity_cartoon_main;
    }

    @Override
    protected void createPresenter() {
        presenter = new CartoonPresenter();
    }

    @Override
    protected void initView() {
        presenter.initPhotoDir();
        // Both permissions must already be granted before the preview orientation is read;
        // otherwise they are requested and this value waits for the recreate.
        if (hasPermissions()) {
            previewOrientation = presenter.getPreviewOrientation(this);
        } else {
            requestPermissions();
        }
    }

    private boolean hasPermissions() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermissions() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSIONS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // This rechecks the real permission state instead of reading grantResults; recreating
        // reruns onCreate, so initView can now read the orientation.
        if (requestCode == REQUEST_PERMISSIONS && hasPermissions()) {
            recreate();
        }
    }

    @OnClick({R2.id.back, R2.id.iv_album, R2.id.iv_shutter, R2.id.iv_switch})
    public void onViewClick(View view) {
        // Back is checked before permissions, so it closes every cartoon screen even when nothing
        // has been granted.
        if (view.getId() == R.id.back) {
            ActivityStack.finishAllOfCartoon();
            return;
        }
        if (!hasPermissions()) {
            requestPermissions();
            return;
        }
        if (view.getId() == R.id.iv_album) {
            startActivityForResult(new Intent(this, SelectPictureActivity.class), REQUEST_PICTURE);
        } else if (view.getId() == R.id.iv_shutter) {
            // The flag is cleared before takePhoto so that quick repeated taps start only one
            // capture; onResume sets it back to true.
            if (CameraManager2.isSafeToTakePicture()) {
                CameraManager2.setSafeToTakePicture(false);
                presenter.takePhoto(previewOrientation);
            }
        } else if (view.getId() == R.id.iv_switch) {
            presenter.switchCamera(mCameraSurfaceView.getHolder());
            // The orientation is read again after the switch, so the next shutter press uses the
            // camera that is now open.
            previewOrientation = presenter.getPreviewOrientation(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a reply with no data is ignored; the "imgPath" extra holds the path
        // of the picked file.
        if (requestCode == REQUEST_PICTURE && resultCode == RESULT_OK && data != null) {
            presenter.takePhoto(decodePicture(data.getStringExtra("imgPath")));
        }
    }

    /**
     * The picked picture at about the screen's size, turned upright.
     */
    private Bitmap decodePicture(String path) {
        // The file is decoded at about screen size, then turned by the rotation recorded for that
        // file.
        return BitmapUtils.getRotatedBitmap(BitmapUtils.decodeFileForScreen(this, path), BitmapUtils.getPictureDegree(path));
    }

    /**
     * Opens the editor on the saved base picture.
     */
    public void startScanPicture() {
        Intent intent = new Intent(this, ImageEditActivity.class);
        // IS_FILTER is passed on from the intent that opened this screen; when it is absent it is
        // false and the editor opens on the cartoon tab.
        intent.putExtra("IS_FILTER", getIntent().getBooleanExtra("IS_FILTER", false));
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The preview restarts on every resume, and the shutter is enabled again here.
        CameraManager2.startPreview();
        CameraManager2.setSafeToTakePicture(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The preview stops whenever the screen is paused and restarts in onResume.
        CameraManager2.stopPreview();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The camera is released only once the screen is destroyed.
        CameraManager2.releaseCamera();
    }
}
