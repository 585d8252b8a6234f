/*
 * Runs a camera screen for capturing or choosing a face photo, then an edit screen for rotating
 * and confirming it. ButterKnife injects the views, and the activity fills in the base activity's
 * hooks for layout, params, view setup and data. initView checks camera permission and attaches a
 * CameraView listener; each captured bitmap, mirrored for the front lens, goes to the presenter's
 * takePhoto. The PictureScanView callbacks startEditPicture and startScanPicture switch to the
 * edit screen or open the scanning screen. setTakePhotoMode and setEditPictureMode toggle the same
 * views and start or stop the CameraManager2 preview, while rotation tracks quarter turns of
 * sourceBitmap.
 */
package com.melrario.module_aging;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.core.aging.mvp.AgingMainPresenter;
import app.core.FaceRegion;
import app.core.PictureScanView;

import butterknife.BindView;
import butterknife.OnClick;

import app.core.Logger2;
import com.app.utils.ActivityStack;
import com.app.utils.AnalyticsHelper;
import com.app.utils.BitmapUtils;
import com.app.utils.CameraManager2;
import com.app.utils.FileUtils;
import com.app.utils.NetworkUtil;
import com.ab.view.customize.MainFaceBgView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.melrario.module_aging.base.BaseActivity;
import com.melrario.module_aging.view.activity.ScanningActivity;
import com.melrario.module_aging.view.activity.SelectPictureActivity;
import com.otaliastudios.cameraview.BitmapCallback;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Facing;

/**
 * ARouter registers this activity under this path, so other modules can open it by path instead of
 * by class.
 */
@Route(path = "/aging/Main")
public class AgingMainActivity extends BaseActivity<AgingMainPresenter> implements
		PictureScanView {
	@BindView(R2.id.cameraView)
	CameraView mCameraView;
	@BindView(R2.id.ab_mFaceFrame)
	ImageView mFaceFrame;
	@BindView(R2.id.clOperation)
	ConstraintLayout clOperation;
	@BindView(R2.id.ab_mMainFaceBgView)
	MainFaceBgView mMainFaceBgView;
	@BindView(R2.id.iv_shutter)
	ImageView ivShutter;
	@BindView(R2.id.iv_switch)
	ImageView ivSwitch;
	@BindView(R2.id.iv_aging_back)
	ImageView ivAnimalBack;
	@BindView(R2.id.iv_album)
	ImageView ivAlbum;
	@BindView(R2.id.iv_edit_back)
	ImageView ivEditBack;
	@BindView(R2.id.iv_edit_rotate)
	ImageView ivEditRotate;
	@BindView(R2.id.iv_edit_confirm)
	ImageView ivEditConfirm;
	@BindView(R2.id.iv_edit_picture)
	ImageView ivEditPicture;

	/**
	 * Static, so the value survives the recreate() that follows a granted permission. Here it is
	 * only set and logged.
	 */
	private static boolean cameraRequested;
	private AlertDialog permissionDialog;

	/**
	 * Quarter-turn angle in degrees applied to sourceBitmap, cycling through 0, 90, 180 and 270.
	 * It is reset to 0 for each new edit picture.
	 */
	private int rotation = 0;
	/**
	 * Last captured frame after optional mirroring, as handed to the presenter.
	 */
	private Bitmap takenBitmap;
	/**
	 * Unrotated picture under edit. Each rotation starts from this bitmap, not from the last
	 * displayed result.
	 */
	private Bitmap sourceBitmap;
	/**
	 * Created in checkPermission and used by startEditPicture, so checkPermission must run before
	 * an edit picture arrives.
	 */
	private Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * If CAMERA is already granted, the camera UI is set up at once. Otherwise CAMERA and storage
	 * are requested with code 1, and onRequestPermissionsResult handles the answer. The handler is
	 * created on both paths.
	 */
	private void checkPermission() {
		if (ContextCompat.checkSelfPermission(this,
				Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
			initViewAfterCheck();
		} else {
			ActivityCompat
					.requestPermissions(
							AgingMainActivity.this,
							new String[] { Manifest.permission.CAMERA,
									Manifest.permission.WRITE_EXTERNAL_STORAGE },
							1);
		}
		handler = new Handler();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the shared camera and clears the base file that initViewAfterCheck set up.
		CameraManager2.releaseCamera();
		FileUtils.clearBaseFile();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stops the preview while the screen is hidden; onResume starts it again.
		CameraManager2.stopPreview();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			@NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		// Only the first result, CAMERA, is checked; a storage denial is caught later by the check
		// in onViewClick. On a grant the activity is recreated, so initView runs again and
		// checkPermission now takes the granted branch.
		if (requestCode == 1) {
			if (grantResults.length > 0
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED) 
			{
				cameraRequested = true;
				recreate();
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.d("AgingMainActivity", "AgingMainActivity_jdoe mCameraRequested=" + cameraRequested);
		// Restarts the preview and re-enables capture each time the screen returns, pairing with
		// stopPreview in onPause.
		CameraManager2.startPreview();
		CameraManager2.setSafeToTakePicture(true);
	}

	public void initViewAfterCheck() 
	{
	    Logger2.d("AgingMainActivity", "jdoe initViewAfterCheck screenHeight="+CameraManager2.getScreenHeight()+"width="+CameraManager2.getScreenWidth());
		// Alpha 0 makes the face frame's background fully transparent while the view itself stays
		// in place.
		if (mFaceFrame != null) {
			mFaceFrame.getBackground().setAlpha(0);
		}

		// Runs only after CAMERA is granted: the presenter reads the preview orientation, the
		// screen enters take-photo mode, and the base file that onDestroy clears is prepared.
		presenter.getPreviewOrientation(this);
		setTakePhotoMode();

		FileUtils.initBaseFile();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_aging_main;
	}

	@Override
	protected void initParams() 
	{
		// Window features take effect only when requested before the content view is set.
		supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	@Override
	public void initView()
	{
		checkPermission();
		getIntent().getBooleanExtra("backToMain", false);

		// With this activity as lifecycle owner, the CameraView opens and closes the camera itself
		// as the activity resumes and pauses.
		mCameraView.setLifecycleOwner(this);
		mCameraView.addCameraListener(new CameraListener() 
		{
			@Override
			public void onPictureTaken(@NonNull final PictureResult result)
			{
				super.onPictureTaken(result);
				result.toBitmap(new BitmapCallback() {
					@Override
					public void onBitmapReady(@Nullable Bitmap bitmap) 
					{
						// A front-camera shot is passed through flipBitmap with -1, 1 and the
						// image centre, for example (540, 960) for a 1080x1920 frame. A null
						// bitmap skips this step, and null is still passed to takePhoto.
						if (result.getFacing() == Facing.FRONT && bitmap != null) {
							takenBitmap = BitmapUtils.flipBitmap(bitmap,-1,1,bitmap.getWidth() / 2f,bitmap.getHeight() / 2f);
						} else {
							takenBitmap = bitmap;
						}
						presenter.takePhoto(takenBitmap);
					}
				});
			}
		});
	}

	@Override
	protected void initData() {
		// Each presenter call in this class depends on this field having been set.
		presenter = new AgingMainPresenter();
	}

	@Override
	public void noNetwork() {
		// Shown when a confirm is tapped offline. OK re-enables capture, and the edit screen stays
		// as it was.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getString(R.string.dialog_network_error_title));
		builder.setMessage(getString(R.string.dialog_network_error));
		builder.setPositiveButton(getString(R.string.dialog_ok),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i)
					{
						CameraManager2.setSafeToTakePicture(true);
					}
				});
		AlertDialog dialog = builder.create();
		dialog.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Code 2 comes from ACTION_PICK and code 3 from the ACTION_GET_CONTENT fallback in
		// selectPhotoFromAlbum. Both forward the returned URI to SelectPictureActivity and set the
		// requestCode extra to the code they came from. Any result other than RESULT_OK is
		// ignored.
		if (requestCode == 2) {
			if (resultCode == RESULT_OK) {
				Log.d("AgingMainActivity",
						"AgingMainActivity_jdoe uri=" + data.getData());
				Intent intent = new Intent();
				intent.putExtra("requestCode", 2);
				intent.setData(data.getData());
				intent.setClass(this, SelectPictureActivity.class);
				startActivity(intent);
			}
		} else if (requestCode == 3) {
			if (resultCode == RESULT_OK) {
				Intent intent = new Intent();
				intent.putExtra("requestCode", 3);
				intent.setData(data.getData());
				intent.setClass(this, SelectPictureActivity.class);
				startActivity(intent);
			}
		}
	}

	@OnClick({ R2.id.iv_album, R2.id.iv_shutter, R2.id.iv_switch,
			R2.id.iv_aging_back, R2.id.iv_edit_back, R2.id.iv_edit_rotate,
			R2.id.iv_edit_confirm })
	public void onViewClick(View v) 
	{
	    // Every button needs both CAMERA and storage permission. If either is missing, the
	    // permission dialog is shown instead, and a shutter tap also sends an analytics event.
	    if (ContextCompat.checkSelfPermission(this,Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
	     || ContextCompat.checkSelfPermission(this,
				Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
	    {
			showNeedPermissionDialog();
			if (v.getId() == R.id.iv_shutter) {
				AnalyticsHelper.getInstance().upload2Service
						("PFC03", 1, "101", "", "121");
			}
			return;
		}
	    Log.d("AgingMainActivity", "jdoe onViewClick");
		if (v.getId() == R.id.iv_aging_back) {
			ActivityStack.finishAllOfAging();
		} else if (v.getId() == R.id.iv_album) {
			selectPhotoFromAlbum();
		} else if (v.getId() == R.id.iv_shutter) {
			takeFacePhoto();
		} else if (v.getId() == R.id.iv_switch) {
			switchCamera();
		} else if (v.getId() == R.id.iv_edit_back) {
			setTakePhotoMode();
		} else if (v.getId() == R.id.iv_edit_rotate) {
			rotatePicture();
		} else if (v.getId() == R.id.iv_edit_confirm) {
			// Confirming needs a network connection; when offline, the error dialog appears
			// instead.
			if (!NetworkUtil.isConnect(this)) {
				noNetwork();
			} else {
				confirmPicture();
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Back also finishes every activity of the aging flow, not just this one.
		super.onBackPressed();
		ActivityStack.finishAllOfAging();
	}

	@Override
	public void startEditPicture(Bitmap bitmap) 
	{
		// A new picture always starts at 0 degrees. Glide loads into the view, and the MATRIX
		// scale type is applied 500 ms later. If either the bitmap or the view is null, nothing
		// changes, including the mode.
		this.sourceBitmap = bitmap;
		rotation = 0;
		if (sourceBitmap != null && ivEditPicture != null) {
			Glide.with(this).load(sourceBitmap).into(ivEditPicture);
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					ivEditPicture.setScaleType(ImageView.ScaleType.MATRIX);
				}
			}, 500);
			setEditPictureMode();
		}
	}

	@Override
	public void startScanPicture() {
		Intent intent = new Intent(AgingMainActivity.this, ScanningActivity.class);
		startActivity(intent);
		// Calling finish removes this screen, so going back from scanning does not return to the
		// camera.
		finish();
	}

	private void takeFacePhoto() {
		if (mCameraView != null) {
			mCameraView.takePicture();
		}
	}

	public void switchCamera() {
		if (mCameraView != null) {
			mCameraView.toggleFacing();
		}
	}

	private void selectPhotoFromAlbum() {
		Intent intent = new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		if (intent.resolveActivity(getPackageManager()) != null) {
			startActivityForResult(intent, 2);
		} else {
			Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT);
			pickIntent.setType("image/*");
			if (pickIntent.resolveActivity(getPackageManager()) != null) {
				startActivityForResult(pickIntent, 3);
			}else {
				Toast.makeText(this,getString(R.string.no_select_image_activity),
						Toast.LENGTH_LONG).show();
			}

		}

	}

	/**
	 * The dialog is built once and reused while the field holds it. Both OK and any other
	 * dismissal request permissions again. OK sets the field to null first, so the dismiss that
	 * follows sees null and returns, and only one request is made.
	 */
	private void showNeedPermissionDialog()
	{
		if (permissionDialog == null) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(getString(R.string.permission_dialog_title));
			builder.setMessage(getString(R.string.permission_dialog_content));
			builder.setPositiveButton(getString(R.string.dialog_ok),
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialogInterface, int i) {
							permissionDialog = null;
							ActivityCompat
									.requestPermissions(
											AgingMainActivity.this,
											new String[] { Manifest.permission.CAMERA,
													Manifest.permission.WRITE_EXTERNAL_STORAGE },
											1);
						}
					});
			permissionDialog = builder.create();
			permissionDialog
					.setOnDismissListener(new DialogInterface.OnDismissListener() {
						@Override
						public void onDismiss(DialogInterface dialog) {
							if (permissionDialog == null) {
								return;
							}
							permissionDialog = null;
							ActivityCompat
									.requestPermissions(
											AgingMainActivity.this,
											new String[] { Manifest.permission.CAMERA,
													Manifest.permission.WRITE_EXTERNAL_STORAGE },
											1);
						}
					});
		}
		permissionDialog.show();
	}

	private void confirmPicture()
	{
		// Records the face frame's bounds in pixels, relative to its parent, as the region to
		// analyse.
		FaceRegion faceRegion = new FaceRegion();
		faceRegion.setX(mFaceFrame.getLeft());
		faceRegion.setY(mFaceFrame.getTop());
		faceRegion.setWidth(mFaceFrame.getWidth());
		faceRegion.setHeight(mFaceFrame.getHeight());
		// The overlay and the frame are hidden only while confirmFacePhoto runs and are shown
		// again as soon as it returns.
		mMainFaceBgView.setVisibility(View.GONE);
		mFaceFrame.setVisibility(View.GONE);
		presenter.confirmFacePhoto(faceRegion);
		mFaceFrame.setVisibility(View.VISIBLE);
		mMainFaceBgView.setVisibility(View.VISIBLE);
	}

	private void rotatePicture()
	{
		// For example, three taps on a fresh picture give 270, and a fourth returns to 0. Any
		// value outside the four cases is left unchanged.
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
		}
		// The full angle is always applied to sourceBitmap. If the presenter returns null, the
		// image already shown stays.
		Bitmap rotateBitmap = presenter.rotateImage(sourceBitmap, rotation);
		if (rotateBitmap != null && ivEditPicture != null) {
			ivEditPicture.setImageBitmap(rotateBitmap);
		}
	}

	/**
	 * Each view is hidden or shown only if it was bound, and the preview is stopped.
	 * setTakePhotoMode is the exact inverse and also re-enables capture.
	 */
	public void setEditPictureMode()
	{
		if (mCameraView != null) {
			mCameraView.setVisibility(View.GONE);
		}
		if (ivAnimalBack != null) {
			ivAnimalBack.setVisibility(View.GONE);
		}
		if (clOperation != null) {
			clOperation.setVisibility(View.GONE);
		}
		if (ivEditPicture != null) {
			ivEditPicture.setVisibility(View.VISIBLE);
		}
		if (ivEditBack != null) {
			ivEditBack.setVisibility(View.VISIBLE);
		}
		if (ivEditRotate != null) {
			ivEditRotate.setVisibility(View.VISIBLE);
		}
		if (ivEditConfirm != null) {
			ivEditConfirm.setVisibility(View.VISIBLE);
		}
		CameraManager2.stopPreview();
	}

	public void setTakePhotoMode() {
		if (mCameraView != null) {
			mCameraView.setVisibility(View.VISIBLE);
		}
		if (ivAnimalBack != null) {
			ivAnimalBack.setVisibility(View.VISIBLE);
		}
		if (clOperation != null) {
			clOperation.setVisibility(View.VISIBLE);
		}
		if (ivEditPicture != null) {
			ivEditPicture.setVisibility(View.GONE);
		}
		if (ivEditBack != null) {
			ivEditBack.setVisibility(View.GONE);
		}
		if (ivEditRotate != null) {
			ivEditRotate.setVisibility(View.GONE);
		}
		if (ivEditConfirm != null) {
			ivEditConfirm.setVisibility(View.GONE);
		}
		CameraManager2.startPreview();
		CameraManager2.setSafeToTakePicture(true);
	}
}
