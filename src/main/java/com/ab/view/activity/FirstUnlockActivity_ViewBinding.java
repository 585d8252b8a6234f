/*
 * Connects FirstUnlockActivity's fields and click handling to its layout. The constructor finds
 * each required view by id, casts it and assigns it to the matching field. It also attaches
 * debouncing click listeners on the watch, upgrade and back views, all of which forward to
 * onViewClick. unbind reverses this by nulling the fields and listeners, and it may run only once.
 */
package com.ab.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ab.base.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class FirstUnlockActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value is what marks the bindings as already cleared.
   */
  private FirstUnlockActivity target;

  /**
   * The clicked views are kept so that unbind can detach their listeners.
   */
  private View watchVideoView;

  private View upgradeView;

  private View backView;

  @UiThread
  public FirstUnlockActivity_ViewBinding(FirstUnlockActivity target) {
    // Looks up views from the window's decor view, so the layout must already be set, or
    // findRequiredView fails on the first id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FirstUnlockActivity_ViewBinding(final FirstUnlockActivity target, View source) {
    this.target = target;

    View view;
    // The description text names the field and method that need this view, and it appears in the
    // exception thrown when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.cl_unlock_watch_video, "field 'clWatchVideo' and method 'onViewClick'");
    target.clWatchVideo = Utils.castView(view, R.id.cl_unlock_watch_video, "field 'clWatchVideo'", ConstraintLayout.class);
    watchVideoView = view;
    // A debouncing listener drops a second click that comes before the reset posted after the
    // first one has run. This keeps a quick double tap from requesting two ads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.clLoadingVideo = Utils.findRequiredViewAsType(source, R.id.cl_loading, "field 'clLoadingVideo'", ConstraintLayout.class);
    target.btnVip = Utils.findRequiredViewAsType(source, R.id.btn_upgrade, "field 'btnVip'", TextView.class);
    target.tvUnlockTitle = Utils.findRequiredViewAsType(source, R.id.tv_unlock_title, "field 'tvUnlockTitle'", TextView.class);
    target.tvUnlockDesc = Utils.findRequiredViewAsType(source, R.id.tv_unlock_desc, "field 'tvUnlockDesc'", TextView.class);
    target.tvModuleTitle = Utils.findRequiredViewAsType(source, R.id.tv_module_unlock_title, "field 'tvModuleTitle'", TextView.class);
    target.ivUnlockBg = Utils.findRequiredViewAsType(source, R.id.iv_unlock_bg, "field 'ivUnlockBg'", RoundedImageView.class);
    // The upgrade container has a click handler but no field, so upgradeView is its only
    // reference.
    view = Utils.findRequiredView(source, R.id.cl_btn_upgrade, "method 'onViewClick'");
    upgradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_unlock_back, "method 'onViewClick'");
    backView = view;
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
    FirstUnlockActivity target = this.target;
    // Calling unbind a second time throws here instead of dereferencing the view references that
    // were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clWatchVideo = null;
    target.clLoadingVideo = null;
    target.btnVip = null;
    target.tvUnlockTitle = null;
    target.tvUnlockDesc = null;
    target.tvModuleTitle = null;
    target.ivUnlockBg = null;

    // Detaching the listeners means the views no longer keep the activity reachable through the
    // anonymous listener classes.
    watchVideoView.setOnClickListener(null);
    watchVideoView = null;
    upgradeView.setOnClickListener(null);
    upgradeView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
