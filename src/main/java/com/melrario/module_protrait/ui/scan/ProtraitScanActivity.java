/*
 * Runs the portrait scan screen: it sweeps a scan line over the stored portrait, steps a
 * three-stage progress display, and routes the emotion score either to the result screen or to a
 * membership screen. initView calls viewModel.getFaceAppKey(). The face-key LiveData then requests
 * the emotion after 500 ms, and the emotion-score LiveData stores mScore and, after another 500
 * ms, opens ProtraitResultActivity for VIP users or one of three VIP activities otherwise. mScore
 * is the state shared by that observer, the VIP callbacks and onActivityResult, so those must run
 * after a score arrives to pass a real value. Failures come through the error-code LiveData and
 * end in onError's dialog.
 */
package com.melrario.module_protrait.ui.scan;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import app.core.FaceKey;
import app.core.PathConfig;
import app.core.RemoteConfig;

import com.app.utils.ActivityStack;
import com.app.utils.AnalyticsHelper;
import com.app.utils.AppContext;
import com.app.utils.LuckyCameraPrefs;
import com.app.utils.VipManager2;
import com.ab.view.activity.RateVipActivity;
import com.ab.view.activity.VipActivity;
import com.ab.view.activity.VipSubsActivity;
import com.ab.view.customize.ZodiacErrorDialog;
import com.melrario.module_protrait.BR;
import com.melrario.module_protrait.R;
import com.melrario.module_protrait.app.AppViewModelFactory;
import com.melrario.module_protrait.databinding.ProtraitActivityProtraitScanBinding;
import com.melrario.module_protrait.ui.BaseImmersionBarActivity;
import com.melrario.module_protrait.ui.result.ProtraitResultActivity;

public class ProtraitScanActivity extends BaseImmersionBarActivity<ProtraitActivityProtraitScanBinding,
        ProtraitScanViewModel> {

    /**
     * Only onActivityResult checks this code; a result carrying it opens the result screen on
     * RESULT_OK and closes this screen otherwise.
     */
    private final int REQ_VIP_CODE = 0x123;

    private Animation mTop2Bottom;
    private Animation mBottom2Top;

    /**
     * Last score from the emotion observer; it stays 0 until that observer runs.
     */
    private int mScore;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.protrait_activity_protrait_scan;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public ProtraitScanViewModel initViewModel() {
        // Built through AppViewModelFactory so the ViewModel gets that factory's constructor
        // arguments, and scoped to this activity so it survives configuration changes.
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(getApplication())).get(ProtraitScanViewModel.class);
    }

    @Override
    protected void initView() {
        super.initView();
        // Reports one analytics event each time this screen's views are set up.
        AnalyticsHelper.getInstance().upload2Service("ZC05", 1, "113");

        initClick();

        initProtraitBitmap();

        // The animations must be built before startScanAnimation, which does nothing while
        // mTop2Bottom is null.
        initScanAnimation();

        startScanAnimation();

        // Step 1 is shown before the key request so the first label is visible while waiting.
        startScanStep(1);

        // Starts the chain: a face key comes back through getFaceKey, and a failure through
        // getErrorCode.
        viewModel.getFaceAppKey();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        //返回人脸Key
        viewModel.getFaceKey().observe(this, new Observer<FaceKey>() {
            @Override
            public void onChanged(FaceKey faceKey) {
                // Marks step one done and reveals step two; the 500 ms delay keeps that state on
                // screen before step three and the emotion request begin.
                startScanStep(2);
                binding.avatar.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Step three is shown before getFaceEmotion so it is visible while that
                        // request runs.
                        startScanStep(3);
                        viewModel.getFaceEmotion();
                    }
                },500L);
            }
        });

        //获取表情
        viewModel.getEmotionScore().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(final Integer score) {
                // Stored so that the VIP callbacks and onActivityResult, which run later, can pass
                // the same score.
                mScore = score;
                startScanStep(4);

                // The half-second delay lets the all-finished step 4 state show before this screen
                // is left.
                binding.avatar.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // VIP users go straight to the result; this screen is finished so going
                        // back does not return to the scan.
                        if (VipManager2.isVip(ProtraitScanActivity.this)) {
                            Intent intent = new Intent(ProtraitScanActivity.this, ProtraitResultActivity.class);
                            intent.putExtra("score", score);
                            startActivity(intent);
                            finish();
                        }  else {
                            // Non-VIP order: RateVipActivity when VipManager2 asks for it,
                            // otherwise VipSubsActivity when the remote flag
                            // KEY_OPEN_SUBS_REMOTE_VIP is true, otherwise VipActivity. In each
                            // branch onBack closes the scan with no result and onGetVipSuccess
                            // opens the result with mScore.
                            if (VipManager2.needShowRateVipActivity()) {
                                // Started with the Application context, while the other two
                                // screens get this activity.
                                RateVipActivity.startActivity(getApplication(), new RateVipActivity.VipListener() {
                                    @Override
                                    public void onBack() {
                                        finish();
                                    }

                                    @Override
                                    public void onGetVipSuccess() {
                                        Intent intent = new Intent(ProtraitScanActivity.this, ProtraitResultActivity.class);
                                        intent.putExtra("score", mScore);
                                        startActivity(intent);
                                        finish();
                                    }
                                });
                            } else {
                                if (RemoteConfig.getInstance().getBoolean("KEY_OPEN_SUBS_REMOTE_VIP")) {
                                    VipSubsActivity.startActivity(ProtraitScanActivity.this, new VipSubsActivity.VipSubsListener() {
                                        @Override
                                        public void onBack() {
                                            finish();
                                        }

                                        @Override
                                        public void onGetVipSuccess() {
                                            Intent intent = new Intent(ProtraitScanActivity.this, ProtraitResultActivity.class);
                                            intent.putExtra("score", mScore);
                                            startActivity(intent);
                                            finish();
                                        }
                                    });
                                } else {
                                    VipActivity.startActivity(ProtraitScanActivity.this, new VipActivity.VipCallback() {
                                        @Override
                                        public void onBack() {
                                            finish();
                                        }

                                        @Override
                                        public void onGetVipSuccess() {
                                            Intent intent = new Intent(ProtraitScanActivity.this, ProtraitResultActivity.class);
                                            intent.putExtra("score", mScore);
                                            startActivity(intent);
                                            finish();
                                        }
                                    });
                                }
                            }
                        }
                    }
                },500L);

            }
        });

        viewModel.getErrorCode().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Codes 1, 2 and 3 pick their own title and message and offer try again; any other
                // code shows the network message with no try-again option.
                if (integer == 1) {
                    onError(getResources().getString(R.string.zodiac_error_get_face_key_content),
                            getResources().getString(R.string.zodiac_error_get_face_key_title),true);
                }else if (integer == 2){
                    onError(getResources().getString(R.string.zodiac_error_connect_server_content),
                            getResources().getString(R.string.zodiac_error_connect_server_tite),true);
                }else if (integer == 3) {
                    onError(getResources().getString(R.string.zodiac_error_get_emotion_content),
                            getResources().getString(R.string.zodiac_error_get_emotion_title),true);
                } else {
                    onError(getResources().getString(R.string.zodiac_error_network_content),
                            getResources().getString(R.string.zodiac_error_network_title),false);
                }
            }
        });
    }

    private void initClick() {
        // The back button only finishes this activity, with no dialog and no trip to the main
        // activity.
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initProtraitBitmap() {
        Bitmap bitmap = BitmapFactory.decodeFile(PathConfig.PROTRAIT_PATH);
        if (bitmap != null) {
            binding.avatar.setImageBitmap(bitmap);
        }
    }

    private void initScanAnimation() {
        // Moves the scan line from its laid-out position by minus one parent height on Y over 1.5
        // s at constant speed, with X fixed; fill-after holds the end position so the next leg
        // starts where this one stopped.
        mTop2Bottom = new TranslateAnimation(Animation.ABSOLUTE, 0.0f,
                Animation.ABSOLUTE, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, -1.0f);
        mTop2Bottom.setRepeatMode(Animation.RESTART);
        mTop2Bottom.setInterpolator(new LinearInterpolator());
        mTop2Bottom.setDuration(1500L);

        mTop2Bottom.setFillEnabled(true);
        mTop2Bottom.setFillAfter(true);

        mTop2Bottom.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Each leg starts the other when it ends, so the line sweeps back and forth
                // without a repeat count.
                binding.imgScanLine.startAnimation(mBottom2Top);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Reverse leg, from minus one parent height back to the laid-out position, with the same
        // speed and fill settings.
        mBottom2Top = new TranslateAnimation(Animation.ABSOLUTE, 0.0f,
                Animation.ABSOLUTE, 0.0f, Animation.RELATIVE_TO_PARENT, -1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);
        mBottom2Top.setRepeatMode(Animation.RESTART);
        mBottom2Top.setInterpolator(new LinearInterpolator());
        mBottom2Top.setDuration(1500L);
        mBottom2Top.setFillEnabled(true);
        mBottom2Top.setFillAfter(true);

        mBottom2Top.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.imgScanLine.startAnimation(mTop2Bottom);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public void startScanAnimation() {
        // Guards against a call before initScanAnimation has built the animations or when the
        // scan-line view is absent.
        if (mTop2Bottom != null && binding.imgScanLine != null) {
            binding.imgScanLine.startAnimation(mTop2Bottom);
        }
    }

    public void stopScanAnimation() {
        if (binding.imgScanLine != null) {
            binding.imgScanLine.clearAnimation();
        }
    }

    /**
     * Shows progress up to the given step: the current step's description uses the scan color,
     * earlier steps use the finish color, and step 4 marks all three finished. For example, step 2
     * shows steps one and two, colors step one as finished and hides step three. Any value other
     * than 1 to 4 leaves the views unchanged.
     */
    private void startScanStep(int step) {
        if (step == 1) {
            binding.tvStepOne.setVisibility(View.VISIBLE);
            binding.tvStepOneDesc.setVisibility(View.VISIBLE);
            binding.tvStepOneDesc.setTextColor(getResources().getColor(R.color.protrait_scan_color));
            // Later steps are hidden with INVISIBLE rather than GONE, so they keep their space and
            // the layout does not shift as steps appear.
            binding.tvStepTwo.setVisibility(View.INVISIBLE);
            binding.tvStepTwoDesc.setVisibility(View.INVISIBLE);
            binding.tvStepTwoDesc.setTextColor(getResources().getColor(R.color.protrait_scan_color));
            binding.tvStepThree.setVisibility(View.INVISIBLE);
            binding.tvStepThreeDesc.setVisibility(View.INVISIBLE);
            binding.tvStepThreeDesc.setTextColor(getResources().getColor(R.color.protrait_scan_color));
        }else if (step == 2) {
            binding.tvStepOne.setVisibility(View.VISIBLE);
            binding.tvStepOneDesc.setVisibility(View.VISIBLE);
            binding.tvStepOneDesc.setTextColor(getResources().getColor(R.color.protrait_scan_finish_color));
            binding.tvStepTwo.setVisibility(View.VISIBLE);
            binding.tvStepTwoDesc.setVisibility(View.VISIBLE);
            binding.tvStepTwoDesc.setTextColor(getResources().getColor(R.color.protrait_scan_color));
            binding.tvStepThree.setVisibility(View.INVISIBLE);
            binding.tvStepThreeDesc.setVisibility(View.INVISIBLE);
            binding.tvStepThreeDesc.setTextColor(getResources().getColor(R.color.protrait_scan_color));
        }else if (step == 3) {
            binding.tvStepOne.setVisibility(View.VISIBLE);
            binding.tvStepOneDesc.setVisibility(View.VISIBLE);
            binding.tvStepOneDesc.setTextColor(getResources().getColor(R.color.protrait_scan_finish_color));
            binding.tvStepTwo.setVisibility(View.VISIBLE);
            binding.tvStepTwoDesc.setVisibility(View.VISIBLE);
            binding.tvStepTwoDesc.setTextColor(getResources().getColor(R.color.protrait_scan_finish_color));
            binding.tvStepThree.setVisibility(View.VISIBLE);
            binding.tvStepThreeDesc.setVisibility(View.VISIBLE);
            binding.tvStepThreeDesc.setTextColor(getResources().getColor(R.color.protrait_scan_color));
        }else if (step == 4) {
            binding.tvStepOne.setVisibility(View.VISIBLE);
            binding.tvStepOneDesc.setVisibility(View.VISIBLE);
            binding.tvStepOneDesc.setTextColor(getResources().getColor(R.color.protrait_scan_finish_color));
            binding.tvStepTwo.setVisibility(View.VISIBLE);
            binding.tvStepTwoDesc.setVisibility(View.VISIBLE);
            binding.tvStepTwoDesc.setTextColor(getResources().getColor(R.color.protrait_scan_finish_color));
            binding.tvStepThree.setVisibility(View.VISIBLE);
            binding.tvStepThreeDesc.setVisibility(View.VISIBLE);
            binding.tvStepThreeDesc.setTextColor(getResources().getColor(R.color.protrait_scan_finish_color));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results with other request codes get only the superclass handling.
        if (requestCode == REQ_VIP_CODE) {
            if (resultCode == RESULT_OK) {
                Intent intent = new Intent(ProtraitScanActivity.this, ProtraitResultActivity.class);
                // Passes the stored mScore, which is still 0 if no score arrived before this
                // result.
                intent.putExtra("score", mScore);
                startActivity(intent);
                finish();
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {

        // Teardown errors are swallowed so that super.onDestroy still runs.
        try {
            if (binding.bannerLayout != null) {
                binding.bannerLayout.removeAllViews();
            }
        }catch (Throwable e) {

        }

        super.onDestroy();
    }

    /**
     * Builds a new ZodiacErrorDialog on each call with the given title and message; isTryAgin is
     * true for error codes 1 to 3 and false otherwise, and it controls whether the try-again
     * action appears.
     */
    public void onError (String errorMsg, String title, boolean isTryAgin) {

        final ZodiacErrorDialog dialog = new ZodiacErrorDialog(ProtraitScanActivity.this);
        dialog.setTitle(title);
        dialog.setMessage(errorMsg);
        dialog.showTryAgain(isTryAgin);

        // Any dismissal except try again, such as back, retake or an outside touch, returns to the
        // main activity for the stored module, using -1 when none is stored, and closes this scan.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                dialog.dismiss();

                ActivityStack.gotoMainActivity(LuckyCameraPrefs.get(AppContext.getInstance(), "KEY_CURRENT_MODULE", -1));
                finish();
            }
        });

        dialog.setRetakeClickListener(new ZodiacErrorDialog.RetakeClickListener() {
            @Override
            public void onClick() {
                // Cleared first, so that the dismissal does not open the main activity a second time.
                dialog.setOnDismissListener(null);
                dialog.dismiss();

                ActivityStack.gotoMainActivity(LuckyCameraPrefs.get(AppContext.getInstance(), "KEY_CURRENT_MODULE", -1));
                finish();
            }
        });

        dialog.setTryAgainClickListener(new ZodiacErrorDialog.TryAgainClickListener() {
            @Override
            public void onClick() {
                // Restarts the same chain as initView: step 1 again, then a new face-key request
                // whose result reaches the observers registered in initViewObservable; the scan
                // animation is never stopped here, so it keeps running.
                startScanStep(1);
                viewModel.getFaceAppKey();
                // Cleared so that dismissing the dialog keeps the user on this screen instead of
                // going to the main activity.
                dialog.setOnDismissListener(null);
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}
