/*
 * Connects GenderUnlockActivity's eight view fields to the layout and sends clicks on the
 * watch-video panel, upgrade button and close icon to its onViewClick. Each lookup uses an R id
 * and fails with a message naming the field if the view is absent or of another type. The three
 * clickable views are kept so unbind can detach their listeners; the loading panel, texts and
 * images are bound without listeners. unbind nulls every field and may run only once.
 */
package com.melrario.module_gender.view.activity;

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

import com.melrario.module_gender.R;

public class GenderUnlockActivity_ViewBinding implements Unbinder {
  private GenderUnlockActivity target;

  /**
   * Held only for unbind; the other bound views need no listener.
   */
  private View watchVideoView;

  private View upgradeView;

  private View closeView;

  @UiThread
  public GenderUnlockActivity_ViewBinding(GenderUnlockActivity target) {
    // The decor view is the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GenderUnlockActivity_ViewBinding(final GenderUnlockActivity target, View source) {
    this.target = target;

    View view;
    target.flUnlockBg = Utils.findRequiredViewAsType(source, R.id.fl_unlock_bg, "field 'flUnlockBg'", FrameLayout.class);
    // findRequiredView checks only that the view exists; castView then checks that it is a
    // ConstraintLayout.
    view = Utils.findRequiredView(source, R.id.cl_unlock_watch_video, "field 'clWatchVideo' and method 'onViewClick'");
    target.clWatchVideo = Utils.castView(view, R.id.cl_unlock_watch_video, "field 'clWatchVideo'", ConstraintLayout.class);
    watchVideoView = view;
    // Debounced, so a quick double tap on the panel starts one ad load rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    // The loading panel has no click binding; the activity only switches its visibility.
    target.clLoadingVideo = Utils.findRequiredViewAsType(source, R.id.cl_loading, "field 'clLoadingVideo'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_upgrade, "field 'btnVip' and method 'onViewClick'");
    target.btnVip = Utils.castView(view, R.id.btn_upgrade, "field 'btnVip'", Button.class);
    upgradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_unlock_close, "field 'ivClose' and method 'onViewClick'");
    target.ivClose = Utils.castView(view, R.id.iv_unlock_close, "field 'ivClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.tvUnlockTitle = Utils.findRequiredViewAsType(source, R.id.tv_unlock_title, "field 'tvUnlockTitle'", TextView.class);
    target.tvUnlockDesc = Utils.findRequiredViewAsType(source, R.id.tv_unlock_desc, "field 'tvUnlockDesc'", TextView.class);
    target.ivResultBg = Utils.findRequiredViewAsType(source, R.id.iv_result_bg, "field 'ivResultBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GenderUnlockActivity target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flUnlockBg = null;
    target.clWatchVideo = null;
    target.clLoadingVideo = null;
    target.btnVip = null;
    target.ivClose = null;
    target.tvUnlockTitle = null;
    target.tvUnlockDesc = null;
    target.ivResultBg = null;

    // Listeners are removed after the fields, so the views stop referring to the activity.
    watchVideoView.setOnClickListener(null);
    watchVideoView = null;
    upgradeView.setOnClickListener(null);
    upgradeView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
