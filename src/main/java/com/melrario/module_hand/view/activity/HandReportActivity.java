/*
 * Shows a palm-reading report screen: a hand picture at the top, five text sections with star
 * ratings, and, when the report is rebuilt from stored results, animated lines drawn over the
 * hand. Input comes from one of two sources: intent extras that carry numeric result codes and
 * scores, or two JSON strings read through LuckyCameraPrefs. Those strings are parsed with Gson
 * and turned into the same codes by HandResultAnalyzer. initData must fill the result fields
 * before initView uses isLeft and the codes to pick images and text, and the line drawing is
 * posted to run later because the presenter measures view positions. Section texts are clipped to
 * five lines and, except for the hand-type section, only expand for VIP users.
 */
package com.melrario.module_hand.view.activity;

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
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.AnalyzeResultResponseBody;
import app.core.HandImagePaths;
import app.core.HandLinePathProvider2;
import app.core.HandPointInfo;
import app.core.HandReportView;
import app.core.HandResultAnalyzer;
import app.core.RemoteConfig;

import butterknife.BindView;

import com.app.utils.AnalyticsHelper;
import com.app.utils.ScreenUtils;
import com.app.utils.LuckyCameraPrefs;
import com.app.utils.VipManager2;
import com.ab.view.activity.RateVipActivity;
import com.ab.view.activity.VipActivity;
import com.ab.view.activity.VipSubsActivity;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.melrario.module_hand.R;
import com.melrario.module_hand.R2;
import com.melrario.module_hand.base.BaseActivity;
import com.melrario.module_hand.data.HandResultType.HandType;
import com.melrario.module_hand.data.HandResultType.IndexFingerLength;
import com.melrario.module_hand.data.HandResultType.LifeLineLength;
import com.melrario.module_hand.data.HandResultType.LoveLineLength;
import com.melrario.module_hand.data.HandResultType.LoveLineStart;
import com.melrario.module_hand.data.HandResultType.WisdomLineAngle;
import com.melrario.module_hand.data.HandResultType.WisdomLineLength;
import com.melrario.module_hand.view.view.HandCircleView;
import com.melrario.module_hand.view.view.PathView;
import com.melrario.module_hand.view.view.ScrollTextView;
import com.melrario.module_hand.view.view.StarView;

/**
 * Report screen reached through the ARouter path below. The presenter is a HandLinePathProvider2,
 * which builds the Path objects for every line drawn over the hand image, and the activity itself
 * is the click listener for every button it wires up.
 */
@Route(path = "/hand/Result")
public class HandReportActivity extends BaseActivity<HandLinePathProvider2> implements HandReportView, View.OnClickListener {
    /**
     * Photo of the user's hand, shown for a fresh result only when the snapshot file decodes.
     */
    @BindView(R2.id.iv_real_hand)
    AppCompatImageView mImgRealHand;

    /**
     * Placeholder hand drawing used when the snapshot cannot be decoded; which picture it shows
     * depends on isLeft.
     */
    @BindView(R2.id.iv_report_hand)
    AppCompatImageView mImgBgTop;

    /**
     * Label block for a left hand; drawHandLine shows exactly one of this and mClHandInfoRight.
     */
    @BindView(R2.id.cl_hand_info)
    ConstraintLayout mClHandInfo;

    @BindView(R2.id.cl_hand_info_right)
    ConstraintLayout mClHandInfoRight;

    /**
     * Holds the stored-result hand view and its labels. It is visible only when resultFromSp is
     * true, and it is also the coordinate space the presenter measures connector lines in.
     */
    @BindView(R2.id.cl_hand_q)
    ConstraintLayout clHand;

    /**
     * Draws the hand bitmap; its getHandRectF decides whether the palm lines can be drawn at all.
     */
    @BindView(R2.id.hand_circle)
    HandCircleView mHandCircleView;

    /**
     * Every PathView created in drawHandLine is added here and animates on top of the hand.
     */
    @BindView(R2.id.path_container)
    public FrameLayout pathContainer;

    @BindView(R2.id.btn_try_again)
    ConstraintLayout mBtnTryAgain;

    /**
     * Scrolling report area whose bottom margin onResume sizes from the try-again button.
     */
    @BindView(R2.id.cl_scroll)
    ConstraintLayout mClScroll;

    @BindView(R2.id.iv_back)
    AppCompatImageView mImgBack;

    /**
     * True when the report is rebuilt from the stored JSON rather than from intent extras;
     * initData sets it, and initView uses it to choose the top image.
     */
    private boolean resultFromSp;

    private boolean isLeft;                     //左右手
    private int handType;                       //手相类型
    private int indexFingerType;                //食指长短
    private int lifeLineLength;                 //生命线长短
    private int wisdomLineLength;               //智慧线长短
    private int wisdomLineAngle;                //智慧线角度
    private int loveLineLength;                 //感情线长短
    private int loveLineStart;                  //感情线起始点
    /**
     * Star ratings for the five sections: 0 when missing from the extras, 80 when missing from the
     * stored result.
     */
    private float handScore;
    private float fingerScore;
    private float loveScore;
    private float lifeScore;
    private float wisdomScore;

    /**
     * Root views of the five included report sections. Each section repeats the same child IDs, so
     * the children below must be looked up inside these roots, not from the activity.
     */
    View handTypeLayout;
    View fingerLayout;
    View lifeLineLayout;
    View loveLineLayout;
    View wisdomLineLayout;

    AppCompatTextView handTypeContent;
    AppCompatTextView fingerContent;
    AppCompatTextView lifeLineContent;
    AppCompatTextView loveLineContent;
    AppCompatTextView wisdomLineContent;

    /**
     * Only the three line sections keep a title reference, because only their titles are changed
     * at runtime.
     */
    TextView lifeLineTitle;
    TextView loveLineTitle;
    TextView wisdomLineTitle;

    StarView handTypeStar;
    StarView fingerStar;
    StarView lifeLineStar;
    StarView loveLineStar;
    StarView wisdomLineStar;

    AppCompatImageView handTypeBg;
    AppCompatImageView fingerBg;
    AppCompatImageView lifeLineBg;
    AppCompatImageView loveLineBg;
    AppCompatImageView wisdomLineBg;

    /**
     * Expand and collapse buttons per section; onClick and onResume keep one button of each pair
     * visible.
     */
    ConstraintLayout handTypeReadMore;
    ConstraintLayout fingerReadMore;
    ConstraintLayout lifeLineReadMore;
    ConstraintLayout loveLineReadMore;
    ConstraintLayout wisdomLineReadMore;

    ConstraintLayout handTypePack;
    ConstraintLayout fingerPack;
    ConstraintLayout lifeLinePack;
    ConstraintLayout loveLinePack;
    ConstraintLayout wisdomLinePack;

    /**
     * Left-hand and right-hand label pairs bound by resource id. For each pair, drawHandLine
     * passes the one matching isLeft to the presenter as the end point of a connector line.
     */
    @BindView(2131427853)
    public TextView tvIndexFinger;
    @BindView(2131427855)
    public TextView tvIndexFingerRight;
    @BindView(2131427869)
    public TextView tvMiddleFinger;
    @BindView(2131427871)
    public TextView tvMiddleFingerRight;
    @BindView(2131427887)
    public TextView tvRingFinger;
    @BindView(2131427889)
    public TextView tvRingFingerRight;
    @BindView(2131427861)
    public TextView tvLittleFinger;
    @BindView(2131427863)
    public TextView tvLittleFingerRight;

    @BindView(2131427865)
    public TextView tvLoveLine;
    @BindView(2131427867)
    public TextView tvLoveLineRight;
    @BindView(2131427904)
    public TextView tvWisdomLine;
    @BindView(2131427906)
    public TextView tvWisdomLineRight;
    @BindView(2131427858)
    public TextView tvLifeLine;
    @BindView(2131427860)
    public TextView tvLifeLineRight;

    /**
     * Parsed stored results, kept as fields because drawHandLine reads handPoint later, from a
     * posted Runnable.
     */
    HandPointInfo handPoint;
    AnalyzeResultResponseBody handInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hand_report;
    }

    @Override
    protected void createPresenter() {
        presenter = new HandLinePathProvider2();
    }

    @Override
    protected void initParams() {
        // A window feature request only takes effect before the content view is set, so this
        // belongs with the pre-layout parameters.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = this.getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void initView() {

        // Analytics event sent each time the screen is set up, before any data is read.
        AnalyticsHelper.getInstance().upload2Service("PFC06", 0, "107");

        // Must run first: isLeft, the result codes and the scores it sets drive every image and
        // text chosen below.
        initData();

        // Stored results use clHand as the top area instead, filled later by drawHandLine, so the
        // snapshot file is only read for fresh results.
        if (!resultFromSp) {

            Bitmap bitmap = BitmapFactory.decodeFile(HandImagePaths.snapshotPath());

            // A missing or unreadable snapshot falls back to a drawn hand for the correct side
            // instead of an empty image.
            if (bitmap != null) {
                mImgRealHand.setVisibility(View.VISIBLE);
                mImgBgTop.setVisibility(View.INVISIBLE);
                mImgRealHand.setImageBitmap(bitmap);
            } else {
                mImgRealHand.setVisibility(View.INVISIBLE);
                mImgBgTop.setVisibility(View.VISIBLE);
                mImgBgTop.setBackgroundResource(isLeft ? R.mipmap.report_left : R.mipmap.report_right);
            }

        }

        handTypeLayout = findViewById(R.id.layout_hand_type);
        fingerLayout = findViewById(R.id.layout_finger);
        lifeLineLayout = findViewById(R.id.layout_life_line);
        loveLineLayout = findViewById(R.id.layout_love_line);
        wisdomLineLayout = findViewById(R.id.layout_wisdom_line);

        // Same child IDs in every section, so each lookup is scoped to its own section root.
        handTypeContent = handTypeLayout.findViewById(R.id.tv_hand_type_content);
        fingerContent = fingerLayout.findViewById(R.id.tv_hand_type_content);
        lifeLineContent = lifeLineLayout.findViewById(R.id.tv_hand_type_content);
        loveLineContent = loveLineLayout.findViewById(R.id.tv_hand_type_content);
        wisdomLineContent = wisdomLineLayout.findViewById(R.id.tv_hand_type_content);

        handTypeStar = handTypeLayout.findViewById(R.id.starView);
        fingerStar = fingerLayout.findViewById(R.id.starView);
        lifeLineStar = lifeLineLayout.findViewById(R.id.starView);
        loveLineStar = loveLineLayout.findViewById(R.id.starView);
        wisdomLineStar = wisdomLineLayout.findViewById(R.id.starView);

        // The hand-type and finger titles are left with the text from the layout; only the three
        // line sections get their titles set below.
        TextView handTypeTitle = handTypeLayout.findViewById(R.id.tv_hand_type_overview_title);
        TextView fingerTitle = fingerLayout.findViewById(R.id.tv_hand_type_overview_title);
        lifeLineTitle = lifeLineLayout.findViewById(R.id.tv_hand_type_overview_title);
        loveLineTitle = loveLineLayout.findViewById(R.id.tv_hand_type_overview_title);
        wisdomLineTitle = wisdomLineLayout.findViewById(R.id.tv_hand_type_overview_title);

        // handTypeBg gets its picture in setHandResultView, because that choice also depends on
        // handType.
        handTypeBg = handTypeLayout.findViewById(R.id.img_hand_bg);
        fingerBg = fingerLayout.findViewById(R.id.img_hand_bg);
        lifeLineBg = lifeLineLayout.findViewById(R.id.img_hand_bg);
        loveLineBg = loveLineLayout.findViewById(R.id.img_hand_bg);
        wisdomLineBg = wisdomLineLayout.findViewById(R.id.img_hand_bg);

        // The four other section images depend only on the hand side, so they can be set here.
        fingerBg.setBackgroundResource(isLeft ? R.mipmap.finger_types_left : R.mipmap.finger_types_right);
        lifeLineBg.setBackgroundResource(isLeft ? R.mipmap.life_line_left : R.mipmap.life_line_right);
        loveLineBg.setBackgroundResource(isLeft ? R.mipmap.love_line_left : R.mipmap.love_line_right);
        wisdomLineBg.setBackgroundResource(isLeft ? R.mipmap.wisdom_line_left : R.mipmap.wisdom_line_right);

        handTypeReadMore = handTypeLayout.findViewById(R.id.cl_read_more);
        fingerReadMore = fingerLayout.findViewById(R.id.cl_read_more);
        lifeLineReadMore = lifeLineLayout.findViewById(R.id.cl_read_more);
        loveLineReadMore = loveLineLayout.findViewById(R.id.cl_read_more);
        wisdomLineReadMore = wisdomLineLayout.findViewById(R.id.cl_read_more);

        handTypePack = handTypeLayout.findViewById(R.id.cl_pack);
        fingerPack = fingerLayout.findViewById(R.id.cl_pack);
        lifeLinePack = lifeLineLayout.findViewById(R.id.cl_pack);
        loveLinePack = loveLineLayout.findViewById(R.id.cl_pack);
        wisdomLinePack = wisdomLineLayout.findViewById(R.id.cl_pack);

        // All expand, collapse, try-again and back clicks go to onClick, which tells them apart by
        // reference.
        handTypeReadMore.setOnClickListener(this);
        fingerReadMore.setOnClickListener(this);
        lifeLineReadMore.setOnClickListener(this);
        loveLineReadMore.setOnClickListener(this);
        wisdomLineReadMore.setOnClickListener(this);

        handTypePack.setOnClickListener(this);
        fingerPack.setOnClickListener(this);
        lifeLinePack.setOnClickListener(this);
        loveLinePack.setOnClickListener(this);
        wisdomLinePack.setOnClickListener(this);

        mBtnTryAgain.setOnClickListener(this);
        mImgBack.setOnClickListener(this);

        lifeLineTitle.setText(getResources().getString(R.string.life_line));
        loveLineTitle.setText(getResources().getString(R.string.love_line));
        wisdomLineTitle.setText(getResources().getString(R.string.wisdom_line));


        // Runs last because it needs both the section views found above and the fields filled by
        // initData.
        setHandResultView();

    }

    @Override
    public void onBackPressed() {
        // The back key and the on-screen back arrow both end in onBack, which only finishes the
        // activity.
        onBack();
    }

    @Override
    public void onClick(View v) {
        // On a gated section, Read more sends non-VIP users to a purchase screen and leaves the
        // text clipped. For VIP users it lifts the line limit and swaps Read more for the collapse
        // button.
        if (v == fingerReadMore) {
            if (!VipManager2.isVip(this)) {
                goToVipActivity();
            } else {
                fingerContent.setMaxLines(Integer.MAX_VALUE);

                fingerReadMore.setVisibility(View.GONE);
                fingerPack.setVisibility(View.VISIBLE);
            }
        }
        else if (v == handTypeReadMore) {
            handTypeContent.setMaxLines(Integer.MAX_VALUE);

            handTypeReadMore.setVisibility(View.GONE);
            handTypePack.setVisibility(View.VISIBLE);
        }
        else if (v == lifeLineReadMore) {
            if (!VipManager2.isVip(this)) {
                goToVipActivity();
            } else {
                lifeLineContent.setMaxLines(Integer.MAX_VALUE);

                lifeLineReadMore.setVisibility(View.GONE);
                lifeLinePack.setVisibility(View.VISIBLE);
            }
        }
        else if (v == loveLineReadMore) {
            if (!VipManager2.isVip(this)) {
                goToVipActivity();
            } else {
                loveLineContent.setMaxLines(Integer.MAX_VALUE);

                loveLineReadMore.setVisibility(View.GONE);
                loveLinePack.setVisibility(View.VISIBLE);
            }
        }
        else if (v == wisdomLineReadMore) {
            if (!VipManager2.isVip(this)) {
                goToVipActivity();
            } else {
                wisdomLineContent.setMaxLines(Integer.MAX_VALUE);

                wisdomLineReadMore.setVisibility(View.GONE);
                wisdomLinePack.setVisibility(View.VISIBLE);
            }
        }
        else if (v == fingerPack) {
            fingerContent.setMaxLines(5);

            fingerReadMore.setVisibility(View.VISIBLE);
            fingerPack.setVisibility(View.GONE);
        }
        else if (v == lifeLinePack) {
            lifeLineContent.setMaxLines(5);

            lifeLineReadMore.setVisibility(View.VISIBLE);
            lifeLinePack.setVisibility(View.GONE);
        }
        else if (v == loveLinePack) {
            loveLineContent.setMaxLines(5);

            loveLineReadMore.setVisibility(View.VISIBLE);
            loveLinePack.setVisibility(View.GONE);
        }
        else if (v == wisdomLinePack) {
            wisdomLineContent.setMaxLines(5);

            wisdomLineReadMore.setVisibility(View.VISIBLE);
            wisdomLinePack.setVisibility(View.GONE);
        }
        else if (v == handTypePack) {
            handTypeContent.setMaxLines(5);

            handTypeReadMore.setVisibility(View.VISIBLE);
            handTypePack.setVisibility(View.GONE);
        } else if (v == mImgBack) {
            onBack();
        } else if (v == mBtnTryAgain) {
            // Starts the main hand screen again and finishes this one, so the old report does not
            // stay on the back stack.
            startActivity(new Intent(this, HandMainActivity.class));
            finish();
        }
    }

    private void initData() {
        // With no extras at all, every result field keeps its Java default (isLeft false, codes
        // and scores 0), and the visibility setup below is skipped.
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return;
        }

        // result_from_sp decides whether the data comes from the stored JSON or from the extras.
        resultFromSp = extras.getBoolean("result_from_sp", false);

        if (resultFromSp) {
            mImgRealHand.setVisibility(View.GONE);
            clHand.setVisibility(View.VISIBLE);
        } else {
            mImgRealHand.setVisibility(View.VISIBLE);
            clHand.setVisibility(View.GONE);
        }

        if (resultFromSp) {

            // Both stored strings must be non-empty. If either is missing, the empty default skips
            // straight to reading the extras.
            String handInfoJson = LuckyCameraPrefs.get(this, "hand_info",
                    "hand_info_result", "");
            String handPointJson = LuckyCameraPrefs.get(this, "hand_info",
                    "hand_info_point", "");

            if (!TextUtils.isEmpty(handInfoJson) && !TextUtils.isEmpty(handPointJson)) {
                Gson gson = new Gson();
                handPoint = gson.fromJson(handPointJson, HandPointInfo.class);
                handInfo = gson.fromJson(handInfoJson, AnalyzeResultResponseBody.class);

                // The stored path wins only when both strings parse to objects; otherwise control
                // falls through and the extras are read as for a fresh result.
                if (handPoint != null && handInfo != null) {
                    gethandInfoFromSp(handPoint, handInfo);

                    if (clHand != null) {
                        // Drawing is deferred, not called now, because it reads positions and
                        // sizes of views inside clHand that are not laid out while the activity is
                        // still being set up.
                        clHand.post(new Runnable() {
                            @Override
                            public void run() {
                                drawHandLine();
                            }
                        });
                    }

                    // Returning here means is_left and the score extras are ignored;
                    // gethandInfoFromSp has already filled every field.
                    return;
                }
            }
        }

        // For a fresh result, is_left defaults to true, while missing codes and scores default to
        // 0.
        isLeft = extras.getBoolean("is_left", true);

        handType = extras.getInt("hand_type", 0);
        indexFingerType = extras.getInt("index_finger_type", 0);
        lifeLineLength = extras.getInt("life_line_length", 0);
        wisdomLineLength = extras.getInt("wisdom_line_length", 0);
        wisdomLineAngle = extras.getInt("wisdom_line_angle", 0);
        loveLineLength = extras.getInt("love_line_length", 0);
        loveLineStart = extras.getInt("love_line_start", 0);

        handScore = extras.getFloat("hand_score", 0);
        fingerScore = extras.getFloat("finger_score", 0);
        loveScore = extras.getFloat("love_score", 0);
        lifeScore = extras.getFloat("life_score", 0);
        wisdomScore = extras.getFloat("wisdom_score", 0);
    }

    private void drawHandLine() {

        // A missing or unreadable point image simply leaves setHandBitmap uncalled.
        Bitmap bitmap = BitmapFactory.decodeFile(HandImagePaths.pointImagePath());

        if (bitmap != null) mHandCircleView.setHandBitmap(bitmap);

        // Only the label block for the detected side is shown, matching the labels chosen for the
        // connector lines below.
        if (isLeft) {
            mClHandInfo.setVisibility(View.VISIBLE);
            mClHandInfoRight.setVisibility(View.GONE);
        } else {
            mClHandInfo.setVisibility(View.GONE);
            mClHandInfoRight.setVisibility(View.VISIBLE);
        }

        // Finger connector lines are built and started before the hand-rectangle check below, so
        // they appear even when the palm lines are skipped. The last flag is passed through as
        // given: true for index and middle, false for ring and little.
        Path indexFinger = presenter.getIndexFingerConnectLinePath(clHand,
                isLeft ? tvIndexFinger : tvIndexFingerRight, mHandCircleView, handPoint, true);
        PathView indexFingerPath = new PathView(this);
        indexFingerPath.setDrawPointOnStart(true);
        indexFingerPath.setLightLineColor(getResources().getColor(R.color.hand_connect_line_text_color));
        setAndPlayPath(indexFingerPath, indexFinger);

        Path middleFinger = presenter.getMiddleFingerConnectLinePath(clHand,
                isLeft ? tvMiddleFinger : tvMiddleFingerRight, mHandCircleView, handPoint, true);
        PathView middleFingerPath = new PathView(this);
        middleFingerPath.setDrawPointOnStart(true);
        middleFingerPath.setLightLineColor(getResources().getColor(R.color.hand_connect_line_text_color));
        setAndPlayPath(middleFingerPath, middleFinger);

        Path ringFinger = presenter.getRingFingerConnectLinePath(clHand,
                isLeft ? tvRingFinger : tvRingFingerRight, mHandCircleView, handPoint, false);
        PathView ringFingerPath = new PathView(this);
        ringFingerPath.setDrawPointOnStart(true);
        ringFingerPath.setLightLineColor(getResources().getColor(R.color.hand_connect_line_text_color));
        setAndPlayPath(ringFingerPath, ringFinger);

        Path littleFinger = presenter.getLittleFingerConnectLinePath(clHand,
                isLeft ? tvLittleFinger : tvLittleFingerRight, mHandCircleView, handPoint, false);
        PathView littleFingerPath = new PathView(this);
        littleFingerPath.setDrawPointOnStart(true);
        littleFingerPath.setLightLineColor(getResources().getColor(R.color.hand_connect_line_text_color));
        setAndPlayPath(littleFingerPath, littleFinger);

        // An empty or missing hand rectangle means the hand image has no usable area, so the palm
        // lines and their connectors are not drawn.
        RectF imgRectF = mHandCircleView.getHandRectF();
        if (imgRectF == null || imgRectF.width() <= 0 || imgRectF.height() <= 0) {
            return;
        }

        // Converts the hand view's bounds into clHand coordinates. For example, a 600x800 view
        // with no scroll placed 40px right and 100px down inside clHand gives getDrawingRect
        // (0,0,600,800), which becomes (40,100,640,900).
        Rect drawRect = new Rect();
        mHandCircleView.getDrawingRect(drawRect);
        clHand.offsetDescendantRectToMyCoords(mHandCircleView, drawRect);

        // The three palm lines share the same setup and differ only in their path and their own
        // line colour.
        Path loveLine = presenter.getLoveLinePath(drawRect, mHandCircleView, handPoint);
        PathView loveLinePath = new PathView(this);
        loveLinePath.setLightLineColor(Color.parseColor("#FFFE55A4"));
        setAndPlayPath(loveLinePath, loveLine);

        Path lifeLine = presenter.getLifeLinePath(drawRect, mHandCircleView, handPoint);
        PathView lifeLinePath = new PathView(this);
        lifeLinePath.setLightLineColor(Color.parseColor("#FF64A51E"));
        setAndPlayPath(lifeLinePath, lifeLine);

        Path wisdomLine = presenter.getWisdomLinePath(drawRect, mHandCircleView, handPoint);
        PathView wisdomLinePath = new PathView(this);
        wisdomLinePath.setLightLineColor(Color.parseColor("#FFF8CB1C"));
        setAndPlayPath(wisdomLinePath, wisdomLine);

        // Connectors from the palm lines to their labels share one colour; each uses the label on
        // the detected side.
        Path loveLineConnect = presenter.getLoveLineConnectLinePath(clHand,
                isLeft ? tvLoveLine : tvLoveLineRight, mHandCircleView, handPoint, false);
        PathView loveLineConnectPath = new PathView(this);
        loveLineConnectPath.setDrawPointOnStart(true);
        loveLineConnectPath.setLightLineColor(Color.parseColor("#FF4F9CF7"));
        setAndPlayPath(loveLineConnectPath, loveLineConnect);

        Path wisdomLineConnect = presenter.getWisdomLineConnectLinePath(clHand,
                isLeft ? tvWisdomLine : tvWisdomLineRight, mHandCircleView, handPoint, false);
        PathView wisdomLineConnectPath = new PathView(this);
        wisdomLineConnectPath.setDrawPointOnStart(true);
        wisdomLineConnectPath.setLightLineColor(Color.parseColor("#FF4F9CF7"));
        setAndPlayPath(wisdomLineConnectPath, wisdomLineConnect);

        Path lifeLineConnect = presenter.getLifeLineConnectLinePath(clHand,
                isLeft ? tvLifeLine : tvLifeLineRight, mHandCircleView, handPoint, true);
        PathView lifeLineConnectPath = new PathView(this);
        lifeLineConnectPath.setDrawPointOnStart(true);
        lifeLineConnectPath.setLightLineColor(Color.parseColor("#FF4F9CF7"));
        setAndPlayPath(lifeLineConnectPath, lifeLineConnect);

    }

    /**
     * Gives every line the same style: 1dp wide, duration 100, mode 0, no repeat, full light line.
     * If pathContainer is null, the view is configured but never attached or started, so that line
     * is simply absent.
     */
    private void setAndPlayPath(PathView pathView, Path path) {
        pathView.setLineWidth(ScreenUtils.dp2px(1));
        pathView.setDuration(100L);
        pathView.setMode(0);
        pathView.setPath(path);
        pathView.setRepeat(false);
        pathView.setDrawFullLightLine(true);
        if (pathContainer == null) return;
        pathContainer.addView(pathView);
        pathView.start();
    }

    private void setScrollable(ScrollTextView scrollTextView) {

        scrollTextView.setCanScroll(true);
    }

    /**
     * Maps each result code to a text resource. A code not matched by an earlier branch falls to
     * the last one, so unknown values still show some text.
     */
    private void setHandResultView() {
        if (HandType.Metal_Hand.getValue() == handType) {
            handTypeBg.setBackgroundResource(isLeft ? R.mipmap.hand_types_normal_left : R.mipmap.hand_types_normal_right);
            handTypeContent.setText(getResources().getString(R.string.hand_metal_hand_result));
        } else if (HandType.Wood_HAND.getValue() == handType) {
            handTypeBg.setBackgroundResource(isLeft ? R.mipmap.hand_types_normal_left : R.mipmap.hand_types_normal_right);
            handTypeContent.setText(getResources().getString(R.string.hand_wood_hand_result));
        } else if (HandType.Water_Hand.getValue() == handType) {
            handTypeBg.setBackgroundResource(isLeft ? R.mipmap.hand_types_normal_left : R.mipmap.hand_types_normal_right);
            handTypeContent.setText(getResources().getString(R.string.hand_water_hand_result));
        } else if (HandType.Fire_Hand.getValue() == handType) {
            handTypeBg.setBackgroundResource(isLeft ? R.mipmap.hand_types_normal_left : R.mipmap.hand_types_normal_right);
            handTypeContent.setText(getResources().getString(R.string.hand_fire_hand_result));
        } else if (HandType.Earth_Hand.getValue() == handType) {
            handTypeBg.setBackgroundResource(isLeft ? R.mipmap.hand_types_normal_left : R.mipmap.hand_types_normal_right);
            handTypeContent.setText(getResources().getString(R.string.hand_earth_hand_result));
        } else {
            handTypeContent.setText(getResources().getString(R.string.hand_metal_hand_result));
        }

        // Any index-finger code other than Long or Middle reads as short.
        if (indexFingerType == IndexFingerLength.Long.getValue()) {
            fingerContent.setText(getResources().getString(R.string.hand_index_finger_long_result));
        } else if (indexFingerType == IndexFingerLength.Middle.getValue()) {
            fingerContent.setText(getResources().getString(R.string.hand_index_finger_middle_result));
        } else {
            fingerContent.setText(getResources().getString(R.string.hand_index_finger_short_result));
        }

        if (lifeLineLength == LifeLineLength.Long.getValue()) {
            lifeLineContent.setText(getResources().getString(R.string.hand_life_line_long_result));
        } else if (lifeLineLength == LifeLineLength.Middle.getValue()) {
            lifeLineContent.setText(getResources().getString(R.string.hand_life_line_middle_result));
        } else {
            lifeLineContent.setText(getResources().getString(R.string.hand_life_line_short_result));
        }

        // The wisdom text is the length text, a blank line, then the angle text. Any length other
        // than Long reads as short, and any angle other than Small as large.
        String wisdomLineLengthString = "";

        if (wisdomLineLength == WisdomLineLength.Long.getValue()) {
            wisdomLineLengthString = getResources().getString(R.string.hand_wisdom_line_long_result);
        } else {
            wisdomLineLengthString = getResources().getString(R.string.hand_wisdom_line_short_result);
        }

        String wisdomLineAngleString = "";

        if(wisdomLineAngle == WisdomLineAngle.Small.getValue()){
            wisdomLineAngleString = wisdomLineAngleString + "\n\n";
            wisdomLineAngleString = wisdomLineAngleString + getResources().getString(R.string.hand_wisdom_angle_small_result);
        } else {
            wisdomLineAngleString = wisdomLineAngleString + "\n\n";
            wisdomLineAngleString = wisdomLineAngleString + getResources().getString(R.string.hand_wisdom_angle_large_result);
        }

        String wisdomLineString = wisdomLineLengthString + wisdomLineAngleString;


        // The love text is built the same way. For example, a Middle length with a Ring start
        // becomes the middle-length text, "\n\n", then the under-ring text; a start that is
        // neither Ring nor Middle gives the under-index text.
        String loveLineLengthString = "";

        if (loveLineLength == LoveLineLength.Long.getValue()) {

            loveLineLengthString = getResources().getString(R.string.hand_love_line_long_result);
        } else if (loveLineLength == LoveLineLength.Middle.getValue()) {

            loveLineLengthString = getResources().getString(R.string.hand_love_line_middle_result);
        } else {
            loveLineLengthString = getResources().getString(R.string.hand_love_line_short_result);
        }

        loveLineLengthString = loveLineLengthString + "\n\n";

        String loveLineAngleString = "";

        if (loveLineStart == LoveLineStart.Ring.getValue()) {
            loveLineLengthString = loveLineLengthString + getResources().getString(R.string.hand_love_line_under_ring_result);
        } else if (loveLineStart == LoveLineStart.Middle.getValue()) {
          loveLineLengthString = loveLineLengthString + getResources().getString(R.string.hand_love_line_under_middle_result);
        } else {
            loveLineLengthString = loveLineLengthString + getResources().getString(R.string.hand_love_line_under_index_result);
        }

        String loveLineString = loveLineLengthString + loveLineAngleString;

        wisdomLineContent.setText(wisdomLineString);
        loveLineContent.setText(loveLineString);

        // Scores go to the StarViews unchanged; each StarView decides how a value becomes stars.
        handTypeStar.setScore(handScore);
        fingerStar.setScore(fingerScore);
        loveLineStar.setScore(loveScore);
        lifeLineStar.setScore(lifeScore);
        wisdomLineStar.setScore(wisdomScore);
    }

    /**
     * Picks the purchase screen in a fixed order: the rate screen if VipManager2 asks for it, then
     * the subscription screen if the remote flag is on, otherwise the plain VIP screen.
     */
    private void goToVipActivity() {

        final Intent intent;

        if (VipManager2.needShowRateVipActivity()) {
            intent = new Intent(this, RateVipActivity.class);

        } else if(RemoteConfig.getInstance().getBoolean("KEY_OPEN_SUBS_REMOTE_VIP")){
            intent = new Intent(this, VipSubsActivity.class);

        } else {
            intent = new Intent(this, VipActivity.class);

        }

        // This activity stays open underneath, so coming back triggers onResume, which clips the
        // sections again.
        startActivity(intent);
    }

    /**
     * Turns the parsed stored results into the same int codes and scores that the extras would
     * carry, then writes them all to the fields at the end.
     */
    private void gethandInfoFromSp(HandPointInfo handPoint, AnalyzeResultResponseBody handInfo) {
        // The hand counts as left unless point data exists and says otherwise.
        boolean isLeftHand = handPoint == null || handPoint.getData() == null || handPoint.getData().isIsLeft();
        // Each line measure is derived from the point data by HandResultAnalyzer, not read from
        // handInfo.
        IndexFingerLength indexFingerLength = HandResultAnalyzer.getIndexFingerLength(handPoint);
        LifeLineLength lifeLineLength = HandResultAnalyzer.getLifeLineLength(handPoint);
        WisdomLineLength wisdomLineLength = HandResultAnalyzer.getWisdomLineLength(handPoint);
        WisdomLineAngle wisdomLineAngle = HandResultAnalyzer.getWisdomAngleLength(handPoint);
        LoveLineLength loveLineLength = HandResultAnalyzer.getLoveLineLength(handPoint);
        LoveLineStart loveLineStart = HandResultAnalyzer.getLoveLineStart(handPoint);

        // The tag is compared to five fixed strings. A missing tag uses the same string as the
        // Wood branch, and a tag that matches none of them also leaves Wood.
        String handTypeTag = "木形手";
        if (handInfo != null && handInfo.getShou_xiang() != null && !TextUtils.isEmpty(handInfo.getShou_xiang().getTag())) {
            handTypeTag = handInfo.getShou_xiang().getTag();
        }
        HandType handType = HandType.Wood_HAND;

        if ("金形手".equals(handTypeTag)) {
            handType = HandType.Metal_Hand;
        } else if ("木形手".equals(handTypeTag)) {
            handType = HandType.Wood_HAND;
        } else if ("水形手".equals(handTypeTag)) {
            handType = HandType.Water_Hand;
        } else if ("火形手".equals(handTypeTag)) {
            handType = HandType.Fire_Hand;
        } else if ("土形手".equals(handTypeTag)) {
            handType = HandType.Earth_Hand;
        }

        // Each score stays at 80 unless handInfo supplies the matching object below.
        float handScore = 80f;
        float fingerScore = 80f;
        float loveScore = 80f;
        float lifeScore = 80f;
        float wisdomScore = 80f;

        if (handInfo != null) {
            // The overall hand score and the four section scores come from two separate objects,
            // so either can be missing on its own.
            if (handInfo.getScore() != null) {
                handScore = handInfo.getScore().getScore();
            }

            if (handInfo.getPing_fen() != null) {
                fingerScore = handInfo.getPing_fen().getFingerScore();
                loveScore = handInfo.getPing_fen().getAL_Score();
                lifeScore = handInfo.getPing_fen().getLL_Score();
                wisdomScore = handInfo.getPing_fen().getWL_Score();
            }
        }

        // The locals shadow the fields of the same names, hence the explicit this; isLeft has no
        // local twin.
        isLeft = isLeftHand;
        this.handType = handType.getValue();
        this.indexFingerType = indexFingerLength.getValue();
        this.lifeLineLength = lifeLineLength.getValue();
        this.wisdomLineLength = wisdomLineLength.getValue();
        this.wisdomLineAngle = wisdomLineAngle.getValue();
        this.loveLineLength = loveLineLength.getValue();
        this.loveLineStart = loveLineStart.getValue();

        this.handScore = handScore;
        this.fingerScore = fingerScore;
        this.loveScore = loveScore;
        this.lifeScore = lifeScore;
        this.wisdomScore = wisdomScore;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on each resume, including the return from a purchase screen. It clips every section
        // back to five lines and, for the four VIP-gated sections, shows Read more again.
        handTypeContent.setMaxLines(5);
        fingerContent.setMaxLines(5);
        lifeLineContent.setMaxLines(5);
        loveLineContent.setMaxLines(5);
        wisdomLineContent.setMaxLines(5);

        fingerReadMore.setVisibility(View.VISIBLE);
        lifeLineReadMore.setVisibility(View.VISIBLE);
        loveLineReadMore.setVisibility(View.VISIBLE);
        wisdomLineReadMore.setVisibility(View.VISIBLE);

        fingerPack.setVisibility(View.GONE);
        lifeLinePack.setVisibility(View.GONE);
        loveLinePack.setVisibility(View.GONE);
        wisdomLinePack.setVisibility(View.GONE);

        mBtnTryAgain.setVisibility(View.VISIBLE);

        // keep the scroll area clear of the try-again button once it has been measured
        mBtnTryAgain.post(new Runnable() {
            @Override
            public void run() {

                // The button field may be null by the time the Runnable runs, so the margin update
                // is skipped then.
                if (mBtnTryAgain == null) return;

                // The cast requires mClScroll's parent to be a LinearLayout. Example: a 120px
                // button on a screen where 52dp is 156px gives a bottom margin of 276px.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mClScroll.getLayoutParams();
                layoutParams.bottomMargin = mBtnTryAgain.getHeight() + ScreenUtils.dp2px(52);

                mClScroll.setLayoutParams(layoutParams);
            }
        });
    }

    /**
     * Shared exit for the back key and the back arrow.
     */
    private void onBack() {
        finish();
    }

}
