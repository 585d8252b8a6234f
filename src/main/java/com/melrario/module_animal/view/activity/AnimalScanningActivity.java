/*
 * Runs the face-scan step of the animal flow. initView shows the stored face photo, starts two
 * spinning rings and a scan line moving down and up, starts the presenter's scan, and registers a
 * connectivity receiver. The presenter reports outcomes through the FaceScanCallback overrides,
 * and public methods move on to the result, unlock or VIP screens. The failure dialogs from
 * scanError, scanResultNotFace and the network receiver show only while the screen is resumed. The
 * retry dialog restarts both the animation and the scan. onDestroy clears the ring animations,
 * unregisters the receiver and cancels presenter requests before base teardown.
 */
package com.melrario.module_animal.view.activity;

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

import app.core.AnimalScanPresenter;
import app.core.FaceScanCallback;
import app.core.RemoteConfig;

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
import com.melrario.module_animal.R;
import com.melrario.module_animal.base.BaseActivity;
import com.melrario.module_animal.view.customize.AnimalScanFaceView;

public class AnimalScanningActivity extends BaseActivity<AnimalScanPresenter> implements FaceScanCallback {
    @BindView(R.id.civ_scan_face)
    ImageView civScanFace;
    @BindView(R.id.iv_scan_circle1)
    ImageView ivScanCircleOut;
    @BindView(R.id.iv_scan_circle2)
    ImageView ivScanCircleIn;
    @BindView(R.id.iv_scan_face_frame)
    AnimalScanFaceView ivScanFaceFrame;
    @BindView(R.id.iv_scan_line)
    ImageView ivScanLine;
    @BindView(R.id.iv_scan_back)
    ImageView icScanBack;
    @BindView(R.id.tv_scanning)
    TextView tvScanning;

    @BindView(R.id.cl_scan_frame)
    ConstraintLayout clScanFrame;
    @BindView(R.id.layout_ad_container)
    ViewGroup adContainer;

    /**
     * Created lazily and reused; either button nulls it, so the next failure builds a fresh
     * dialog.
     */
    private ScanErrorDialog scanErrorDialog;
    /**
     * These two animations loop by starting each other from their end listeners.
     */
    private Animation scanLineForward;
    private Animation scanLineBackward;

    /**
     * Each is built once and shown again on later calls; OK or any dismissal finishes the screen.
     */
    private AlertDialog notFaceDialog;
    private AlertDialog reportFailDialog;

    /**
     * Tracks onResume and onPause so failure dialogs are not shown while the screen is in the
     * background.
     */
    private boolean resumed;
    private NetworkChangeReceiver networkReceiver;

    private void initNewScanAnimation() {
        Animation rotateanimation = AnimationUtils.loadAnimation(this, R.anim.rotation_wise);
        LinearInterpolator lin = new LinearInterpolator();
        rotateanimation.setInterpolator(lin);
        // The duration and interpolator set here replace the resource values, so each ring turns
        // evenly over 3000 ms.
        rotateanimation.setDuration(3000);
        ivScanCircleOut.startAnimation(rotateanimation);

        Animation rotateanimationreverse = AnimationUtils.loadAnimation(this, R.anim.rotation);
        LinearInterpolator lin2 = new LinearInterpolator();
        rotateanimationreverse.setDuration(3000);
        rotateanimationreverse.setInterpolator(lin2);
        ivScanCircleIn.startAnimation(rotateanimationreverse);
    }

    private void initScanAnimation() {
        // Moves the line from 0 to 1.0 of the parent's height, top to bottom, in 1500 ms with no
        // horizontal movement; fillAfter keeps it at the end position.
        scanLineForward = new TranslateAnimation(
                Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 1.0f);
        scanLineForward.setRepeatMode(Animation.RESTART);
        scanLineForward.setInterpolator(new LinearInterpolator());
        scanLineForward.setDuration(1500);
        scanLineForward.setFillEnabled(true);
        scanLineForward.setFillAfter(true);
        scanLineForward.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // At the bottom the backward pass starts at once.
                ivScanLine.startAnimation(scanLineBackward);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        scanLineBackward = new TranslateAnimation(
                Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f,
                Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        scanLineBackward.setRepeatMode(Animation.RESTART);
        scanLineBackward.setInterpolator(new LinearInterpolator());
        scanLineBackward.setDuration(1500);
        scanLineBackward.setFillEnabled(true);
        scanLineBackward.setFillAfter(true);
        scanLineBackward.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // After the upward pass the line waits 500 ms before going down again, so one
                // cycle is 1500 + 1500 + 500 = 3500 ms. The null check skips the restart if the
                // field is null when the delayed task runs.
                ThreadHandlers.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (ivScanLine != null) {
                            ivScanLine.startAnimation(scanLineForward);
                        }
                    }
                }, 500);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * The receiver is kept in a field so onDestroy can unregister it.
     */
    private void registerNetworkBroadcast() {
        networkReceiver = new NetworkChangeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(networkReceiver, filter);
    }

    /**
     * If decoding the stored photo string gives null, the face view keeps its layout image.
     */
    private void setFaceView() {
        String imageString = LuckyCameraPrefs.get(AppContext.getInstance(), "KEY_FACE_GENDER_PHOTO", "");
        Bitmap bitmap = BitmapUtils.string2Bitmap(imageString);
        if(bitmap != null && civScanFace != null)
            civScanFace.setImageBitmap(bitmap);
    }

    /**
     * The message and button texts are set again on every call, so a reused dialog always shows
     * the latest failure. Any exception during setup or show is caught and printed, so this call
     * cannot crash the screen.
     */
    private void showMergeFailDialog(String message) {
        try {
            if (scanErrorDialog == null) {
                scanErrorDialog = new ScanErrorDialog(this);
            }
            scanErrorDialog.showTryAgain(true);

            scanErrorDialog.setMessage(message);
            scanErrorDialog.setReTakeText(getResources().getString(R.string.dialog_retake_photo));
            scanErrorDialog.setTryAgainText(getResources().getString(R.string.dialog_try_again));
            scanErrorDialog.setRetakeClickListener(new ScanErrorDialog.RetakeListener() {
                @Override
                public void onClick() {
                    // Retake opens the main screen of the module stored under KEY_CURRENT_MODULE
                    // (-1 when unset) and closes the scan.
                    ActivityStack.gotoMainActivity(LuckyCameraPrefs.get(AppContext.getInstance(), "KEY_CURRENT_MODULE", -1));
                    finish();
                    scanErrorDialog.dismiss();
                    scanErrorDialog = null;
                }
            });

            scanErrorDialog.setTryAgainClickListener(new ScanErrorDialog.TryAgainListener() {
                @Override
                public void onClick() {
                    // Try again restarts the animation and the presenter scan on this same screen.
                    startScan();

                    scanErrorDialog.dismiss();
                    scanErrorDialog = null;
                }
            });

            scanErrorDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startScan() {
        startScanAnimation();
        presenter.startScanFace();
    }

    @Override
    protected void setupWindow() {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_animal_scanning;
    }

    @Override
    protected void createPresenter() {
        presenter = new AnimalScanPresenter();
    }

    @Override
    public void finishScanFace() {
        finish();
    }

    public void goToUnlockActivity() {
        Intent intent = new Intent(this, FirstUnlockActivity.class);
        startActivity(intent);
    }

    /**
     * Finishing here means back from the result screen does not return to the scan.
     */
    public void gotoAnimalResultActivity() {
        startActivity(new Intent(AnimalScanningActivity.this, AnimalSelectResultActivity.class));
        finish();
    }

    @Override
    protected void initView() {
        AnalyticsHelper.getInstance().upload2Service("PFC05", 0, "108");

        initNewScanAnimation();
        initScanAnimation();

        setFaceView();

        // The scan starts after both animation setups, because startScanAnimation does nothing
        // while scanLineForward is null.
        startScan();

        registerNetworkBroadcast();
    }

    @Override
    protected void onDestroy() {
        // Animations stop and the receiver is unregistered before super.onDestroy unbinds views.
        stopScanAnimation();

        if (networkReceiver != null)
            unregisterReceiver(networkReceiver);

        if (presenter != null) {
            presenter.cancelAllRequest();
        }
        super.onDestroy();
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

    @OnClick({R.id.iv_scan_back})
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_scan_back) {
            finish();
        }
    }

    /**
     * Inner class, so it can read resumed and call showMergeFailDialog on the activity.
     */
    class NetworkChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // connected stays false when ConnectivityManager is unavailable or no network reports
            // CONNECTED. The loop stops at the first CONNECTED entry.
            boolean connected = false;
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                NetworkInfo[] networkInfos = cm.getAllNetworkInfo();
                for (int i = 0; i < networkInfos.length; i++) {
                    NetworkInfo.State state = networkInfos[i].getState();
                    if (NetworkInfo.State.CONNECTED == state) {
                        connected = true;
                        break;
                    }
                }
            }

            if (!connected) {
                // The task reads resumed when it runs on the main thread, not when the broadcast
                // arrives.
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

    @Override
    public void scanResultNotFace() {
        // While paused nothing is shown and the screen stays open.
        if (resumed) {
            if (notFaceDialog == null) {
                AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
                builder1.setTitle(getString(R.string.dialog_not_face_title));
                builder1.setMessage(getString(R.string.dialog_not_face_content));
                builder1.setPositiveButton(getString(R.string.dialog_ok),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                finish();
                            }
                        });
                notFaceDialog = builder1.create();
                // Any dismissal, including back, finishes the screen, as does the OK button.
                notFaceDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        finish();
                    }
                });
            }
            notFaceDialog.show();
        }
    }

    @Override
    public void scanError(int errorCode) {
        Logger2.d("AnimalScanningActivity", "AnimalScanningActivityjdoe errorCode=" + errorCode);
        // Codes map in groups to four messages: 101–102 scan failure; 103–107, 109 and 115
        // network; 110–111 analyze failure; 112–114 merge failure. Code 108 and any unlisted code
        // show nothing. For example, 109 while resumed opens the retry dialog with the network
        // message.
        switch (errorCode) {
            case 101:
            case 102:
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
                if (resumed) {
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
        }
    }

    @Override
    public void scanReportFailed() {
        // Unlike the other failure dialogs, this one is shown without checking resumed.
        if (reportFailDialog == null) {
            AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
            builder1.setTitle(getString(R.string.dialog_report_fail_title));
            builder1.setMessage(getString(R.string.dialog_report_fail_content));
            builder1.setPositiveButton(getString(R.string.dialog_ok),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            finish();
                        }
                    });
            reportFailDialog = builder1.create();
            reportFailDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    finish();
                }
            });
        }
        reportFailDialog.show();
    }

    @Override
    public void showVipActivity() {
        // The rate-VIP screen comes first; otherwise the remote flag picks the subscription or the
        // standard VIP screen. The scan finishes in every branch.
        if(VipManager2.needShowRateVipActivity()) {
            startActivity(new Intent(this, RateVipActivity.class));
        } else {
            if (RemoteConfig.getInstance().getBoolean("KEY_OPEN_SUBS_REMOTE_VIP")) {
                startActivity(new Intent(this, VipSubsActivity.class));
            } else {
                startActivity(new Intent(this, VipActivity.class));
            }
        }

        finish();
    }

    public void startScanAnimation() {
        // Does nothing until initScanAnimation has built the forward animation.
        if (scanLineForward != null)
            ivScanLine.startAnimation(scanLineForward);
    }

    public void stopScanAnimation() {
        // Clears only the two ring animations; the scan line is not touched here.
        if (ivScanCircleOut != null)
            ivScanCircleOut.clearAnimation();
        if (ivScanCircleIn != null)
            ivScanCircleIn.clearAnimation();
    }

    @Override
    public void setScanningText(String text) {
        // The null check lets callbacks that arrive after the view field is gone do nothing.
        if (tvScanning != null) {
            tvScanning.setText(text);
        }
    }
}
