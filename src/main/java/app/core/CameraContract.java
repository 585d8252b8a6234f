package app.core;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.SurfaceHolder;

/**
 * Camera actions of the baby screen; identity 1 is the mother photo, 2 the father photo.
 */
public interface CameraContract {
    void takePhoto(int rotation);

    void switchCamera(SurfaceHolder holder);

    int getPreviewOrientation(Activity activity);

    Bitmap rotateImage(Bitmap bitmap, int rotationDegree);

    void takeFacePhoto(int rotation, FaceRegion region, int identity);

    void confirmFacePhoto(FaceRegion region, int identity);
}
