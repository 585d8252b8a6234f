/*
 * Shows the two parent photos inside rotating rings while BabyScanningPresenter runs the face
 * scan, and turns the presenter's callbacks into navigation or dialogs. scanError maps numeric
 * codes to a retry dialog with a matching message or to a wrong-face dialog. Most dialogs appear
 * only while the screen is resumed, and most finish the screen once they are dismissed. A
 * connectivity receiver shows the network message when no network is connected. onDestroy stops
 * the animations, unregisters the receiver and cancels the presenter's requests.
 */
package com.melrario.module_baby.view.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.BabyScanningPresenter;
import app.core.ScanningView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.utils.AnalyticsHelper;
import com.app.utils.AppContext;
import com.app.utils.BitmapUtils;
import com.app.utils.LuckyCameraPrefs;
import com.app.utils.ThreadHandlers;
import com.ab.view.activity.FirstUnlockActivity;
import com.ab.view.customize.CircleImageView;
import com.ab.view.customize.ScanErrorDialog;
import app.core.Logger2;
import com.melrario.module_baby.R;
import com.melrario.module_baby.R2;
import com.melrario.module_baby.base.BaseActivity;

public class BabyScanningActivity extends BaseActivity<BabyScanningPresenter> implements ScanningView {

    /**
     * Registered at the end of initView; onDestroy checks it for null in case the screen is
     * destroyed before registration.
     */
    private NetworkChangeReceiver networkReceiver;
    /**
     * This dialog and the two below it are built once on first use and reused; both the OK button
     * and a dismissal finish the screen.
     */
    private AlertDialog notFaceDialog;
    private AlertDialog reportFailDialog;
    private AlertDialog wrongFaceDialog;
    /**
     * Built on demand and reset to null after retake or try again, so the next failure builds a
     * new dialog with fresh listeners.
     */
    private ScanErrorDialog scanErrorDialog;
    /**
     * True between onResume and onPause; outcomes that arrive while it is false are dropped, not
     * queued.
     */
    private boolean resumed;
    @BindView(R2.id.civ_baby_father_frame)
    CircleImageView ivFatherFrame;
    @BindView(R2.id.civ_baby_mother_frame)
    CircleImageView ivMotherFrame;
    @BindView(R2.id.cl_scan_frame)
    ConstraintLayout clScanFrame;
    @BindView(R2.id.cl_scan_mother_frame)
    ConstraintLayout clMotherScanFrame;
    @BindView(R2.id.iv_scan_father_circle_out)
    ImageView ivScanFatherCircleOut;
    @BindView(R2.id.iv_scan_father_circle_in)
    ImageView ivScanFatherCircleIn;
    @BindView(R2.id.iv_scan_mother_circle_out)
    ImageView ivScanMotherCircleOut;
    @BindView(R2.id.iv_scan_mother_circle_in)
    ImageView ivScanMotherCircleIn;
    @BindView(R2.id.ic_scan_back)
    ImageView icScanBack;
    @BindView(R2.id.tv_scanning)
    TextView tvScanning;


    @Override
    protected void initData() {
        presenter = new BabyScanningPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_baby_scanning;
    }

    @Override
    protected void initBeforeSetContent() {
        // 去头
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // 去状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void initView() {
        // Reports the screen opening to analytics before any scanning starts.
        AnalyticsHelper.getInstance().upload2Service("PFC05", 0, "103");
        setMotherAndFatherScanFace();
        initNewScanAnimation();
        startScan();
        registerNetworkBroadcast();

    }

    @Override
    protected void onDestroy() {
        // The animations are stopped and the receiver unregistered before the base class tears
        // down.
        stopScanAnimation();
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
        if (presenter != null) {
            // Cancels the presenter's outstanding requests when the screen goes away.
            presenter.cancelAllRequest();
        }

        super.onDestroy();
    }

    private void initNewScanAnimation() {
        // One Animation instance drives both outer rings, so they turn in step; the linear
        // interpolator keeps the speed constant over each 3000 ms turn.
        Animation rotationOut = AnimationUtils.loadAnimation(this, R.anim.rotation_wise);
        LinearInterpolator lin = new LinearInterpolator();
        rotationOut.setInterpolator(lin);
        rotationOut.setDuration(3000);
        ivScanFatherCircleOut.startAnimation(rotationOut);
        ivScanMotherCircleOut.startAnimation(rotationOut);

        // The inner rings share a second animation built from a different resource, with the same
        // 3000 ms duration.
        Animation rotationIn = AnimationUtils.loadAnimation(this, R.anim.rotation);
        LinearInterpolator linear = new LinearInterpolator();
        rotationIn.setDuration(3000);
        rotationIn.setInterpolator(linear);
        ivScanFatherCircleIn.startAnimation(rotationIn);
        ivScanMotherCircleIn.startAnimation(rotationIn);
    }

    private void registerNetworkBroadcast() {
        networkReceiver = new NetworkChangeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // The receiver is called on every connectivity change for as long as it stays registered.
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, intentFilter);
    }

    /**
     * 设置母亲和父亲扫描图片
     */
    private void setMotherAndFatherScanFace() {
        // Catches Throwable, so an error during decoding, including an Error such as running out
        // of memory, only leaves the frames empty instead of ending the screen.
        try {
            String mother = LuckyCameraPrefs.get(AppContext.getInstance(), "KEY_FACE_MOTHER_PHOTO", "");
            String father = LuckyCameraPrefs.get(AppContext.getInstance(), "KEY_FACE_FATHER_PHOTO", "");
            Bitmap motherBitmap = BitmapUtils.string2Bitmap(mother);
            Bitmap fatherBitmap = BitmapUtils.string2Bitmap(father);
            if (ivMotherFrame != null && motherBitmap != null) {
                ivMotherFrame.setImageBitmap(motherBitmap);
            }
            if (ivFatherFrame != null && fatherBitmap != null) {
                ivFatherFrame.setImageBitmap(fatherBitmap);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @OnClick(R2.id.ic_scan_back)
    public void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_scan_back) {
            finish();
        }
    }

    /**
     * Called when the screen opens and again from the try-again button.
     */
    private void startScan() {
        presenter.startScanFace();
    }

    @Override
    public void finishScanFace() {
        finish();
    }

    private void showMergeFailDialog(String msg) {
        try {
            // Reuses the dialog if an earlier failure left it set, replacing its message, texts
            // and listeners.
            if (scanErrorDialog == null) {
                scanErrorDialog = new ScanErrorDialog(this);
            }

            scanErrorDialog.showTryAgain(true);
            scanErrorDialog.setMessage(msg);
            scanErrorDialog.setReTakeText(getResources().getString(R.string.dialog_retake_photo));
            scanErrorDialog.setTryAgainText(getResources().getString(R.string.dialog_try_again));
            scanErrorDialog.setRetakeClickListener(new ScanErrorDialog.RetakeListener() {
                @Override
                public void onClick() {
                    // Retake closes the scanning screen; the dialog is dismissed and dropped
                    // afterwards.
                    BabyScanningActivity.this.finish();
                    scanErrorDialog.dismiss();
                    scanErrorDialog = null;
                }

            });
            scanErrorDialog.setTryAgainClickListener(new ScanErrorDialog.TryAgainListener() {
                @Override
                public void onClick() {
                    // Starts a new scan through the presenter while the ring animations keep
                    // running.
                    BabyScanningActivity.this.startScan();
                    scanErrorDialog.dismiss();
                    scanErrorDialog = null;
                }
            });
            scanErrorDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the unlock screen without finishing this one, so going back returns here.
     */
    public void goToUnlockActivity() {
        Intent intent = new Intent(this, FirstUnlockActivity.class);
        startActivity(intent);
    }

    @Override
    public void setScanningText(String text) {
        if (tvScanning != null) {
            tvScanning.setText(text);
        }
    }

    /**
     * Finishing here keeps the scanning screen off the back stack, so back from the result screen
     * does not return to it.
     */
    public void gotoBabyResultActivity() {
        Intent intent = new Intent(this, BabyResultActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void scanError(int type) {
        Logger2.d("GenderScanningActivity", "GenderScanningActivityjdoe errorCode=" + type);
        // Codes are grouped by message: 101–102 scan, 103–107, 109 and 115 network, 110–111
        // analyze, and 112–114 merge. 116 and 117 are wrong face. Any other code, for example 108,
        // matches no case and is only logged.
        switch (type) {
            case 101:
            case 102:
                // While the screen is paused, the error is dropped and the screen stays on the
                // scanning view.
                if (resumed) {
                    showMergeFailDialog(getString(R.string.dialog_fail_to_scan));
                }
                break;
            case 103:
            case 104:
            case 105:
            case 106:
            case 107:
            case 109:
            case 115:
                if (resumed){
                    showMergeFailDialog(getString(R.string.dialog_network_content));
                }
                break;
            case 110:
            case 111:
                if (resumed) {
                    showMergeFailDialog(getString(R.string.dialog_fail_to_analyze));
                }
                break;
            case 112:
            case 113:
            case 114:
                if (resumed) {
                    showMergeFailDialog(getString(R.string.dialog_fail_to_merge));
                }
                break;
            case 116:
                // For 116 and 117, the resumed check happens inside showWrongFaceDialog.
                this.showWrongFaceDialog(116);
                break;
            case 117:
                this.showWrongFaceDialog(117);
                break;
        }
    }

    @Override
    public void scanReportFailed() {
        // Unlike the other dialogs, this one is shown whether or not the screen is resumed.
        if (reportFailDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.dialog_report_fail_title));
            builder.setMessage(getString(R.string.dialog_report_fail_content));
            builder.setPositiveButton(getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    BabyScanningActivity.this.finish();
                }
            });
            reportFailDialog = builder.create();
            reportFailDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    BabyScanningActivity.this.finish();
                }
            });
        }
        reportFailDialog.show();
    }

    @Override
    public void scanResultNotFace() {
        // A not-face result that arrives while paused shows nothing and leaves the screen open.
        if (resumed) {
            if (notFaceDialog == null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.dialog_not_face_title));
                builder.setMessage(getString(R.string.dialog_not_face_content));
                builder.setPositiveButton(getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        BabyScanningActivity.this.finish();
                    }
                });
                notFaceDialog = builder.create();
                notFaceDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        BabyScanningActivity.this.finish();
                    }
                });
            }
            notFaceDialog.show();
        }

    }

    @Override
    public void showVipActivity() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
    }

    private void showWrongFaceDialog(int errorCode) {
        if (resumed) {
            // Built only on the first call, so its title and message follow that call's code (116
            // or 117); later calls show the same dialog again.
            if (wrongFaceDialog == null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                if (errorCode == 116) {
                    builder.setTitle(getString(R.string.dialog_no_women_title));
                    builder.setMessage(getString(R.string.dialog_no_women_content));
                }
                if (errorCode == 117) {
                    builder.setTitle(getString(R.string.dialog_no_man_title));
                    builder.setMessage(getString(R.string.dialog_no_man_content));
                }
                builder.setPositiveButton(getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        BabyScanningActivity.this.finish();
                    }
                });
                wrongFaceDialog = builder.create();
                wrongFaceDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        BabyScanningActivity.this.finish();
                    }
                });
            }
            wrongFaceDialog.show();
        }
    }

    /**
     * Each view is checked for null because the bindings may already have been cleared when this
     * runs.
     */
    public void stopScanAnimation() {
        if (ivScanFatherCircleOut != null) {
            ivScanFatherCircleOut.clearAnimation();

        }
        if (ivScanFatherCircleIn != null) {
            ivScanFatherCircleIn.clearAnimation();
        }

        if (ivScanMotherCircleOut != null) {
            ivScanMotherCircleOut.clearAnimation();
        }
        if (ivScanMotherCircleIn != null) {
            ivScanMotherCircleIn.clearAnimation();
        }

    }

    /**
     * An inner, non-static class, so it can read resumed and call showMergeFailDialog on the
     * enclosing activity.
     */
    class NetworkChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                // Returns at the first CONNECTED entry, so the dialog appears only when no network
                // is connected; a null manager or an empty array also leads to the dialog.
                NetworkInfo[] networkInfos = connectivityManager.getAllNetworkInfo();
                for (int i = 0; i < networkInfos.length; i++) {
                    NetworkInfo.State state = networkInfos[i].getState();
                    if (NetworkInfo.State.CONNECTED == state) {
                        return;
                    }
                }
            }
            // The dialog is posted to the main thread, and resumed is read when it runs there
            // rather than when the broadcast arrives.
            ThreadHandlers.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (resumed) {
                        showMergeFailDialog(getString(R.string.dialog_network_content));
                    }
                }
            });
        }
    }


}
