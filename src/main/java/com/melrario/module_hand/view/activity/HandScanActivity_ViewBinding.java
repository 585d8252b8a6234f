/*
 * Fills the view fields of HandScanActivity from its layout, and clears them again on unbind. The
 * constructor looks up each view by id under a root view and stores it on the activity. These
 * views include the shared hand overlay, three step containers, a label and icon for each finger
 * and line location, three analysis labels with icons, two ring images and a progress view. The
 * binding holds the activity in a field from construction until unbind. Setting that field to null
 * marks the binding as cleared, so a second unbind throws. Until unbind runs, the activity's code
 * can rely on every listed field being non-null.
 */
package com.melrario.module_hand.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrario.module_hand.R;
import com.melrario.module_hand.view.view.HandAnalyzeProgressView;
import com.melrario.module_hand.view.view.HandCircleView;

public class HandScanActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is non-null from the constructor until unbind, and null
     * afterwards, which unbind treats as already cleared.
     */
    private HandScanActivity target;

    @UiThread
    public HandScanActivity_ViewBinding(HandScanActivity handScanActivity) {
        // Searches from the window's decor view, so the activity must have set its content view
        // before this binding is made.
        this(handScanActivity, handScanActivity.getWindow().getDecorView());
    }

    @UiThread
    public HandScanActivity_ViewBinding(HandScanActivity handScanActivity, View view) {
        // The target is kept so unbind knows which activity's fields to clear later.
        this.target = handScanActivity;
        // Every lookup in this constructor is required: a missing id or a view of another class
        // makes ButterKnife throw, with the quoted field text in the message. Here clHand is found
        // by R.id.cl_hand, while the report screen's binding fills its clHand from
        // R.id.cl_real_hand.
        handScanActivity.clHand = Utils.findRequiredViewAsType(view, R.id.cl_hand, "field 'clHand'", ConstraintLayout.class);
        // The ids path_container, hand_view, cl_hand_info and cl_hand_info_right, and the finger
        // and line text ids below, are the same ones the report binding uses. The two layouts must
        // therefore keep these ids in common.
        handScanActivity.pathContainer = Utils.findRequiredViewAsType(view, R.id.path_container, "field 'pathContainer'", FrameLayout.class);
        handScanActivity.mHandCircleView = Utils.findRequiredViewAsType(view, R.id.hand_view, "field 'mHandCircleView'", HandCircleView.class);
        handScanActivity.mClHandInfo = Utils.findRequiredViewAsType(view, R.id.cl_hand_info, "field 'mClHandInfo'", ConstraintLayout.class);
        handScanActivity.mClHandInfoRight = Utils.findRequiredViewAsType(view, R.id.cl_hand_info_right, "field 'mClHandInfoRight'", ConstraintLayout.class);
        // The seven left-side texts and the seven right-side texts from here to tvLifeLineRight
        // mirror each other one to one, with the right-side ids adding a _right suffix.
        handScanActivity.tvIndexFinger = Utils.findRequiredViewAsType(view, R.id.tv_index_finger, "field 'tvIndexFinger'", TextView.class);
        handScanActivity.tvMiddleFinger = Utils.findRequiredViewAsType(view, R.id.tv_middle_finger, "field 'tvMiddleFinger'", TextView.class);
        handScanActivity.tvRingFinger = Utils.findRequiredViewAsType(view, R.id.tv_ring_finger, "field 'tvRingFinger'", TextView.class);
        handScanActivity.tvLittleFinger = Utils.findRequiredViewAsType(view, R.id.tv_little_finger, "field 'tvLittleFinger'", TextView.class);
        handScanActivity.tvLoveLine = Utils.findRequiredViewAsType(view, R.id.tv_love_line, "field 'tvLoveLine'", TextView.class);
        handScanActivity.tvWisdomLine = Utils.findRequiredViewAsType(view, R.id.tv_wisdom_line, "field 'tvWisdomLine'", TextView.class);
        handScanActivity.tvLifeLine = Utils.findRequiredViewAsType(view, R.id.tv_life_line, "field 'tvLifeLine'", TextView.class);
        handScanActivity.tvIndexFingerRight = Utils.findRequiredViewAsType(view, R.id.tv_index_finger_right, "field 'tvIndexFingerRight'", TextView.class);
        handScanActivity.tvMiddleFingerRight = Utils.findRequiredViewAsType(view, R.id.tv_middle_finger_right, "field 'tvMiddleFingerRight'", TextView.class);
        handScanActivity.tvRingFingerRight = Utils.findRequiredViewAsType(view, R.id.tv_ring_finger_right, "field 'tvRingFingerRight'", TextView.class);
        handScanActivity.tvLittleFingerRight = Utils.findRequiredViewAsType(view, R.id.tv_little_finger_right, "field 'tvLittleFingerRight'", TextView.class);
        handScanActivity.tvLoveLineRight = Utils.findRequiredViewAsType(view, R.id.tv_love_line_right, "field 'tvLoveLineRight'", TextView.class);
        handScanActivity.tvWisdomLineRight = Utils.findRequiredViewAsType(view, R.id.tv_wisdom_line_right, "field 'tvWisdomLineRight'", TextView.class);
        handScanActivity.tvLifeLineRight = Utils.findRequiredViewAsType(view, R.id.tv_life_line_right, "field 'tvLifeLineRight'", TextView.class);
        // Three separate LinearLayout containers, looked up as that class. A layout that changes
        // any of them to another ViewGroup type makes the cast check here fail.
        handScanActivity.mLlStep1 = Utils.findRequiredViewAsType(view, R.id.ll_step1, "field 'mLlStep1'", LinearLayout.class);
        handScanActivity.mLlStep2 = Utils.findRequiredViewAsType(view, R.id.ll_step2, "field 'mLlStep2'", LinearLayout.class);
        handScanActivity.mLlStep3 = Utils.findRequiredViewAsType(view, R.id.ll_step3, "field 'mLlStep3'", LinearLayout.class);
        // Each finger location has a TextView here and an AppCompatImageView four lines below,
        // found by ids that differ only in the tv_ or img_ prefix. Adding a fifth location means
        // adding both fields, both lookups and both clearings in unbind.
        handScanActivity.mTvIndexFingerLocation = Utils.findRequiredViewAsType(view, R.id.tv_index_finger_location, "field 'mTvIndexFingerLocation'", TextView.class);
        handScanActivity.mTvMiddleFingerLocation = Utils.findRequiredViewAsType(view, R.id.tv_middle_finger_location, "field 'mTvMiddleFingerLocation'", TextView.class);
        handScanActivity.mTvRingFingerLocation = Utils.findRequiredViewAsType(view, R.id.tv_ring_finger_location, "field 'mTvRingFingerLocation'", TextView.class);
        handScanActivity.mTvLittleFingerLocation = Utils.findRequiredViewAsType(view, R.id.tv_little_finger_location, "field 'mTvLittleFingerLocation'", TextView.class);
        handScanActivity.mImgIndexFingerLocation = Utils.findRequiredViewAsType(view, R.id.img_index_finger_location, "field 'mImgIndexFingerLocation'", AppCompatImageView.class);
        handScanActivity.mImgMiddleFingerLocation = Utils.findRequiredViewAsType(view, R.id.img_middle_finger_location, "field 'mImgMiddleFingerLocation'", AppCompatImageView.class);
        handScanActivity.mImgRingFingerLocation = Utils.findRequiredViewAsType(view, R.id.img_ring_finger_location, "field 'mImgRingFingerLocation'", AppCompatImageView.class);
        handScanActivity.mImgLittleFingerLocation = Utils.findRequiredViewAsType(view, R.id.img_little_finger_location, "field 'mImgLittleFingerLocation'", AppCompatImageView.class);
        // These two ring images are plain AppCompatImageView lookups with no text partners, unlike
        // the location pairs around them.
        handScanActivity.imgRingOut = Utils.findRequiredViewAsType(view, R.id.img_ring_out, "field 'imgRingOut'", AppCompatImageView.class);
        handScanActivity.imgRingIn = Utils.findRequiredViewAsType(view, R.id.img_ring_in, "field 'imgRingIn'", AppCompatImageView.class);
        // The three line locations follow the same TextView and image pairing as the finger
        // locations above.
        handScanActivity.mTvLoveLineLocation = Utils.findRequiredViewAsType(view, R.id.tv_love_line_location, "field 'mTvLoveLineLocation'", TextView.class);
        handScanActivity.mTvWisdomLineLocation = Utils.findRequiredViewAsType(view, R.id.tv_wisdom_line_location, "field 'mTvWisdomLineLocation'", TextView.class);
        handScanActivity.mTvLifeLineLocation = Utils.findRequiredViewAsType(view, R.id.tv_life_line_location, "field 'mTvLifeLineLocation'", TextView.class);
        handScanActivity.mImgLoveLineLocation = Utils.findRequiredViewAsType(view, R.id.img_love_line_location, "field 'mImgLoveLineLocation'", AppCompatImageView.class);
        handScanActivity.mImgWisdomLineLocation = Utils.findRequiredViewAsType(view, R.id.img_wisdom_line_location, "field 'mImgWisdomLineLocation'", AppCompatImageView.class);
        handScanActivity.mImgLifeLineLocation = Utils.findRequiredViewAsType(view, R.id.img_life_line_location, "field 'mImgLifeLineLocation'", AppCompatImageView.class);
        // The three analysis labels pair with the three images after them, in the same order. The
        // measurment spelling is part of both the field names and the ids, so it must match
        // exactly in the layout.
        handScanActivity.mTvPalmFeatureExtraction = Utils.findRequiredViewAsType(view, R.id.tv_palm_feature_extraction, "field 'mTvPalmFeatureExtraction'", TextView.class);
        handScanActivity.mTvColorFeatureExtraction = Utils.findRequiredViewAsType(view, R.id.tv_color_feature_extraction, "field 'mTvColorFeatureExtraction'", TextView.class);
        handScanActivity.mTvPalmLengthMeasurment = Utils.findRequiredViewAsType(view, R.id.tv_palm_length_measurment, "field 'mTvPalmLengthMeasurment'", TextView.class);
        handScanActivity.mImgPalmFeatureExtraction = Utils.findRequiredViewAsType(view, R.id.img_palm_feature_extraction, "field 'mImgPalmFeatureExtraction'", AppCompatImageView.class);
        handScanActivity.mImgColorFeatureExtraction = Utils.findRequiredViewAsType(view, R.id.img_color_feature_extraction, "field 'mImgColorFeatureExtraction'", AppCompatImageView.class);
        handScanActivity.mImgPalmLengthMeasurment = Utils.findRequiredViewAsType(view, R.id.img_palm_length_measurment, "field 'mImgPalmLengthMeasurment'", AppCompatImageView.class);
        // The progress view is found as the custom HandAnalyzeProgressView class, so the layout
        // must use that class at this id.
        handScanActivity.mProgressView = Utils.findRequiredViewAsType(view, R.id.progress_view, "field 'mProgressView'", HandAnalyzeProgressView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // Reads the target once, so the check and the clearing use the same reference.
        HandScanActivity handScanActivity = this.target;
        // A binding already cleared ends here, which makes a double unbind an error rather than a
        // no-op.
        if (handScanActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so any later call fails at the check above.
        this.target = null;
        // Nulls every field the constructor set, in the same order. Both lists must be kept in
        // step when views are added or removed, or the activity keeps a view after unbind.
        handScanActivity.clHand = null;
        handScanActivity.pathContainer = null;
        handScanActivity.mHandCircleView = null;
        handScanActivity.mClHandInfo = null;
        handScanActivity.mClHandInfoRight = null;
        handScanActivity.tvIndexFinger = null;
        handScanActivity.tvMiddleFinger = null;
        handScanActivity.tvRingFinger = null;
        handScanActivity.tvLittleFinger = null;
        handScanActivity.tvLoveLine = null;
        handScanActivity.tvWisdomLine = null;
        handScanActivity.tvLifeLine = null;
        handScanActivity.tvIndexFingerRight = null;
        handScanActivity.tvMiddleFingerRight = null;
        handScanActivity.tvRingFingerRight = null;
        handScanActivity.tvLittleFingerRight = null;
        handScanActivity.tvLoveLineRight = null;
        handScanActivity.tvWisdomLineRight = null;
        handScanActivity.tvLifeLineRight = null;
        handScanActivity.mLlStep1 = null;
        handScanActivity.mLlStep2 = null;
        handScanActivity.mLlStep3 = null;
        handScanActivity.mTvIndexFingerLocation = null;
        handScanActivity.mTvMiddleFingerLocation = null;
        handScanActivity.mTvRingFingerLocation = null;
        handScanActivity.mTvLittleFingerLocation = null;
        handScanActivity.mImgIndexFingerLocation = null;
        handScanActivity.mImgMiddleFingerLocation = null;
        handScanActivity.mImgRingFingerLocation = null;
        handScanActivity.mImgLittleFingerLocation = null;
        handScanActivity.imgRingOut = null;
        handScanActivity.imgRingIn = null;
        handScanActivity.mTvLoveLineLocation = null;
        handScanActivity.mTvWisdomLineLocation = null;
        handScanActivity.mTvLifeLineLocation = null;
        handScanActivity.mImgLoveLineLocation = null;
        handScanActivity.mImgWisdomLineLocation = null;
        handScanActivity.mImgLifeLineLocation = null;
        handScanActivity.mTvPalmFeatureExtraction = null;
        handScanActivity.mTvColorFeatureExtraction = null;
        handScanActivity.mTvPalmLengthMeasurment = null;
        handScanActivity.mImgPalmFeatureExtraction = null;
        handScanActivity.mImgColorFeatureExtraction = null;
        handScanActivity.mImgPalmLengthMeasurment = null;
        handScanActivity.mProgressView = null;
    }
}
