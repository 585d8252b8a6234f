/*
 * Presenter for the hand-photo screen, with camera state held statically in CameraManager2.
 * takeHandPhoto checks the network, captures a JPEG, rotates the decoded Bitmap for the current
 * camera id and hands it to the activity for editing. confirmHandPhoto crops a screenshot of the
 * view to a FaceRegion, writes it to base.jpg under Hand/Base on external storage, then asks the
 * view to start scanning. switchCamera and the capture's rotation choice both read the same camera
 * id.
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
import com.app.utils.NetworkUtil;
import com.melrario.module_hand.base.BasePresenter;
import com.melrario.module_hand.view.activity.HandMainActivity;

import java.io.File;

public class HandPhotoPresenter extends BasePresenter<HandMainActivity> implements HandPhotoView {
    public HandPhotoPresenter() {
    }

    @Override
    public void confirmHandPhoto(FaceRegion faceRegion) {
        // A null region does nothing: no screenshot, no file and no scan.
        if (faceRegion != null) {
            try {
                // The crop source is a screenshot of the attached view, not the captured camera
                // image.
                Bitmap tempBitmap = BitmapUtils.shotScreen(this.view);
                int tempBottom = faceRegion.getHeight();
                // Clamp the height so the crop stops at the bottom edge; for example y 900 with
                // height 300 on a 1000-pixel-tall shot gives 100.
                if (faceRegion.getY() + tempBottom > tempBitmap.getHeight()) {
                    tempBottom = tempBitmap.getHeight() - faceRegion.getY();
                }

                int tempWidth = faceRegion.getWidth();
                // Same clamp for width against the right edge: x 600 with width 600 on an
                // 1080-pixel-wide shot gives 480.
                if (faceRegion.getX() + tempWidth > tempBitmap.getWidth()) {
                    tempWidth = tempBitmap.getWidth() - faceRegion.getX();
                }
                // A negative x or y, or a region starting past an edge, makes createBitmap throw;
                // the catch below then skips saving and scanning.
                tempBitmap = Bitmap.createBitmap(tempBitmap, faceRegion.getX(), faceRegion.getY(), tempWidth, tempBottom);
                String url = Environment.getExternalStorageDirectory() + "/Hand/Base/";
                String path = url + "base.jpg";
                File file = new File(url);
                // The directory tree must exist before saveBitmap writes into it.
                if (!file.exists()) {
                    file.mkdirs();
                }

                BitmapUtils.saveBitmap(tempBitmap, path);
                // Scanning starts only after saveBitmap returns without throwing.
                this.view.startScanPicture();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public int getPreviewOrientation(Activity activity) {
        return CameraManager2.calculateCameraPreviewOrientation(activity);
    }

    @Override
    public Bitmap rotateImage(Bitmap bitmap, int orientation) {
        return BitmapUtils.getRotatedBitmap(bitmap, orientation);
    }

    public void switchCamera(SurfaceHolder surfaceHolder) {
        // Subtracting from 1 toggles between ids 0 and 1: id 0 becomes 1 and id 1 becomes 0.
        CameraManager2.switchCamera(1 - CameraManager2.getCameraID(), surfaceHolder);
    }

    @Override
    public void takeHandPhoto(final int orientation, FaceRegion faceRegion) {
        // Without a connection the camera is never triggered and the activity is told through
        // noNetwork.
        if (!NetworkUtil.isConnect(this.view)) {
            ((HandMainActivity) this.view).noNetwork();
        } else {
            // The shutter callback is empty and the second callback slot gets null; only the
            // PictureCallback does work.
            CameraManager2.takePicture(new Camera.ShutterCallback() {
                @Override
                public void onShutter() {
                }
            }, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera camera) {
                    // Preview is stopped while the image is processed and restarted at the end,
                    // whether decoding succeeded, returned null or threw.
                    CameraManager2.stopPreview();

                    try {
                        // decodeByteArray returns null for data it cannot decode, which takes the
                        // else branch.
                        Bitmap tempBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                        if (tempBitmap != null) {
                            // For camera id 1 the rotation is mirrored, so orientation 90 becomes
                            // 270; any other id uses orientation as given.
                            if (CameraManager2.getCameraID() == 1) {
                                tempBitmap = BitmapUtils.getRotatedBitmap(tempBitmap, 360 - orientation);
                            } else {
                                tempBitmap = BitmapUtils.getRotatedBitmap(tempBitmap, orientation);
                            }

                            ((HandMainActivity) HandPhotoPresenter.this.view).startEditPicture(tempBitmap);
                            // Success and a null decode report different arguments to the same
                            // analytics upload.
                            AnalyticsHelper.getInstance().upload2Service("", 0, "107");
                        } else {
                            AnalyticsHelper.getInstance().upload2Service("", 1, "107", "", "120");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Runs after the try block so preview resumes even when processing failed.
                    CameraManager2.startPreview();

                }
            });
        }
    }

}
