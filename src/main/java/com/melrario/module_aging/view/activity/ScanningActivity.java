/*
 * Runs the face-scan screen: initView starts the ring and scan-line animations, shows the stored
 * face photo, asks the presenter to scan and registers a connectivity receiver. The presenter
 * answers through the ScanningView callbacks, which map error codes to a retry dialog, end the
 * screen on a not-face result or a report failure, update the status text or route on to a VIP
 * screen. The resumed flag, set in onResume and cleared in onPause, keeps most dialogs from
 * showing while the activity is in the background. onDestroy stops the animations, unregisters the
 * receiver and cancels the presenter's requests.
 */
package com.melrario.module_aging.view.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.RemoteConfig;
import app.core.ScanningView;
import app.core.ScanningPresenter;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.utils.ActivityStack;
import com.app.utils.AnalyticsHelper;
import com.app.utils.AppContext;
import com.app.utils.BitmapUtils;
import com.app.utils.LuckyCameraPrefs;
import com.app.utils.ThreadHandlers;
import com.app.utils.VipManager2;
import com.ab.view.activity.FirstUnlockActivity;
import com.ab.view.activity.RateVipActivity;
import com.ab.view.activity.VipActivity;
import com.ab.view.activity.VipSubsActivity;
import com.ab.view.customize.ScanErrorDialog;
import app.core.Logger2;
import com.melrario.module_aging.R;
import com.melrario.module_aging.base.BaseActivity;
import com.melrario.module_aging.view.customize.ScanFaceView;

public class ScanningActivity extends BaseActivity<ScanningPresenter> implements ScanningView {
    @BindView(R.id.iv_scan_line)
    ImageView ivScanLine;
    @BindView(R.id.cl_scan_frame)
    ConstraintLayout clScanFrame;
    @BindView(R.id.iv_scan_face_frame)
    ScanFaceView ivScanFaceFrame;
    @BindView(R.id.iv_scan_back)
    ImageView icScanBack;
    @BindView(R.id.civ_scan_face)
    ImageView civScanFace;
    @BindView(R.id.iv_scan_circle1)
    ImageView ivScanCircleOut;
    @BindView(R.id.iv_scan_circle2)
    ImageView ivScanCircleIn;
    @BindView(R.id.tv_scanning)
    TextView tvScanning;

    @BindView(R.id.layout_ad_container)
    ViewGroup adContainer;

    /**
     * Built in initScanAnimation; startScanAnimation does nothing while this is still null.
     */
    private Animation downAnimation;
    /**
     * Built alongside downAnimation; its end listener chains into downAnimation.
     */
    private Animation upAnimation;

    /**
     * Reused across errors while it exists; both of its buttons set it back to null, so the next
     * error builds a fresh dialog.
     */
    private ScanErrorDialog errorDialog;
    private AlertDialog notFaceDialog;
    /**
     * Created on the first report failure and shown again on later ones.
     */
    private AlertDialog reportFailDialog;
    // Dialogs are only shown while the activity is in the foreground
    private boolean resumed;
    /**
     * Kept so onDestroy can unregister the same instance; it stays null if registration never ran,
     * and onDestroy checks for that.
     */
    private NetworkChangeReceiver networkReceiver;

    private void initNewScanAnimation() {
        // Both rings use a linear interpolator and a 3000 ms duration that overrides any duration
        // in the animation resources, so they move at a constant rate; each ring gets its own
        // resource.
        Animation outAnimation = AnimationUtils.loadAnimation(this, R.anim.rotation_wise);
        LinearInterpolator outLin = new LinearInterpolator();
        outAnimation.setInterpolator(outLin);
        outAnimation.setDuration(3000);
        ivScanCircleOut.startAnimation(outAnimation);

        Animation inAnimation = AnimationUtils.loadAnimation(this, R.anim.rotation);
        LinearInterpolator inLin = new LinearInterpolator();
        inAnimation.setDuration(3000);
        inAnimation.setInterpolator(inLin);
        ivScanCircleIn.startAnimation(inAnimation);
    }

    private void initScanAnimation() {
        // Moves the scan line from its start position to one full parent height down over 1500 ms;
        // fill-after keeps it at the bottom when the pass ends.
        downAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0,
                Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 1);
        downAnimation.setRepeatMode(Animation.RESTART);
        LinearInterpolator inLin = new LinearInterpolator();
        downAnimation.setInterpolator(inLin);
        downAnimation.setDuration(1500);
        downAnimation.setFillEnabled(true);
        downAnimation.setFillAfter(true);

        downAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Instead of repeating, each finished pass restarts downAnimation after the delay
                // given to runOnMainThread, so the line sweeps down, waits, then jumps back to the
                // top and sweeps again.
                ThreadHandlers.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // The restart is delayed, so the bound view may already be cleared when it
                        // runs; the null check skips the restart in that case.
                        if (ivScanLine != null)
                            ivScanLine.startAnimation(downAnimation);
                    }
                }, 500);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Mirror of downAnimation, from one parent height down back to the start.
        upAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0,
                Animation.RELATIVE_TO_PARENT, 1, Animation.RELATIVE_TO_PARENT, 0);
        upAnimation.setRepeatMode(Animation.RESTART);
        LinearInterpolator inLin2 = new LinearInterpolator();
        upAnimation.setInterpolator(inLin2);
        upAnimation.setDuration(1500);
        upAnimation.setFillEnabled(true);
        upAnimation.setFillAfter(true);

        upAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // When this pass ends, the line switches to the downward sweep, which then keeps
                // looping by itself.
                ivScanLine.startAnimation(downAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void registerNetworkBroadcast() {
        networkReceiver = new NetworkChangeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // Subscribes to connectivity changes; NetworkChangeReceiver decides whether any network is
        // still connected.
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, intentFilter);
    }

    private void setFaceView() {
        // The face photo is stored as a string under KEY_FACE_PHOTO; if it is absent or does not
        // convert to a bitmap, civScanFace keeps whatever its layout shows.
        String imageString = LuckyCameraPrefs.get(AppContext.getInstance(), "KEY_FACE_PHOTO", "");
        Log.d("ScanningActivity", "jdoe setScanFrameView: imageString=" + imageString);
        Bitmap bitmap = BitmapUtils.string2Bitmap(imageString);
        if (bitmap != null && civScanFace != null) {
            civScanFace.setImageBitmap(bitmap);
        }
    }

    private void showMergeFailDialog(String message) {
        // Any exception while building or showing the dialog is printed and not thrown to the
        // caller.
        try {
            if (errorDialog == null) {
                errorDialog = new ScanErrorDialog(this);
            }
            // Each call reconfigures the same dialog object, so if several errors arrive before it
            // closes, the latest message replaces the earlier one.
            errorDialog.showTryAgain(true);
            errorDialog.setMessage(message);
            errorDialog.setReTakeText(getResources().getString(R.string.dialog_retake_photo));
            errorDialog.setTryAgainText(getResources().getString(R.string.dialog_try_again));
            errorDialog.setRetakeClickListener(new ScanErrorDialog.RetakeListener() {
                @Override
                public void onClick() {
                    // Returns to the main screen for the module saved under KEY_CURRENT_MODULE,
                    // passing -1 when none is stored, and closes this screen.
                    ActivityStack.gotoMainActivity(LuckyCameraPrefs.get(AppContext.getInstance(), "KEY_CURRENT_MODULE", -1));
                    finish();
                    errorDialog.dismiss();
                    errorDialog = null;
                }
            });
            errorDialog.setTryAgainClickListener(new ScanErrorDialog.TryAgainListener() {
                @Override
                public void onClick() {
                    // Restarts the scan line and asks the presenter to scan again in this same
                    // activity.
                    startScan();
                    errorDialog.dismiss();
                    errorDialog = null;
                }
            });
            errorDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startScan() {
        // Used both on first entry and on retry; the scan line moves only if initScanAnimation has
        // already run.
        startScanAnimation();
        presenter.startScanFace();
    }

    @Override
    public void finishScanFace() {
        finish();
    }

    /**
     * Opens the unlock screen but leaves this activity running underneath, unlike
     * gotoAgingActivity, which finishes it.
     */
    public void goToUnlockActivity() {
        Intent intent = new Intent(this, FirstUnlockActivity.class);
        startActivity(intent);
    }

    public void gotoAgingActivity() {
        startActivity(new Intent(ScanningActivity.this, AgingActivity.class));
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scanning;
    }

    @Override
    protected void initData() {
        presenter = new ScanningPresenter();
    }

    @Override
    protected void initParams() {
        // A window feature request only takes effect before the content view is installed.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void initView() {
        AnalyticsHelper.getInstance().upload2Service("PFC05", 0, "101");
        // Animations are built before startScan because startScanAnimation skips the scan line
        // while downAnimation is null.
        initNewScanAnimation();
        initScanAnimation();
        setFaceView();
        startScan();
        registerNetworkBroadcast();
    }

    @Override
    protected void onDestroy() {
        // Teardown runs before super.onDestroy: the ring animations are cleared, the receiver is
        // unregistered only if it was registered, and the presenter is told to cancel its
        // requests.
        stopScanAnimation();
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
        if (presenter != null) {
            ScanningPresenter presenter = (ScanningPresenter) this.presenter;
            presenter.cancelAllRequest();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // While this is false, scanError, scanResultNotFace and the network receiver drop their
        // dialogs instead of deferring them.
        resumed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
    }

    @OnClick(R.id.iv_scan_back)
    public void onViewClick(View view) {
        if (view.getId() == R.id.iv_scan_back) {
            finish();
        }
    }

    @Override
    public void scanError(int errorCode) {
        Logger2.d("ScanningActivity", "ScanningActivityjdoe errorCode=" + errorCode);
        // Codes fall into four groups, each showing the retry dialog with a different message: 101
        // to 102 scan failure, 110 to 111 analysis failure, 112 to 114 merge failure, and 103 to
        // 107, 109 and 115 the network message. Any other code, such as 108, is only logged, and a
        // code that arrives while paused is lost.
        switch (errorCode) {

            case 101:
            case 102:
                if (resumed)
                    showMergeFailDialog(getString(R.string.dialog_fail_to_scan));
                break;

            case 110:
            case 111:
                if (resumed)
                    showMergeFailDialog(getString(R.string.dialog_fail_to_analyze));
                break;
            case 112:
            case 113:
            case 114:
                if (resumed)
                    showMergeFailDialog(getString(R.string.dialog_fail_to_merge));
                break;

            case 103:
            case 104:
            case 105:
            case 106:
            case 107:
            case 109:
            case 115:
                if (resumed)
                    showMergeFailDialog(getString(R.string.dialog_network_content));
                break;

            default:
                break;
        }
    }

    @Override
    public void scanReportFailed() {
        // Unlike the other dialogs, this one is not gated by resumed; pressing OK or dismissing it
        // in any other way ends the activity.
        if (reportFailDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.dialog_report_fail_title));
            builder.setMessage(getString(R.string.dialog_report_fail_content));
            builder.setPositiveButton(getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    finish();
                }
            });
            reportFailDialog = builder.create();
            reportFailDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    finish();
                }
            });
        }
        reportFailDialog.show();
    }

    @Override
    public void scanResultNotFace() {
        // Ignored entirely while paused; otherwise the cached dialog is shown, and closing it in
        // any way finishes the activity.
        if (resumed) {
            if (notFaceDialog == null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.dialog_not_face_title));
                builder.setMessage(getString(R.string.dialog_not_face_content));
                builder.setPositiveButton(getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        finish();
                    }
                });
                notFaceDialog = builder.create();
                notFaceDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        finish();
                    }
                });
            }
            notFaceDialog.show();
        }
    }

    @Override
    public void setScanningText(String message) {
        // A null check turns the update into a no-op once the view field has been cleared.
        if (tvScanning != null)
            tvScanning.setText(message);
    }

    @Override
    public void showVipActivity() {
        // The rate screen takes precedence; otherwise the remote flag KEY_OPEN_SUBS_REMOTE_VIP
        // picks the subscription screen over the plain VIP screen, and every branch finishes this
        // activity.
        if (VipManager2.needShowRateVipActivity()) {
            startActivity(new Intent(this, RateVipActivity.class));
            finish();
        } else {
            if (RemoteConfig.getInstance().getBoolean("KEY_OPEN_SUBS_REMOTE_VIP")) {
                startActivity(new Intent(this, VipSubsActivity.class));
                finish();
            } else {
                startActivity(new Intent(this, VipActivity.class));
                finish();
            }
        }
    }

    public void startScanAnimation() {
        // Only the scan line starts here; the rings are started once in initNewScanAnimation and
        // are not restarted on retry.
        if (downAnimation != null) {
            ivScanLine.startAnimation(downAnimation);
        }
    }

    public void stopScanAnimation() {
        // Clears the two ring animations; the scan line is left to its own listener chain.
        if (ivScanCircleOut != null)
            ivScanCircleOut.clearAnimation();
        if (ivScanCircleIn != null)
            ivScanCircleIn.clearAnimation();
    }

    // Shows the network error dialog when no network is connected any more
    class NetworkChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Returns as soon as any network reports CONNECTED; the error path runs only when none
            // does or the manager is unavailable.
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo[] networkInfo = connectivityManager.getAllNetworkInfo();
                for (int i = 0; i < networkInfo.length; i++) {
                    NetworkInfo.State state = networkInfo[i].getState();
                    if (NetworkInfo.State.CONNECTED == state) {
                        return;
                    }
                }
            }
            // Posted to the main thread and checked against resumed when it runs, so a change that
            // arrives while paused shows nothing.
            ThreadHandlers.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (resumed)
                        showMergeFailDialog(getString(R.string.dialog_network_content));
                }
            });
        }
    }

}
