/*
 * Binds AnimalUnlockActivity's view fields to views in its layout and routes clicks on three of
 * them to onViewClick. The constructor looks up each id under the source view and fails with the
 * given description when a view is missing or has the wrong type. The three clickable views are
 * also kept here, so unbind can remove their listeners after it has cleared the activity's fields.
 * unbind works once; a second call throws because target is already null.
 */
package com.melrario.module_animal.view.activity;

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

import com.melrario.module_animal.R;

public class AnimalUnlockActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; this is how unbind detects a repeated call.
   */
  private AnimalUnlockActivity target;

  /**
   * The click views are held here, apart from the activity fields, so their listeners can still be
   * removed after those fields are cleared.
   */
  private View viewWatchVideo;

  private View viewUpgrade;

  private View viewClose;

  @UiThread
  public AnimalUnlockActivity_ViewBinding(AnimalUnlockActivity target) {
    // The decor view is used as the source, so the ids are looked up across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnimalUnlockActivity_ViewBinding(final AnimalUnlockActivity target, View source) {
    this.target = target;

    View view;
    target.flUnlockBg = Utils.findRequiredViewAsType(source, R.id.fl_unlock_bg, "field 'flUnlockBg'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.cl_unlock_watch_video, "field 'clWatchVideo' and method 'onViewClick'");
    target.clWatchVideo = Utils.castView(view, R.id.cl_unlock_watch_video, "field 'clWatchVideo'", ConstraintLayout.class);
    viewWatchVideo = view;
    // The debouncing listener drops a click that comes too soon after a previous one before
    // passing it to onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.clLoadingVideo = Utils.findRequiredViewAsType(source, R.id.cl_loading, "field 'clLoadingVideo'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_upgrade, "field 'btnVip' and method 'onViewClick'");
    target.btnVip = Utils.castView(view, R.id.btn_upgrade, "field 'btnVip'", Button.class);
    viewUpgrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_unlock_close, "field 'ivClose' and method 'onViewClick'");
    target.ivClose = Utils.castView(view, R.id.iv_unlock_close, "field 'ivClose'", ImageView.class);
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvUnlockTitle = Utils.findRequiredViewAsType(source, R.id.tv_unlock_title, "field 'tvUnlockTitle'", TextView.class);
    target.tvUnlockDesc = Utils.findRequiredViewAsType(source, R.id.tv_unlock_desc, "field 'tvUnlockDesc'", TextView.class);
    target.ivResultBg = Utils.findRequiredViewAsType(source, R.id.iv_result_bg, "field 'ivResultBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnimalUnlockActivity target = this.target;
    // Refuses a second unbind rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With these fields null, the activity's null checks skip the views after unbind.
    target.flUnlockBg = null;
    target.clWatchVideo = null;
    target.clLoadingVideo = null;
    target.btnVip = null;
    target.ivClose = null;
    target.tvUnlockTitle = null;
    target.tvUnlockDesc = null;
    target.ivResultBg = null;

    // Removing the listeners stops the views from holding the target through their anonymous click
    // handlers.
    viewWatchVideo.setOnClickListener(null);
    viewWatchVideo = null;
    viewUpgrade.setOnClickListener(null);
    viewUpgrade = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
