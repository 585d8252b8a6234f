/*
 * Drives the face-scan screen. startScanFace arms a 90-second failure timer on errorHandler and a
 * 5-second prompt timer on stateHandler, then starts the face merge model. Model callbacks post
 * codes to stateHandler (110 key, 111 analysis, 112 merge done) or post an error code to
 * errorHandler, so view updates run on the thread that created the presenter. An error sets
 * scanFailed, which mutes later success and unlock handling. unlockShown keeps the unlock page to
 * one opening per presenter, and cancelAllRequest empties both queues and cancels both models.
 */
package app.core;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.app.utils.AnalyticsHelper;
import com.app.utils.LuckyCameraPrefs;
import com.app.utils.VipManager2;
import app.core.Logger2;
import com.melrario.module_aging.R;
import com.melrario.module_aging.base.BasePresenter;
import com.melrario.module_aging.model.facepp.FaceppModel;
import com.melrario.module_aging.view.activity.ScanningActivity;

public class ScanningPresenter extends BasePresenter<ScanningActivity> implements FaceScanner {
    private BaiduFaceMerger baiduModel;
    private FaceppModel faceppModel;
    /**
     * Set by errorHandler and reset only in startScanFace; while it is true, codes 112 and 113 do
     * nothing.
     */
    private boolean scanFailed = false;
    /**
     * Each merge-success callback sets its own flag and posts 112 only while the other model's
     * flag is still false, so one success message goes out even if both models finish.
     */
    private boolean baiduSucceeded;
    private boolean faceppSucceeded;

    private boolean unlockShown;//防止重复弹出

    /**
     * Set when a scan starts and compared with endTime in errorHandler.
     */
    private long startTime;
    private long endTime;

    private Handler stateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Only codes 110 to 113 are handled; any other code is ignored.
            switch (msg.what) {
                case 110: // key obtained
                    view.setScanningText(view.getString(R.string.analyzing_face));
                    break;
                case 111: // analysis finished
                    view.setScanningText(view.getString(R.string.generating_results));
                    break;
                case 112: // merge succeeded
                    // After an error the view has already been told through scanError, so a late
                    // success must not navigate away.
                    if (scanFailed) {
                        break;
                    }
                    AnalyticsHelper.getInstance().upload2Service("PFC06", 0, "101");
                    Log.d("ScanningPresenter", "jdoe set AgingActivity.mergeSuccess true");

                    // The result flag is saved before navigating, so the next screen can read it.
                    LuckyCameraPrefs.put(view, "KEY_FINAL_RESULT", true);

                    // VIP users always go to the results. Others get the unlock page only if the
                    // 5-second prompt (113) has not already opened it.
                    if (VipManager2.isVip(view)) {
                        view.gotoAgingActivity();
                    } else {
                        if (!unlockShown) {
                            unlockShown = true;

                            view.goToUnlockActivity();
                        }
                    }
                    break;
                case 113: // 5s elapsed
                    // show the unlock page once for non-VIP users unless scanning already failed
                    if (!unlockShown && !VipManager2.isVip(view) && !scanFailed) {
                        unlockShown = true;

                        view.goToUnlockActivity();
                    }
                    break;
            }
        }
    };
    private boolean baiduOk;
    private boolean faceppOk;
    private Handler errorHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Because this flag is set first, any 112 or 113 handled after the error is ignored.
            scanFailed = true;
            endTime = System.currentTimeMillis();
            AnalyticsHelper.getInstance().upload2Service("PFC06", 1, "101", "", msg.what + "");

            // Example: a scan started at 1000 ms that fails at 4000 ms gives 3000 < 5000, so the
            // early failure is logged. A failure after the 5-second prompt is not logged.
            if ((endTime - startTime) < 5000) {
                Logger2.d("ScanningPresenter", "jdoe merge fail in 5s");
            }

            // The view gets the raw code, for example 114 when the 90-second timeout fires.
            view.scanError(msg.what);
        }
    };

    public ScanningPresenter() {
    }

    /**
     * Errors are routed through errorHandler so that scanFailed, timing, analytics and the view
     * call all run in handleMessage on the handler's thread.
     */
    private void sendErrorMessage(int scanError) {
        Message message = Message.obtain();
        message.what = scanError;
        errorHandler.sendMessage(message);
    }

    private void sendMessage(int message) {
        Message msg = Message.obtain();
        msg.what = message;
        stateHandler.sendMessage(msg);
    }

    private void startBaiduMergeFace() {
        baiduModel = new BaiduFaceMerger(new BaiduFaceMerger.BaiduListener() {

            @Override
            public void mergeBaiduFail(final int error) {
                baiduOk = false;
                sendErrorMessage(error);
            }

            @Override
            public void analysisBaiduSuccess() {
                Logger2.d("ScanningPresenter", "ScanningPresenter_jdoe analysisBaiduSuccess ");

                sendMessage(111);
            }

            @Override
            public void getBaiduKeySuccess() {
                Logger2.d("ScanningPresenter", "ScanningPresenter_jdoe getBaiduKeySuccess ");

                sendMessage(110);
            }

            @Override
            public void mergeBaiduSuccess() {
                Logger2.d("ScanningPresenter", "ScanningPresenter_jdoe mergeBaiduSuccess ");

                baiduSucceeded = true;
                // cancelAllRequest clears the pending 90-second timeout, the 5-second prompt and
                // both models. The 112 below is posted after that clearing, so it survives.
                cancelAllRequest();
                if (!faceppSucceeded) {
                    sendMessage(112);
                }
            }
        });

        baiduModel.startBaiduMerge();
    }

    private void startFaceMergeFace() {
        faceppModel = new FaceppModel(new FaceppModel.OnListener() {
            @Override
            public void mergeFaceppSuccess() {
                faceppSucceeded = true;
                cancelAllRequest();
                Logger2.d("ScanningPresenter", "ScanningPresenter_jdoe mergeFaceppSuccess ");

                if (!baiduSucceeded) {
                    sendMessage(112);
                }
            }

            @Override
            public void analysisFaceppSuccess() {
                Logger2.d("ScanningPresenter", "ScanningPresenter_jdoe analysisFaceppSuccess ");

                sendMessage(111);
            }

            @Override
            public void getFaceppKeySuccess() {
                Logger2.d("ScanningPresenter", "ScanningPresenter_jdoe getFaceppKeySuccess ");

                sendMessage(110);
            }

            @Override
            public void mergeFaceppFail(int error) {
                faceppOk = false;
                // This also removes the pending 90-second timeout Runnable, so the failure is
                // reported once here and is not followed by a later 114.
                errorHandler.removeCallbacksAndMessages(null);
                sendErrorMessage(error);
            }
        });

        faceppModel.startFaceppMerge();
    }

    public void cancelAllRequest() {
        if (stateHandler != null) {
            // The 5 s prompt is posted as a Runnable, so it is removed with every other message.
            stateHandler.removeMessages(110);
            stateHandler.removeMessages(111);
            stateHandler.removeMessages(112);
            stateHandler.removeCallbacksAndMessages(null);
        }

        if (errorHandler != null) {
            errorHandler.removeCallbacksAndMessages(null);
        }

        // Each model field stays null until its start method creates it, so cancelling before a
        // model exists is skipped instead of throwing.
        if (baiduModel != null) {
            baiduModel.cancelAllRequest();
        }

        if (faceppModel != null) {
            faceppModel.cancelAllRequest();
        }
    }

    @Override
    public void startScanFace() {
        Log.d("ScanningPresenter", "ScanningPresenter_jdoe startScanFace ");
        // Resetting the flag lets a new scan show its results again after an earlier scan failed.
        scanFailed = false;

        // overall timeout: reports error 114 after 90s
        errorHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                sendErrorMessage(114);
            }
        }, 90000L);

        // This is the baseline for the under-5-seconds check in errorHandler.
        startTime = System.currentTimeMillis();

        // The Runnable posts 113 instead of acting directly, so the VIP, unlockShown and
        // scanFailed checks in handleMessage still apply.
        stateHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //超过5S提示，同时继续进行
                sendMessage(113);
            }
        }, 5000);

        // Only the face merge model is started here, and its callbacks drive all further progress,
        // success and error codes.
        startFaceMergeFace();
    }
}
