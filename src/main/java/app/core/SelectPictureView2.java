package app.core;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Gallery actions of the baby picture screen; type 1 is the mother photo, 2 the father photo.
 */
public interface SelectPictureView2 {
    Bitmap getSelectImage(Uri uri);

    Bitmap getSelectImageByGet(Uri uri);

    Bitmap rotateImage(Bitmap bitmap, int angle);

    void confirmFacePhoto(FaceRegion face, int type);
}
