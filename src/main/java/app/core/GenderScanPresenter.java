/*
 * Runs a face-merge scan and turns its progress into screen updates and navigation. startScanFace
 * arms a 90 s timeout and a 5 s timer, then starts the merge model. The model's callbacks post
 * codes 110 to 112 to the success handler, which updates the scanning text and, on success, sends
 * VIP users to results and others to the unlock page. Code 113 from the 5 s timer can also open
 * the unlock page. Failures and the timeout go through the error handler, which sets errored so
 * that later success messages skip navigation.
 */
package app.core;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.app.utils.AnalyticsHelper;
import com.app.utils.LuckyCameraPrefs;
import com.app.utils.VipManager2;
import app.core.Logger2;
import com.melrario.module_gender.R;
import com.melrario.module_gender.base.BasePresenter;
import com.melrario.module_gender.model.facepp.GenderFaceppModel;
import com.melrario.module_gender.view.activity.GenderScanningActivity;

public class GenderScanPresenter extends BasePresenter<GenderScanningActivity> implements FaceScanner {
    private GenderFaceppModel faceppModel;
    /**
     * Set by the error handler and reset in startScanFace. While it is true, cases 112 and 113
     * skip navigation.
     */
    private boolean errored = false;
    /**
     * Both the 5 s timer and a merge success can open the unlock page, so this flag limits it to
     * one opening.
     */
    private boolean unlockShown;
    private boolean merging;
    private boolean cancelled;
    private boolean mergeSucceeded;
    /**
     * The error handler subtracts this from endTime to detect merges that fail within 5 s of
     * starting.
     */
    private long startTime;
    private long endTime;

    /**
     * Created with the no-argument Handler constructor, so it dispatches on the looper of the
     * thread that constructs the presenter.
     */
    private Handler successHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 110: {
                    view.setScanningText(view.getString(R.string.analyzing_face));
                    break;
                }
                case 111: {
                    view.setScanningText(view.getString(R.string.generating_results));
                    break;
                }
                case 112: {
                    // An earlier error, including the 90 s timeout, suppresses both the success
                    // analytics and the navigation.
                    if (errored) {
                        break;
                    }
                    AnalyticsHelper.getInstance().upload2Service("PFC06",0,"102");
                    LuckyCameraPrefs.put(view,"KEY_FINAL_RESULT",true);
                    boolean isVip = VipManager2.isVip(view);
                    if(isVip){
                        //如果是VIP用户，则跳转到结果
                        view.gotoGenderResultActivity();
                    } else if(!unlockShown){
                        //如果非vip,5s后转解锁页面,融合成功也转
                        unlockShown = true;
                        view.goToUnlockActivity();
                    }
                    break;
                }
                case 113: {
                    // These checks keep the 5 s timer from opening the unlock page for a VIP, a
                    // second time, or after an error.
                    if (!unlockShown && !VipManager2.isVip(view) && !errored) {
                        //非vip转解锁页面
                        unlockShown = true;
                        view.goToUnlockActivity();
                    }
                }
            }
        }
    };

    /**
     *处理错误
     */
    private Handler errorHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            errored = true;
            endTime = System.currentTimeMillis();
            AnalyticsHelper.getInstance().upload2Service("PFC06",1,"102","",msg.what+"");
            // This only logs. The error is reported to the view whatever the elapsed time.
            if (endTime - startTime < 5000) {
                Logger2.d("GenderScanningPresenter","zhengjh merge fail in 5s");
            }
            // msg.what carries either the model's error code or 114 for the timeout.
            view.scanError(msg.what);

        }
    };

    private void sendErrorMessage(int what){
        Message message = Message.obtain();
        message.what = what;
        errorHandler.sendMessage(message);
    }

    private void sendMessage(int what){
        Message message = Message.obtain();
        message.what = what;
        successHandler.sendMessage(message);
    }

    /**
     * 如果90s没有成功，则执行错误逻辑
     */
    @Override
    public void startScanFace() {
        Log.d("GenderScanningPresenter","GenderScanningPresenter_zhengjh startScanFace ");
        errored = false;
        // Posting the timeout on errorHandler lets cancelAllRequest and mergeFaceppFail drop it
        // with removeCallbacksAndMessages.
        errorHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                sendErrorMessage(114);
            }
        },90000L);
        startTime = System.currentTimeMillis();
        // The timer is posted on successHandler, so cancelAllRequest drops it along with any
        // queued progress messages.
        successHandler.postDelayed(new Runnable() {//5000 milliseconds later doing these things
            @Override
            public void run() {
                sendMessage(113);
            }
        }, 5000);
            startFaceMergeFace();
    }

    private void startBaiduMergeFace() {
    }

    private void startFaceMergeFace() {
        faceppModel = new GenderFaceppModel(new GenderFaceppModel.OnListener(){
            @Override
            public void getFaceppKeySuccess() {
                Logger2.d("GenderScanningPresenter","GenderScanningPresenter_zhengjh getFaceppKeySuccess ");
                sendMessage(110);
            }
            @Override
            public void analysisFaceppSuccess() {
                Logger2.d("GenderScanningPresenter","GenderScanningPresenter_zhengjh analysisFaceppSuccess ");
                sendMessage(111);
            }

            @Override
            public void mergeFaceppSuccess() {
                mergeSucceeded = true;
                // This clears the 90 s timeout and the 5 s timer before 112 is posted, so neither
                // can fire after success. Because the clearing happens first, 112 itself is not
                // removed.
                cancelAllRequest();
                Logger2.d("GenderScanningPresenter","GenderScanningPresenter_zhengjh mergeFaceppSuccess ");
                if (!cancelled){
                    sendMessage(112);
                }
            }

            @Override
            public void mergeFaceppFail(int errorCode) {
                merging = false;
                // The pending timeout is removed first so that a later 114 cannot report a second
                // error after this one.
                errorHandler.removeCallbacksAndMessages(null);
                sendErrorMessage(errorCode);

            }
        });
        faceppModel.startFaceppMerge();
    }

    /**
     * Drops messages 110 to 113 with the 5 s timer, everything on the error handler including the
     * timeout, and the model's requests.
     */
    public void cancelAllRequest(){
        if (successHandler != null) {
            successHandler.removeMessages(110);
            successHandler.removeMessages(111);
            successHandler.removeMessages(112);
            successHandler.removeCallbacksAndMessages(null);
        }
        if (errorHandler != null){
            errorHandler.removeCallbacksAndMessages(null);
        }
        if (faceppModel != null) {
            faceppModel.cancelAllRequest();
        }

    }
}
