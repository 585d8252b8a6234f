/*
 * Lists the camera actions a presenter offers its screen: taking plain and face photos, switching
 * cameras, reading preview orientation, rotating bitmaps and confirming a face region.
 */
package app.core;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.SurfaceHolder;

public interface PhotoCameraOps {
    void takePhoto(int orientation);
    void switchCamera(SurfaceHolder holder);
    int getPreviewOrientation(Activity activity);
    Bitmap rotateImage(Bitmap origin,int angle);
    void takeFacePhoto(int orientation, FaceRegion region);
    void confirmFacePhoto(FaceRegion region);
}
