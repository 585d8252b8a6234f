/*
 * Runs the palm-scan screen as a timed, animated sequence. It loads the stored hand photo and asks
 * the presenter to scan it. Once point data arrives, it draws finger connector lines, then the
 * love, wisdom and life lines with their connectors. Each path starts only when the PathView
 * before it reports the end of its animation. Three step panels and a progress bar follow the
 * stages from 0 to 100 in steps of 10. When the analysis result arrives, the hand type and scores
 * are derived and saved as JSON. Two delayed runnables, one second apart, then finish the last
 * steps and open HandReportActivity with those values, while the error callbacks show dialogs that
 * either go back to the main screen or rescan.
 */
package com.melrario.module_hand.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.AnalyzeResultResponseBody;
import app.core.HandAnalysisView2;
import app.core.HandImagePaths;
import app.core.HandPointInfo;
import app.core.HandResultAnalyzer;
import app.core.HandScanPresenter2;

import butterknife.BindView;

import com.app.utils.ActivityStack;
import com.app.utils.AnalyticsHelper;
import com.app.utils.AppContext;
import com.app.utils.LuckyCameraPrefs;
import com.app.utils.ScreenUtils;
import com.ab.view.customize.ZodiacErrorDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.melrario.module_hand.R;
import com.melrario.module_hand.R2;
import com.melrario.module_hand.base.BaseActivity;
import com.melrario.module_hand.data.HandResultType;
import com.melrario.module_hand.view.view.HandAnalyzeProgressView;
import com.melrario.module_hand.view.view.HandCircleView;
import com.melrario.module_hand.view.view.PathView;

/**
 * Registered under an ARouter path. The class is the view for HandScanPresenter2 and also owns all
 * the animation chaining between stages.
 */
@Route(path = "/hand/Scan")
public class HandScanActivity extends BaseActivity<HandScanPresenter2> implements HandAnalysisView2{
    @BindView(R2.id.hand_circle_view)
    public HandCircleView mHandCircleView;
    @BindView(R2.id.cl_hand)
    public ConstraintLayout clHand;
    @BindView(R2.id.fl_path_container)
    public FrameLayout pathContainer;

    /**
     * Each label has a left and a right variant. Connector paths aim at the one picked by
     * isLeftHand, so lines end at the info panel that is actually visible.
     */
    @BindView(R2.id.tv_loveline_name)
    public TextView tvLoveLine;
    @BindView(R2.id.tv_loveline_name_right)
    public TextView tvLoveLineRight;

    @BindView(R2.id.tv_wisdomline_name)
    public TextView tvWisdomLine;
    @BindView(R2.id.tv_wisdomline_name_right)
    public TextView tvWisdomLineRight;

    @BindView(R2.id.tv_lifeline_name)
    public TextView tvLifeLine;
    @BindView(R2.id.tv_lifeline_name_right)
    public TextView tvLifeLineRight;

    @BindView(R2.id.tv_index_finger_name)
    public TextView tvIndexFinger;
    @BindView(R2.id.tv_index_finger_name_right)
    public TextView tvIndexFingerRight;

    @BindView(R2.id.tv_middle_finger_name)
    public TextView tvMiddleFinger;
    @BindView(R2.id.tv_middle_finger_name_right)
    public TextView tvMiddleFingerRight;

    @BindView(R2.id.tv_ring_finger_name)
    public TextView tvRingFinger;
    @BindView(R2.id.tv_ring_finger_name_right)
    public TextView tvRingFingerRight;

    @BindView(R2.id.tv_little_finger_name)
    public TextView tvLittleFinger;
    @BindView(R2.id.tv_little_finger_name_right)
    public TextView tvLittleFingerRight;

    /**
     * Only one of these two panels is shown at a time, chosen in analyzeFingerInfo from the hand
     * side.
     */
    @BindView(R2.id.cl_hand_info)
    ConstraintLayout mClHandInfo;
    @BindView(R2.id.cl_hand_info_right)
    ConstraintLayout mClHandInfoRight;
    /**
     * Stage status texts. The begin methods set them to the loading color and the finish methods
     * set them to the end color.
     */
    @BindView(R2.id.tv_love_line_location)
    TextView mTvLoveLineLocation;
    @BindView(R2.id.tv_wisdom_line_location)
    TextView mTvWisdomLineLocation;
    @BindView(R2.id.tv_life_line_location)
    TextView mTvLifeLineLocation;
    @BindView(R2.id.tv_index_finger_location)
    TextView mTvIndexFingerLocation;
    @BindView(R2.id.tv_middle_finger_location)
    TextView mTvMiddleFingerLocation;
    @BindView(R2.id.tv_ring_finger_location)
    TextView mTvRingFingerLocation;
    @BindView(R2.id.tv_little_finger_location)
    TextView mTvLittleFingerLocation;
    @BindView(R2.id.tv_color_feature_extraction)
    TextView mTvColorFeatureExtraction;
    @BindView(R2.id.tv_palm_length_measurment)
    TextView mTvPalmLengthMeasurment;
    @BindView(R2.id.tv_palm_feature_extraction)
    TextView mTvPalmFeatureExtraction;

    /**
     * Status icons paired with the texts above. A begin method shows the loading image,
     * startRingAnimation spins the current one, and a finish method swaps in the done image and
     * stops the spin.
     */
    @BindView(R2.id.imgview_love_line_location)
    AppCompatImageView mImgLoveLineLocation;
    @BindView(R2.id.imgview_wisdom_line_location)
    AppCompatImageView mImgWisdomLineLocation;
    @BindView(R2.id.imgview_life_line_location)
    AppCompatImageView mImgLifeLineLocation;
    @BindView(R2.id.imgview_index_finger_location)
    AppCompatImageView mImgIndexFingerLocation;
    @BindView(R2.id.imgview_middle_finger_location)
    AppCompatImageView mImgMiddleFingerLocation;
    @BindView(R2.id.imgview_ring_finger_location)
    AppCompatImageView mImgRingFingerLocation;
    @BindView(R2.id.imgview_little_finger_location)
    AppCompatImageView mImgLittleFingerLocation;
    @BindView(R2.id.imgview_color_feature_extraction)
    AppCompatImageView mImgColorFeatureExtraction;
    @BindView(R2.id.imgview_palm_length_measurment)
    AppCompatImageView mImgPalmLengthMeasurment;
    @BindView(R2.id.imgview_palm_feature_extraction)
    AppCompatImageView mImgPalmFeatureExtraction;

    /**
     * Panels for the finger, hand-line and feature steps. Each begin method makes exactly one
     * visible and hides the other two.
     */
    @BindView(R2.id.ll_step_1)
    LinearLayout mLlStep1;
    @BindView(R2.id.ll_step_2)
    LinearLayout mLlStep2;
    @BindView(R2.id.ll_step_3)
    LinearLayout mLlStep3;

    /**
     * Set only to fixed values: 0 at the finger start, then 10 per finished stage, up to 100 just
     * before the report opens.
     */
    @BindView(R2.id.progressbar)
    HandAnalyzeProgressView mProgressView;

    /**
     * Decorative rings started in initView. showResultActivity stops, hides and detaches them
     * before leaving the screen.
     */
    @BindView(R2.id.imgview_ring_in)
    AppCompatImageView imgRingIn;
    @BindView(R2.id.imgview_ring_out)
    AppCompatImageView imgRingOut;

    /**
     * Written in analyzeFingerInfo and read later in getHandLineInfo to choose left or right
     * labels. A missing data section counts as a left hand.
     */
    private boolean isLeftHand;

    /**
     * Starts the drawing chain. It picks the panel for the hand side and builds all four finger
     * connector paths up front. Each view's end listener then starts the next, so index, middle,
     * ring and little play in that order, about 2 s each, and the little finger hands off to
     * getHandLineInfo.
     */
    @Override
    public void analyzeFingerInfo(final HandPointInfo handPointInfo) {
        // Null data is treated as a left hand, so the left panel is the default.
        if (handPointInfo.getData()==null||handPointInfo.getData().isIsLeft()){
            mClHandInfo.setVisibility(View.VISIBLE);
            mClHandInfoRight.setVisibility(View.GONE);
            isLeftHand=true;
        }else{
            mClHandInfo.setVisibility(View.GONE);
            mClHandInfoRight.setVisibility(View.VISIBLE);
            isLeftHand=false;
        }
        // Paths are computed now against the current layout and captured as finals by the
        // listeners below. The last boolean is true for index and middle and false for ring and
        // little, and is passed through unchanged.
        final Path indexFingerPath = presenter.getIndexFingerConnectLinePath(clHand, isLeftHand?tvIndexFinger:tvIndexFingerRight, mHandCircleView, handPointInfo,true);
        final PathView indexFingerView = new PathView(this);
        indexFingerView.setDrawPointOnStart(true);
        indexFingerView.setLightLineColor(getResources().getColor(R.color.hand_connect_line_text_color));

        final Path middleFingerPath = presenter.getMiddleFingerConnectLinePath(clHand, isLeftHand?tvMiddleFinger:tvMiddleFingerRight, mHandCircleView, handPointInfo,true);
        final PathView middleFingerView = new PathView(this);
        middleFingerView.setDrawPointOnStart(true);
        middleFingerView.setLightLineColor(getResources().getColor(R.color.hand_connect_line_text_color));

        final Path ringFingerPath = presenter.getRingFingerConnectLinePath(clHand, isLeftHand?tvRingFinger:tvRingFingerRight, mHandCircleView, handPointInfo,false);
        final PathView ringFingerView = new PathView(this);
        ringFingerView.setDrawPointOnStart(true);
        ringFingerView.setLightLineColor(getResources().getColor(R.color.hand_connect_line_text_color));

        final Path littleFingerPath = presenter.getLittleFingerConnectLinePath(clHand, isLeftHand?tvLittleFinger:tvLittleFingerRight, mHandCircleView, handPointInfo,false);
        final PathView littleFingerView = new PathView(this);
        littleFingerView.setDrawPointOnStart(true);
        littleFingerView.setLightLineColor(getResources().getColor(R.color.hand_connect_line_text_color));

        // Each listener stops if the activity is finishing, because an animation can end while the
        // screen is closing. It also checks the container before touching views.
        indexFingerView.setOnAnimationEndListener(new PathView.OnAnimationEndListener() {
            @Override
            public void onAnimationEnd() {
                if (isFinishing()){
                    return;
                }
                if (pathContainer != null) {
                    finishIndexFingerAnalyze();
                    // Progress after each finished finger goes 10, 20, 30 and then 40 at the
                    // little finger.
                    mProgressView.setProgress(10);
                    startRingAnimation(mImgMiddleFingerLocation);
                    setAndPlayPath(middleFingerView, middleFingerPath);
                }
            }
        });

        middleFingerView.setOnAnimationEndListener(new PathView.OnAnimationEndListener() {
            @Override
            public void onAnimationEnd() {
                if (isFinishing()){
                    return;
                }
                if (pathContainer!=null) {
                    finishMiddleFingerAnalyze();
                    mProgressView.setProgress(20);
                    startRingAnimation(mImgRingFingerLocation);
                    setAndPlayPath(ringFingerView, ringFingerPath);
                }
            }
        });

        ringFingerView.setOnAnimationEndListener(new PathView.OnAnimationEndListener() {
            @Override
            public void onAnimationEnd() {
                if (isFinishing()){
                    return;
                }
                if (pathContainer!=null) {
                    finishRingFingerAnalyze();
                    mProgressView.setProgress(30);
                    startRingAnimation(mImgLittleFingerLocation);
                    setAndPlayPath(littleFingerView, littleFingerPath);
                }
            }
        });

        littleFingerView.setOnAnimationEndListener(new PathView.OnAnimationEndListener() {
            @Override
            public void onAnimationEnd() {
                if (isFinishing()){
                    return;
                }
                if (pathContainer!=null) {
                    finishLittleFingerAnalyze();
                    mProgressView.setProgress(40);
                    // Progress stays at 40 while the hand-line stage starts. If getHandLineInfo
                    // returns early, no later stage is started from this chain.
                    getHandLineInfo(handPointInfo);
                }
            }
        });
        // Step 1 is reset and progress zeroed before the index path plays. Its end listener drives
        // everything that follows.
        beginFingerAnalyze();
        mProgressView.setProgress(0);
        setAndPlayPath(indexFingerView,indexFingerPath);
    }

    /**
     * Draws the palm lines and their connectors in this order: love line, love connector, wisdom
     * line, wisdom connector, life line, life connector. Stages close with progress 50, 60 and 70
     * at the connector ends. The last one moves on to feature analysis.
     */
    private void getHandLineInfo(HandPointInfo handPointInfo) {

        final RectF handRectF = mHandCircleView.getHandRectF();
        // Without a positive-sized hand rectangle there is nothing to draw onto. The chain stops
        // here, and beginHandLineAnalyze is not called.
        if (handRectF == null || handRectF.width() <= 0 || handRectF.height() <= 0) {
            return;
        }
        // Line paths need the circle view's bounds in clHand coordinates. getDrawingRect gives the
        // view's own bounds, and offsetDescendantRectToMyCoords shifts them by its position. For
        // example, an unscrolled 0,0 to 300,300 rect in a view placed at 40,120 becomes 40,120 to
        // 340,420.
        Rect rect = new Rect();
        mHandCircleView.getDrawingRect(rect);
        clHand.offsetDescendantRectToMyCoords(mHandCircleView, rect);
        final Path wisdomLinePath = presenter.getWisdomLinePath(rect, mHandCircleView, handPointInfo);
        final PathView wisdomLineView = new PathView(this);
        // Each palm line gets its own fixed ARGB color, while the three connectors share a single
        // color.
        wisdomLineView.setLightLineColor(Color.parseColor("#FFF8CB1C"));

        final Path lifeLinePath = presenter.getLifeLinePath(rect, mHandCircleView, handPointInfo);
        final PathView lifeLineView = new PathView(this);
        lifeLineView.setLightLineColor(Color.parseColor("#FF64A51E"));

        final Path loveLinePath = presenter.getLoveLinePath(rect, mHandCircleView, handPointInfo);
        final PathView loveLineView = new PathView(this);
        loveLineView.setLightLineColor(Color.parseColor("#FFFE55A4"));

        final Path wisdomLineConnectLinePath = presenter.getWisdomLineConnectLinePath(clHand, isLeftHand?tvWisdomLine:tvWisdomLineRight, mHandCircleView, handPointInfo,false);
        final PathView wisdomLineConnectView = new PathView(this);
        wisdomLineConnectView.setDrawPointOnStart(true);
        wisdomLineConnectView.setLightLineColor(Color.parseColor("#FF4F9CF7"));


        final Path lifeLineConnectLinePath = presenter.getLifeLineConnectLinePath(clHand, isLeftHand?tvLifeLine:tvLifeLineRight, mHandCircleView, handPointInfo,true);
        final PathView lifeLineConnectView = new PathView(this);
        lifeLineConnectView.setDrawPointOnStart(true);
        lifeLineConnectView.setLightLineColor(Color.parseColor("#FF4F9CF7"));

        final Path loveLineConnectLinePath = presenter.getLoveLineConnectLinePath(clHand, isLeftHand?tvLoveLine:tvLoveLineRight, mHandCircleView, handPointInfo,false);
        final PathView loveLineConnectView = new PathView(this);
        loveLineConnectView.setDrawPointOnStart(true);
        loveLineConnectView.setLightLineColor(Color.parseColor("#FF4F9CF7"));

        // Last link in the chain: sets progress 70, closes the life stage and starts feature
        // analysis.
        lifeLineConnectView.setOnAnimationEndListener(new PathView.OnAnimationEndListener() {
            @Override
            public void onAnimationEnd() {
                if (isFinishing()){
                    return;
                }
                if (pathContainer!=null) {
                    mProgressView.setProgress(70);
                    finishLifeLineAnalyze();
                    beginFeatureAnalyze();

                }
            }
        });

        // The love line's end only starts its connector. The love stage is marked done after the
        // connector finishes.
        loveLineView.setOnAnimationEndListener(new PathView.OnAnimationEndListener() {
            @Override
            public void onAnimationEnd() {

                if (isFinishing()){
                    return;
                }
                if (pathContainer!=null) {
                    setAndPlayPath(loveLineConnectView, loveLineConnectLinePath);
                }
            }
        });

        lifeLineView.setOnAnimationEndListener(new PathView.OnAnimationEndListener() {
            @Override
            public void onAnimationEnd() {

                if (isFinishing()){
                    return;
                }
                if (pathContainer!=null) {
                    setAndPlayPath(lifeLineConnectView, lifeLineConnectLinePath);
                }
            }
        });

        wisdomLineView.setOnAnimationEndListener(new PathView.OnAnimationEndListener() {
            @Override
            public void onAnimationEnd() {
                if (isFinishing()){
                    return;
                }
                if (pathContainer!=null) {
                    setAndPlayPath(wisdomLineConnectView, wisdomLineConnectLinePath);
                }
            }
        });

        // The love connector's end closes the love stage, sets 50, spins the wisdom icon and plays
        // the wisdom line.
        loveLineConnectView.setOnAnimationEndListener(new PathView.OnAnimationEndListener() {
            @Override
            public void onAnimationEnd() {
                if (isFinishing()){
                    return;
                }
                if (pathContainer!=null) {
                    finishLoveLineAnalyze();
                    mProgressView.setProgress(50);
                    startRingAnimation(mImgWisdomLineLocation);
                    setAndPlayPath(wisdomLineView,wisdomLinePath);
                }
            }
        });

        // Held in a local but used like the other listeners. The wisdom connector's end closes the
        // wisdom stage, sets 60 and starts the life line.
        PathView.OnAnimationEndListener searcher = new PathView.OnAnimationEndListener() {
            @Override
            public void onAnimationEnd() {
                if (isFinishing()){
                    return;
                }
                if (pathContainer!=null) {
                    finishWisdomLineAnalyze();
                    mProgressView.setProgress(60);
                    startRingAnimation(mImgLifeLineLocation);
                    setAndPlayPath(lifeLineView, lifeLinePath);
                }
            }
        };

        wisdomLineConnectView.setOnAnimationEndListener(searcher);

        // Step 2 is shown before the love line plays, and that line's end listener starts the
        // rest.
        beginHandLineAnalyze();
        setAndPlayPath(loveLineView, loveLinePath);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hand_scan2;
    }

    /**
     * Requests the analysis result from the presenter, using the palm id and point info it holds.
     * It then shows step 3 with all three feature items loading. These items stay loading until
     * onAnalyzeResult and the two delayed runnables close them one by one.
     */
    @Override
    public void beginFeatureAnalyze() {
        presenter.getSerAnalyzeResult(presenter.getPalmId(),presenter.getHandPointInfo());
        mLlStep1.setVisibility(View.GONE);
        mLlStep2.setVisibility(View.GONE);
        mLlStep3.setVisibility(View.VISIBLE);
        mTvPalmFeatureExtraction.setTextColor(getResources().getColor(R.color.text_loading_color));
        mTvColorFeatureExtraction.setTextColor(getResources().getColor(R.color.text_loading_color));
        mTvPalmLengthMeasurment.setTextColor(getResources().getColor(R.color.text_loading_color));

        mImgPalmFeatureExtraction.setImageResource(R.mipmap.ic_select_end_load);
        mImgColorFeatureExtraction.setImageResource(R.mipmap.ic_select_end_load);
        mImgPalmLengthMeasurment.setImageResource(R.mipmap.ic_select_end_load);
        startRingAnimation(mImgPalmFeatureExtraction);
    }

    /**
     * Shows step 1 with all four finger items loading and spins the index icon. The retry button
     * of the network dialog also calls this method.
     */
    @Override
    public void beginFingerAnalyze() {
        mLlStep1.setVisibility(View.VISIBLE);
        mLlStep2.setVisibility(View.GONE);
        mLlStep3.setVisibility(View.GONE);

        mTvIndexFingerLocation.setTextColor(getResources().getColor(R.color.text_loading_color));
        mTvMiddleFingerLocation.setTextColor(getResources().getColor(R.color.text_loading_color));
        mTvRingFingerLocation.setTextColor(getResources().getColor(R.color.text_loading_color));
        mTvLittleFingerLocation.setTextColor(getResources().getColor(R.color.text_loading_color));

        mImgIndexFingerLocation.setImageResource(R.mipmap.ic_select_end_load);
        mImgMiddleFingerLocation.setImageResource(R.mipmap.ic_select_end_load);
        mImgRingFingerLocation.setImageResource(R.mipmap.ic_select_end_load);
        mImgLittleFingerLocation.setImageResource(R.mipmap.ic_select_end_load);
        startRingAnimation(mImgIndexFingerLocation);
    }

    /**
     * The step 2 counterpart for the three palm lines. The love icon spins first because the love
     * line plays first.
     */
    @Override
    public void beginHandLineAnalyze() {
        mLlStep1.setVisibility(View.GONE);
        mLlStep2.setVisibility(View.VISIBLE);
        mLlStep3.setVisibility(View.GONE);

        mTvLoveLineLocation.setTextColor(getResources().getColor(R.color.text_loading_color));
        mTvWisdomLineLocation.setTextColor(getResources().getColor(R.color.text_loading_color));
        mTvLifeLineLocation.setTextColor(getResources().getColor(R.color.text_loading_color));

        mImgLoveLineLocation.setImageResource(R.mipmap.ic_select_end_load);
        mImgWisdomLineLocation.setImageResource(R.mipmap.ic_select_end_load);
        mImgLifeLineLocation.setImageResource(R.mipmap.ic_select_end_load);
        startRingAnimation(mImgLoveLineLocation);
    }

    /**
     * The presenter must exist before initView calls scanHandPic, so this hook has to run before
     * initView.
     */
    @Override
    protected void initData2() {
        presenter = new HandScanPresenter2();
    }

    /**
     * Each finish method turns its text to the end color, swaps in the done icon and stops the
     * spin started by startRingAnimation.
     */
    @Override
    public void finishColorFeatureExtract() {
        mTvColorFeatureExtraction.setTextColor(getResources().getColor(R.color.text_loading_end_color));
        mImgColorFeatureExtraction.setImageResource(R.mipmap.ic_select_end);
        clearViewAnimation(mImgColorFeatureExtraction);
    }

    @Override
    public void finishIndexFingerAnalyze() {
        mTvIndexFingerLocation.setTextColor(getResources().getColor(R.color.text_loading_end_color));
        mImgIndexFingerLocation.setImageResource(R.mipmap.ic_select_end);
        clearViewAnimation(mImgIndexFingerLocation);
    }

    @Override
    public void finishLifeLineAnalyze() {
        mTvLifeLineLocation.setTextColor(getResources().getColor(R.color.text_loading_end_color));
        mImgLifeLineLocation.setImageResource(R.mipmap.ic_select_end);
        clearViewAnimation(mImgLifeLineLocation);
    }

    @Override
    public void finishLittleFingerAnalyze() {
        mTvLittleFingerLocation.setTextColor(getResources().getColor(R.color.text_loading_end_color));
        mImgLittleFingerLocation.setImageResource(R.mipmap.ic_select_end);
        clearViewAnimation(mImgLittleFingerLocation);
    }

    @Override
    public void finishLoveLineAnalyze() {
        mTvLoveLineLocation.setTextColor(getResources().getColor(R.color.text_loading_end_color));
        mImgLoveLineLocation.setImageResource(R.mipmap.ic_select_end);
        clearViewAnimation(mImgLoveLineLocation);
    }

    @Override
    public void finishMiddleFingerAnalyze() {
        mTvMiddleFingerLocation.setTextColor(getResources().getColor(R.color.text_loading_end_color));
        mImgMiddleFingerLocation.setImageResource(R.mipmap.ic_select_end);
        clearViewAnimation(mImgMiddleFingerLocation);
    }

    /**
     * Called from onAnalyzeResult as the first feature item completes.
     */
    @Override
    public void finishPalmFeatureExtract() {
        mTvPalmFeatureExtraction.setTextColor(getResources().getColor(R.color.text_loading_end_color));
        mImgPalmFeatureExtraction.setImageResource(R.mipmap.ic_select_end);
        clearViewAnimation(mImgPalmFeatureExtraction);
    }

    /**
     * Called from PalmLengthDelay just before the report opens.
     */
    @Override
    public void finishPalmLengthMeasure() {
        mTvPalmLengthMeasurment.setTextColor(getResources().getColor(R.color.text_loading_end_color));
        mImgPalmLengthMeasurment.setImageResource(R.mipmap.ic_select_end);
        clearViewAnimation(mImgPalmLengthMeasurment);
    }

    @Override
    public void finishRingFingerAnalyze() {
        mTvRingFingerLocation.setTextColor(getResources().getColor(R.color.text_loading_end_color));
        mImgRingFingerLocation.setImageResource(R.mipmap.ic_select_end);
        clearViewAnimation(mImgRingFingerLocation);
    }

    @Override
    public void finishWisdomLineAnalyze() {
        mTvWisdomLineLocation.setTextColor(getResources().getColor(R.color.text_loading_end_color));
        mImgWisdomLineLocation.setImageResource(R.mipmap.ic_select_end);
        clearViewAnimation(mImgWisdomLineLocation);
    }

    /**
     * Start-up order: analytics event, ring spinners, the stored photo into the circle view, the
     * scan request, and then step 1 shown while it runs.
     */
    @Override
    protected void initView() {
        AnalyticsHelper.getInstance().upload2Service("ZC05",1,"107");
        initRingRotation();
        initHandBitmap();
        presenter.scanHandPic();
        beginFingerAnalyze();
    }

    /**
     * Turns the analysis reply and the presenter's point info into report values. Fallbacks keep
     * the flow going on partial data. A missing result, score section or ping_fen section each set
     * the affected scores to 80.
     */
    @Override
    public void onAnalyzeResult(AnalyzeResultResponseBody analyzeResult) {
        HandPointInfo handPointInfo = presenter.getHandPointInfo();
        // The hand side is recomputed here instead of read from isLeftHand. Null point info or
        // null data both count as left.
        boolean isLeft =handPointInfo==null||handPointInfo.getData()==null|| handPointInfo.getData().isIsLeft();
        final HandResultType.IndexFingerLength indexFingerLength = HandResultAnalyzer.getIndexFingerLength(handPointInfo);
        final HandResultType.LifeLineLength lifeLineLength = HandResultAnalyzer.getLifeLineLength(handPointInfo);
        final HandResultType.WisdomLineLength wisdomLineLength = HandResultAnalyzer.getWisdomLineLength(handPointInfo);
        final HandResultType.WisdomLineAngle wisdomLineAngle = HandResultAnalyzer.getWisdomAngleLength(handPointInfo);
        final HandResultType.LoveLineLength loveLineLength = HandResultAnalyzer.getLoveLineLength(handPointInfo);
        final HandResultType.LoveLineStart loveLineStart = HandResultAnalyzer.getLoveLineStart(handPointInfo);
        String handTypeName;
        // A null result, a missing shou_xiang section or an empty tag falls back to the default
        // label, which maps to Wood_HAND.
        if (analyzeResult!=null&&analyzeResult.getShou_xiang()!=null&&!TextUtils.isEmpty(analyzeResult.getShou_xiang().getTag())){
            handTypeName=analyzeResult.getShou_xiang().getTag();
        }else{
            handTypeName="木形手";
        }
        // Wood_HAND is preset, so a tag that matches none of the five labels also ends as
        // Wood_HAND.
        HandResultType.HandType handType=HandResultType.HandType.Wood_HAND;
        if ("金形手".equals(handTypeName)){
            handType= HandResultType.HandType.Metal_Hand;
        }else if ("木形手".equals(handTypeName)){
            handType= HandResultType.HandType.Wood_HAND;
        }else if ("水形手".equals(handTypeName)){
            handType= HandResultType.HandType.Water_Hand;
        }else if ("火形手".equals(handTypeName)){
            handType= HandResultType.HandType.Fire_Hand;
        }else if ("土形手".equals(handTypeName)){
            handType= HandResultType.HandType.Earth_Hand;
        }
        final float handScore;
        final float fingerScore;
        final float loveScore;
        final float lifeScore;
        final float wisdomScore;
        // For example, a result with a score section but no ping_fen gives the server's hand score
        // and 80 for the finger, love, life and wisdom scores.
        if (analyzeResult!=null){
            if (analyzeResult.getScore()!=null){
                handScore = analyzeResult.getScore().getScore();
            }else {
                handScore = 80;
            }
            if (analyzeResult.getPing_fen()!=null){
                fingerScore = analyzeResult.getPing_fen().getFingerScore();
                loveScore = analyzeResult.getPing_fen().getAL_Score();
                lifeScore = analyzeResult.getPing_fen().getLL_Score();
                wisdomScore = analyzeResult.getPing_fen().getWL_Score();
            }else{
                fingerScore = 80;
                loveScore = 80;
                lifeScore = 80;
                wisdomScore = 80;
            }
        }else{
            handScore = 80;
            fingerScore = 80;
            loveScore = 80;
            lifeScore = 80;
            wisdomScore = 80;
        }
        // Progress 80 marks palm features as done. The color item now spins until
        // ColorFeatureDelay runs one second later.
        mProgressView.setProgress(80);
        finishPalmFeatureExtract();
        startRingAnimation(mImgColorFeatureExtraction);
        // The point info and the result are both stored as JSON under the hand_info preferences.
        // Gson turns a null analyzeResult into the text null rather than failing.
        Gson gson = new Gson();
        String analyzeJson = gson.toJson(analyzeResult);
        String handJson = gson.toJson(handPointInfo);
        LuckyCameraPrefs.put(this, "hand_info","hand_info_point", handJson);
        LuckyCameraPrefs.put(this, "hand_info","hand_info_result", analyzeJson);
        // All report values go into a static runnable posted on a view. The final two steps
        // therefore run on the main thread about one and two seconds later.
        mTvColorFeatureExtraction.postDelayed(new ColorFeatureDelay(this,isLeft,handType,indexFingerLength,lifeLineLength,wisdomLineLength,wisdomLineAngle,loveLineLength,loveLineStart,handScore,fingerScore,loveScore,lifeScore,wisdomScore),1000);

    }

    /**
     * 颜色特征提取延时
     */
    private static class ColorFeatureDelay implements Runnable {
        /**
         * Holds the activity and every value the report needs, so nothing is recomputed when the
         * delay fires.
         */
        final HandScanActivity handScanActivity;
        final boolean isLeft;
        final HandResultType.HandType handType;
        final HandResultType.IndexFingerLength indexFingerLength;
        final HandResultType.LifeLineLength lifeLineLength;
        final HandResultType.WisdomLineLength wisdomLineLength;
        final HandResultType.WisdomLineAngle wisdomLineAngle;
        final HandResultType.LoveLineLength loveLineLength;
        final HandResultType.LoveLineStart loveLineStart;
        final float handScore;
        final float fingerScore;
        final float loveScore;
        final float lifeScore;
        final float wisdomScore;

        ColorFeatureDelay(HandScanActivity handScanActivity, boolean isLeft, HandResultType.HandType handType, final HandResultType.IndexFingerLength indexFingerLength,
                          final HandResultType.LifeLineLength lifeLineLength,
                          final HandResultType.WisdomLineLength wisdomLineLength,
                          final HandResultType.WisdomLineAngle wisdomLineAngle,
                          final HandResultType.LoveLineLength loveLineLength,
                          final HandResultType.LoveLineStart loveLineStart,
                          final float handScore,
                          final float fingerScore,
                          final float loveScore,
                          final float lifeScore,
                          final float wisdomScore) {
            this.handScanActivity = handScanActivity;
            this.isLeft=isLeft;
            this.handType=handType;
            this.indexFingerLength=indexFingerLength;
            this.lifeLineLength=lifeLineLength;
            this.wisdomLineLength=wisdomLineLength;
            this.wisdomLineAngle=wisdomLineAngle;
            this.loveLineLength=loveLineLength;
            this.loveLineStart=loveLineStart;
            this.fingerScore=fingerScore;
            this.handScore=handScore;
            this.loveScore=loveScore;
            this.lifeScore=lifeScore;
            this.wisdomScore=wisdomScore;
        }

        /**
         * Does nothing once the activity is finishing. Otherwise it sets 90, closes the color
         * step, spins the palm-length icon and posts PalmLengthDelay for one more second.
         */
        @Override
        public void run() {
            if (handScanActivity.isFinishing()){
                return;
            }
            if (handScanActivity.mTvColorFeatureExtraction!=null) {
                handScanActivity.mProgressView.setProgress(90);
                handScanActivity.finishColorFeatureExtract();
                handScanActivity.startRingAnimation(handScanActivity.mImgPalmLengthMeasurment);
                handScanActivity.mTvPalmLengthMeasurment.postDelayed(new PalmLengthDelay(this), 1000);
            }
        }

        /**
         * 手掌长度提取延时
         */
        private static class PalmLengthDelay implements Runnable {
            /**
             * Reaches the activity and the report values through the outer runnable instead of
             * copying them again.
             */
            final ColorFeatureDelay colorFeatureDelay;

            PalmLengthDelay(ColorFeatureDelay colorFeatureDelay) {
                this.colorFeatureDelay = colorFeatureDelay;
            }

            /**
             * Final step: sets 100, closes palm length, converts each HandResultType value to its
             * int with getValue, and opens the report.
             */
            @Override
            public void run() {
                if (colorFeatureDelay.handScanActivity.isFinishing()){
                    return;
                }
                if (colorFeatureDelay.handScanActivity.mTvPalmLengthMeasurment!=null) {
                    colorFeatureDelay.handScanActivity.mProgressView.setProgress(100);
                    colorFeatureDelay.handScanActivity.finishPalmLengthMeasure();
                    colorFeatureDelay.handScanActivity.showResultActivity(colorFeatureDelay.isLeft,colorFeatureDelay.handType.getValue(),colorFeatureDelay.indexFingerLength.getValue(),colorFeatureDelay.lifeLineLength.getValue(),colorFeatureDelay.wisdomLineLength.getValue(),colorFeatureDelay.wisdomLineAngle.getValue(),colorFeatureDelay.loveLineLength.getValue(),colorFeatureDelay.loveLineStart.getValue() ,colorFeatureDelay.handScore,colorFeatureDelay.fingerScore,colorFeatureDelay.loveScore,colorFeatureDelay.lifeScore,colorFeatureDelay.wisdomScore);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    /**
     * Android accepts window features only before the content view is set, so this hook must run
     * before the layout is applied. It removes the title and makes the window fullscreen.
     */
    @Override
    protected void initParams() {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Gives every path the same style: a 1 dp line, a 2000 ms single run in mode 0, with the full
     * light line drawn.
     */
    private void setAndPlayPath(PathView pathView, Path path) {
        pathView.setLineWidth(ScreenUtils.dp2px(1));
        pathView.setDuration(2000);
        pathView.setMode(0);
        pathView.setPath(path);
        pathView.setRepeat(false);
        pathView.setDrawFullLightLine(true);
        // Configuration happens even when the container is gone. A view that is never added is
        // never started, though, so its end listener never fires and the chain stops.
        if (pathContainer==null){
            return;
        }
        // Views are added here and never removed, so lines already drawn stay on screen while
        // later ones play.
        pathContainer.addView(pathView);
        pathView.start();
    }

    /**
     * Sums top offsets up the parent chain until the parent is the root view. For example, a view
     * at top 10 inside a parent at top 50, whose parent is the root, gives 60.
     */
    private int getRelativeTop(View view) {
        if (view.getParent() == view.getRootView())
            return view.getTop();
        else
            return view.getTop() + getRelativeTop((View) view.getParent());
    }
    /**
     * Same walk as getRelativeTop, summing left offsets instead.
     */
    private int getRelativeLeft(View view) {
        if (view.getParent() == view.getRootView())
            return view.getLeft();
        else
            return view.getLeft() + getRelativeLeft((View) view.getParent());
    }

    /**
     * Null bitmaps are ignored, so the photo set in initHandBitmap stays in place.
     */
    @Override
    public void setHandThumb(Bitmap b){
        if(b!=null){
            mHandCircleView.setHandBitmap(b);
        }
    }

    /**
     * Reports the failure, then offers a retry or a return to the main screen.
     */
    @Override
    public void showNetworkErrorDialog() {
        AnalyticsHelper.getInstance().upload2Service("ZC07",1,"107", "", "132");
        final ZodiacErrorDialog dialog=new ZodiacErrorDialog(this);
        dialog.setTitle(getString(R.string.zodiac_error_network_title));
        dialog.setMessage(getString(R.string.zodiac_error_network_content));
        dialog.showTryAgain(true);
        // Closing the dialog any other way returns to the main screen. The module id stored under
        // KEY_CURRENT_MODULE is used, defaulting to -1, and this screen closes.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                ActivityStack.gotoMainActivity(LuckyCameraPrefs.get(AppContext.getInstance(), "KEY_CURRENT_MODULE", -1));
                finish();
                dialog.dismiss();
            }
        });
        dialog.setRetakeClickListener(new ZodiacErrorDialog.RetakeClickListener() {
            @Override
            public void onClick() {
                dialog.dismiss();
                ActivityStack.gotoMainActivity(LuckyCameraPrefs.get(AppContext.getInstance(), "KEY_CURRENT_MODULE", -1));
                finish();
            }
        });
        // Retry clears the dismiss listener first, so dismissing does not also navigate away. It
        // then rescans and resets step 1.
        dialog.setTryAgainClickListener(new ZodiacErrorDialog.TryAgainClickListener() {
            @Override
            public void onClick() {
                presenter.scanHandPic();
                beginFingerAnalyze();
                dialog.setOnDismissListener(null);
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Stops, hides and detaches both rings, then has the presenter save the bitmap from clHand. It
     * passes every value to the report as Bundle extras under fixed keys. Finishing afterwards
     * takes the scan screen off the back stack.
     */
    public void showResultActivity(boolean isLeft, int handType, int indexFingerType, int lifeLineLength, int wisdomLineLength, int wisdomLineAngle, int loveLineLength, int loveLineStart, float handScore, float fingerScore, float loveScore, float lifeScore, float wisdomScore) {
        imgRingIn.clearAnimation();
        imgRingOut.clearAnimation();
        imgRingIn.setVisibility(View.GONE);
        imgRingOut.setVisibility(View.GONE);
        if (imgRingIn.getParent()!=null&&imgRingIn!=null){
            ((ViewGroup)imgRingIn.getParent()).removeView(imgRingIn);
        }
        if (imgRingOut.getParent()!=null&&imgRingOut!=null){
            ((ViewGroup)imgRingOut.getParent()).removeView(imgRingOut);
        }
        presenter.saveHandBitmap(clHand);
        AnalyticsHelper.getInstance().upload2Service("ZC07",0,"107");
        Intent intent = new Intent(this, HandReportActivity.class);
        Bundle bundle=new Bundle();
        bundle.putBoolean("is_left",isLeft);
        bundle.putInt("hand_type",handType);
        bundle.putInt("index_finger_type",indexFingerType);
        bundle.putInt("life_line_length",lifeLineLength);
        bundle.putInt("wisdom_line_length",wisdomLineLength);
        bundle.putInt("wisdom_line_angle",wisdomLineAngle);
        bundle.putInt("love_line_length",loveLineLength);
        bundle.putInt("love_line_start",loveLineStart);
        bundle.putFloat("hand_score",handScore);
        bundle.putFloat("finger_score",fingerScore);
        bundle.putFloat("love_score",loveScore);
        bundle.putFloat("life_score",lifeScore);
        bundle.putFloat("wisdom_score",wisdomScore);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }
    /**
     * Like the network dialog but without retry. Both dismissing and retaking return to the main
     * screen and close this one.
     */
    @Override
    public void showScanErrorDialog(int failCode) {
        AnalyticsHelper.getInstance().upload2Service("ZC07",1,"107", "", ""+failCode);
        final ZodiacErrorDialog dialog=new ZodiacErrorDialog(this);
        dialog.setTitle(getString(R.string.dialog_scan_error_title));
        dialog.setMessage(getString(R.string.dialog_scan_error_content));
        dialog.showTryAgain(false);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                ActivityStack.gotoMainActivity(LuckyCameraPrefs.get(AppContext.getInstance(), "KEY_CURRENT_MODULE", -1));
                finish();
                dialog.dismiss();
            }
        });
        dialog.setRetakeClickListener(new ZodiacErrorDialog.RetakeClickListener() {
            @Override
            public void onClick() {
                ActivityStack.gotoMainActivity(LuckyCameraPrefs.get(AppContext.getInstance(), "KEY_CURRENT_MODULE", -1));
                finish();
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Decodes the photo at the stored path. If decoding fails, the circle view keeps whatever it
     * already shows.
     */
    private void initHandBitmap() {
        Bitmap bitmap = BitmapFactory.decodeFile(HandImagePaths.handPhotoPath());
        if (bitmap!=null){
            mHandCircleView.setHandBitmap(bitmap);
        }
    }

    /**
     * The inner ring runs ring_rotation_wise on a 1.5 s cycle and the outer ring runs
     * ring_rotation on a 3 s cycle. Linear interpolation keeps both speeds constant.
     */
    private void initRingRotation() {
        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(this, R.anim.ring_rotation_wise);
        LinearInterpolator lin2 = new LinearInterpolator();
        hyperspaceJumpAnimation.setInterpolator(lin2);
        hyperspaceJumpAnimation.setDuration(1500);
        imgRingIn.startAnimation(hyperspaceJumpAnimation);

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.ring_rotation);
        LinearInterpolator lin = new LinearInterpolator();
        animation.setDuration(3000);
        animation.setInterpolator(lin);
        imgRingOut.startAnimation(animation);

        Animation animationSet = AnimationUtils.loadAnimation(this, R.anim.hand_star_scale);
        LinearInterpolator lin1 = new LinearInterpolator();
        animationSet.setDuration(1500);
        animationSet.setInterpolator(lin1);

        AnimationSet a = new AnimationSet(false);
        LinearInterpolator lin3 = new LinearInterpolator();
        a.addAnimation(animation);
        a.addAnimation(animationSet);
        a.setDuration(1500);
        a.setInterpolator(lin3);
        a.setFillAfter(true);
    }

    /**
     * Marks the current stage by running ring_rotation on its icon over 2 s at constant speed. The
     * finish methods stop it through clearViewAnimation.
     */
    void startRingAnimation(View view) {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.ring_rotation);
        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);
        animation.setDuration(2000);
        view.startAnimation(animation);
    }

    void clearViewAnimation(View view) {
        view.clearAnimation();
    }
}
