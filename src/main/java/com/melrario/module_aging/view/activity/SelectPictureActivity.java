/*
 * Lets the user adjust a picked photo, then hands the face region to the presenter for scanning.
 * The photo arrives as a Uri in the launching intent. Its requestCode extra picks which presenter
 * loader decodes it, and the result is turned upright by its recorded degree before display.
 * Rotate taps rotate the original bitmap again by a cumulative angle, and confirm measures the
 * face frame and passes it to the presenter when a network is available. The presenter reports
 * back through startScanPicture, which moves on to ScanningActivity.
 */
package com.melrario.module_aging.view.activity;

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
import app.core.PictureScanner;
import app.core.SelectPicturePresenter;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.utils.BitmapUtils;
import com.app.utils.NetworkUtil;
import com.ab.view.customize.FreeImageView;
import com.ab.view.customize.MainFaceBgView;
import app.core.Logger2;
import com.melrario.module_aging.R;
import com.melrario.module_aging.base.BaseActivity;

public class SelectPictureActivity extends BaseActivity<SelectPicturePresenter> implements PictureScanner {
    @BindView(R.id.iv_select_picture)
    FreeImageView ivSelectPicture;
    @BindView(R.id.iv_edit_face_frame)
    ImageView ivEditFaceFrame;
    @BindView(R.id.iv_select_back)
    ImageView ivSelectBack;
    @BindView(R.id.iv_rotate)
    ImageView ivRotate;
    @BindView(R.id.iv_confirm)
    ImageView ivConfirm;
    @BindView(R.id.aging_main_bg)
    MainFaceBgView mainBg;

    private AlertDialog noNetworkDialog;
    /**
     * The loaded, upright bitmap; rotatePicture always rotates from this, not from the displayed
     * result.
     */
    private Bitmap selectedBitmap;
    /**
     * Total angle applied on top of selectedBitmap, one of 0, 90, 180 or 270.
     */
    private int rotation = 0;

    private void confirmPicture() {
        FaceRegion faceRegion = new FaceRegion();
        // The frame's left, top and size are pixel values relative to its parent view; no
        // conversion to bitmap coordinates happens here.
        faceRegion.setX(ivEditFaceFrame.getLeft());
        faceRegion.setY(ivEditFaceFrame.getTop());
        faceRegion.setWidth(ivEditFaceFrame.getWidth());
        faceRegion.setHeight(ivEditFaceFrame.getHeight());
        // The background is GONE only while confirmFacePhoto runs on this thread, and it is made
        // visible again as soon as that call returns.
        mainBg.setVisibility(View.GONE);
        presenter.confirmFacePhoto(faceRegion);
        mainBg.setVisibility(View.VISIBLE);
    }

    private void rotatePicture() {
        // Steps the angle by 90 degrees per tap and wraps 270 back to 0; for example, three taps
        // give 270, and a fourth gives 0, showing the picture unrotated again.
        switch (rotation) {
            case 0:
                rotation = 90;
                break;
            case 90:
                rotation = 180;
                break;
            case 180:
                rotation = 270;
                break;
            case 270:
                rotation = 0;
                break;
            default:
                break;
        }
        // Because the original is passed each time with the total angle, the display after n taps
        // depends only on n mod 4; a null result leaves the previous image on screen.
        Bitmap bitmap = presenter.rotateImage(selectedBitmap, rotation);
        if (bitmap != null && ivSelectPicture != null) {
            ivSelectPicture.setImageBitmap(bitmap);
        }
    }

    private void setSelectPicture(Intent intent) {
        if (intent != null) {
            Uri selectUri = intent.getData();
            Logger2.d("SelectPictureActivity", "SelectPictureActivity_jdoe selectUri=" + selectUri
                    + ", uri Path=" + BitmapUtils.getRealPathFromUri(this, selectUri));
            // 2 uses getSelectImage and 3 uses getSelectImageByGet; any other value, including the
            // -1 default, leaves selectedBitmap as it was, so nothing new is shown.
            int flag = intent.getIntExtra("requestCode", -1);
            if (flag == 2) {
                selectedBitmap = presenter.getSelectImage(selectUri);
            } else if (flag == 3) {
                selectedBitmap = presenter.getSelectImageByGet(selectUri);
            }
            if (selectedBitmap != null && ivSelectPicture != null) {
                String imagePath = BitmapUtils.getRealPathFromUri(this, selectUri);
                // The degree read from the file path is applied once here, so selectedBitmap is
                // stored upright and later user rotations start from this corrected image.
                int degree = BitmapUtils.getPictureDegree(imagePath);
                Log.d("SelectPictureActivity", "jdoe degree=" + degree);
                selectedBitmap = BitmapUtils.getRotatedBitmap(selectedBitmap, degree);
                ivSelectPicture.setImageBitmap(selectedBitmap);
            }
        }
    }

    private void showNoNetworkDialog() {
        // Built once and reused; its OK button does nothing beyond closing the dialog, leaving the
        // user on this screen.
        if (noNetworkDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.dialog_network_error_title));
            builder.setMessage(getString(R.string.dialog_network_error));
            builder.setPositiveButton(getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                }
            });
            noNetworkDialog = builder.create();
        }
        noNetworkDialog.show();
    }

    @Override
    protected void initParams() {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_picture;
    }

    @Override
    protected void initData() {
        presenter = new SelectPicturePresenter();
    }

    @Override
    protected void initView() {
        setSelectPicture(getIntent());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @OnClick({R.id.iv_select_back, R.id.iv_rotate, R.id.iv_confirm})
    public void onViewClick(View view) {
        if (view.getId() == R.id.iv_select_back) {
            finish();
        } else if (view.getId() == R.id.iv_rotate) {
            rotatePicture();
        } else if (view.getId() == R.id.iv_confirm) {
            // Without a connection, confirm only shows the dialog; the face region is neither
            // measured nor sent.
            if (!NetworkUtil.isConnect(this)) {
                showNoNetworkDialog();
            } else {
                confirmPicture();
            }
        }

    }

    @Override
    public void startScanPicture() {
        Intent intent = new Intent(SelectPictureActivity.this, ScanningActivity.class);
        intent.putExtra("PICTURE_TYPE", 4);
        // This activity finishes after starting ScanningActivity, so it is not left on the back
        // stack.
        startActivity(intent);
        finish();
    }
}
