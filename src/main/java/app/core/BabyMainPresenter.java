/*
 * Captures and checks the mother and father face photos for a camera screen. takeFacePhoto grabs a
 * camera frame, rotates it (and flips it for camera id 1), and gives it to the view for editing.
 * confirmFacePhoto then crops the chosen region from a screenshot of the view and stores it as
 * Base64 in preferences, with a blurred copy stored in the background. It also saves a strip to
 * external storage and starts a face check through a BabyFaceppModel that is created once and
 * reused. The model's callbacks post message codes to two Handlers, which move the view to its
 * next step or pass it an error code; cancelAllRequest clears those messages and cancels the
 * model's requests.
 */
package app.core;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.util.Log;
import android.view.SurfaceHolder;

import com.app.utils.AnalyticsHelper;
import com.app.utils.AppContext;
import com.app.utils.BitmapUtils;
import com.app.utils.CameraManager2;
import com.app.utils.NetworkUtil;
import com.app.utils.LuckyCameraPrefs;
import com.melrario.module_baby.BabyMainActivity;
import com.melrario.module_baby.base.BasePresenter;
import com.melrario.module_baby.model.facepp.BabyFaceppModel;

import java.io.InputStream;

public class BabyMainPresenter extends BasePresenter<BabyMainActivity> implements CameraContract {

    /**
     * Created on the first startCheckPhoto call and kept, so the listener built then serves every
     * later check; cancelAllRequest cancels its requests only once it exists.
     */
    BabyFaceppModel faceppModel;

    /**
     * Runs on a new thread and stores its result as Base64 text in preferences under lockName. A
     * null bitmap stores nothing. No completion is signalled, so reading lockName right after this
     * call may still return the older value.
     */
    private void blurBitmap(final Bitmap bitmap, final String lockName) {
        if (bitmap != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Bitmap bkBlurBitmap = BitmapUtils.blurBitmap(AppContext.getInstance(), bitmap, 25.0f);
                    // Eight more passes after the first, so the bitmap is blurred nine times at
                    // radius 25.
                    for (int i = 0; i < 8; i++) {
                        bkBlurBitmap = BitmapUtils.blurBitmap(AppContext.getInstance(), bkBlurBitmap, 25.0f);
                    }
                    byte[] bkBlurByte = BitmapUtils.bitmap2ByteArray(bkBlurBitmap);
                    String bkBlurStr = new String(Base64.encode(bkBlurByte, Base64.DEFAULT));
                    LuckyCameraPrefs.put(AppContext.getInstance(), lockName, bkBlurStr);
                }
            }).start();
        }
    }

    @Override
    public void switchCamera(SurfaceHolder holder) {
        // Treats the camera ids as 0 and 1, so 1 minus the id toggles them: 0 becomes 1 and 1
        // becomes 0.
        CameraManager2.switchCamera(1 - CameraManager2.getCameraID(), holder);
    }

    @Override
    public void confirmFacePhoto(FaceRegion region, int identityType) {
        // A null region does nothing. Any exception below is printed and the loading animation is
        // stopped, so the steps after the failing one do not run.
        if (region != null) {
            try {
                // The crop is taken from a screenshot of the view, not from the camera frame, so
                // region is in view pixels.
                Bitmap sourceBitMap = BitmapUtils.shotScreen(view);
                view.startLoadingAnimation();
                int bitmapH = region.getHeight();
                // Clamps only the bottom edge. For example, y 1500 and height 600 on a 1920-high
                // screenshot give a height of 420; x and y are used as given.
                if (region.getY() + region.getHeight() > sourceBitMap.getHeight()) {
                    bitmapH = sourceBitMap.getHeight() - region.getY();
                }
                int bitmapW = region.getWidth();
                // Clamps the right edge the same way, so the crop width never runs past the
                // screenshot.
                if (region.getX() + bitmapW > sourceBitMap.getWidth()) {
                    bitmapW = sourceBitMap.getWidth() - region.getX();
                }
                Bitmap bitmap = Bitmap.createBitmap(sourceBitMap, region
                        .getX(), region.getY(), bitmapW, bitmapH);
                byte[] byteArray = BitmapUtils.bitmap2ByteArray(bitmap);
                String bitmapStr = new String(Base64.encode(byteArray, Base64.DEFAULT));
                // identityType 1 stores the photo as the mother's; every other value is stored as
                // the father's.
                if (identityType == 1) {
                    LuckyCameraPrefs.put(AppContext.getInstance(), "KEY_FACE_MOTHER_PHOTO", bitmapStr);
                    blurBitmap(bitmap, "KEY_BABY_MOTHER_UNLOCK_BG");
                } else {
                    LuckyCameraPrefs.put(AppContext.getInstance(), "KEY_FACE_FATHER_PHOTO", bitmapStr);
                    blurBitmap(bitmap, "KEY_BABY_FATHER_UNLOCK_BG");
                }
                InputStream inputStream = AppContext.getInstance().getAssets().open(EffectAssetPaths.effectPath(1, 1));
                Bitmap babyBlueBitmap = BitmapUtils.inputStream2Bitmap(inputStream);
                BitmapUtils.blurBitmap(babyBlueBitmap, "KEY_BABY_UNLOCK_BG");
                //截取图片  用于人脸检测
                int newBitmapH = region.getHeight();
                if (region.getY() + region.getHeight() > sourceBitMap.getHeight()) {
                    newBitmapH = sourceBitMap.getHeight() - region.getY();
                }
                // The width comes from CameraManager2.getScreenWidth. It must not exceed the
                // screenshot width, or createBitmap throws and the catch block ends the flow.
                Bitmap compressBitmap = Bitmap.createBitmap(sourceBitMap, 0, region.getY(),
                        CameraManager2.getScreenWidth(), newBitmapH);
                String savename;
                if (identityType == 1) {
                    savename = Environment.getExternalStorageDirectory() + "/com.oldify.facecamera/.Base/mother.jpg";
                } else {
                    savename = Environment.getExternalStorageDirectory() + "/com.oldify.facecamera/.Base/father.jpg";
                }
                BitmapUtils.saveBitmap(compressBitmap, savename);
                // The mother photo starts the check with 2 and the father photo with 1, once the
                // photo it checks is saved.
                startCheckPhoto(identityType == 1 ? 2 : 1);
            } catch (Exception e) {
                e.printStackTrace();
                if (view != null) {
                    view.stopLoadingAnimation();
                }
            }
        }

    }

    // 第一次扫描与第二次扫描的切换
    private Handler stepHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 111:
                    view.startScanPicture();
                    break;
                case 115:
                    view.startReadySecondPhoto();
                    break;
            }
        }
    };

    /**
     * Only what is set on the pooled message, and it is posted without delay.
     */
    private void sendMessage(int what) {
        Message message = Message.obtain();
        message.what = what;
        stepHandler.sendMessage(message);
    }

    /**
     * Passes each message code straight to view.checkError: 117 after a failed father check, 116
     * after a failed mother check.
     */
    private Handler errorHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            view.checkError(msg.what);
        }
    };

    private void sendErrorMessage(int what) {
        Message message = Message.obtain();
        message.what = what;
        errorHandler.sendMessage(message);
    }

    /**
     * isFather goes unchanged to startCheckFace (1 for the father photo, 2 for the mother photo).
     * Only the two check callbacks act: a passed father check posts 111 and a failed one 117,
     * while a passed mother check posts 115 and a failed one 116.
     */
    private void startCheckPhoto(int isFather) {
        if (faceppModel == null) {
            faceppModel = new BabyFaceppModel(new BabyFaceppModel.OnListener() {
                @Override
                public void analysisFaceppSuccess() {

                }

                @Override
                public void getFaceppKeySuccess() {

                }

                @Override
                public void mergeFaceppSuccess() {

                }

                @Override
                public void mergeFaceppFail(int index) {

                }

                @Override
                public void passFatherCheck(boolean passed) {
                    if (passed) {
                        sendMessage(111);
                    } else {
                        sendErrorMessage(117);
                    }
                }

                @Override
                public void passMotherCheck(boolean passed) {
                    if (passed) {
                        sendMessage(115);
                    } else {
                        sendErrorMessage(116);
                    }
                }
            });
        }
        faceppModel.startCheckFace(isFather);
    }

    /**
     * Drops queued step and error messages so no late result reaches the view. It then cancels the
     * model's requests, if the model exists, and stops the loading animation.
     */
    public void cancelAllRequest() {
        if (stepHandler != null) {
            stepHandler.removeMessages(111);
            stepHandler.removeMessages(115);
            stepHandler.removeMessages(117);
        }
        if (errorHandler != null) {
            errorHandler.removeMessages(116);
            errorHandler.removeMessages(117);
        }
        if (faceppModel != null) {
            faceppModel.cancelAllRequest();
        }
        if (view != null) {
            view.stopLoadingAnimation();
        }
    }

    @Override
    public int getPreviewOrientation(Activity activity) {
        return CameraManager2.calculateCameraPreviewOrientation(activity);
    }

    @Override
    public Bitmap rotateImage(Bitmap bitmap, int rotationDegree) {
        return BitmapUtils.getRotatedBitmap(bitmap, rotationDegree);
    }

    /**
     * Decodes the JPEG bytes; if decoding gives null, nothing is saved. Otherwise the rotated
     * picture is saved under DCIM/Camera with a millisecond timestamp as its file name.
     */
    @Override
    public void takePhoto(final int rotation) {
        CameraManager2.takePicture(new Camera.ShutterCallback() {
            @Override
            public void onShutter() {
            }
        }, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                if (bitmap != null) {
                    Log.d("AgingMainPresenter","AgingMainPresenter_jdoe onPictureTaken rotation="+rotation);
                    // The front camera (id 1) rotates by the complement of rotation; for example, 90
                    // becomes 270. The back camera rotates by rotation.
                    BitmapUtils.saveBitmap(BitmapUtils.getRotatedBitmap(bitmap, CameraManager2.getCameraID() == 1 ? 360 - rotation : rotation),
                            Environment.getExternalStorageDirectory() + "/DCIM/Camera/" + System.currentTimeMillis() + ".jpg");
                }
            }
        });
    }

    @Override
    public void takeFacePhoto(final int rotation, FaceRegion region, final int identity) {
        // Without a connection the view is told and no picture is taken, since the later face
        // check needs the network.
        if (!NetworkUtil.isConnect(this.view)) {
            this.view.noNetwork();
            return;
        }
        CameraManager2.takePicture(new Camera.ShutterCallback() {
            @Override
            public void onShutter() {
            }
        }, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                // Stops the preview before decoding, so the frame stays frozen while the view
                // edits it.
                CameraManager2.stopPreview();
                try {
                    Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                    Bitmap rotationBmp;
                    if (bitmap != null) {
                        // The front camera rotates by 360 minus rotation and then flips the
                        // picture, while the back camera only rotates.
                        if (CameraManager2.getCameraID() == 1) {
                            bitmap = BitmapUtils.getRotatedBitmap(bitmap, 360 - rotation);
                            rotationBmp = BitmapUtils.getFlipBitmap(bitmap);
                        } else {
                            rotationBmp = BitmapUtils.getRotatedBitmap(bitmap, rotation);
                        }
                        view.startEditPicture(rotationBmp);
                        // Reports PFC03 with status 0 when a picture reaches the view and 1 when
                        // decoding fails. An exception is only printed, which leaves the preview
                        // stopped and the view without a picture.
                        AnalyticsHelper.getInstance().upload2Service("PFC03", 0, "103");
                    } else {
                        AnalyticsHelper.getInstance().upload2Service("PFC03", 1, "103",
                                "", "120");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
