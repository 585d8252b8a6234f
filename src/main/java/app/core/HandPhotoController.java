/*
 * Declares hand-photo operations: rotating a Bitmap, scanning, reading hand point info and palm
 * id, computing preview orientation, capturing and confirming.
 */
package app.core;

import android.app.Activity;
import android.graphics.Bitmap;

public interface HandPhotoController {
    Bitmap rotateImage(Bitmap bitmap, int orientation);

    void scanHandPic();

    HandPointInfo getHandPointInfo();

    String getPalmId();

    int getPreviewOrientation(Activity activity);

    void takeHandPhoto(int orientation);

    void confirmHandPhoto(FaceRegion faceRegion);
}
