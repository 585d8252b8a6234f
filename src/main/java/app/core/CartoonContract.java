package app.core;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.SurfaceHolder;

/**
 * What the cartoon camera screen asks of its presenter.
 */
public interface CartoonContract {
    void takePhoto(int rotation);

    void takePhoto(Bitmap bitmap);

    void initPhotoDir();

    int getPreviewOrientation(Activity activity);

    void switchCamera(SurfaceHolder holder);
}
