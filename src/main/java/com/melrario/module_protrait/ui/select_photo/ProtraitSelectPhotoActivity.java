/*
 * Shows the photo handed in by the Intent, rotated by the degree read from its file. When the user
 * confirms, it captures the screen, crops the region under the frame view, saves it as a JPEG and
 * then opens the scan screen. The view model only loads the bitmap; the network check, rotation,
 * cropping and saving all happen here. Confirming needs a connection; without one, a reused dialog
 * is shown instead.
 */
package com.melrario.module_protrait.ui.select_photo;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.core.FaceRegion;

import com.app.utils.BitmapUtils;
import com.app.utils.NetworkUtil;
import com.melrario.module_protrait.BR;
import com.melrario.module_protrait.R;
import com.melrario.module_protrait.databinding.ProtraitActivityProtraitSelectPhotoBinding;
import com.melrario.module_protrait.ui.BaseImmersionBarActivity;
import com.melrario.module_protrait.ui.scan.ProtraitScanActivity;

import java.io.File;

public class ProtraitSelectPhotoActivity extends BaseImmersionBarActivity<ProtraitActivityProtraitSelectPhotoBinding, ProtraitSelectPhotoViewModel> implements View.OnClickListener {

    /**
     * The displayed bitmap after rotation. It stays null when the request code is neither 2 nor 3
     * or when loading returns nothing.
     */
    private Bitmap mBitmap;
    /**
     * Built on first need and reused for later clicks without a connection.
     */
    private AlertDialog mNoNetDialog;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.protrait_activity_protrait_select_photo;
    }


    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    protected void initView() {
        super.initView();
        initClick();
        setSelectPicture(getIntent());
    }

    private void initClick() {
        binding.imgBack.setOnClickListener(this);
        binding.ivEditConfirm.setOnClickListener(this);
    }

    private void setSelectPicture(Intent data) {
        if (data != null) {
            Uri uri = data.getData();
            // The code picks the loader: 2 uses the pick path and 3 the get path. Any other value,
            // including the default -1, loads nothing.
            int requestCode = data.getIntExtra("requestCode", -1);
            if (requestCode == 2) {
                mBitmap = viewModel.getSelectImage(uri);
            } else if (requestCode == 3) {
                mBitmap = viewModel.getSelectImageByGet(uri);
            }
            if (mBitmap != null && binding.ivEditPicture != null) {
                //处理头像旋转
                final String filePath = BitmapUtils.getRealPathFromUri(this, uri);
                // The degree comes from the file the URI resolves to, and the loaded bitmap is
                // rotated by it before being shown.
                int degree = BitmapUtils.getPictureDegree(filePath);
                Log.d(TAG, "jdoe degree=" + degree);
                mBitmap = BitmapUtils.getRotatedBitmap(mBitmap, degree);
                binding.ivEditPicture.setImageBitmap(mBitmap);
            }
        }
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.img_back) {
            finish();
        } else if (view.getId() == R.id.iv_edit_confirm) {
            // With no connection, nothing is captured or saved.
            if (!NetworkUtil.isConnect(this)) {
                showNoNetworkDialog();
                return;
            }
            confirmPicture();
        }
    }

    private void showNoNetworkDialog() {
        if (mNoNetDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.dialog_network_error_title));
            builder.setMessage(getString(R.string.dialog_network_error));
            builder.setPositiveButton(getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            mNoNetDialog = builder.create();
        }
        // The OK button's handler is empty; AlertDialog dismisses itself when a button is pressed.
        mNoNetDialog.show();
    }

    private void confirmPicture() {
        // Copies the frame view's destination rectangle, cast to whole pixels, as the face region;
        // for example, a left edge of 120.7 becomes x 120.
        FaceRegion faceRegion = new FaceRegion();
        faceRegion.setX((int) binding.agingMainBg.getDstRect().left);
        faceRegion.setY((int) binding.agingMainBg.getDstRect().top);
        faceRegion.setWidth((int) binding.agingMainBg.getDstRect().width());
        faceRegion.setHeight((int) binding.agingMainBg.getDstRect().height());
        // The frame view is hidden only while confirmFacePhoto runs and is made visible again
        // afterwards. This also happens when saving failed, since that method catches its own
        // exceptions.
        binding.agingMainBg.setVisibility(View.GONE);
        confirmFacePhoto(faceRegion);
        binding.agingMainBg.setVisibility(View.VISIBLE);
    }


    /**
     * 截取屏幕上的人脸区域并保存为图片
     *
     * @param faceRegion 人脸区域
     */
    public void confirmFacePhoto(FaceRegion faceRegion) {
        if (faceRegion != null) {
            try {
                final Bitmap capture = BitmapUtils.shotScreen(ProtraitSelectPhotoActivity.this);
                int height = faceRegion.getHeight();
                int width = faceRegion.getWidth();
                // Clamps the crop to the capture. With a capture 1080 wide, x 200 and width 1000,
                // the width becomes 880, so the crop stays inside the bitmap; the height is
                // clamped the same way.
                if (faceRegion.getX() + width > capture.getWidth()) {
                    width = capture.getWidth() - faceRegion.getX();
                }
                if (faceRegion.getY() + faceRegion.getHeight() > capture.getHeight()) {
                    height = capture.getHeight() - faceRegion.getY();
                }
                // A negative origin, or a clamped width or height of zero or less, makes
                // createBitmap throw. The catch below turns that into the try-again toast.
                Bitmap bitMap = Bitmap.createBitmap(capture,
                        faceRegion.getX(),
                        faceRegion.getY(),
                        width,
                        height
                );

                String BasePath = Environment.getExternalStorageDirectory() + "/Protrait/Base/";
                String imagePath = BasePath + "base.jpg";

                File file = new File(BasePath);
                // Creates the folder before writing, so the save has a directory to go into.
                if (!file.exists()) {
                    file.mkdirs();
                }
                BitmapUtils.saveBitmap(bitMap, imagePath);
                // Reached only when the save call returned without throwing.
                startScanPicture();
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, getString(R.string.try_again), Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void startScanPicture() {
        Intent intent = new Intent(this, ProtraitScanActivity.class);
        intent.putExtra("PICTURE_TYPE", 4);
        startActivity(intent);
        // Finishing removes this screen from the back stack, so going back from the scan screen
        // does not return here.
        finish();
    }

}
