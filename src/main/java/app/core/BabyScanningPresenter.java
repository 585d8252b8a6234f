/*
 * Drives the face-merge scanning screen: startScanFace arms a 90 s timeout on errorHandler and a 5
 * s check on uiHandler, then starts a BabyFaceppModel merge whose callbacks post messages back to
 * those handlers. uiHandler turns progress into scanning text and, on success, stores the result
 * flag and routes non-VIP users to the unlock page and VIP users to the result page. errorHandler
 * treats every message it gets as an error code and sets errorOccurred, which later success and 5
 * s messages check before routing. unlockShown is shared by both routes so the unlock page is
 * opened at most once per presenter.
 */
package app.core;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.app.utils.AnalyticsHelper;
import com.app.utils.LuckyCameraPrefs;
import com.app.utils.VipManager2;
import app.core.Logger2;
import com.melrario.module_baby.R;
import com.melrario.module_baby.base.BasePresenter;
import com.melrario.module_baby.model.facepp.BabyFaceppModel;
import com.melrario.module_baby.view.activity.BabyScanningActivity;

public class BabyScanningPresenter extends BasePresenter<BabyScanningActivity> implements ScanStarter {
    private static final String TAG = "BabyScanningPresenter";
    private static final int UI_MESSAGE_GET_KEY_SUCCESS = 110;
    private static final int UI_MESSAGE_ANALYSIS_SUCCESS = 111;
    private static final int UI_MESSAGE_NATIVE_SUCCESS = 112;
    private static final int UI_MESSAGE_5S_REQUEST_TIMEOUT = 113;
    private static final int ERROR_MESSAGE_TIME_OUT = 114;

    private long errorTime;
    private long startTime;

    private BabyFaceppModel faceppModel;
    private boolean mergeDone;
    private boolean mergeRunning;
    private boolean errorOccurred = false;
    private boolean unlockShown;
    private boolean stopped;


    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * creates the presenter, as does errorHandler.
     */
    private Handler uiHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case UI_MESSAGE_GET_KEY_SUCCESS:
                    view.setScanningText(view.getString(R.string.analyzing_face));
                    break;
                case UI_MESSAGE_ANALYSIS_SUCCESS:
                    view.setScanningText(view.getString(R.string.generating_results));
                    break;
                case UI_MESSAGE_NATIVE_SUCCESS:
                    // An error already handled by errorHandler wins over a success that arrives
                    // later, so the user stays on the error shown by scanError.
                    if (errorOccurred) {
                        break;
                    }
                    // success: report it and store the result flag locally
                    AnalyticsHelper.getInstance().upload2Service("PFC06",0,"103");
                    Log.d("BabyScanningPresenter", "jdoe set baby result true");
                    LuckyCameraPrefs.put(view, "KEY_FINAL_RESULT", Boolean.valueOf(true));
                    if (!VipManager2.isVip(view)) {     //not vip user
                        // unlockShown is only ever set to true, so if the 5 s check already opened
                        // the unlock page this success does not open it again.
                        if(!unlockShown){
                            unlockShown = true;
                            view.goToUnlockActivity();
                        }
                    }else{
                        view.gotoBabyResultActivity();
                    }
                    break;
                case UI_MESSAGE_5S_REQUEST_TIMEOUT:
                    // after 5s, send non-vip users to the unlock page unless an error occurred
                    if(unlockShown || VipManager2.isVip(view) || errorOccurred) return;
                    unlockShown = true;
                    view.goToUnlockActivity();
                    break;
            }
        }
    };

    /**
     * msg.what is the error code itself: either ERROR_MESSAGE_TIME_OUT from the 90 s timer or the
     * result passed to mergeFaceppFail, and it is both uploaded and handed to view.scanError.
     */
    private Handler errorHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            errorOccurred = true;
            errorTime = System.currentTimeMillis();
            AnalyticsHelper.getInstance().upload2Service("PFC06",1,"103","", msg.what + "");
            // Only logs early failures; e.g. an error 3200 ms after startTime is logged, one at
            // 6000 ms is not, and scanError runs in both cases.
            if(errorTime - startTime < 5000){
                Logger2.d(TAG, "jdoe merge fail in 5s");
            }
            view.scanError(msg.what);
        }
    };

    /**
     * Each call takes a pooled Message through Message.obtain and queues it on errorHandler, so
     * handling happens later on that handler's thread, not inside the caller.
     */
    private void sendErrorMessage(int errorType) {
        Message message = Message.obtain();
        message.what = errorType;
        errorHandler.sendMessage(message);
    }

    private void sendMessage(int what){
        Message message = Message.obtain();
        message.what = what;
        uiHandler.sendMessage(message);
    }

    @Override
    public void startScanFace() {
        Log.d(TAG, "BabyScanningPresenter_jdoe startScanFace ");
        // Cleared at each start so an error from an earlier scan does not block the success and 5
        // s routing of this one.
        errorOccurred = false;
        //start counting down for 90s
        errorHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                sendErrorMessage(ERROR_MESSAGE_TIME_OUT);
            }
        }, 1000*90);
        startTime = System.currentTimeMillis();
        // cancelAllRequest removes this Runnable with the other UI messages. Until then the checks
        // in its case decide whether it acts.
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                sendMessage(UI_MESSAGE_5S_REQUEST_TIMEOUT);
            }
        }, 5000);
        // Runs after both timers are armed and startTime is set, so a callback from the model
        // always finds them in place.
        startFaceMergeFace();
    }


    private void startBaiduMergeFace(){

    }
    private void startFaceMergeFace(){
        faceppModel = new BabyFaceppModel(new BabyFaceppModel.OnListener() {
            @Override
            public void passMotherCheck(boolean isPass) {
            }

            @Override
            public void passFatherCheck(boolean isPass) {

            }

            @Override
            public void analysisFaceppSuccess() {
                Logger2.d(TAG, "BabyScanningPresenter_jdoe analysisFaceppSuccess ");
                sendMessage(UI_MESSAGE_ANALYSIS_SUCCESS);
            }

            @Override
            public void getFaceppKeySuccess() {
                Logger2.d(TAG, "BabyScanningPresenter_jdoe getFaceppKeySuccess ");
                sendMessage(UI_MESSAGE_GET_KEY_SUCCESS);
            }

            @Override
            public void mergeFaceppFail(int result) {
                mergeRunning = false;
                // Clears the pending 90 s timeout and any queued error so this failure is reported
                // once and the timeout cannot report a second error later.
                errorHandler.removeCallbacksAndMessages(null);
                sendErrorMessage(result);

            }

            @Override
            public void mergeFaceppSuccess() {
                mergeDone = true;
                // Must come before sendMessage below: cancelAllRequest clears every uiHandler
                // message and callback, so calling it afterwards would also remove this success
                // message.
                cancelAllRequest();
                Logger2.d(TAG, "BabyScanningPresenter_jdoe mergeFaceppSuccess ");
                if (stopped){
                    return;
                }
                sendMessage(UI_MESSAGE_NATIVE_SUCCESS);
            }
        });

        faceppModel.startFaceppMerge();
    }


    /**
     * Removes queued UI messages and the 5 s one. Also removes every errorHandler message and
     * callback and cancels the model's requests.
     */
    public void cancelAllRequest(){
        if(uiHandler != null){
            uiHandler.removeMessages(UI_MESSAGE_GET_KEY_SUCCESS);
            uiHandler.removeMessages(UI_MESSAGE_ANALYSIS_SUCCESS);
            uiHandler.removeMessages(UI_MESSAGE_NATIVE_SUCCESS);
            uiHandler.removeCallbacksAndMessages(null);
        }

        if(errorHandler != null){
            errorHandler.removeCallbacksAndMessages(null);
        }

        // faceppModel is null until startFaceMergeFace has run, so calling cancelAllRequest before
        // startScanFace only clears the handlers.
        if(faceppModel != null){
            faceppModel.cancelAllRequest();
        }
    }
}
