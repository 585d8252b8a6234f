/*
 * Runs a face camera screen where the user takes a photo, picks one from the gallery or switches
 * camera, then rotates and confirms the result in an edit mode. initView checks the camera
 * permission; when it is missing, CAMERA and WRITE_EXTERNAL_STORAGE are requested with code 1, and
 * a grant recreates the activity so the check passes and the camera setup runs. The two modes swap
 * view visibility and stop or restart the preview. A shared flag in CameraManager2 gates the
 * shutter. The face frame's bounds travel to the presenter as a FaceRegion.
 */
package com.melrario.module_gender;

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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.core.FaceRegion;
import app.core.GenderCameraPresenter;
import app.core.PictureScanView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.utils.ActivityStack;
import com.app.utils.AnalyticsHelper;
import com.app.utils.CameraManager2;
import com.app.utils.FileUtils;
import com.app.utils.NetworkUtil;
import com.ab.view.customize.CameraSurfaceView;
import com.ab.view.customize.MainFaceBgView;
import com.alibaba.android.arouter.facade.annotation.Route;
import app.core.Logger2;
import com.melrario.module_gender.base.BaseActivity;
import com.melrario.module_gender.view.activity.GenderScanningActivity;
import com.melrario.module_gender.view.activity.GenderSelectPictureActivity;

/**
 * ARouter registers the screen under this path, so other modules can open it by path without
 * referencing the class.
 */
@Route(path = "/gender/Main")
public class GenderMainActivity extends BaseActivity<GenderCameraPresenter> implements PictureScanView {
	@BindView(R2.id.gender_main_bg)
	MainFaceBgView mMainFaceBgView;
	@BindView(R2.id.surface_view)
	CameraSurfaceView mCameraSurfaceView;
	@BindView(R2.id.iv_gender_back)
	ImageView ivGenderBack;
	@BindView(R2.id.iv_face_frame)
	ImageView mFaceFrame;
	@BindView(R2.id.iv_album)
	ImageView ivAlbum;
	@BindView(R2.id.iv_shutter)
	ImageView ivShutter;
	@BindView(R2.id.iv_switch)
	ImageView ivSwitch;
	@BindView(R2.id.cl_operation)
	ConstraintLayout clOperation;
	@BindView(R2.id.iv_edit_picture)
	ImageView ivEditPicture;

	@BindView(R2.id.iv_edit_back)
	ImageView ivEditBack;
	@BindView(R2.id.iv_edit_rotate)
	ImageView ivEditRotate;
	@BindView(R2.id.iv_edit_confirm)
	ImageView ivEditConfirm;

	/**
	 * Created in checkPermission on either branch; startEditPicture uses it to post its delayed
	 * scale-type change.
	 */
	private Handler handler;
	/**
	 * Read from the presenter during setup and again after each camera switch, then passed along
	 * with every shutter capture.
	 */
	private int previewOrientation;
	/**
	 * Unrotated picture from the presenter; every rotation starts from this bitmap, not from the
	 * last rotated result.
	 */
	private Bitmap editBitmap;
	/**
	 * Absolute angle applied to editBitmap, cycling 0, 90, 180, 270; startEditPicture resets it to
	 * 0.
	 */
	private int rotation = 0;
	/**
	 * Cached dialog; a null value means none is built or it was already answered, so the next call
	 * builds a fresh one.
	 */
	private AlertDialog permissionDialog;
	/**
	 * Set only when CameraManager2.needToAdjustWidth() is true; otherwise both stay 0 and the
	 * surface keeps its layout size.
	 */
	private int adjustedWidth;
	private int screenHeight;
	/**
	 * Static, so the value set just before recreate() carries over to the new instance.
	 */
	private static boolean cameraRequested;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_gender_main;
	}

	@Override
	protected void initPresenter() {
		presenter = new GenderCameraPresenter();
	}

	/**
	 * Only CAMERA decides the branch, but the request asks for storage too; request code 1 is the
	 * one onRequestPermissionsResult handles.
	 */
	private void checkPermission() {
		if(ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
			initViewAfterCheck();
		} else {
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
		}
		// Created after either branch, so the handler exists even while the permission request is
		// still pending.
		handler = new Handler();
	}

	@Override
	public void initView() {
		checkPermission();
		getIntent().getBooleanExtra("backToMain", false);
	}

	/**
	 * 在申请了相机权限之后，执行
	 */
	public void initViewAfterCheck() {
		Logger2.d("GenderMainActivity", "dev initViewAfterCheck screenHeight=" + CameraManager2.getScreenHeight() + "width=" + CameraManager2.getScreenWidth());
		// Resizes the preview surface to the full screen height and a width derived from it, only
		// when CameraManager2 reports that adjustment is needed.
		if(CameraManager2.needToAdjustWidth()) {
			screenHeight = CameraManager2.getScreenHeight();
			adjustedWidth = CameraManager2.getAdjustWidth(screenHeight);
			mCameraSurfaceView.setLayoutParams(adjustedWidth, screenHeight);
		}
		if(mFaceFrame != null) {
			// Alpha 0 makes the frame's background invisible, but the view keeps its layout
			// bounds, which the capture and confirm steps read.
			mFaceFrame.getBackground().setAlpha(0);
		}

		// Must be read before any shutter tap, since takeFacePhoto passes this value to the
		// presenter.
		previewOrientation = presenter.getPreviewOrientation(this);

		// Enters camera mode, which starts the preview and re-enables the shutter.
		setTakePhotoMode();

		FileUtils.initBaseFile();
	}

	@Override
	public void noNetwork() {
		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
		builder.setTitle(getString(R.string.dialog_network_error_title));
		builder.setMessage(getString(R.string.dialog_network_error));
		// Pressing OK re-opens the shutter flag so a later capture tap is accepted again.
		builder.setPositiveButton(getString(R.string.dialog_ok), (dialog, which) -> CameraManager2.setSafeToTakePicture(true));
		android.app.AlertDialog dialog = builder.create();
		dialog.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Code 2 comes from the ACTION_PICK gallery intent and code 3 from the ACTION_GET_CONTENT
		// fallback; both forward the picked URI with the code as an extra. A cancelled pick starts
		// nothing.
		switch(requestCode) {
			case 2:
				if(resultCode == RESULT_OK) {

					Log.d("GenderMainActivity", "GenderMainActivity_dev uri=" + data.getData());

					Intent intent = new Intent();
					intent.putExtra("requestCode", 2);
					intent.setData(data.getData());
					intent.setClass(this, GenderSelectPictureActivity.class);
					startActivity(intent);
				}
				break;
			case 3:
				if(resultCode == RESULT_OK) {
					Intent intent = new Intent();
					intent.putExtra("requestCode", 3);
					intent.setData(data.getData());
					intent.setClass(this, GenderSelectPictureActivity.class);
					startActivity(intent);
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Runs after the default back handling so the gender screens on ActivityStack close
		// together.
		ActivityStack.finishAllOfGender();
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the camera and clears the base file set up in initViewAfterCheck.
		CameraManager2.releaseCamera();
		FileUtils.clearBaseFile();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Paired with onResume, so the preview runs only while the screen is in the foreground.
		CameraManager2.stopPreview();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if(requestCode == 1) {
			// grantResults[0] is CAMERA, which comes first in both request arrays. The storage
			// result is not checked here; onViewClick checks both again. A denial does nothing
			// until the next click shows the permission dialog.
			if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				cameraRequested = true;
				// Recreating reruns initView, so checkPermission now takes the granted branch and
				// sets up the camera.
				recreate();
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.d("GenderMainActivity", "GenderMainActivity_dev mCameraRequested=" + cameraRequested);
		// Also runs on the first start and after every return to this screen, restarting the
		// preview and re-enabling the shutter.
		CameraManager2.startPreview();
		CameraManager2.setSafeToTakePicture(true);
	}

	@OnClick({R2.id.iv_album, R2.id.iv_shutter, R2.id.iv_switch, R2.id.iv_gender_back, R2.id.iv_edit_back, R2.id.iv_edit_rotate, R2.id.iv_edit_confirm})
	public void onViewClick(View view) {
		// Every click is blocked unless both camera and storage are granted. A shutter tap in that
		// state also sends an analytics event before returning.
		if(ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
			|| ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			showNeedPermissionDialog();
			if(view.getId() == R.id.iv_shutter) {
				AnalyticsHelper.getInstance().upload2Service("PFC03", 1, "102", "", "121");
			}
			return;
		}
		Log.d("GenderMainActivity", "dev onViewClick");

		if(view.getId() == R.id.iv_gender_back) {
			ActivityStack.finishAllOfGender();
		} else if(view.getId() == R.id.iv_album) {
			selectPhotoFromAlbum();
		} else if(view.getId() == R.id.iv_shutter) {
			// Clearing the flag before capturing makes further taps no-ops until setTakePhotoMode,
			// onResume or the network dialog's OK sets it back.
			if(CameraManager2.isSafeToTakePicture()) {
				CameraManager2.setSafeToTakePicture(false);
				takeFacePhoto();
			}
		} else if(view.getId() == R.id.iv_switch) {
			switchCamera();
		} else if(view.getId() == R.id.iv_edit_back) {
			setTakePhotoMode();
		} else if(view.getId() == R.id.iv_edit_rotate) {
			rotatePicture();
		} else if(view.getId() == R.id.iv_edit_confirm) {
			// Confirming needs a connection; without one, a dialog is shown and nothing is sent.
			if(!NetworkUtil.isConnect(GenderMainActivity.this)) {
				noNetwork();
				return;
			}
			confirmPicture();
		}
	}

	private void confirmPicture() {
		// getLeft and getTop are relative to the frame's parent, so the region is in parent-layout
		// coordinates, not screen coordinates.
		FaceRegion faceRegion = new FaceRegion();
		faceRegion.setX(mFaceFrame.getLeft());
		faceRegion.setY(mFaceFrame.getTop());
		faceRegion.setWidth(mFaceFrame.getWidth());
		faceRegion.setHeight(mFaceFrame.getHeight());

		// Both overlays are hidden only while presenter.confirmFacePhoto runs and are shown again
		// as soon as it returns.
		mMainFaceBgView.setVisibility(View.GONE);
		mFaceFrame.setVisibility(View.GONE);
		presenter.confirmFacePhoto(faceRegion);
		mFaceFrame.setVisibility(View.VISIBLE);
		mMainFaceBgView.setVisibility(View.VISIBLE);
	}

	private void rotatePicture() {
		// Each tap advances 90 degrees; for example, three taps from 0 give 270 and a fourth wraps
		// to 0. Any other value is left unchanged.
		switch(rotation) {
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
		// Rotates the original bitmap by the absolute angle, so turns do not stack up. A null
		// result keeps the previous image.
		Bitmap b = presenter.rotateImage(editBitmap, rotation);
		if(b != null) {
			if(ivEditPicture != null) {
				ivEditPicture.setImageBitmap(b);
			}
		}
	}

	private void selectPhotoFromAlbum() {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		// The gallery pick is preferred; when no app handles it, GET_CONTENT for images is tried,
		// and a toast is shown if neither resolves.
		if(intent.resolveActivity(getPackageManager()) != null) { // 必须判断有没有安装相册应用
			startActivityForResult(intent, 2);
		} else {
			Intent getContentIntent = new Intent(Intent.ACTION_GET_CONTENT);
			getContentIntent.setType("image/*");
			if(getContentIntent.resolveActivity(this.getPackageManager()) != null) {
				startActivityForResult(getContentIntent, 3);
			} else {
				Toast.makeText(this, getString(R.string.no_select_image_activity), Toast.LENGTH_LONG).show();
			}
		}
	}

	private void showNeedPermissionDialog() {
		if(permissionDialog == null) {
			android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
			builder.setTitle(getString(R.string.permission_dialog_title));
			builder.setMessage(getString(R.string.permission_dialog_content));
			// OK clears the field before requesting, so the dismiss listener, which fires when the
			// button closes the dialog, skips a second request.
			builder.setPositiveButton(getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					permissionDialog = null;
					ActivityCompat.requestPermissions(GenderMainActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
				}
			});
			permissionDialog = builder.create();
			permissionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					// Reached without OK only through back or an outside tap; either way,
					// permissions are requested exactly once.
					if(permissionDialog != null) {
						permissionDialog = null;
						ActivityCompat.requestPermissions(GenderMainActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
					}
				}
			});
		}
		permissionDialog.show();
	}

	private void takeFacePhoto() {
		FaceRegion faceRegion = new FaceRegion();
		// Captures the frame's current bounds and the stored preview orientation so the presenter
		// can relate the capture to the on-screen frame.
		faceRegion.setX(mFaceFrame.getLeft());
		faceRegion.setY(mFaceFrame.getTop());
		faceRegion.setWidth(mFaceFrame.getWidth());
		faceRegion.setHeight(mFaceFrame.getHeight());
		presenter.takeFacePhoto(previewOrientation, faceRegion);
	}

	public void setEditPictureMode() {
		// Hides the camera surface and capture controls, shows the edit picture and its buttons,
		// then stops the preview. Null checks cover views that are not bound.
		if(mCameraSurfaceView != null) {
			mCameraSurfaceView.setVisibility(View.GONE);
		}
		if(ivGenderBack != null) {
			ivGenderBack.setVisibility(View.GONE);
		}

		if(clOperation != null) {
			clOperation.setVisibility(View.GONE);
		}
		if(ivEditPicture != null) {
			ivEditPicture.setVisibility(View.VISIBLE);
		}
		if(ivEditBack != null) {
			ivEditBack.setVisibility(View.VISIBLE);
		}
		if(ivEditRotate != null) {
			ivEditRotate.setVisibility(View.VISIBLE);
		}
		if(ivEditConfirm != null) {
			ivEditConfirm.setVisibility(View.VISIBLE);
		}

		CameraManager2.stopPreview();
	}

	public void setTakePhotoMode() {
		// Mirror of setEditPictureMode. It is used for initial setup and for the edit back button,
		// and it restarts the preview and re-enables the shutter.
		if(mCameraSurfaceView != null) {
			mCameraSurfaceView.setVisibility(View.VISIBLE);
		}
		if(ivGenderBack != null) {
			ivGenderBack.setVisibility(View.VISIBLE);
		}
		if(clOperation != null) {
			clOperation.setVisibility(View.VISIBLE);
		}

		if(ivEditPicture != null) {
			ivEditPicture.setVisibility(View.GONE);
		}
		if(ivEditBack != null) {
			ivEditBack.setVisibility(View.GONE);
		}
		if(ivEditRotate != null) {
			ivEditRotate.setVisibility(View.GONE);
		}
		if(ivEditConfirm != null) {
			ivEditConfirm.setVisibility(View.GONE);
		}

		CameraManager2.startPreview();
		CameraManager2.setSafeToTakePicture(true);
	}

	@Override
	public void startEditPicture(Bitmap bitmap) {
		// Stores the original and resets the angle, so the first rotate gives 90. A null bitmap,
		// or no bound image view, leaves the screen in camera mode.
		editBitmap = bitmap;
		rotation = 0;
		if(editBitmap != null) {
			if(ivEditPicture != null) {
				ivEditPicture.setImageBitmap(bitmap);

				// After 500 ms the image view switches to MATRIX scaling; until then it is drawn
				// with its layout scale type. The handler must already exist from checkPermission.
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						ivEditPicture.setScaleType(ImageView.ScaleType.MATRIX);
					}
				}, 500);

				setEditPictureMode();
			}
		}
	}

	@Override
	public void startScanPicture() {
		Intent intent = new Intent(this, GenderScanningActivity.class);
		startActivity(intent);
	}

	public void switchCamera() {
		if(mCameraSurfaceView != null) {
			// Orientation is read again after the switch, because the new camera can report a
			// different value.
			presenter.switchCamera(mCameraSurfaceView.getHolder());
			previewOrientation = presenter.getPreviewOrientation(this);
		}
	}

	@Override
	protected void initData() {
		// A window feature takes effect only if it is requested before the content view is set,
		// which is why this runs in initData.
		supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}
}
