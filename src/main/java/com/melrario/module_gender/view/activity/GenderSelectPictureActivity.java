/*
 * Shows a picture the user picked, lets them turn it in 90-degree steps, and sends the area under
 * a face frame to the presenter. On start, the intent's URI is loaded through the presenter,
 * straightened by its stored orientation, and kept in selectedBitmap, which every rotation reads
 * from. Confirm first checks the connection and then hands the frame's bounds to the presenter.
 * When the presenter calls back through startScanPicture, the scanning screen opens and this one
 * closes.
 */
package com.melrario.module_gender.view.activity;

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
import app.core.GenderPhotoPresenter;
import app.core.PictureScanner;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.utils.BitmapUtils;
import com.app.utils.NetworkUtil;
import com.ab.view.customize.FreeImageView;
import com.ab.view.customize.MainFaceBgView;
import com.melrario.module_gender.R;
import com.melrario.module_gender.R2;
import com.melrario.module_gender.base.BaseActivity;

public class GenderSelectPictureActivity extends BaseActivity<GenderPhotoPresenter>
    implements PictureScanner {

  /**
   * Annotations take R2 ids while onViewClick compares R ids; both name the same views, and the R2
   * copies are constants so they can appear in annotations.
   */
  @BindView(R2.id.iv_select_picture) FreeImageView ivSelectPicture;
  @BindView(R2.id.iv_edit_face_frame) ImageView ivEditFaceFrame;
  @BindView(R2.id.iv_select_back) ImageView ivSelectBack;
  @BindView(R2.id.iv_rotate) ImageView ivRotate;
  @BindView(R2.id.iv_confirm) ImageView ivConfirm;
  @BindView(R2.id.aging_main_bg) MainFaceBgView mBgMain;

  private AlertDialog networkErrorDialog;
  /**
   * Upright source picture, assigned only in setSelectPicture; rotations are computed from it,
   * never from the image last shown.
   */
  private Bitmap selectedBitmap;
  /**
   * Total rotation applied to selectedBitmap, always one of 0, 90, 180 or 270.
   */
  private int rotationDegrees = 0;

  @Override protected int getLayoutId() {
    return R.layout.activity_gender_select_picture;
  }

  @Override protected void initView() {
    // Reads the launching intent; the presenter is used inside, so it must already be set for
    // request codes 2 and 3.
    setSelectPicture(getIntent());
  }

  @Override protected void initData() {
    supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
  }

  @Override protected void initPresenter() {
    presenter = new GenderPhotoPresenter();
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  private void rotatePicture() {
    // Steps the absolute angle round the cycle 0, 90, 180, 270 and back to 0; e.g. the third tap
    // yields 270 and the fourth yields 0.
    switch (rotationDegrees) {
      case 0:
        rotationDegrees = 90;
        break;
      case 90:
        rotationDegrees = 180;
        break;
      case 180:
        rotationDegrees = 270;
        break;
      case 270:
        rotationDegrees = 0;
        break;
    }

    // The angle is applied to the original bitmap each time, so four taps show it unrotated again
    // rather than stacking turns; a null result keeps the current image on screen.
    Bitmap rotatedBitmap = presenter.rotateImage(selectedBitmap, rotationDegrees);
    if (rotatedBitmap != null && ivSelectPicture != null) {
      ivSelectPicture.setImageBitmap(rotatedBitmap);
    }
  }

  @OnClick({ R2.id.iv_select_back, R2.id.iv_rotate, R2.id.iv_confirm }) public void onViewClick(
      View view) {
    // Back closes the screen, and rotate only changes the view. Confirm sends nothing without a
    // connection and shows the dialog instead.
    if (view.getId() == R.id.iv_select_back) {
      finish();
    } else if (view.getId() == R.id.iv_rotate) {
      rotatePicture();
    } else if (view.getId() == R.id.iv_confirm) {
      if (!NetworkUtil.isConnect(this)) {
        showNoNetworkDialog();
      } else {
        confirmPicture();
      }
    }
  }

  private void confirmPicture() {
    // The bounds come from View.getLeft and getTop, so they are pixels relative to the frame's
    // parent layout.
    FaceRegion region = new FaceRegion();
    region.setX(ivEditFaceFrame.getLeft());
    region.setY(ivEditFaceFrame.getTop());
    region.setWidth(ivEditFaceFrame.getWidth());
    region.setHeight(ivEditFaceFrame.getHeight());

    // The background and frame are hidden only while confirmFacePhoto runs, and shown again as
    // soon as it returns.
    mBgMain.setVisibility(View.GONE);
    ivEditFaceFrame.setVisibility(View.GONE);
    presenter.confirmFacePhoto(region);
    ivEditFaceFrame.setVisibility(View.VISIBLE);
    mBgMain.setVisibility(View.VISIBLE);
  }

  private void setSelectPicture(Intent data) {
    if (data != null) {
      Uri selectUri = data.getData();
      Log.d("SelectPictureActivity", "SelectPictureActivity_jdoe selectUri=" + selectUri);
      // The requestCode extra picks the loader: 2 uses getSelectImage and 3 uses
      // getSelectImageByGet. Any other value, including the default -1, loads nothing.
      int requestCode = data.getIntExtra("requestCode", -1);
      if (requestCode == 2) {
        selectedBitmap = presenter.getSelectImage(selectUri);
      } else if (requestCode == 3) {
        selectedBitmap = presenter.getSelectImageByGet(selectUri);
      }
      if (selectedBitmap != null && ivSelectPicture != null) {
        // The file's orientation angle is applied once here, so selectedBitmap is upright and
        // rotationDegrees can start at 0.
        String realPathFromUri = BitmapUtils.getRealPathFromUri(this, selectUri);
        int degree = BitmapUtils.getPictureDegree(realPathFromUri);
        Log.d("SelectPictureActivity", "jdoe degree=" + degree);
        selectedBitmap = BitmapUtils.getRotatedBitmap(selectedBitmap, degree);
        ivSelectPicture.setImageBitmap(selectedBitmap);
      }
    }
  }

  @Override public void startScanPicture() {
    // Called through PictureScanner; finishing after the start takes this screen off the back
    // stack.
    Intent intent = new Intent(this, GenderScanningActivity.class);
    intent.putExtra("PICTURE_TYPE", 4);
    startActivity(intent);
    finish();
  }

  private void showNoNetworkDialog() {
    // Built on first use and reused after that; the OK listener is empty, so the button only
    // dismisses the dialog.
    if (networkErrorDialog == null) {
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setTitle(getString(R.string.dialog_network_error_title));
      builder.setMessage(getString(R.string.dialog_network_error));
      builder.setPositiveButton(getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
        @Override public void onClick(DialogInterface dialogInterface, int i) {
        }
      });

      networkErrorDialog = builder.create();
    }

    networkErrorDialog.show();
  }
}
