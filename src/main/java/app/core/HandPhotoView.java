/*
 * Declares the view operations for hand photos: preview orientation, bitmap rotation, and taking
 * and confirming a photo with a face region.
 */
package app.core;

import android.app.Activity;
import android.graphics.Bitmap;

public interface HandPhotoView {
    int getPreviewOrientation(Activity activity);

    Bitmap rotateImage(Bitmap bitmap, int degree);

    void takeHandPhoto(int previewWidth, FaceRegion region);

    void confirmHandPhoto(FaceRegion faceRegion);
}
