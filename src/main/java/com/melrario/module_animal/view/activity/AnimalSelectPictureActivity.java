/*
 * Shows a picture the user has chosen and lets them turn it in quarter turns. On confirm it passes
 * the face-frame rectangle to the presenter. The picture is loaded in initView from the launching
 * intent, and its requestCode extra picks which presenter loader decodes the URI. Confirm requires
 * a network connection and otherwise shows a reusable error dialog. The presenter reports back
 * through startScanPicture, which replaces this screen with the scanning screen.
 */
package com.melrario.module_animal.view.activity;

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

import app.core.AnimalPicturePresenter;
import app.core.FaceRegion;
import app.core.PictureScanner;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.utils.BitmapUtils;
import com.app.utils.NetworkUtil;
import com.ab.view.customize.FreeImageView;
import com.ab.view.customize.MainFaceBgView;
import com.melrario.module_animal.R;
import com.melrario.module_animal.base.BaseActivity;

public class AnimalSelectPictureActivity extends BaseActivity<AnimalPicturePresenter> implements PictureScanner {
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
    MainFaceBgView mBgMain;

    /**
     * Holds the upright picture after orientation correction. Each rotation starts from this
     * bitmap and is never applied to the displayed result, so angles do not add up.
     */
    private Bitmap selectedBitmap ;
    /**
     * Absolute angle relative to selectedBitmap, always one of 0, 90, 180 or 270.
     */
    private int rotateDegree =0;
    /**
     * Created on the first offline confirm and reused after that.
     */
    private AlertDialog networkDialog;

    @Override
    protected void setupWindow() {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_animal_select_picture;
    }

    @Override
    protected void createPresenter() {
        presenter = new AnimalPicturePresenter();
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
        if (view.getId() == R.id.iv_select_back){
            finish();
        } else if(view.getId() == R.id.iv_rotate){
            rotatePicture();
        } else if(view.getId() == R.id.iv_confirm){
            // Offline taps only show the dialog; the face region is sent only when a connection
            // exists.
            if(!NetworkUtil.isConnect(this)) {
                showNoNetworkDialog();
            } else {
                confirmPicture();
            }
        }
    }

    private void rotatePicture() {
        // Step through 0, 90, 180 and 270 degrees
        if(rotateDegree == 0) {
            rotateDegree = 90;
        } else if(rotateDegree ==90) {
            rotateDegree =180;
        } else if(rotateDegree ==180) {
            rotateDegree =270;
        } else if(rotateDegree ==270) {
            rotateDegree =0;
        }

        // Passes the original bitmap and the absolute angle. After three taps, for example, this
        // asks for 270 degrees from the original, not 90 degrees from the last result. A null
        // result leaves the shown picture unchanged.
        Bitmap rotatedBitmap = presenter.rotateImage(selectedBitmap,rotateDegree);
        if(rotatedBitmap!=null && ivSelectPicture!=null) {
            ivSelectPicture.setImageBitmap(rotatedBitmap);
        }
    }

    private void confirmPicture(){
        // getLeft and getTop are relative to the frame's parent, so the region is in that parent's
        // coordinates and sized from the frame as it is currently laid out.
        FaceRegion region =new FaceRegion();
        region.setX(ivEditFaceFrame.getLeft());
        region.setY(ivEditFaceFrame.getTop());
        region.setWidth(ivEditFaceFrame.getWidth());
        region.setHeight(ivEditFaceFrame.getHeight());
        // Overlays are hidden while the face photo is taken
        mBgMain.setVisibility(View.GONE);
        ivEditFaceFrame.setVisibility(View.GONE);
        // The overlays are shown again as soon as this call returns, so anything that must be done
        // without them has to finish inside it.
        presenter.confirmFacePhoto(region);
        ivEditFaceFrame.setVisibility(View.VISIBLE);
        mBgMain.setVisibility(View.VISIBLE);

    }

    private void setSelectPicture(Intent data){
        // With a null intent, selectedBitmap stays null and nothing is displayed.
        if(data !=null) {
            Uri selectUri = data.getData();
            Log.d("SelectPictureActivity", "SelectPictureActivity_dev selectUri=" + selectUri);
            // A missing extra yields -1. Only 2 and 3 load a bitmap; any other value leaves the
            // picture empty.
            int request = data.getIntExtra("requestCode",-1);
            if(request ==2){
                selectedBitmap = presenter.getSelectImage(selectUri);
            } else if(request == 3){
                selectedBitmap = presenter.getSelectImageByGet(selectUri);
            }
            if(selectedBitmap!=null && ivSelectPicture!=null) {
                // The degree is read for the file path behind the URI, and the bitmap is turned by
                // it so the stored copy is upright before any user rotation.
                String path = BitmapUtils.getRealPathFromUri(this,selectUri);
                int degree =BitmapUtils.getPictureDegree(path);
                Log.d("SelectPictureActivity", "dev degree="+ degree);
                selectedBitmap = BitmapUtils.getRotatedBitmap(selectedBitmap,degree);
                ivSelectPicture.setImageBitmap(selectedBitmap);

            }
        }
    }

    /**
     * Sent back by the presenter after a confirm. PICTURE_TYPE 4 tells the scanning screen its
     * source, and finish removes this screen so back does not return to it.
     */
    @Override
    public void startScanPicture() {
        Intent intent =new Intent(AnimalSelectPictureActivity.this,AnimalScanningActivity.class);
        intent.putExtra("PICTURE_TYPE", 4);
        startActivity(intent);
        finish();
    }

    private void showNoNetworkDialog() {
        if (networkDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.dialog_network_error_title));
            builder.setMessage(getString(R.string.dialog_network_error));
            // The OK handler does nothing; the button still closes the dialog, as AlertDialog
            // buttons do by default.
            builder.setPositiveButton(getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            networkDialog = builder.create();
        }
        networkDialog.show();


    }
}
