/*
 * Attaches the views of HandReportActivity's layout to that activity's fields, and later detaches
 * them. The constructor looks up each view by id under a root view and stores it on the activity,
 * and unbind sets those fields back to null. The binding remembers the activity in a field between
 * these two calls. That field being null is what marks the binding as cleared, so unbind may run
 * only once after binding. Code in the activity can use its view fields only while the binding is
 * in place.
 */
package com.melrario.module_hand.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrario.module_hand.R;
import com.melrario.module_hand.view.view.HandCircleView;

public class HandReportActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. It is set by the constructor and set to null by
     * unbind, so a null value here means the bindings were already cleared.
     */
    private HandReportActivity target;

    @UiThread
    public HandReportActivity_ViewBinding(HandReportActivity handReportActivity) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this runs, or the lookups below find nothing.
        this(handReportActivity, handReportActivity.getWindow().getDecorView());
    }

    @UiThread
    public HandReportActivity_ViewBinding(HandReportActivity handReportActivity, View view) {
        // The target is stored before any lookup, so unbind can later find the activity whose
        // fields it must clear.
        this.target = handReportActivity;
        // Each lookup finds the view by id under the root and casts it to the given class.
        // ButterKnife throws if the id is absent or the view has another type, and the quoted
        // field text names the field in that error.
        handReportActivity.mImgBgTop = Utils.findRequiredViewAsType(view, R.id.img_bg_top, "field 'mImgBgTop'", AppCompatImageView.class);
        // The field and the id differ in name. The lookup goes only by R.id.btn_unlock, so
        // renaming that id in the layout breaks this field even though the field name does not
        // mention it.
        handReportActivity.mBtnTryAgain = Utils.findRequiredViewAsType(view, R.id.btn_unlock, "field 'mBtnTryAgain'", ConstraintLayout.class);
        handReportActivity.mImgBack = Utils.findRequiredViewAsType(view, R.id.iv_aging_back, "field 'mImgBack'", AppCompatImageView.class);
        handReportActivity.mClScroll = Utils.findRequiredViewAsType(view, R.id.cl_scroll, "field 'mClScroll'", ConstraintLayout.class);
        handReportActivity.mImgRealHand = Utils.findRequiredViewAsType(view, R.id.img_real_hand, "field 'mImgRealHand'", AppCompatImageView.class);
        // Here clHand is found by R.id.cl_real_hand, while the scan screen's binding fills its own
        // clHand from R.id.cl_hand.
        handReportActivity.clHand = Utils.findRequiredViewAsType(view, R.id.cl_real_hand, "field 'clHand'", ConstraintLayout.class);
        handReportActivity.mHandCircleView = Utils.findRequiredViewAsType(view, R.id.hand_view, "field 'mHandCircleView'", HandCircleView.class);
        handReportActivity.mClHandInfo = Utils.findRequiredViewAsType(view, R.id.cl_hand_info, "field 'mClHandInfo'", ConstraintLayout.class);
        handReportActivity.mClHandInfoRight = Utils.findRequiredViewAsType(view, R.id.cl_hand_info_right, "field 'mClHandInfoRight'", ConstraintLayout.class);
        // The hand overlay views from here down use the same ids as in HandScanActivity's binding,
        // so both layouts must keep these ids.
        handReportActivity.pathContainer = Utils.findRequiredViewAsType(view, R.id.path_container, "field 'pathContainer'", FrameLayout.class);
        handReportActivity.tvIndexFinger = Utils.findRequiredViewAsType(view, R.id.tv_index_finger, "field 'tvIndexFinger'", TextView.class);
        handReportActivity.tvMiddleFinger = Utils.findRequiredViewAsType(view, R.id.tv_middle_finger, "field 'tvMiddleFinger'", TextView.class);
        handReportActivity.tvRingFinger = Utils.findRequiredViewAsType(view, R.id.tv_ring_finger, "field 'tvRingFinger'", TextView.class);
        handReportActivity.tvLittleFinger = Utils.findRequiredViewAsType(view, R.id.tv_little_finger, "field 'tvLittleFinger'", TextView.class);
        handReportActivity.tvLoveLine = Utils.findRequiredViewAsType(view, R.id.tv_love_line, "field 'tvLoveLine'", TextView.class);
        handReportActivity.tvWisdomLine = Utils.findRequiredViewAsType(view, R.id.tv_wisdom_line, "field 'tvWisdomLine'", TextView.class);
        handReportActivity.tvLifeLine = Utils.findRequiredViewAsType(view, R.id.tv_life_line, "field 'tvLifeLine'", TextView.class);
        handReportActivity.tvIndexFingerRight = Utils.findRequiredViewAsType(view, R.id.tv_index_finger_right, "field 'tvIndexFingerRight'", TextView.class);
        handReportActivity.tvMiddleFingerRight = Utils.findRequiredViewAsType(view, R.id.tv_middle_finger_right, "field 'tvMiddleFingerRight'", TextView.class);
        handReportActivity.tvRingFingerRight = Utils.findRequiredViewAsType(view, R.id.tv_ring_finger_right, "field 'tvRingFingerRight'", TextView.class);
        handReportActivity.tvLittleFingerRight = Utils.findRequiredViewAsType(view, R.id.tv_little_finger_right, "field 'tvLittleFingerRight'", TextView.class);
        handReportActivity.tvLoveLineRight = Utils.findRequiredViewAsType(view, R.id.tv_love_line_right, "field 'tvLoveLineRight'", TextView.class);
        handReportActivity.tvWisdomLineRight = Utils.findRequiredViewAsType(view, R.id.tv_wisdom_line_right, "field 'tvWisdomLineRight'", TextView.class);
        handReportActivity.tvLifeLineRight = Utils.findRequiredViewAsType(view, R.id.tv_life_line_right, "field 'tvLifeLineRight'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // The target is copied to a local so the check and the clearing below act on the same
        // activity.
        HandReportActivity handReportActivity = this.target;
        // A second unbind, or an unbind on a binding already cleared, lands here and fails instead
        // of silently doing nothing.
        if (handReportActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the view fields, so any later unbind call throws even if
        // clearing a field below were to fail.
        this.target = null;
        // Each field bound in the constructor is set back to null here. A field added to one list
        // must be added to the other, or the activity keeps a view after unbinding.
        handReportActivity.mImgBgTop = null;
        handReportActivity.mBtnTryAgain = null;
        handReportActivity.mImgBack = null;
        handReportActivity.mClScroll = null;
        handReportActivity.mImgRealHand = null;
        handReportActivity.clHand = null;
        handReportActivity.mHandCircleView = null;
        handReportActivity.mClHandInfo = null;
        handReportActivity.mClHandInfoRight = null;
        handReportActivity.pathContainer = null;
        handReportActivity.tvIndexFinger = null;
        handReportActivity.tvMiddleFinger = null;
        handReportActivity.tvRingFinger = null;
        handReportActivity.tvLittleFinger = null;
        handReportActivity.tvLoveLine = null;
        handReportActivity.tvWisdomLine = null;
        handReportActivity.tvLifeLine = null;
        handReportActivity.tvIndexFingerRight = null;
        handReportActivity.tvMiddleFingerRight = null;
        handReportActivity.tvRingFingerRight = null;
        handReportActivity.tvLittleFingerRight = null;
        handReportActivity.tvLoveLineRight = null;
        handReportActivity.tvWisdomLineRight = null;
        handReportActivity.tvLifeLineRight = null;
    }
}
