/*
 * Crops the face region the user confirmed from a screenshot of the activity, stores it as Base64
 * in preferences, and saves a full-width strip to external storage. It passes the crop and a
 * bundled effect image to BitmapUtils.blurBitmap under unlock-background keys, then asks a face
 * model to check the photo. The model's pass or fail callbacks become message codes posted through
 * two handlers, so the activity's next step or error display runs on the thread that created the
 * presenter. Image picking and rotation delegate to BitmapUtils.
 */
package app.core;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;

import com.app.utils.AppContext;
import com.app.utils.BitmapUtils;
import com.app.utils.CameraManager2;
import com.app.utils.LuckyCameraPrefs;
import com.melrario.module_baby.base.BasePresenter;
import com.melrario.module_baby.model.facepp.BabyFaceppModel;
import com.melrario.module_baby.view.activity.BabySelectPictureActivity;

import java.io.InputStream;

public class BabySelectPicturePresenter extends BasePresenter<BabySelectPictureActivity>
        implements SelectPictureView2 {

    /**
     * Created lazily on the first check and then reused, so one listener serves both the mother
     * and the father check.
     */
    BabyFaceppModel faceModel;

    // 111: father photo passed, 115: mother photo passed
    private Handler stepHandler = new Handler() {
        // Codes other than 111 and 115 are ignored.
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
     * Hands any failure code straight to the view, which decides how to report it.
     */
    private Handler errorHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            view.checkError(msg.what);
        }
    };

    /**
     * Message.obtain takes a pooled Message instead of allocating a new one each time.
     */
    private void sendErrorMessage(int message) {
        Message msg = Message.obtain();
        msg.what = message;
        errorHandler.sendMessage(msg);
    }

    private void sendMessage(int message) {
        Message msg = Message.obtain();
        msg.what = message;
        stepHandler.sendMessage(msg);
    }

    // type 1 checks the father photo, type 2 the mother photo
    private void startCheckPhoto(int type) {
        // Only the pass and fail checks matter here; the key, analysis and merge callbacks are
        // left empty.
        if (faceModel == null) {
            faceModel = new BabyFaceppModel(new BabyFaceppModel.OnListener() {
                @Override
                public void getFaceppKeySuccess() {
                }

                @Override
                public void analysisFaceppSuccess() {
                }

                @Override
                public void mergeFaceppSuccess() {
                }

                @Override
                public void mergeFaceppFail(int code) {
                }

                @Override
                public void passMotherCheck(boolean isSuccess) {
                    // 115 moves the view on to the second photo; 116 is the same code sent when
                    // confirming the type 1 photo throws.
                    if (isSuccess) {
                        sendMessage(115);
                    } else {
                        sendErrorMessage(116);
                    }
                }

                @Override
                public void passFatherCheck(boolean isSuccess) {
                    // 111 starts the scan; 117 matches the failure code for the type 2 photo.
                    if (isSuccess) {
                        sendMessage(111);
                    } else {
                        sendErrorMessage(117);
                    }
                }
            });
        }
        // Runs on every call, whether or not the model was just created.
        faceModel.startCheckFace(type);
    }

    @Override
    public Bitmap rotateImage(Bitmap bitmap, int angle) {
        return BitmapUtils.getRotatedBitmap(bitmap, angle);
    }

    @Override
    public void confirmFacePhoto(FaceRegion face, int type) {
        // A null region leaves the view waiting, because no message is sent.
        if (face == null) {
            return;
        }
        // Any failure is printed and reported to the view as a failed check of that photo.
        try {
            Bitmap src = BitmapUtils.shotScreen(view);
            // The crop height is clamped so it stays inside the screenshot: with a 1920-pixel
            // screenshot, y 1700 and height 300, 2000 exceeds 1920 and the height becomes 220.
            int faceHeight = face.getHeight();
            if (face.getY() + faceHeight > src.getHeight()) {
                faceHeight = src.getHeight() - face.getY();
            }
            // Only the height is clamped here; x and width are taken from the region unchanged.
            Bitmap facePhoto = Bitmap.createBitmap(src, face.getX(), face.getY(), face.getWidth(), faceHeight);
            byte[] facePhotoBytes = BitmapUtils.bitmap2ByteArray(facePhoto);
            // Base64.DEFAULT inserts line breaks into the encoded text, so readers of these
            // preferences must decode with a matching flag.
            String facePhotoBase64 = new String(Base64.encode(facePhotoBytes, Base64.DEFAULT));
            if (type == 1) {
                LuckyCameraPrefs.put(AppContext.getInstance(), "KEY_FACE_MOTHER_PHOTO",
                        facePhotoBase64);
                BitmapUtils.blurBitmap(facePhoto, "KEY_BABY_MOTHER_UNLOCK_BG");
            } else {
                LuckyCameraPrefs.put(AppContext.getInstance(), "KEY_FACE_FATHER_PHOTO",
                        facePhotoBase64);
                BitmapUtils.blurBitmap(facePhoto, "KEY_BABY_FATHER_UNLOCK_BG");
            }
            // The shared unlock background is blurred from a bundled asset on every confirm,
            // whichever photo type is confirmed.
            InputStream is = AppContext.getInstance().getAssets().open(
                    EffectAssetPaths.effectPath(1, 1));
            BitmapUtils.blurBitmap(BitmapUtils.inputStream2Bitmap(is), "KEY_BABY_UNLOCK_BG");
            // The strip covers the full screen width and the same rows as the face crop.
            Bitmap bg = Bitmap.createBitmap(src, 0, face.getY(), CameraManager2.getScreenWidth(), faceHeight);
            String savePath;
            if (type == 1) {
                savePath = Environment.getExternalStorageDirectory() + "/com.oldify.facecamera/.Base/mother.jpg";
            } else {
                savePath = Environment.getExternalStorageDirectory() + "/com.oldify.facecamera/.Base/father.jpg";
            }
            BitmapUtils.saveBitmap(bg, savePath);
            // Checked once saved: the mother photo as type 2, the father photo as type 1.
            startCheckPhoto(type == 1 ? 2 : 1);
        } catch (Exception e) {
            e.printStackTrace();
            // Type 1 failures report 116 and all others report 117, the same codes the model's
            // fail callbacks send.
            sendErrorMessage(type == 1 ? 116 : 117);
        }
    }

    @Override
    public Bitmap getSelectImage(Uri _uri) {
        return BitmapUtils.getSelectImageByPick(_uri);
    }

    @Override
    public Bitmap getSelectImageByGet(Uri _uri) {
        return BitmapUtils.getSelectImageByGet(_uri);
    }
}
