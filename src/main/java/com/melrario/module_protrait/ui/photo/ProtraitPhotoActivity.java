/*
 * Drives the portrait capture screen. initView wires the four buttons and either prepares the
 * camera preview or asks for permissions; a grant recreates the screen, so initView runs again.
 * onResume and onPause start and stop the preview through CameraManager2, and the shutter asks the
 * view model to take a picture. The model's takenPhoto event, like an album pick, leads to
 * startSelectPhoto. The shutter stays disabled from a tap until onResume or a failed capture
 * enables it again.
 */
package com.melrario.module_protrait.ui.photo;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.utils.ActivityStack;
import com.app.utils.CameraManager2;
import com.melrario.module_protrait.BR;
import com.melrario.module_protrait.R;
import com.melrario.module_protrait.app.AppViewModelFactory;
import com.melrario.module_protrait.databinding.ProtraitActivityProtraitPhotoBinding;
import com.melrario.module_protrait.ui.BaseImmersionBarActivity;
import com.melrario.module_protrait.ui.select_photo.ProtraitSelectPhotoActivity;

/**
 * The portrait's photo screen: camera preview with shutter and camera switch, or a picture from
 * the album. Either picture goes to the select-photo screen, which cuts out the face.
 */
@Route(path = "/protrait/Main")
public class ProtraitPhotoActivity extends BaseImmersionBarActivity<ProtraitActivityProtraitPhotoBinding,
        ProtraitPhotoViewModel> implements View.OnClickListener {

    /**
     * Request codes; REQ_PICK and REQ_GET are also sent on to the select-photo screen as its
     * requestCode extra.
     */
    private static final int REQ_PERMISSION = 1;
    private static final int REQ_PICK = 2;
    private static final int REQ_GET = 3;

    /**
     * Preview rotation in degrees from CameraManager2, recomputed after each camera switch and
     * passed to takePhoto.
     */
    private int previewOrientation;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.protrait_activity_protrait_photo;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public ProtraitPhotoViewModel initViewModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(getApplication())).get(ProtraitPhotoViewModel.class);
    }

    @Override
    protected void initView() {
        super.initView();
        binding.imgBack.setOnClickListener(this);
        binding.ivAlbum.setOnClickListener(this);
        binding.ivShutter.setOnClickListener(this);
        binding.ivSwitch.setOnClickListener(this);
        // The camera needs its permission; a grant recreates the screen, which lands here again.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            initCamera();
        } else {
            // Storage permission is requested too, since the view model saves the picture to
            // external storage.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQ_PERMISSION);
        }
    }

    private void initCamera() {
        // A full-height preview is widened to keep the camera's shape.
        if (CameraManager2.needToAdjustWidth()) {
            int screenHeight = CameraManager2.getScreenHeight();
            binding.surfaceView.setLayoutParams(CameraManager2.getAdjustWidth(screenHeight), screenHeight);
        }
        // Computed once here and used when the shutter is pressed.
        previewOrientation = CameraManager2.calculateCameraPreviewOrientation(this);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // A saved camera picture arrives here as a file Uri and is sent on with REQ_PICK.
        viewModel.getTakenPhoto().observe(this, new Observer<Uri>() {
            @Override
            public void onChanged(Uri uri) {
                startSelectPhoto(uri, REQ_PICK);
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.img_back) {
            // Back closes every portrait screen in ActivityStack, not only this one.
            ActivityStack.finishAllOfProtrait();
        } else if (view.getId() == R.id.iv_album) {
            selectPhotoFromAlbum();
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Shutter and switch need the camera: ask again.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQ_PERMISSION);
        } else if (view.getId() == R.id.iv_shutter) {
            // Cleared before the capture so that repeated taps take one picture.
            if (CameraManager2.isSafeToTakePicture()) {
                CameraManager2.setSafeToTakePicture(false);
                viewModel.takePhoto(previewOrientation);
            }
        } else if (view.getId() == R.id.iv_switch) {
            // 1 - id flips camera id 0 to 1 and 1 to 0.
            CameraManager2.switchCamera(1 - CameraManager2.getCameraID(), binding.surfaceView.getHolder());
            // The new camera may sit at another angle, so the rotation is recalculated.
            previewOrientation = CameraManager2.calculateCameraPreviewOrientation(this);
        }
    }

    private void selectPhotoFromAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // ACTION_PICK is tried first, then ACTION_GET_CONTENT for any image; a toast is shown when
        // neither has a handler.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, REQ_PICK);
        } else {
            Intent getContentIntent = new Intent(Intent.ACTION_GET_CONTENT);
            getContentIntent.setType("image/*");
            if (getContentIntent.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(getContentIntent, REQ_GET);
            } else {
                Toast.makeText(this, getString(R.string.no_select_image_activity), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * requestCode tells the select-photo screen how to read the picture: 2 picked, 3 got as content.
     */
    private void startSelectPhoto(Uri uri, int requestCode) {
        Intent intent = new Intent(this, ProtraitSelectPhotoActivity.class);
        intent.putExtra("requestCode", requestCode);
        intent.setData(uri);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful picks that return data continue; a cancelled pick does nothing.
        if ((requestCode == REQ_PICK || requestCode == REQ_GET) && resultCode == RESULT_OK && data != null) {
            // The request code passes through, so the next screen knows whether the Uri came from
            // PICK or GET_CONTENT.
            startSelectPhoto(data.getData(), requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults[0] is the camera, which is listed first in the request; the storage result
        // is not checked.
        if (requestCode == REQ_PERMISSION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Recreating reruns onCreate and initView, which now find the permission and prepare
            // the camera.
            recreate();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        CameraManager2.startPreview();
        // Re-enables the shutter on each return, including a return from the select-photo screen.
        CameraManager2.setSafeToTakePicture(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The preview is stopped whenever the screen leaves the foreground.
        CameraManager2.stopPreview();
    }
}
