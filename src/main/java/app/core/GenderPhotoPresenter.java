/*
 * Presenter for a picture-selection activity. Its main flow crops a face region from a screenshot
 * of the view and stores the crop as Base64 in preferences. It then passes a full-width strip at
 * the face's height to a blur helper with a key, saves that strip to external storage, and tells
 * the view to start scanning. Image picking and rotation are delegated to BitmapUtils.
 */
package app.core;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;

import com.app.utils.AppContext;
import com.app.utils.BitmapUtils;
import com.app.utils.CameraManager2;
import com.app.utils.LuckyCameraPrefs;
import com.melrario.module_gender.base.BasePresenter;
import com.melrario.module_gender.view.activity.GenderSelectPictureActivity;

public class GenderPhotoPresenter extends BasePresenter<GenderSelectPictureActivity> implements GenderPhotoView {

    @Override
    public void confirmFacePhoto(FaceRegion faceRegion) {
        // A null region is ignored: nothing is stored and the view is not advanced.
        if (faceRegion != null) {
            try {
                Bitmap mTempBg = BitmapUtils.shotScreen(view);

                // Clamps the height so the crop stays inside the screenshot; e.g. y=900 and
                // height=300 on a 1000-pixel-tall shot gives 100.
                int height = faceRegion.getHeight();
                if (faceRegion.getY() + height > mTempBg.getHeight()) {
                    height = mTempBg.getHeight() - faceRegion.getY();
                }

                // Applies the same clamp to the width against the screenshot's right edge.
                int width = faceRegion.getWidth();
                if (faceRegion.getX() + width > mTempBg.getWidth()) {
                    width = mTempBg.getWidth() - faceRegion.getX();
                }
                byte[] data = BitmapUtils.bitmap2ByteArray(Bitmap.createBitmap(mTempBg, faceRegion.getX(), faceRegion.getY(), width, height));
                String faceBase64 = new String(Base64.encode(data, Base64.DEFAULT));
                LuckyCameraPrefs.put(AppContext.getInstance(), "KEY_FACE_GENDER_PHOTO", faceBase64);

                // The strip starts at x=0, spans the screen width reported by CameraManager2, and
                // reuses the clamped face height.
                Bitmap blurBitmap = Bitmap.createBitmap(mTempBg, 0, faceRegion.getY(), CameraManager2.getScreenWidth(), height);
                BitmapUtils.blurBitmap(blurBitmap, "KEY_GENDER_UNLOCK_BG");
                BitmapUtils.saveBitmap(blurBitmap, Environment.getExternalStorageDirectory() + "/com.oldify.facecamera/.Base/base.jpg");
                view.startScanPicture();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public Bitmap getSelectImage(Uri selectedImageUri) {
        return BitmapUtils.getSelectImageByPick(selectedImageUri);
    }

    @Override
    public Bitmap getSelectImageByGet(Uri selectedImageUri) {
        return BitmapUtils.getSelectImageByGet(selectedImageUri);

    }

    @Override
    public Bitmap rotateImage(Bitmap selectedImage, int degree){
        return BitmapUtils.getRotatedBitmap(selectedImage,degree);
    }


    /**
     * On a new thread, runs one blur pass and then eight more with 25f, nine in total, and stores
     * the result as Base64 under the unlock-background key.
     */
    private void blurBitmap(final Bitmap temp) {
        if (temp != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Bitmap bitmap1 = BitmapUtils.blurBitmap(AppContext.getInstance(), temp, 25f);
                    for (int i = 0; i < 8; i++) {
                        bitmap1 = BitmapUtils.blurBitmap(AppContext.getInstance(), bitmap1, 25f);
                    }
                    byte[] data = BitmapUtils.bitmap2ByteArray(bitmap1);
                    String faceBase64 = new String(Base64.encode(data, Base64.DEFAULT));
                    LuckyCameraPrefs.put(AppContext.getInstance(), "KEY_GENDER_UNLOCK_BG", faceBase64);

                }
            }).start();
        }
    }

}
