/*
 * Turns a detected face region into saved images for the animal-effect screen. confirmFacePhoto
 * captures the view as a bitmap, crops the face, stores it Base64-encoded in LuckyCameraPrefs,
 * picks a random level, loads that level's effect asset and hands it to BitmapUtils.blurBitmap,
 * then writes a full-width strip to external storage. Only after all of that does it tell the view
 * to start scanning. The other overrides forward picked-image loading and rotation straight to
 * BitmapUtils.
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
import com.melrario.module_animal.base.BasePresenter;
import com.melrario.module_animal.view.activity.AnimalSelectPictureActivity;

import java.util.Random;

public class AnimalPicturePresenter extends BasePresenter<AnimalSelectPictureActivity>
        implements GenderPhotoView {

    @Override
    public void confirmFacePhoto(FaceRegion faceRegion) {
        // A null region does nothing: no prefs are written and startScanPicture is not called.
        if (faceRegion != null) {
            try {
                Bitmap screenshot = BitmapUtils.shotScreen(view);
                int height = faceRegion.getHeight();
                // Clamps the crop so it ends at the screenshot's bottom edge; for example,
                // screenshot height 1920, y 1700 and height 400 give height 220. The clamped
                // height is reused for the strip saved below.
                if (faceRegion.getY() + height > screenshot.getHeight()) {
                    height = screenshot.getHeight() - faceRegion.getY();
                }
                int width = faceRegion.getWidth();
                // Same clamp horizontally; x and y themselves are not checked here.
                if (faceRegion.getX() + width > screenshot.getWidth()) {
                    width = screenshot.getWidth() - faceRegion.getX();
                }
                Bitmap faceBitmap = Bitmap.createBitmap(screenshot, faceRegion.getX(),
                        faceRegion.getY(), width, height);
                byte[] faceByte = BitmapUtils.bitmap2ByteArray(faceBitmap);
                String faceBase64 = new String(Base64.encode(faceByte, Base64.DEFAULT));
                LuckyCameraPrefs.put(AppContext.getInstance(),
                        "KEY_FACE_GENDER_PHOTO", faceBase64);
                // nextInt(6) + 1 gives a level from 1 to 6 inclusive, stored as an int.
                int agingLevel = new Random().nextInt(6) + 1;
                LuckyCameraPrefs.put(AppContext.getInstance(),
                        "KEY_AGING_LEVEL", agingLevel);
                // The level is given to AnimalEffect before effectPath() is read to choose the
                // asset opened next.
                AnimalEffect.setAnimalEffect(agingLevel);
                Bitmap lastBitmap = BitmapUtils.inputStream2Bitmap(AppContext.getInstance().
                        getAssets().open(AnimalEffect.effectPath()));
                BitmapUtils.blurBitmap(lastBitmap, "KEY_ANIMAL_UNLOCK_BG");
                String basePath = Environment.getExternalStorageDirectory()
                        + "/com.oldify.facecamera/.Base/base.jpg";
                // The strip starts at x 0 and spans the screen width reported by CameraManager2,
                // covering the face's rows rather than just the face.
                Bitmap bitmap = Bitmap.createBitmap(screenshot, 0, faceRegion.getY(),
                        CameraManager2.getScreenWidth(), height);
                BitmapUtils.saveBitmap(bitmap, basePath);
                view.startScanPicture();
            } catch (Exception e) {
                // Any failure, such as out-of-bounds arguments to createBitmap or an asset that
                // cannot be opened, is only printed. Steps already done stay done, and
                // startScanPicture is skipped.
                e.printStackTrace();
            }
        }
    }

    private void blurBitmap(final Bitmap bitmap) {
        if (bitmap != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Bitmap blurB = BitmapUtils.blurBitmap(AppContext.getInstance(), bitmap, 25.0f);
                    for (int i = 0; i < 8; i++) {
                        blurB = BitmapUtils.blurBitmap(AppContext.getInstance(), blurB, 25.0f);
                    }
                    byte[] blurBG = BitmapUtils.bitmap2ByteArray(blurB);
                    String blurBGBase64 = new String(Base64.encode(blurBG, Base64.DEFAULT));
                    LuckyCameraPrefs.put(AppContext.getInstance(),
                            "KEY_ANIMAL_UNLOCK_BG", blurBGBase64);
                }
            }).start();
        }
    }

    @Override
    public Bitmap getSelectImage(Uri data) {
        return BitmapUtils.getSelectImageByPick(data);
    }

    @Override
    public Bitmap getSelectImageByGet(Uri data) {
        return BitmapUtils.getSelectImageByGet(data);
    }

    @Override
    public Bitmap rotateImage(Bitmap originBitmap, int rotation) {
        return BitmapUtils.getRotatedBitmap(originBitmap, rotation);
    }


}
