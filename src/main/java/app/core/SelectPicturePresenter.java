package app.core;

import android.graphics.Bitmap;
import android.net.Uri;

import app.core.aging.mvp.AgingMainPresenter;

import com.app.utils.BitmapUtils;
import com.melrario.module_aging.base.BasePresenter;
import com.melrario.module_aging.view.activity.SelectPictureActivity;

/**
 * Gallery presenter of the aging feature: loads and turns the chosen picture and stores the framed
 * face for the scan, as the camera screen does.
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
     * A null region does nothing; a failure is printed and the scan is not started.
     */
    public void confirmFacePhoto(FaceRegion faceRegion) {
        if (faceRegion != null) {
            try {
                AgingMainPresenter.saveFacePhoto(view, faceRegion);
                view.startScanPicture();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
