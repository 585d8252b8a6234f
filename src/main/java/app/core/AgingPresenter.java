/*
 * Drives the face-aging screen: a slider position picks one of four age levels, and the aged face
 * for each level is kept as a Base64 string in LuckyCameraPrefs. startAgingFace reuses a stored
 * face by copying it into KEY_AGING_FACE, or else starts a Face++ merge whose listener callbacks
 * post codes to two Handlers. Code 112 on the success handler ends the run and tells the view,
 * while any code on the error handler goes to view.agingError. The save and blur helpers read or
 * write the same prefs keys.
 */
package app.core;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.app.utils.AppContext;
import com.app.utils.BitmapUtils;
import com.app.utils.LuckyCameraPrefs;
import app.core.Logger2;
import com.melrario.module_aging.base.BasePresenter;
import com.melrario.module_aging.model.facepp.FaceppModel;
import com.melrario.module_aging.view.activity.AgingActivity;

import java.io.File;
import java.io.FileNotFoundException;

public class AgingPresenter extends BasePresenter<AgingActivity> implements AgingPresenterApi {
    private static final String TAG = "AgingPresenter";

    /**
     * Level 0–3, set only by updateAgingFace; the Face++ success callback reads this field, not
     * the startAgingFace parameter, to pick the cache key.
     */
    private int agingLevel = 0;   // 默认是当前岁数的年龄
    private FaceppModel faceppModel;
    private BaiduFaceMerger baiduMerger;
    private boolean faceMergeRunning;
    private boolean baiduMergeRunning;

    /**
     * Built without a Looper argument, so messages run on the thread that constructs the
     * presenter; only 112 acts, and 110 and 111 fall to default and do nothing.
     */
    private Handler successHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 112:
                    cancelAllRequest();
                    view.finishAgingFace();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Passes each error code unchanged to the view, on the same thread as the success handler.
     */
    private Handler errorHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            view.agingError(msg.what);
        }
    };

    private void sendErrorMessage(int type) {
        Message message = Message.obtain();
        message.what = type;
        errorHandler.sendMessage(message);
    }

    private void sendMessage(int type) {
        Message message = Message.obtain();
        message.what = type;
        successHandler.sendMessage(message);
    }

    /**
     * Builds a Baidu merger whose callbacks map to the same codes as the Face++ path: 110 for the
     * key, 111 for analysis, 112 for the merge, and a failure type to the error handler.
     */
    private void startBaiduMergeFace() {

        baiduMerger = new BaiduFaceMerger(new BaiduFaceMerger.BaiduListener() {
            @Override
            public void analysisBaiduSuccess() {
                Logger2.d(TAG, "AgingPresenter_jdoe analysisBaiduSuccess ");
                sendMessage(111);
            }

            @Override
            public void getBaiduKeySuccess() {
                Logger2.d(TAG, "AgingPresenter_jdoe getBaiduKeySuccess ");
                sendMessage(110);

            }

            @Override
            public void mergeBaiduFail(int type) {
                baiduMergeRunning = false;
                sendErrorMessage(type);
            }

            @Override
            public void mergeBaiduSuccess() {
                Logger2.d(TAG, "AgingPresenter_jdoe mergeBaiduSuccess ");
                // Cancelling first clears any queued error so it cannot reach the view after
                // success; 112 is posted afterwards, so it is still delivered.
                cancelAllRequest();
                sendMessage(112);
            }
        });
        baiduMerger.startBaiduMerge();
    }

    private void startFaceMergeFace() {

        faceppModel = new FaceppModel(new FaceppModel.OnListener() {
            @Override
            public void analysisFaceppSuccess() {
                Logger2.d(TAG, "AgingPresenter_jdoe analysisFaceppSuccess ");
                sendMessage(111);
            }

            @Override
            public void getFaceppKeySuccess() {
                Logger2.d(TAG, "AgingPresenter_jdoe getFaceppKeySuccess ");
                sendMessage(110);

            }

            @Override
            public void mergeFaceppFail(int type) {
                faceMergeRunning = false;
                sendErrorMessage(type);
            }

            @Override
            public void mergeFaceppSuccess() {
                cancelAllRequest();
                Logger2.d(TAG, "AgingPresenter_jdoe mergeFaceppSuccess ");

                sendMessage(112);

                // Copies the merged face into the per-level key so a later startAgingFace at that
                // level skips the merge; level 0 is not copied here.
                String base64String  = LuckyCameraPrefs.get(AppContext.getInstance(), "KEY_AGING_FACE", "");
                if (agingLevel == 1) {
                    LuckyCameraPrefs.put(AppContext.getInstance(), "KEY_AGING_FACE_FOURTY", base64String);
                } else if (agingLevel == 2) {
                    LuckyCameraPrefs.put(AppContext.getInstance(), "KEY_AGING_FACE_SIXTY", base64String);
                } else if (agingLevel == 3) {
                    LuckyCameraPrefs.put(AppContext.getInstance(), "KEY_AGING_FACE_EIGHTY", base64String);
                }
            }
        });
        faceppModel.startFaceppMerge();
    }

    /**
     * Removing all handler messages drops any pending success and error codes; each merger is
     * cancelled only if it has been created.
     */
    public void cancelAllRequest() {
        if (successHandler != null) {
            successHandler.removeCallbacksAndMessages(null);
        }
        if (errorHandler != null) {
            errorHandler.removeCallbacksAndMessages(null);
        }
        if (baiduMerger != null) {
            baiduMerger.cancelAllRequest();
        }
        if (faceppModel != null) {
            faceppModel.cancelAllRequest();
        }

    }

    @Override
    public void createUnlockBg(Bitmap bitmap) {
        // A null bitmap does nothing. On a new thread the image is blurred seven times at radius
        // 25 (one pass plus six in the loop), turned into bytes and stored as Base64 under
        // KEY_UNLOCK_BG; no callback reports when this finishes.
        if (bitmap != null) {
            Thread thread = new Thread(new Runnable() {
                public void run() {
                    Bitmap bitmap2 = BitmapUtils.blurBitmap(AppContext.getInstance(), bitmap, 25F);
                    for (int k = 0; k < 6; k++) {
                        bitmap2 = BitmapUtils.blurBitmap(AppContext.getInstance(), bitmap2, 25F);
                    }
                    byte[] byte2 = BitmapUtils.bitmap2ByteArray(bitmap2);
                    String base64String = new String(Base64.encode(byte2, Base64.DEFAULT));
                    LuckyCameraPrefs.put(AppContext.getInstance(), "KEY_UNLOCK_BG", base64String);
                }
            });
            thread.start();
        }
    }

    @Override
    public void saveAgingPicture() {
        Bitmap bitmap = BitmapUtils.string2Bitmap(
                LuckyCameraPrefs.get(AppContext.getInstance(), "KEY_AGING_FACE", ""));


        // The current time in milliseconds names the file, so a time of 123456 gives
        // .../DCIM/Camera/123456.jpg on external storage.
        String filePath = Environment.getExternalStorageDirectory() + "/DCIM/Camera/" + System.currentTimeMillis() + ".jpg";
        // If no bitmap comes back from the stored string, nothing is saved and the view is not
        // told.
        if (bitmap != null) {
            BitmapUtils.saveBitmap(bitmap, filePath);
            // If the file was not written, the method returns quietly without storing the path or
            // calling the view.
            if (!new File(filePath).exists()) {
                return;
            }

            LuckyCameraPrefs.put(AppContext.getInstance(), "KEY_AGING_FACE_PATH", filePath);

            File file = new File(filePath);
            try {
                // A FileNotFoundException is only printed, and the method still sends the scan
                // broadcast and reports success.
                MediaStore.Images.Media.insertImage(AppContext.getInstance().getContentResolver(),
                        file.getAbsolutePath(),
                        System.currentTimeMillis() + ".jpg", null);
                Log.d(TAG,
                        "AgingPresenter_jdoe saveAgingPicture file.getAbsolutePath()="
                                + file.getAbsolutePath());
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            Log.d(TAG,
                    "AgingPresenter_jdoe saveAgingPicture file.getAbsolutePath()="
                            + file.getAbsolutePath());
            // Asks the media scanner to index the new file so gallery apps list it.
            AppContext.getInstance()
                    .sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.fromFile(file)));


            view.savePictureSuccess();
        }
    }

    /**
     * Stores the level under KEY_AGING_LEVEL, then tries the cache: a non-empty string for the
     * level becomes KEY_AGING_FACE and 112 is posted with no merge. A level outside 0–3 leaves the
     * string empty and starts a merge.
     */
    public void startAgingFace(int agingLevel) {
        Log.d(TAG, "AgingPresenter_jdoe startScanFace level = " + agingLevel);
        LuckyCameraPrefs.put(AppContext.getInstance(), "KEY_AGING_LEVEL", agingLevel);

        String base64String = "";
        if (agingLevel == 0) { // 0 年龄
            base64String = LuckyCameraPrefs.get(AppContext.getInstance(), "KEY_AGING_FACE_NOW", "");
        } else if (agingLevel == 1) { // 40岁
            base64String = LuckyCameraPrefs.get(AppContext.getInstance(), "KEY_AGING_FACE_FOURTY", "");
        } else if (agingLevel == 2) { // 60岁
            base64String = LuckyCameraPrefs.get(AppContext.getInstance(), "KEY_AGING_FACE_SIXTY", "");
        } else if (agingLevel == 3) { // 80岁
            base64String = LuckyCameraPrefs.get(AppContext.getInstance(), "KEY_AGING_FACE_EIGHTY", "");
        }

        if (!TextUtils.isEmpty(base64String)) { // 从缓存中取出头像
            LuckyCameraPrefs.put(AppContext.getInstance(), "KEY_AGING_FACE", base64String);
            sendMessage(112);
            return;
        }

        startFaceMergeFace();
    }

    @Override
    public void updateAgingFace(int progress) {
        // Maps progress to a level: 0–9 gives 0, 10–24 gives 1, 25–39 gives 2, and 40–50 gives 3.
        // For example, progress 30 gives level 2 and the sixty-year key. Progress outside 0–50
        // keeps the previous level and runs it again.
        if (progress >= 0 && progress < 10) { // 原年龄
            agingLevel = 0;
        } else if (progress >= 10 && progress < 25) { // 40岁
            agingLevel = 1;
        } else if (progress >= 25 && progress < 40) { // 60岁
            agingLevel = 2;
        } else if (progress >= 40 && progress <= 50) { // 80岁
            agingLevel = 3;
        }
        startAgingFace(agingLevel);
    }
}
