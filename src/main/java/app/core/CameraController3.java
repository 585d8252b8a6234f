/*
 * Declares camera operations: plain and face photo capture by camera id, face photo confirmation,
 * preview orientation, bitmap rotation and camera switching on a surface.
 */
package app.core;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.SurfaceHolder;

public interface CameraController3 {

    void takePhoto(int cameraId);

    void takeFacePhoto(int cameraId, FaceRegion listener);

    void confirmFacePhoto(FaceRegion listener);

    int getPreviewOrientation(Activity activity);

    Bitmap rotateImage(Bitmap b, int sign);

    void takePhoto(Bitmap briefDraw);

    void switchCamera(SurfaceHolder surfaceHolder);
}
