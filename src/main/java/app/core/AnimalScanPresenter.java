/*
 * Drives a face-scan screen. startScanFace arms a 90-second timeout on errorHandler and a 5-second
 * check on progressHandler, then starts a FaceppMergeModel whose callbacks post numbered messages
 * back. progressHandler turns 110 and 111 into status text, 112 into navigation to the result or
 * unlock screen, and 113 into an early unlock prompt for non-VIP users. errorHandler treats every
 * message it gets as a failure code and passes it to analytics and the view. errorOccurred and
 * unlockShown are shared by both handlers so that neither navigates after an error and the unlock
 * screen opens at most once.
 */
package app.core;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.app.utils.AnalyticsHelper;
import com.app.utils.LuckyCameraPrefs;
import com.app.utils.VipManager2;
import app.core.Logger2;
import com.melrario.module_animal.R;
import com.melrario.module_animal.base.BasePresenter;
import com.melrario.module_animal.view.activity.AnimalScanningActivity;

public class AnimalScanPresenter extends BasePresenter<AnimalScanningActivity> implements FaceScanner {

    /**
     * Set only by errorHandler and cleared by startScanFace; while true, messages 112 and 113 do
     * nothing.
     */
    private boolean errorOccurred = false;


    /**
     * Used with scanStartTime only to log failures that arrive less than 5000 ms after the scan
     * started.
     */
    private long scanEndTime;
    private long scanStartTime;
    /**
     * Guards both the 112 and 113 paths so goToUnlockActivity runs once; nothing in this class
     * resets it to false.
     */
    private boolean unlockShown;
    private FaceppMergeModel faceMergeTask;
    private boolean faceMergeRunning;
    private boolean cancelled;
    private boolean mergeSucceeded;

    /**
     * Codes 110 and 111 update the status text, 112 means the merge finished, and 113 is the
     * 5-second check posted by startScanFace.
     */
    private Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 110:
                    view.setScanningText(view.getString(R.string.analyzing_face));
                    break;

                case 111:
                    view.setScanningText(view.getString(R.string.generating_results));
                    break;

                case 112:
                    // An error that was already reported wins over a late success, so there is no
                    // analytics event and no navigation.
                    if (errorOccurred) {
                        break;
                    }
                    AnalyticsHelper.getInstance().upload2Service("PFC06", 0, "108");
                    LuckyCameraPrefs.put(view, "KEY_FINAL_RESULT", true);
                    // VIP users go straight to the result; others reach the unlock screen unless
                    // message 113 already opened it.
                    if(VipManager2.isVip(view)) {
                        view.gotoAnimalResultActivity();
                    } else {
                        if(!unlockShown) {
                            unlockShown = true;
                            view.goToUnlockActivity();
                        }
                    }
                    break;

                case 113:
                    // after 5 seconds, non-VIP users without an error go to the unlock screen
                    if(!unlockShown && !VipManager2.isVip(view) && !errorOccurred) {
                        unlockShown = true;
                        view.goToUnlockActivity();
                    }
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * The message code is the error code: 114 from the timeout, or whatever mergeFaceppFail
     * received.
     */
    private Handler errorHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            errorOccurred = true;
            scanEndTime = System.currentTimeMillis();
            AnalyticsHelper.getInstance().upload2Service("PFC06", 1, "108", "", "" + msg.what);

            // For example, a start at t=0 and a failure at t=3200 ms give 3200 < 5000, so the
            // early failure is logged.
            if (scanEndTime - scanStartTime < 5000) {
                Logger2.d("AnimalScanningPresenter", "jdoe merge fail in 5s");
            }

            view.scanError(msg.what);
        }
    };

    private void sendErrorMessage(int errorCode) {
        Message message = Message.obtain();
        message.what = errorCode;
        errorHandler.sendMessage(message);
    }

    private void sendMessage(int msgCode) {
        Message message = Message.obtain();
        message.what = msgCode;
        progressHandler.sendMessage(message);
    }

    /**
     * Maps the model's progress callbacks to codes 110 and 111, failure to errorHandler, and
     * success to 112.
     */
    private void startFaceMergeFace() {
        faceMergeTask = new FaceppMergeModel(new FaceppMergeModel.FaceppCallback() {
            @Override
            public void analysisFaceppSuccess() {
                Logger2.d("AnimalScanningPresenter", "AnimalScanningPresenter_jdoe analysisFaceppSuccess ");
                sendMessage(111);
            }

            @Override
            public void getFaceppKeySuccess() {
                Logger2.d("AnimalScanningPresenter", "AnimalScanningPresenter_jdoe getFaceppKeySuccess ");
                sendMessage(110);
            }

            @Override
            public void mergeFaceppFail(int errorCode) {
                faceMergeRunning = false;
                // Clears the pending 90-second timeout runnable before posting the real error, so
                // the timeout cannot report a second error later.
                errorHandler.removeCallbacksAndMessages(null);
                sendErrorMessage(errorCode);
            }

            @Override
            public void mergeFaceppSuccess() {
                mergeSucceeded = true;
                // Runs before posting 112, so only the pending 5-second check and the timeout are
                // removed; posting 112 first would let this call delete it.
                cancelAllRequest();
                Logger2.d("AnimalScanningPresenter", "AnimalScanningPresenter_jdoe mergeFaceppSuccess ");
                // When cancelled is true, the result message is skipped.
                if (!cancelled) sendMessage(112);
            }
        });
        faceMergeTask.startFaceppMerge();
    }

    /**
     * removeCallbacksAndMessages(null) drops every pending message and posted runnable on both
     * handlers, then the merge model's own requests are cancelled.
     */
    public void cancelAllRequest() {
        if (progressHandler != null) {
            progressHandler.removeMessages(110);
            progressHandler.removeMessages(111);
            progressHandler.removeMessages(112);
            progressHandler.removeCallbacksAndMessages(null);
        }
        if (errorHandler != null) {
            errorHandler.removeCallbacksAndMessages(null);
        }
        if (faceMergeTask != null) {
            faceMergeTask.cancelAllRequest();
        }
    }

    @Override
    public void startScanFace() {
        Log.d("AnimalScanningPresenter", "AnimalScanningPresenter_jdoe startScanFace ");
        // Resets the flag left by an earlier failed scan so this scan can navigate again.
        errorOccurred = false;

        // If nothing clears it first, after 90 s the scan fails with code 114; mergeFaceppFail and
        // cancelAllRequest remove it.
        errorHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                sendErrorMessage(114);
            }
        }, 90000L);


        scanStartTime = System.currentTimeMillis();

        // After 5 s, non-VIP users are sent to the unlock screen while the merge keeps running; a
        // VIP user later gets 112.
        progressHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                sendMessage(113);
            }
        }, 5000);


        // Started last, so both timers are already armed before any callback can post a message.
        startFaceMergeFace();

    }

}
