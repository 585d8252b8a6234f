package app.core;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Steps of the gallery-picture screen: load the picked image, turn it, confirm the framed face.
 */
public interface GenderPhotoView {
    void confirmFacePhoto(FaceRegion faceRegion);

    Bitmap getSelectImage(Uri selectedImageUri);

    Bitmap getSelectImageByGet(Uri selectedImageUri);

    Bitmap rotateImage(Bitmap selectedImage, int degree);
}
