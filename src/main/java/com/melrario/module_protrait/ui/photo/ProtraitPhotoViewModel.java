/*
 * Captures one picture per takePhoto call. The CameraManager2 callback stops the preview, decodes
 * and rotates the JPEG bytes, saves them to a fixed file on external storage and posts its Uri on
 * takenPhoto. If decoding or saving fails, the preview restarts and the shutter is allowed again
 * instead.
 */
package com.melrario.module_protrait.ui.photo;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;

import androidx.annotation.NonNull;

import app.core.FaceDataRepository;

import com.app.utils.BitmapUtils;
import com.app.utils.CameraManager2;

import java.io.File;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

/**
 * Takes the portrait photo with the camera: the picture is turned upright, saved under
 * Protrait/Base/ and handed to the screen (takenPhoto) for the select-photo screen to crop.
 */
public class ProtraitPhotoViewModel extends BaseViewModel<FaceDataRepository> {

    public SingleLiveEvent<Uri> takenPhoto = new SingleLiveEvent<>();

    public ProtraitPhotoViewModel(@NonNull Application application, FaceDataRepository model) {
        super(application, model);
    }

    public SingleLiveEvent<Uri> getTakenPhoto() {
        return takenPhoto;
    }

    /**
     * rotation is the preview orientation; the front camera's picture turns the other way.
     */
    public void takePhoto(final int rotation) {
        CameraManager2.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                CameraManager2.stopPreview();
                Bitmap bitmap = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
                if (bitmap != null) {
                    // Example: a preview rotation of 90 turns a front-camera picture by 270 and a
                    // back-camera picture by 90.
                    int degree = CameraManager2.getCameraID() == Camera.CameraInfo.CAMERA_FACING_FRONT ? 360 - rotation : rotation;
                    // Every capture overwrites the same camera.jpg.
                    String savePath = Environment.getExternalStorageDirectory() + "/Protrait/Base/camera.jpg";
                    if (BitmapUtils.saveBitmap(BitmapUtils.getRotatedBitmap(bitmap, degree), savePath)) {
                        // postValue delivers the Uri on the main thread, whatever thread the
                        // callback runs on.
                        takenPhoto.postValue(Uri.fromFile(new File(savePath)));
                        // Success returns here, leaving the preview stopped and the shutter
                        // disabled.
                        return;
                    }
                }
                CameraManager2.startPreview();
                CameraManager2.setSafeToTakePicture(true);
            }
        });
    }
}
