/*
 * Drives the animal camera screen. takeFacePhoto checks the network, shoots, turns the picture
 * upright and hands it to the edit step. confirmFacePhoto then crops the framed area from a
 * screenshot, picks a random animal and writes the face, the level, the blurred template and the
 * base picture before starting the scan. takePhoto instead saves a plain shot to the camera folder
 * and resumes the preview.
 */
package base.common.app.core;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Environment;
import android.util.Base64;
import android.view.SurfaceHolder;

import app.core.AnimalEffect;
import app.core.FaceRegion;
import app.core.PhotoCameraOps;

import com.app.utils.AnalyticsHelper;
import com.app.utils.AppContext;
import com.app.utils.BitmapUtils;
import com.app.utils.CameraManager2;
import com.app.utils.LuckyCameraPrefs;
import com.app.utils.NetworkUtil;
import com.melrario.module_animal.AnimalMainActivity;
import com.melrario.module_animal.base.BasePresenter;

import java.util.Random;

/**
 * Camera presenter of AnimalMainActivity: takes the photo, and on confirm stores the framed face,
 * picks the animal, blurs its template for the unlock page and saves the base picture, as the
 * gallery presenter (AnimalPicturePresenter) does.
 */
public class AnimalMainPresenter extends BasePresenter<AnimalMainActivity> implements PhotoCameraOps {

    @Override
    public void confirmFacePhoto(FaceRegion faceRegion) {
        // With no region there is nothing to crop, so nothing is stored and the scan is not
        // started.
        if (faceRegion == null) {
            return;
        }
        try {
            Bitmap screenshot = BitmapUtils.shotScreen(view);
            int height = faceRegion.getHeight();
            // Only the height is clamped. For example, y 900 with height 400 on a 1200-pixel
            // screenshot keeps 300 rows, and the base band below uses that same height.
            if (faceRegion.getY() + height > screenshot.getHeight()) {
                height = screenshot.getHeight() - faceRegion.getY();
            }
            Bitmap faceBitmap = Bitmap.createBitmap(screenshot, faceRegion.getX(),
                    faceRegion.getY(), faceRegion.getWidth(), height);
            // The face is kept as Base64 text so it fits in a string preference.
            String faceBase64 = new String(Base64.encode(BitmapUtils.bitmap2ByteArray(faceBitmap), Base64.DEFAULT));
            LuckyCameraPrefs.put(AppContext.getInstance(), "KEY_FACE_GENDER_PHOTO", faceBase64);
            // nextInt(6) gives 0 to 5, so the level is 1 to 6. It is stored, then set on
            // AnimalEffect before effectPath is asked for the template.
            int animalLevel = new Random().nextInt(6) + 1;
            LuckyCameraPrefs.put(AppContext.getInstance(), "KEY_AGING_LEVEL", animalLevel);
            AnimalEffect.setAnimalEffect(animalLevel);
            Bitmap animalBitmap = BitmapUtils.inputStream2Bitmap(AppContext.getInstance()
                    .getAssets().open(AnimalEffect.effectPath()));
            // The template is blurred, not the face, and it is stored under KEY_ANIMAL_UNLOCK_BG
            // for the unlock page.
            BitmapUtils.blurBitmap(animalBitmap, "KEY_ANIMAL_UNLOCK_BG");
            // The base band spans the screen width from CameraManager2 rather than the
            // screenshot's width.
            Bitmap baseBitmap = Bitmap.createBitmap(screenshot, 0, faceRegion.getY(),
                    CameraManager2.getScreenWidth(), height);
            BitmapUtils.saveBitmap(baseBitmap, Environment.getExternalStorageDirectory()
                    + "/com.oldify.facecamera/.Base/base.jpg");
            // Reached only after every value above is written; any exception skips the scan and is
            // only printed.
            view.startScanPicture();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getPreviewOrientation(Activity activity) {
        return CameraManager2.calculateCameraPreviewOrientation(activity);
    }

    @Override
    public Bitmap rotateImage(Bitmap origin, int angle) {
        return BitmapUtils.getRotatedBitmap(origin, angle);
    }

    @Override
    public void switchCamera(SurfaceHolder surfaceHolder) {
        // Ids 0 and 1 are the two cameras, so 1 minus the current id switches to the other one.
        CameraManager2.switchCamera(1 - CameraManager2.getCameraID(), surfaceHolder);
    }

    @Override
    public void takeFacePhoto(final int orientation, final FaceRegion region) {
        // Without a connection the view is told and no picture is taken.
        if (!NetworkUtil.isConnect(view)) {
            view.noNetwork();
            return;
        }
        CameraManager2.takePicture(new Camera.ShutterCallback() {
            @Override
            public void onShutter() {
            }
        }, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] bytes, Camera camera) {
                CameraManager2.stopPreview();
                // decodeByteArray gives null for data it cannot decode; in that case only the
                // failure event is sent.
                Bitmap photo = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                if (photo != null) {
                    // The front camera (id 1) needs the inverse rotation and a mirror flip.
                    if (CameraManager2.getCameraID() == 1) {
                        photo = BitmapUtils.getFlipBitmap(BitmapUtils.getRotatedBitmap(photo, 360 - orientation));
                    } else {
                        photo = BitmapUtils.getRotatedBitmap(photo, orientation);
                    }
                    view.startEditPicture(photo);
                    AnalyticsHelper.getInstance().upload2Service("PFC03", 0, "108");
                } else {
                    AnalyticsHelper.getInstance().upload2Service("PFC03", 1, "108", "", "120");
                }
            }
        });
    }

    @Override
    public void takePhoto(final int orientation) {
        CameraManager2.takePicture(new Camera.ShutterCallback() {
            @Override
            public void onShutter() {
            }
        }, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] bytes, Camera camera) {
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                if (bitmap != null) {
                    // Uses the same rotation as takeFacePhoto but without the mirror flip. The
                    // file is named by the current time in milliseconds.
                    BitmapUtils.saveBitmap(BitmapUtils.getRotatedBitmap(bitmap, CameraManager2.getCameraID() == 1 ? 360 - orientation : orientation),
                            Environment.getExternalStorageDirectory() + "/DCIM/Camera/" + System.currentTimeMillis() + ".jpg");
                }
                // The preview restarts whether or not the picture decoded, so the camera stays
                // live for the next shot.
                CameraManager2.startPreview();
            }
        });
    }
}
