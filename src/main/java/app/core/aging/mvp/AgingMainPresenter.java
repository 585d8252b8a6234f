package app.core.aging.mvp;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;

import app.core.FaceRegion;

import com.app.utils.AnalyticsHelper;
import com.app.utils.AppContext;
import com.app.utils.BitmapUtils;
import com.app.utils.CameraManager2;
import com.app.utils.LuckyCameraPrefs;
import com.melrario.module_aging.AgingMainActivity;
import com.melrario.module_aging.base.BasePresenter;

/**
 * Camera presenter for AgingMainActivity: the taken picture goes to the edit mode, and the
 * confirmed frame is stored for the scan.
 */
public class AgingMainPresenter extends BasePresenter<AgingMainActivity> {

    /**
     * Stores what the later steps read: the framed face (KEY_FACE_PHOTO, shown while scanning),
     * the blurred band across the screen at the frame's height (KEY_AGING_UNLOCK_BG, the unlock
     * page's background) and that band unblurred as .Base/base.jpg, the picture the face service
     * reads. The width and height are clamped to the screenshot, e.g. y 900 with height 400 on a 1200-pixel
     * image gives 300.
     */
    public static void saveFacePhoto(Activity activity, FaceRegion region) {
        Bitmap photo = BitmapUtils.shotScreen(activity);
        int height = Math.min(region.getHeight(), photo.getHeight() - region.getY());
        int width = Math.min(region.getWidth(), photo.getWidth() - region.getX());
        Bitmap face = Bitmap.createBitmap(photo, region.getX(), region.getY(), width, height);
        LuckyCameraPrefs.put(AppContext.getInstance(), "KEY_FACE_PHOTO", BitmapUtils.bitmapToBase64(face));
        Bitmap band = Bitmap.createBitmap(photo, 0, region.getY(), photo.getWidth(), height);
        BitmapUtils.blurBitmap(band, "KEY_AGING_UNLOCK_BG");
        BitmapUtils.saveBitmap(band, Environment.getExternalStorageDirectory()
                + "/com.oldify.facecamera/.Base/base.jpg");
    }

    public int getPreviewOrientation(Activity activity) {
        return CameraManager2.calculateCameraPreviewOrientation(activity);
    }

    /**
     * The picture from the camera view, already turned upright (and mirrored for the front
     * camera); a null picture only sends the failure event.
     */
    public void takePhoto(Bitmap bitmap) {
        if (bitmap != null) {
            view.startEditPicture(bitmap);
            AnalyticsHelper.getInstance().upload2Service("PFC03", 0, "101");
        } else {
            AnalyticsHelper.getInstance().upload2Service("PFC03", 1, "101", "", "120");
        }
    }

    /**
     * A null region does nothing; a failure is printed and the scan is not started.
     */
    public void confirmFacePhoto(FaceRegion region) {
        if (region == null) {
            return;
        }
        try {
            saveFacePhoto(view, region);
            view.startScanPicture();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Bitmap rotateImage(Bitmap origin, int angle) {
        return BitmapUtils.getRotatedBitmap(origin, angle);
    }
}
