/*
 * Binds the unlock activity's views to its fields with Butterknife helpers. It sends clicks on the
 * watch-video area, the upgrade button and the close icon to the activity's onViewClick. The
 * constructor looks up each view by resource id under a source view and stores it on the target.
 * unbind reverses this: it nulls those fields and removes the three click listeners, whose views
 * are kept in the three View fields only for that purpose.
 */
package com.melrario.module_baby.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrario.module_baby.R;

public class BabyUnlockActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings were already
   * cleared.
   */
  private BabyUnlockActivity target;

  private View clWatchVideoView;

  private View btnVipView;

  private View ivCloseView;

  @UiThread
  public BabyUnlockActivity_ViewBinding(BabyUnlockActivity target) {
    // Uses the window's decor view as the lookup root, so any id in the activity's whole layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BabyUnlockActivity_ViewBinding(final BabyUnlockActivity target, View source) {
    this.target = target;

    target.flUnlockBg = Utils.findRequiredViewAsType(source, R.id.fl_unlock_bg, "field 'flUnlockBg'", FrameLayout.class);
    View view;
    // findRequiredView throws if the id is absent, and the quoted description is used in that
    // error message.
    view = Utils.findRequiredView(source, R.id.cl_unlock_watch_video, "field 'clWatchVideo' and method 'onViewClick'");
    target.clWatchVideo = Utils.castView(view, R.id.cl_unlock_watch_video, "field 'clWatchVideo'", ConstraintLayout.class);
    clWatchVideoView = view;
    // Butterknife's debouncing listener ignores repeated clicks that arrive in quick succession,
    // so onViewClick runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.clLoadingVideo = Utils.findRequiredViewAsType(source, R.id.cl_loading, "field 'clLoadingVideo'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_upgrade, "field 'btnVip' and method 'onViewClick'");
    target.btnVip = Utils.castView(view, R.id.btn_upgrade, "field 'btnVip'", Button.class);
    btnVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_unlock_close, "field 'ivClose' and method 'onViewClick'");
    target.ivClose = Utils.castView(view, R.id.iv_unlock_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvUnlockTitle = Utils.findRequiredViewAsType(source, R.id.tv_unlock_title, "field 'tvUnlockTitle'", TextView.class);
    target.tvUnlockDesc = Utils.findRequiredViewAsType(source, R.id.tv_unlock_desc, "field 'tvUnlockDesc'", TextView.class);
    target.ivResultFatherBg = Utils.findRequiredViewAsType(source, R.id.iv_result_father_bg, "field 'ivResultFatherBg'", ImageView.class);
    target.ivResultMotherBg = Utils.findRequiredViewAsType(source, R.id.iv_result_mother_bg, "field 'ivResultMotherBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BabyUnlockActivity target = this.target;
    // A second call to unbind fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flUnlockBg = null;
    target.clWatchVideo = null;
    target.clLoadingVideo = null;
    target.btnVip = null;
    target.ivClose = null;
    target.tvUnlockTitle = null;
    target.tvUnlockDesc = null;
    target.ivResultFatherBg = null;
    target.ivResultMotherBg = null;

    // Removing the listeners drops the anonymous click handlers, which each hold a reference to
    // the activity.
    clWatchVideoView.setOnClickListener(null);
    clWatchVideoView = null;
    btnVipView.setOnClickListener(null);
    btnVipView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
