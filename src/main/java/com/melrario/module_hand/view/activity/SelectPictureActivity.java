/*
 * Shows a photo chosen by the user, lets them rotate it in quarter turns and switch hands, and
 * sends the selected region for analysis. The bitmap is decoded from the launching intent
 * according to its request code, turned upright using the angle read from its file path, and kept
 * as the base for every later rotation. On confirm, the region comes from the background view's
 * destination rectangle and goes to the presenter. The presenter's callbacks then either open
 * HandScanActivity or show a single, reused no-network dialog.
 */
package com.melrario.module_hand.view.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.core.FaceRegion;
import app.core.ScanCallback2;
import base.common.app.hand.SelectPicturePresenter;

import butterknife.BindView;
import butterknife.OnClick;

import app.core.Logger2;
import com.app.utils.BitmapUtils;
import com.app.utils.NetworkUtil;
import com.ab.view.customize.FreeImageView;
import com.ab.view.customize.MainHandBgView;
import com.melrario.module_hand.R;
import com.melrario.module_hand.base.BaseActivity;

public class SelectPictureActivity extends BaseActivity<SelectPicturePresenter> implements ScanCallback2 {
    /**
     * The upright base image. Rotations are always applied to this bitmap, never to a bitmap that
     * was already rotated. It stays null when the request code is neither 2 nor 3.
     */
    private Bitmap selectedBitmap;

    @BindView(2131427597)
    ImageView ivConfirm;

    @BindView(2131427602)
    ImageView ivEditFaceFrame;

    @BindView(2131427615)
    ImageView ivRotate;

    @BindView(2131427616)
    ImageView ivSelectBack;

    @BindView(2131427617)
    FreeImageView ivSelectPicture;

    @BindView(2131427394)
    MainHandBgView mainBg;
    private AlertDialog noNetworkDialog;
    /**
     * Absolute rotation applied to selectedBitmap. rotatePicture alone changes it, always to 0,
     * 90, 180 or 270.
     */
    private int rotationDegree = 0;

    @Override // com.melrario.module_hand.base.BaseActivity, androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, android.app.Activity
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override // com.melrario.module_hand.base.BaseActivity
    protected void initParams() {
        // No title bar and full screen.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override // com.melrario.module_hand.base.BaseActivity
    protected int getLayoutId() {
        return R.layout.hand_activity_select_picture;
    }

    @Override // com.melrario.module_hand.base.BaseActivity
    protected void initPresenter() {
        this.presenter = new SelectPicturePresenter();
    }

    @Override // com.melrario.module_hand.base.BaseActivity
    protected void initView() {
        // Uses the presenter to decode the image, so initPresenter must already have run when this
        // is called.
        setSelectPicture(getIntent());
    }

    /**
     * Each view listed in the annotation is dispatched below by comparing its id with R.id values.
     */
    @OnClick({2131427616, 2131427615, 2131427597, 2131427621})
    public void onViewClick(View view) {
        if (view.getId() == R.id.iv_select_back) {
            finish();
        } else if (view.getId() == R.id.iv_rotate) {
            rotatePicture();
        } else if (view.getId() == R.id.iv_confirm) {
            // Network is checked before any work, so without a connection no region is built and
            // the presenter is not called.
            if (!NetworkUtil.isConnect(this)) {
                showNoNetworkDialog();
            } else {
                confirmPicture();
            }
        } else if (view.getId() == R.id.iv_switch) {
            this.mainBg.switchHand();
        }
    }

    private void confirmPicture() {
        FaceRegion faceRegion = new FaceRegion();
        // Float coordinates are cut down to int, not rounded: a left of 12.7 gives an x of 12.
        faceRegion.setX((int) this.mainBg.getDstRect().left);
        faceRegion.setY((int) this.mainBg.getDstRect().top);
        faceRegion.setWidth((int) this.mainBg.getDstRect().width());
        faceRegion.setHeight((int) this.mainBg.getDstRect().height());
        // The rect is read first. mainBg is GONE only while confirmFacePhoto runs and is
        // VISIBLE again once it returns.
        this.mainBg.setVisibility(View.GONE);
        this.presenter.confirmFacePhoto(faceRegion);
        this.mainBg.setVisibility(View.VISIBLE);
    }

    private void rotatePicture() {
        // Advances the angle one quarter turn: 0 to 90, 90 to 180, 180 to 270, and 270 back to 0.
        int i = this.rotationDegree;
        if (i != 0) {
            if (i != 90) {
                if (i != 180) {
                    if (i == 270) {
                        this.rotationDegree = 0;
                    }
                } else {
                    this.rotationDegree = 270;
                }
            } else {
                this.rotationDegree = 180;
            }
        } else {
            this.rotationDegree = 90;
        }
        // Rotates the base image by the total angle rather than by 90 on top of the last result.
        // Three taps therefore give the original rotated by 270. A null result leaves the shown
        // image unchanged.
        Bitmap rotateImage = this.presenter.rotateImage(this.selectedBitmap, this.rotationDegree);
        if (rotateImage != null) {
            FreeImageView freeImageView = this.ivSelectPicture;
            if (freeImageView != null) {
                freeImageView.setImageBitmap(rotateImage);
            }
        }
    }

    private void setSelectPicture(Intent intent) {
        if (intent != null) {
            Uri data = intent.getData();
            Logger2.d("SelectPictureActivity", "SelectPictureActivity_devuser selectUri=" + data + ", uri Path=" + BitmapUtils.getRealPathFromUri(this, data));
            // A request code of 2 decodes with getSelectImage and 3 with getSelectImageByGet. Any
            // other value, including the default of -1, leaves selectedBitmap as it was and shows
            // nothing.
            int intExtra = intent.getIntExtra("requestCode", -1);
            if (intExtra == 2) {
                this.selectedBitmap = this.presenter.getSelectImage(data);
            } else if (intExtra == 3) {
                this.selectedBitmap = this.presenter.getSelectImageByGet(data);
            }
            if (this.selectedBitmap != null && this.ivSelectPicture != null) {
                // The angle comes from the real file path of the same URI. Storing the rotated
                // bitmap back makes it the upright base for rotatePicture.
                int pictureDegree = BitmapUtils.getPictureDegree(BitmapUtils.getRealPathFromUri(this, data));
                Log.d("SelectPictureActivity", "devuser degree=" + pictureDegree);
                this.selectedBitmap = BitmapUtils.getRotatedBitmap(this.selectedBitmap, pictureDegree);
                this.ivSelectPicture.setImageBitmap(this.selectedBitmap);
            }
        }
    }

    @Override // app.core.ScanCallback
    public void startScanPicture() {
        // Starts the scan screen with picture type 4 and finishes, so going back from the scan
        // screen does not return here.
        Intent intent = new Intent(this, HandScanActivity.class);
        intent.putExtra("PICTURE_TYPE", 4);
        startActivity(intent);
        finish();
    }

    @Override // app.core.ScanCallback2
    public void noNetwork() {
        showNoNetworkDialog();
    }

    private void showNoNetworkDialog() {
        // The dialog is built once and reused on later calls, whether it is opened from the
        // confirm check or from the presenter's noNetwork callback.
        if (this.noNetworkDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.dialog_network_error_title));
            builder.setMessage(getString(R.string.dialog_network_error));
            builder.setPositiveButton(getString(R.string.dialog_ok), new
                    DialogInterface.OnClickListener() {
                // The listener is empty, so the OK button only closes the dialog.
                @Override  // android.content.DialogInterface.OnClickListener
                public void onClick(DialogInterface dialogInterface, int i) {
                }
            });
            this.noNetworkDialog = builder.create();
        }
        this.noNetworkDialog.show();
    }
}
