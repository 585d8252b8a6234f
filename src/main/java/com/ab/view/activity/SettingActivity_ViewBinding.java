/*
 * Wires SettingActivity's views to its fields and click handler through ButterKnife. The
 * constructor looks up each view by id, stores it in the activity's field after a type check, and
 * attaches a debounced listener that forwards to onViewClick. Six views get listeners, and two of
 * them (cl_feedback and cl_privacy) have no field in the activity. unbind must be called once,
 * after binding, to clear the activity's fields and detach every listener.
 */
package com.ab.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ab.base.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity. unbind sets it to null, which is how a second unbind call is detected.
   */
  private SettingActivity target;

  /**
   * Listener-bearing views are kept here so unbind can detach them, including the two that have no
   * activity field.
   */
  private View ivBackView;
  private View clVipInfoView;
  private View tvFeedbackView;
  private View tvPrivacyView;
  private View clFeedbackView;
  private View clPrivacyView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Binds against the window's decor view, so every id must exist in the activity's content. A
    // missing id makes findRequiredView throw IllegalStateException, naming the field from the
    // description string.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_setting_back, "field 'ivBack' and method 'onViewClick'");
    target.ivBack = Utils.castView(view, R.id.iv_setting_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debounced listener drops repeat clicks that arrive before it re-enables, so a quick
    // double tap reaches onViewClick once. The handler tells the views apart by the View it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_vip_info, "field 'clVipInfo' and method 'onViewClick'");
    target.clVipInfo = Utils.castView(view, R.id.cl_vip_info, "field 'clVipInfo'", ConstraintLayout.class);
    clVipInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvVipType = Utils.findRequiredViewAsType(source, R.id.tv_vip_type, "field 'tvVipType'", TextView.class);
    target.tvVipDesc = Utils.findRequiredViewAsType(source, R.id.tv_vip_desc, "field 'tvVipDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_feedback_desc, "field 'tvFeedback' and method 'onViewClick'");
    target.tvFeedback = Utils.castView(view, R.id.tv_feedback_desc, "field 'tvFeedback'", TextView.class);
    tvFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_desc, "field 'tvPrivacy' and method 'onViewClick'");
    target.tvPrivacy = Utils.castView(view, R.id.tv_privacy_desc, "field 'tvPrivacy'", TextView.class);
    tvPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvVipAlready = Utils.findRequiredViewAsType(source, R.id.tv_vip_already, "field 'tvVipAlready'", TextView.class);
    // Only a listener is attached here, because no activity field holds this row; cl_privacy below
    // is handled the same way.
    view = Utils.findRequiredView(source, R.id.cl_feedback, "method 'onViewClick'");
    clFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_privacy, "method 'onViewClick'");
    clPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind fails fast instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.clVipInfo = null;
    target.tvVipType = null;
    target.tvVipDesc = null;
    target.tvFeedback = null;
    target.tvPrivacy = null;
    target.tvVipAlready = null;

    // Detaching the listeners drops the anonymous classes' reference to the activity, so these
    // views no longer call into it.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    clVipInfoView.setOnClickListener(null);
    clVipInfoView = null;
    tvFeedbackView.setOnClickListener(null);
    tvFeedbackView = null;
    tvPrivacyView.setOnClickListener(null);
    tvPrivacyView = null;
    clFeedbackView.setOnClickListener(null);
    clFeedbackView = null;
    clPrivacyView.setOnClickListener(null);
    clPrivacyView = null;
  }
}
