/*
 * Captures or accepts a photo for the cartoon feature and saves it as a single file,
 * cartoon/Base/base.jpg, under external storage, overwriting the previous one. After saving, it
 * tells the view to start scanning and sends a success analytics event; a missing or undecodable
 * image sends the failure event instead. Camera work is handed to the static CameraManager2,
 * including preview orientation and switching between the two cameras.
 */
package app.core;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Environment;
import android.view.SurfaceHolder;

import com.app.utils.AnalyticsHelper;
import com.app.utils.BitmapUtils;
import com.app.utils.CameraManager2;
import com.melrario.module_cartoon.base.BasePresenter;
import com.melrario.module_cartoon.view.activity.CartoonMainActivity;

import java.io.File;

public class CartoonPresenter extends BasePresenter<CartoonMainActivity> implements CartoonContract {


    @Override
    public void takePhoto(final int rotation) {
        // The shutter callback is empty and the raw-data callback is null, so only the JPEG
        // callback does any work.
        CameraManager2.takePicture(new Camera.ShutterCallback() {
            @Override
            public void onShutter() {

            }
        }, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                // Preview stays stopped while the image is decoded, rotated and written.
                CameraManager2.stopPreview();
                try {
                    Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                    if (bitmap != null) {
                        Bitmap rotateBitmap;
                        // Front-camera images are turned the opposite way: for rotation 90 the
                        // front image turns 270 degrees and the back image turns 90.
                        if (CameraManager2.getCameraID() == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                            rotateBitmap = BitmapUtils.getRotatedBitmap(bitmap, 360 - rotation);
                        } else {
                            rotateBitmap = BitmapUtils.getRotatedBitmap(bitmap, rotation);
                        }
                        String dirPath = Environment.getExternalStorageDirectory() + "/cartoon/Base/";
                        String savePath = dirPath + "base.jpg";
                        File file = new File(dirPath);
                        // 如果目录不存在，那么创建目录
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        BitmapUtils.saveBitmap(rotateBitmap, savePath);
                        view.startScanPicture();
                        AnalyticsHelper.getInstance().upload2Service("PFC03", 0, "109");
                    } else {
                        AnalyticsHelper.getInstance().upload2Service("PFC03", 1, "109", "", "120");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                CameraManager2.startPreview();
            }
        });
    }

    /**
     * Same save, view and analytics sequence as the camera path, but the bitmap is stored without
     * rotation.
     */
    @Override
    public void takePhoto(Bitmap bitmap) {
        if (bitmap != null) {
            String dirPath = Environment.getExternalStorageDirectory() + "/cartoon/Base/";
            String savePath = dirPath + "base.jpg";
            File file = new File(dirPath);
            // 如果目录不存在，那么创建目录
            if (!file.exists()) {
                file.mkdirs();
            }
            BitmapUtils.saveBitmap(bitmap, savePath);
            view.startScanPicture();
            AnalyticsHelper.getInstance().upload2Service("PFC03", 0, "109");
        } else {
            AnalyticsHelper.getInstance().upload2Service("PFC03", 1, "109", "", "120");
        }
    }

    @Override
    public void initPhotoDir() {
        String dirPath = Environment.getExternalStorageDirectory() + "/cartoon/Base/";
        File file = new File(dirPath);
        // 如果目录不存在，那么创建目录
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    @Override
    public int getPreviewOrientation(Activity activity) {
        return CameraManager2.calculateCameraPreviewOrientation(activity);
    }

    @Override
    public void switchCamera(SurfaceHolder holder) {
        // Toggles the camera ID: 0 becomes 1 and 1 becomes 0.
        CameraManager2.switchCamera(1 - CameraManager2.getCameraID(), holder);
    }
}
