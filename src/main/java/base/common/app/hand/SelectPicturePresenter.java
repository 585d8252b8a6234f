package base.common.app.hand;

import android.graphics.Bitmap;
import android.net.Uri;

import app.core.FaceRegion;
import app.core.HandImagePaths;

import com.app.utils.BitmapUtils;
import com.melrario.module_hand.base.BasePresenter;
import com.melrario.module_hand.view.activity.SelectPictureActivity;

/**
 * Loads the gallery picture for the palm, turns it, and saves the palm area framed on screen as
 * the scan's photo before the scan starts.
 */
public class SelectPicturePresenter extends BasePresenter<SelectPictureActivity> {

    public Bitmap getSelectImage(Uri uri) {
        return BitmapUtils.getSelectImageByPick(uri);
    }

    public Bitmap getSelectImageByGet(Uri uri) {
        return BitmapUtils.getSelectImageByGet(uri);
    }

    public Bitmap rotateImage(Bitmap bitmap, int degree) {
        return BitmapUtils.getRotatedBitmap(bitmap, degree);
    }

    /**
     * Crops the region from a screenshot of the screen, clamped to its edges, and writes it to
     * the palm photo path. A null region does nothing; a failure is printed and the scan not
     * started.
     */
    public void confirmFacePhoto(FaceRegion faceRegion) {
        if (faceRegion != null) {
            try {
                Bitmap shot = BitmapUtils.shotScreen(view);
                int height = faceRegion.getHeight();
                if (faceRegion.getY() + height > shot.getHeight()) {
                    height = shot.getHeight() - faceRegion.getY();
                }
                int width = faceRegion.getWidth();
                if (faceRegion.getX() + width > shot.getWidth()) {
                    width = shot.getWidth() - faceRegion.getX();
                }
                Bitmap palm = Bitmap.createBitmap(shot, faceRegion.getX(), faceRegion.getY(), width, height);
                BitmapUtils.saveBitmap(palm, HandImagePaths.handPhotoPath());
                view.startScanPicture();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
