/*
 * Binds UnlockActivity's five view fields by id and hooks the watch row, upgrade button and close
 * icon to its onViewClick through debounced listeners. The two-argument constructor does the
 * lookups against a given view tree. unbind clears the fields and listeners and may run only once.
 */
package com.ab.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ab.base.R;

public class UnlockActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and checked so that a second unbind is rejected.
   */
  private UnlockActivity target;

  /**
   * Held only so unbind can remove the listeners from these three views.
   */
  private View clWatchVideoView;
  private View btnVipView;
  private View ivCloseView;

  @UiThread
  public UnlockActivity_ViewBinding(UnlockActivity target) {
    // Uses the decor view, so the layout must already be set when this runs. Any missing id throws
    // IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnlockActivity_ViewBinding(final UnlockActivity target, View source) {
    this.target = target;

    View view;
    // fl_unlock_bg is only looked up and type-checked here; the same applies to cl_loading below.
    // Neither gets a listener.
    target.flUnlockBg = Utils.findRequiredViewAsType(source, R.id.fl_unlock_bg, "field 'flUnlockBg'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.cl_unlock_watch_video, "field 'clWatchVideo' and method 'onViewClick'");
    target.clWatchVideo = Utils.castView(view, R.id.cl_unlock_watch_video, "field 'clWatchVideo'", ConstraintLayout.class);
    clWatchVideoView = view;
    // Debouncing lets a fast double tap reach onViewClick once, so one gesture does not request
    // two ad loads.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    UnlockActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flUnlockBg = null;
    target.clWatchVideo = null;
    target.clLoadingVideo = null;
    target.btnVip = null;
    target.ivClose = null;

    // Removing the listeners drops their reference to the activity.
    clWatchVideoView.setOnClickListener(null);
    clWatchVideoView = null;
    btnVipView.setOnClickListener(null);
    btnVipView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
