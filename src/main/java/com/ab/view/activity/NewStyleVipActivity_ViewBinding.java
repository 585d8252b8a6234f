/*
 * Connects NewStyleVipActivity to its layout: the constructor looks up each view by id and stores
 * it in the matching activity field. It fails with the given description if a view is missing or
 * of the wrong type. The two product rows also get click listeners that forward to onViewClick,
 * and their views are kept so unbind can detach them. unbind clears every field and listener and
 * may run only once per binding.
 */
package com.ab.view.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ab.base.R;

public class NewStyleVipActivity_ViewBinding implements Unbinder {
  private NewStyleVipActivity target;

  private View monthlyBtnView;
  private View yearlyBtnView;

  @UiThread
  public NewStyleVipActivity_ViewBinding(NewStyleVipActivity activity) {
    // Searches from the window's decor view, so the activity's content must already be set or
    // every required lookup fails.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public NewStyleVipActivity_ViewBinding(final NewStyleVipActivity activity, View source) {
    this.target = activity;

    View view;
    activity.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_vip_back, "field 'ivBack'", ImageView.class);
    activity.mVideoView = Utils.findRequiredViewAsType(source, R.id.vv_video, "field 'mVideoView'", VideoView.class);
    // The row is looked up once as a plain View so the same object can be cast into the field,
    // kept for unbind and given the click listener.
    view = Utils.findRequiredView(source, R.id.second_vip_product, "field 'mSubMonthlyBtn' and method 'onViewClick'");
    activity.mSubMonthlyBtn = Utils.castView(view, R.id.second_vip_product, "field 'mSubMonthlyBtn'", ViewGroup.class);
    monthlyBtnView = view;
    // The debouncing listener filters rapid repeated clicks before calling onViewClick with the
    // clicked view, whose id decides which product is selected.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.first_vip_product, "field 'mSubYearlyBtn' and method 'onViewClick'");
    activity.mSubYearlyBtn = Utils.castView(view, R.id.first_vip_product, "field 'mSubYearlyBtn'", ViewGroup.class);
    yearlyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClick(p0);
      }
    });
    activity.mFreeTrialText = Utils.findRequiredViewAsType(source, R.id.u4, "field 'mFreeTrialText'", TextView.class);
    activity.mFullYearYearlyText = Utils.findRequiredViewAsType(source, R.id.u7, "field 'mFullYearYearlyText'", TextView.class);
    activity.mStateMonthlyView = Utils.findRequiredViewAsType(source, R.id.jv, "field 'mStateMonthlyView'", ImageView.class);
    activity.mStateYearlyView = Utils.findRequiredViewAsType(source, R.id.jw, "field 'mStateYearlyView'", ImageView.class);
    activity.mFullDescText = Utils.findRequiredViewAsType(source, R.id.r7, "field 'mFullDescText'", TextView.class);
    activity.btnCarryON = Utils.findRequiredViewAsType(source, R.id.cl_carry_on_new_style, "field 'btnCarryON'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewStyleVipActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.mVideoView = null;
    target.mSubMonthlyBtn = null;
    target.mSubYearlyBtn = null;
    target.mFreeTrialText = null;
    target.mFullYearYearlyText = null;
    target.mStateMonthlyView = null;
    target.mStateYearlyView = null;
    target.mFullDescText = null;
    target.btnCarryON = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the row
    // views no longer reference it through them.
    monthlyBtnView.setOnClickListener(null);
    monthlyBtnView = null;
    yearlyBtnView.setOnClickListener(null);
    yearlyBtnView = null;
  }
}
