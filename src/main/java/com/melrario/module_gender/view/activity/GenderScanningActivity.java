/*
 * Runs the face-scan step. On start it shows the stored photo, starts the scan-line and
 * rotating-circle animations, asks GenderScanPresenter to scan and registers a connectivity
 * receiver. Results arrive through the ScanningView callbacks: progress text, numeric error codes
 * mapped onto one shared retry dialog, a not-a-face dialog, a report-failure dialog, a VIP offer,
 * or a plain finish. Every dialog except the report-failure one appears only while isResumed is
 * true, so a failure that arrives in the background is dropped. onDestroy stops the circles,
 * unregisters the receiver and cancels the presenter's requests.
 */
package com.melrario.module_gender.view.activity;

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

import app.core.GenderScanPresenter;
import app.core.RemoteConfig;
import app.core.ScanningView;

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
import com.melrario.module_gender.R;
import com.melrario.module_gender.R2;
import com.melrario.module_gender.base.BaseActivity;
import com.melrario.module_gender.view.customize.GenderScanFaceView;

/**
 * @Description: 扫描activity
 */
public class GenderScanningActivity extends BaseActivity<GenderScanPresenter> implements ScanningView {

	@BindView(R2.id.iv_scan_line)
	ImageView ivScanLine;
	@BindView(R2.id.cl_scan_frame)
	ConstraintLayout clScanFrame;
	@BindView(R2.id.iv_scan_frame)
	ImageView ivScanFrame;
	@BindView(R2.id.iv_scan_face_frame)
	GenderScanFaceView ivScanFaceFrame;
	@BindView(R2.id.iv_scan_back)
	ImageView icScanBack;
	@BindView(R2.id.civ_scan_face)
	ImageView civScanFace;
	@BindView(R2.id.iv_scan_circle1)
	ImageView ivScanCircleOut;
	@BindView(R2.id.iv_scan_circle2)
	ImageView ivScanCircleIn;
	@BindView(R2.id.tv_scanning)
	TextView tvScanning;
	@BindView(R2.id.layout_ad_container)
	ViewGroup adContainer;

	/**
	 * The down animation moves the line from the top of its parent to the bottom in 1.5 s and
	 * restarts 0.5 s after each end, so one full cycle takes 2 s.
	 */
	private Animation scanLineDownAnimation;
	private Animation scanLineUpAnimation;

	/**
	 * Set in onResume and cleared in onPause; the dialog paths check it before showing anything.
	 */
	private boolean isResumed;
	/**
	 * Kept so onDestroy can unregister the same receiver instance; it stays null if initView never
	 * ran.
	 */
	private NetworkReceiver networkReceiver;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_gender_scanning;
	}

	@Override
	protected void initPresenter() {
		presenter = new GenderScanPresenter();
	}

	@Override
	protected void initData() {
		supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	@Override
	protected void initView() {
		AnalyticsHelper.getInstance().upload2Service("PFC05", 0, "102");

		// Order matters: initScanAnimation must create scanLineDownAnimation before startScan, or
		// the null check in startScanAnimation skips the scan line.
		initScanAnimation();
		initNewScanAnimation();
		setFaceView();
		// scan head
		startScan();
		registerNetworkBroadcast();
	}

	@Override
	protected void onDestroy() {
		stopScanAnimation();
		// Unregistering a receiver that was never registered throws IllegalArgumentException,
		// hence the null check.
		if (networkReceiver != null) {
			unregisterReceiver(networkReceiver);
		}
		if (presenter != null) {
			presenter.cancelAllRequest();
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		isResumed = false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		isResumed = true;
	}

	@OnClick(R2.id.iv_scan_back)
	public void onViewClick(View view) {
		if (view.getId() == R.id.iv_scan_back) {
			// The back arrow only closes this screen, leaving whatever was below it on the stack.
			finish();
		}
		
	}

	@Override
	public void finishScanFace() {
		finish();
	}

	public void goToUnlockActivity() {
		startActivity(new Intent(this, FirstUnlockActivity.class));
	}

	public void gotoGenderResultActivity() {
		startActivity(new Intent(this, GenderResultActivity.class));
		// Finishing replaces the scanner with the result screen, so back from the result does not
		// return here.
		finish();
	}

	@Override
	public void scanError(int errorCode) {
		Logger2.d("GenderScanningActivity", "GenderScanningActivitywangxl errorCode=" + errorCode);
		// Codes map to four messages: 101–102 scan failure, 103–107, 109 and 115 network, 110–111
		// analysis, 112–114 merge. Any other code, such as 108, shows nothing. For example, 105
		// while resumed opens the retry dialog with dialog_network_content.
		switch (errorCode) {
			case 101:
			case 102:
				if (isResumed) {
					showMergeFailDialog(getString(R.string.dialog_fail_to_scan));
				}
				break;
			// 网络出错
			case 103:
			case 104:
			case 105:
			case 106:
			case 107:
			case 109:
			case 115:
				if (isResumed) {
					showMergeFailDialog(getString(R.string.dialog_network_content));
				}
				break;
			case 110:
			case 111:
				if (isResumed) {
					showMergeFailDialog(getString(R.string.dialog_fail_to_analyze));
				}
				break;
			case 112:
			case 113:
			case 114:
				if (isResumed) {
					showMergeFailDialog(getString(R.string.dialog_fail_to_merge));
				}
				break;
		}
	}

	@Override
	public void setScanningText(String text) {
		if (tvScanning != null) {
			tvScanning.setText(text);
		}
	}

	@Override
	public void scanReportFailed() {
		// Built once and reused. Both the OK button and any other dismissal finish the activity.
		// There is no isResumed check here, so it is shown even while the screen is paused.
		if (reportFailDialog == null) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(getString(R.string.dialog_report_fail_title));
			builder.setMessage(getString(R.string.dialog_report_fail_content));
			builder.setPositiveButton(getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					finish();
				}
			});
			reportFailDialog = builder.create();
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
	public void scanResultNotFace() {
		if (isResumed) {
			// Built lazily in the same way as the report dialog, but only while resumed; once
			// created it is reused for later calls.
			if (notFaceDialog == null) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle(getString(R.string.dialog_not_face_title));
				builder.setMessage(getString(R.string.dialog_not_face_content));
				builder.setPositiveButton(getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				});
				notFaceDialog = builder.create();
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
	public void showVipActivity() {
		// Three-way choice: the rating-VIP screen if VipManager2 asks for it, otherwise the
		// subscription screen when the remote flag is true, otherwise VipActivity. Each branch
		// closes the scanner.
		if (VipManager2.needShowRateVipActivity()) {
			startActivity(new Intent(GenderScanningActivity.this, RateVipActivity.class));
			finish();
		} else if (RemoteConfig.getInstance().getBoolean("KEY_OPEN_SUBS_REMOTE_VIP")) {
			startActivity(new Intent(GenderScanningActivity.this, VipSubsActivity.class));
			finish();
		} else {
			startActivity(new Intent(GenderScanningActivity.this, VipActivity.class));
			finish();
		}
	}

	private void setFaceView() {
		Bitmap bitmap = BitmapUtils.string2Bitmap(LuckyCameraPrefs.get(AppContext.getInstance(), "KEY_FACE_GENDER_PHOTO", ""));
		if (bitmap != null && civScanFace != null) {
			civScanFace.setImageBitmap(bitmap);
		}
	}

	private void startScan() {
		startScanAnimation();
		// The animation starts before the request, so Try again restarts both together.
		presenter.startScanFace();
	}

	private void initScanAnimation() {
		//定义扫秒线的运动方式（Y轴坐标 0%-100%）
		scanLineDownAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0,
				Animation.ABSOLUTE, 0, Animation.RELATIVE_TO_PARENT, 0,
				Animation.RELATIVE_TO_PARENT, 1);
		//设置动画重复模式
		scanLineDownAnimation.setRepeatMode(Animation.RESTART);
		scanLineDownAnimation.setInterpolator(new LinearInterpolator());
		// Each sweep takes 1500 ms at constant speed under the linear interpolator.
		scanLineDownAnimation.setDuration(1500);
		scanLineDownAnimation.setFillEnabled(true); // 使其可以填充效果从而不回到原地
		scanLineDownAnimation.setFillAfter(true); // 不回到起始位置
		// The loop comes from this listener, not from setRepeatMode, because no repeat count is
		// set: each end schedules the same animation again after 500 ms.
		scanLineDownAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				//开启移动动画
				ThreadHandlers.runOnMainThread(new Runnable() {
					@Override
					public void run() {
						// The restart runs 500 ms later, possibly after the views are unbound;
						// this check ends the loop in that case.
						if (ivScanLine != null) {
							ivScanLine.startAnimation(scanLineDownAnimation);
						}
					}
				}, 500);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});

		// Mirrors the down animation from bottom to top, and on end hands straight over to the
		// down animation with no pause.
		scanLineUpAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0,
				Animation.ABSOLUTE, 0, Animation.RELATIVE_TO_PARENT, 1,
				Animation.RELATIVE_TO_PARENT, 0);
		scanLineUpAnimation.setRepeatMode(Animation.RESTART);
		scanLineUpAnimation.setInterpolator(new LinearInterpolator());
		scanLineUpAnimation.setDuration(1500);
		scanLineUpAnimation.setFillEnabled(true); // 使其可以填充效果从而不回到原地
		scanLineUpAnimation.setFillAfter(true); // 不回到起始位置
		scanLineUpAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				ivScanLine.startAnimation(scanLineDownAnimation);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});
	}

	private void initNewScanAnimation() {
		Animation animRotationWise = AnimationUtils.loadAnimation(this, R.anim.rotation_wise);
		LinearInterpolator cslInterpolator = new LinearInterpolator();
		animRotationWise.setInterpolator(cslInterpolator);
		// setDuration and setInterpolator called after loading override the values in the
		// animation resources; both circles turn with a 3000 ms linear cycle.
		animRotationWise.setDuration(3000);
		ivScanCircleOut.startAnimation(animRotationWise);

		Animation animTransform = AnimationUtils.loadAnimation(this, R.anim.rotation);
		LinearInterpolator linearInterpolator = new LinearInterpolator();
		animTransform.setDuration(3000);
		animTransform.setInterpolator(linearInterpolator);
		ivScanCircleIn.startAnimation(animTransform);
	}

	public void startScanAnimation() {
		if (scanLineDownAnimation != null) {
			// Only the scan line is restarted here; the circles are started once in
			// initNewScanAnimation.
			ivScanLine.startAnimation(scanLineDownAnimation);
		}
	}

	public void stopScanAnimation() {
		// Only the two circles are cleared; the null checks cover a call after the views are
		// unbound.
		if (ivScanCircleOut != null) {
			ivScanCircleOut.clearAnimation();
		}
		if (ivScanCircleIn != null) {
			ivScanCircleIn.clearAnimation();
		}
	}

	private void registerNetworkBroadcast() {
		networkReceiver = new NetworkReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		// CONNECTIVITY_ACTION is a sticky broadcast, so onReceive may also run once right after
		// registration with the current state.
		registerReceiver(networkReceiver, filter);
	}

	class NetworkReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			boolean isConnected = false;
			ConnectivityManager connectivityManager = (ConnectivityManager) context.
					getSystemService(Context.CONNECTIVITY_SERVICE);
			if (connectivityManager != null) {
				NetworkInfo[] networkInfos = connectivityManager.getAllNetworkInfo();
				// The device counts as online if any network reports CONNECTED. For example, with
				// Wi-Fi down but mobile data connected, no dialog appears.
				for (int i = 0; i < networkInfos.length; i++) {
					NetworkInfo.State state = networkInfos[i].getState();
					if (NetworkInfo.State.CONNECTED == state) {
						isConnected = true;
						break;
					}
				}
			}
			if (!isConnected) {
				// Posted to the main thread, and isResumed is read only when the runnable runs.
				ThreadHandlers.runOnMainThread(new Runnable() {
					@Override
					public void run() {
						if (isResumed) {
							showMergeFailDialog(getString(R.string.dialog_network_content));
						}
					}
				});
			}
		}
	}

	private void showMergeFailDialog(String content) {
		try {
			// One ScanErrorDialog is reused until a button clears it. Each call resets its
			// message, button texts and listeners, so a later error replaces the earlier content.
			if (scanErrorDialog == null) {
				scanErrorDialog = new ScanErrorDialog(GenderScanningActivity.this);
			}
			scanErrorDialog.showTryAgain(true);
			scanErrorDialog.setMessage(content);
			scanErrorDialog.setReTakeText(getResources().getString(R.string.dialog_retake_photo));
			scanErrorDialog.setTryAgainText(getResources().getString(R.string.dialog_try_again));
			scanErrorDialog.setRetakeClickListener(new ScanErrorDialog.RetakeListener() {
				@Override
				public void onClick() {
					// Retake returns to the main screen chosen by KEY_CURRENT_MODULE (-1 when
					// unset) and drops the dialog, so the next error builds a new one.
					ActivityStack.gotoMainActivity(LuckyCameraPrefs.get(AppContext.getInstance(), "KEY_CURRENT_MODULE", -1));
					scanErrorDialog.dismiss();
					scanErrorDialog = null;
				}
			});
			scanErrorDialog.setTryAgainClickListener(new ScanErrorDialog.TryAgainListener() {
				@Override
				public void onClick() {
					// Try again restarts the animation and the scan request in this same activity.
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

	/**
	 * All three dialogs are created lazily, the first time they are needed.
	 */
	private AlertDialog notFaceDialog;
	private ScanErrorDialog scanErrorDialog;
	private AlertDialog reportFailDialog;

}
