/*
 * Guides the user through photographing a hand and passing it to HandScanPresenter, moving through
 * three modes held in mode: live camera, adjusting the captured picture, and scanning. The
 * presenter captures, confirms and scans, and reports back through the ScanResultView callbacks,
 * which switch modes and finally open HandGuideLockActivity. Camera preview follows the lifecycle,
 * starting in onResume and stopping in onPause, and CameraManager2's safe-to-take flag blocks a
 * second capture while one is pending. An 8-second fallback competes with the scan callbacks to
 * open the next screen; the fallback sets scanResultHandled so later callbacks stay put, and it
 * skips itself once the activity is finishing.
 */
package com.melrario.module_hand.view.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.core.AnalyzeResultResponseBody;
import app.core.FaceRegion;
import app.core.HandPointInfo;
import app.core.HandScanPresenter;
import app.core.ScanResultView;

import butterknife.BindView;
import butterknife.OnClick;

import app.core.Logger2;
import com.app.utils.AnalyticsHelper;
import com.app.utils.CameraManager2;
import com.app.utils.LuckyCameraPrefs;
import com.app.utils.NetworkUtil;
import com.ab.view.customize.CameraBackSurfaceView;
import com.ab.view.customize.MainHandBgView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.melrario.module_hand.R;
import com.melrario.module_hand.R2;
import com.melrario.module_hand.base.BaseActivity;

/**
 * @ClassName ：HandGuideActivity
 * @Description : 手相拍摄引导页面
 */
@Route(path = "/hand/Guide")
public class HandGuideActivity extends BaseActivity<HandScanPresenter> implements ScanResultView {

    /**
     * Changed only by setTakePhotoMode, setEditPictureMode and setScanPictureMode. onViewClick
     * handles modes 0 and 1 only, so clicks in mode 2 do nothing.
     */
    private int mode = 0; // 0 take photo mode, 1 edit picture mode, 2 scan picture mode

    /**
     * Computed by the presenter in initViewAfterCheck and passed to each capture, so it stays 0 if
     * permission was never granted.
     */
    private int previewOrientation;
    /**
     * This animation and scanLineUpAnimation start each other when they end, making the scan line
     * sweep back and forth.
     */
    private Animation scanLineDownAnimation;
    private Animation scanLineUpAnimation;
    @BindView(R2.id.surface_view)
    CameraBackSurfaceView mCameraSurfaceView;
    @BindView(R2.id.aging_main_bg)
    MainHandBgView mMainHandBgView;
    @BindView(R2.id.img_back)
    ImageView ivAgingBack;
    @BindView(R2.id.iv_edit_picture)
    ImageView ivEditPicture;
    @BindView(R2.id.cl_hand_scan)
    ConstraintLayout mClHandScan;
    @BindView(R2.id.img_scan_line)
    AppCompatImageView mImgScanLine;
    @BindView(R2.id.tv_hint)
    AppCompatTextView mTvHint;
    @BindView(R2.id.tv_btn_confirm)
    AppCompatTextView mTvBtnConfirm;
    @BindView(R2.id.btn_shoot)
    ConstraintLayout mBtnShoot;

    /**
     * Written only when CameraManager2 reports that the preview width needs adjusting; otherwise
     * it stays 0.
     */
    private int screenHeight;
    private int adjustedWidth;

    /**
     * Set to null when the OK button is pressed, so the dismiss listener that fires afterwards
     * knows the permission request was already made.
     */
    private AlertDialog permissionDialog;

    /**
     * True between onResume and onPause; the scan timeout reads it so it does not navigate from a
     * paused screen.
     */
    private boolean resumed;

    /**
     * Copies the overlay's destination rectangle into a FaceRegion, with each float cast to int,
     * which truncates toward zero: a left of 12.7 becomes x 12. The overlay is hidden only for the
     * duration of confirmHandPhoto and shown again right after.
     */
    private void confirmPicture() {
        FaceRegion aligned = new FaceRegion();
        aligned.setX((int)mMainHandBgView.getDstRect().left);
        aligned.setY((int)mMainHandBgView.getDstRect().top);
        aligned.setWidth((int)mMainHandBgView.getDstRect().width());
        aligned.setHeight((int)mMainHandBgView.getDstRect().height());
        mMainHandBgView.setVisibility(View.GONE);
        presenter.confirmHandPhoto(aligned);
        mMainHandBgView.setVisibility(View.VISIBLE);
    }

    /**
     * Both translations move only vertically, relative to the parent's height: down goes from one
     * parent height above (-1.0) to the resting spot (0.0), and up goes the other way. Each lasts
     * 1500 ms with linear speed.
     */
    private void initScanAnimation() {
        // scan animation
        scanLineDownAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f, Animation.RELATIVE_TO_PARENT, -1.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        scanLineDownAnimation.setRepeatMode(Animation.RESTART);
        scanLineDownAnimation.setInterpolator(new LinearInterpolator());
        scanLineDownAnimation.setDuration(1500); //时间
        // Fill-after keeps the line at its end position, so it does not jump back in the gap
        // before the opposite animation starts.
        scanLineDownAnimation.setFillEnabled(true);
        scanLineDownAnimation.setFillAfter(true);
        scanLineDownAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // 结束循环动画
                if (mImgScanLine != null && mImgScanLine.getVisibility() == View.VISIBLE) {
                    mImgScanLine.startAnimation(scanLineUpAnimation);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        scanLineUpAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, -1.0f);
        scanLineUpAnimation.setRepeatMode(Animation.RESTART);
        scanLineUpAnimation.setInterpolator(new LinearInterpolator());
        scanLineUpAnimation.setDuration(1500); //时间
        scanLineUpAnimation.setFillEnabled(true);
        scanLineUpAnimation.setFillAfter(true);
        scanLineUpAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // 结束循环动画
                if (mImgScanLine != null && mImgScanLine.getVisibility() == View.VISIBLE) {
                    mImgScanLine.startAnimation(scanLineDownAnimation);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Reuses the dialog if one is already built. Both OK and dismiss request the permissions.
     * Because OK clears permissionDialog first, the dismiss that follows the button click returns
     * early, so only one request is made.
     */
    private void showNeedPermissionDialog() {
        if (permissionDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.permission_dialog_title));
            builder.setMessage(getString(R.string.permission_dialog_content));
            builder.setPositiveButton(getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    permissionDialog = null;
                    // Request code 1 is the code that onRequestPermissionsResult checks.
                    ActivityCompat.requestPermissions(HandGuideActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
            });
            permissionDialog = builder.create();
            permissionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Null here means OK already made the request, or the dialog was cleared.
                    if (permissionDialog == null) {
                        return;
                    }
                    permissionDialog = null;
                    ActivityCompat.requestPermissions(HandGuideActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
            });
        }
        permissionDialog.show();
    }

    /**
     * Capture is delegated to the presenter, using the orientation computed in initViewAfterCheck.
     */
    private void takeFacePhoto() {
        presenter.takeHandPhoto(previewOrientation);
    }


    @Override
    protected void initParams() {
        // Window feature requests only take effect before the content view is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//去掉信息栏
    }
    @Override
    protected int getLayoutId() {
        return R.layout.hand_acticity_hand_guide;
    }

    /**
     * The scan animations are built here, before any mode switch can start or stop them. Preview
     * setup then waits for the camera permission.
     */
    @Override
    protected void initView() {
        scanResultHandled = false;
        AnalyticsHelper.getInstance().upload2Service("ZC01", 1,"p6-1");
        initScanAnimation();

        checkPermission();
    }

    /**
     * Checks only CAMERA but requests CAMERA and WRITE_EXTERNAL_STORAGE together. If the
     * permission is missing, setup waits for onRequestPermissionsResult, which recreates the
     * activity so this check runs again.
     */
    private void checkPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            initViewAfterCheck();
        }
    }

    /**
     * When the width must be adjusted, the surface is sized to the adjusted width by the full
     * screen height. The activity then enters take-photo mode, which starts the preview and allows
     * a capture.
     */
    public void initViewAfterCheck() {
        Logger2.d(className, "devuser initViewAfterCheck screenHeight=" +CameraManager2.getScreenHeight()+ "width=" +CameraManager2.getScreenWidth());
        if (CameraManager2.needToAdjustWidth()) {
            screenHeight = CameraManager2.getScreenHeight();
            adjustedWidth = CameraManager2.getAdjustWidth(screenHeight);
            mCameraSurfaceView.setLayoutParams(adjustedWidth, screenHeight);
        }
        previewOrientation = presenter.getPreviewOrientation(this);
        setTakePhotoMode();
    }

    @Override
    protected void initData2() {

        // The presenter must exist before initViewAfterCheck and the click handlers use it.
        presenter = new HandScanPresenter();
    }


    /**
     * Set to true only by the 8-second fallback once it has opened the next screen. The result and
     * error callbacks then return without navigating again.
     */
    private boolean scanResultHandled;


    /**
     * Shooting needs both CAMERA and WRITE_EXTERNAL_STORAGE; if either is missing, the permission
     * dialog is shown instead.
     */
    @OnClick({R2.id.btn_shoot, R2.id.img_back})
    public void onViewClick(View view) {
    if (view.getId() == R.id.btn_shoot) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                showNeedPermissionDialog();
                if (view.getId() == R.id.btn_shoot) {
                    AnalyticsHelper.getInstance().upload2Service("PFC03", 1, "107", "", "121");
                }
                return;
            }

            switch (mode) {
                case 0:
                    AnalyticsHelper.getInstance().upload2Service("ZC04", 1,"112");
                    // The flag is cleared before capturing so a second tap cannot start another
                    // capture. It is set again by setTakePhotoMode, onResume, or the OK button of
                    // the no-network dialog.
                    if (CameraManager2.isSafeToTakePicture()) {
                        CameraManager2.setSafeToTakePicture(false);
                        takeFacePhoto();
                    }
                    break;
                case 1:
                    // network check
                    if (!NetworkUtil.isConnect(this)) {
                        noNetwork();
                    } else {
                        confirmPicture();
                    }
                    break;
            }
        } else if (view.getId() == R.id.img_back) {
            // Back leaves the screen from the camera and returns to the camera from edit mode.
            switch (mode) {
                case 0:
                    finish();
                    break;
                case 1:
                    // go to camera mode
                    setTakePhotoMode();
                    break;
            }
        }
    }

    @Override
    public void noNetwork() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.dialog_network_error_title));
        builder.setMessage(getString(R.string.dialog_network_error));
        builder.setPositiveButton(getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                CameraManager2.setSafeToTakePicture(true);
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * The null checks cover fields that unbind sets to null. Preview restarts and capture is
     * re-enabled, so returning from edit mode allows a new shot.
     */
    public void setTakePhotoMode() {
        mode = 0; // take photo mode
        if (mCameraSurfaceView != null) {
            mCameraSurfaceView.setVisibility(View.VISIBLE);
        }
        if (ivEditPicture != null) {
            ivEditPicture.setVisibility(View.GONE);
        }
        if (mClHandScan != null) {
            mClHandScan.setVisibility(View.GONE);
        }
        if (mTvBtnConfirm != null) {
            mTvBtnConfirm.setText(getResources().getString(R.string.hand_guide_btn_shoot_str));
            mTvBtnConfirm.setVisibility(View.VISIBLE);
            mBtnShoot.setVisibility(View.VISIBLE);
        }

        if (mTvHint != null) {
            mTvHint.setText(getResources().getString(R.string.hand_place_hand_guide));
        }
        stopScanAnimation();
        CameraManager2.startPreview();
        CameraManager2.setSafeToTakePicture(true);
    }

    /**
     * Shows the captured image in place of the live surface, enabled for adjusting, and stops the
     * preview while the user confirms.
     */
    public void setEditPictureMode() {
        mode = 1; // edit picture mode

        if (mCameraSurfaceView != null) {
            mCameraSurfaceView.setVisibility(View.GONE);
        }
        if (ivEditPicture != null) {
            ivEditPicture.setVisibility(View.VISIBLE);
            ivEditPicture.setEnabled(true);
        }
        if (mClHandScan != null) {
            mClHandScan.setVisibility(View.GONE);
        }
        if (mTvBtnConfirm != null) {
            mTvBtnConfirm.setText(getResources().getString(R.string.hand_guide_btn_confirm_str));
            mTvBtnConfirm.setVisibility(View.VISIBLE);
            mBtnShoot.setVisibility(View.VISIBLE);
        }
        if (mTvHint != null) {
            mTvHint.setText(getResources().getString(R.string.hand_adjust_hand_guide));
        }
        stopScanAnimation();
        CameraManager2.stopPreview();
    }

    /**
     * Disables the image so it can no longer be adjusted. The buttons are set INVISIBLE rather
     * than GONE, so they keep their layout space while the scan line runs.
     */
    public void setScanPictureMode() {
        mode = 2; // scan picture mode
        AnalyticsHelper.getInstance().upload2Service("ZC05", 1,"112");
        if (mCameraSurfaceView != null) {
            mCameraSurfaceView.setVisibility(View.GONE);
        }
        if (ivEditPicture != null) {
            ivEditPicture.setVisibility(View.VISIBLE);
            ivEditPicture.setEnabled(false);
        }
        if (mClHandScan != null) {
            mClHandScan.setVisibility(View.VISIBLE);
        }
        if (mTvBtnConfirm != null) {
            mTvBtnConfirm.setText(getResources().getString(R.string.hand_guide_btn_check_report_str));
            mTvBtnConfirm.setVisibility(View.INVISIBLE);
            mBtnShoot.setVisibility(View.INVISIBLE);
        }
        if (mTvHint != null) {
            mTvHint.setText(getResources().getString(R.string.hand_analyzing));
        }
        CameraManager2.stopPreview();
        startScanAnimation();
    }

    /**
     * Starts with the upward sweep. It is a no-op until initScanAnimation has built the
     * animations.
     */
    public void startScanAnimation() {
        if (scanLineUpAnimation != null && mImgScanLine != null) {
            mImgScanLine.startAnimation(scanLineUpAnimation);
        }
    }

    public void stopScanAnimation() {
        if (mImgScanLine != null) {
            mImgScanLine.clearAnimation();
        }
    }

    @Override
    public void showNetworkErrorDialog() {
        // After the fallback has navigated, this returns early. Otherwise it opens the lock screen
        // without the result_from_sp extra.
        Logger2.d(className, "scan plam net failed");
        AnalyticsHelper.getInstance().upload2Service("ZC07", 1,"112","", "132");
        if (scanResultHandled) {
            return;
        }
        startActivity(new Intent(this, HandGuideLockActivity.class));
        finish();
    }

    @Override
    public void showScanErrorDialog(int errorCode) {
        Logger2.d(className, "scan plam failed");

        // The error code is sent as the last analytics argument, for example "404" for code 404,
        // before the fallback check.
        AnalyticsHelper.getInstance().upload2Service("ZC07", 1,"112", "", ""+errorCode);
        if (scanResultHandled) {
            return;
        }
        startActivity(new Intent(this, HandGuideLockActivity.class));
        finish();
    }

    @Override
    public void startEditPicture(final Bitmap bitmap) {
        // A null bitmap is ignored and the current mode is kept.
        if (bitmap != null && ivEditPicture != null) {
            ivEditPicture.setImageBitmap(bitmap);
            // The MATRIX scale type is applied 500 ms after the bitmap is set, not right away.
            ivEditPicture.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ivEditPicture.setScaleType(ImageView.ScaleType.MATRIX);
                }
            }, 500);
            setEditPictureMode();
        }
    }

    /**
     * Enters scan mode, resets the flag, starts the scan, and then schedules the fallback. The
     * flag must be reset before the scan starts so a callback from this scan is not ignored.
     */
    @Override
    public void startScanPicture() {
        setScanPictureMode();

        scanResultHandled = false;
        presenter.scanHandPic();

        // The fallback fires after 8 * 1000 = 8000 ms and opens the lock screen whether or not a
        // result arrived.
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                // This skips the fallback if the screen is paused, or if it is already finishing
                // because a callback called finish().
                if (!resumed || isFinishing()) {
                    return;
                }
                scanResultHandled = true;
                Intent intent = new Intent(HandGuideActivity.this, HandGuideLockActivity.class);
                startActivity(intent);
                HandGuideActivity.this.finish();
            }
        }, 8 * 1000);
    }

    @Override
    public void onAnalyzeResult(AnalyzeResultResponseBody resultResponseBody, HandPointInfo handPointInfo) {
        AnalyticsHelper.getInstance().upload2Service("ZC07", 0,"112");
        Log.d(className, "onAnalyzeResult: resultResponseBody="+resultResponseBody.toString());
        Log.d(className, "onAnalyzeResult: handPointInfo="+handPointInfo.toString());

        // Both objects are saved as JSON in the "hand_info" prefs before the scanResultHandled
        // check, so the data is stored even if the fallback has already navigated.
        Gson gson = new Gson();
        String resultStr = gson.toJson(resultResponseBody);
        LuckyCameraPrefs.put(this, "hand_info", "hand_info_point", gson.toJson(handPointInfo));
        LuckyCameraPrefs.put(this, "hand_info", "hand_info_result", resultStr);
        stopScanAnimation();
        if (scanResultHandled) {
            return;
        }

        Intent intent = new Intent(HandGuideActivity.this, HandGuideLockActivity.class);
        Bundle bundle = new Bundle();
        // result_from_sp tells the next screen to read the result that was just saved to prefs.
        bundle.putBoolean("result_from_sp", true);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        CameraManager2.startPreview();
        CameraManager2.setSafeToTakePicture(true);
    }

    @Override
    protected void onPause() {
        // Cleared before super.onPause so a pending fallback sees the screen as paused.
        resumed = false;
        super.onPause();
        CameraManager2.stopPreview();
    }

    @Override
    protected void onDestroy() {
        // The camera is released after the superclass finishes its own teardown.
        super.onDestroy();
        CameraManager2.releaseCamera();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    recreate();
                }
            }
        }
    }
}
