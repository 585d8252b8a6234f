/*
 * Connects ImageSaveFinishActivity's image and ad container fields and its four tap handlers to
 * views in its layout, and reverses that in unbind. Required lookups throw IllegalStateException
 * when an id is missing or a view is the wrong class. Each clickable view is held here only so
 * unbind can clear its listener, since the activity has no field for them.
 */
package com.melrario.module_cartoon.view.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrario.module_cartoon.R;

public class ImageSaveFinishActivity_ViewBinding implements Unbinder {
  private ImageSaveFinishActivity target;

  private View viewBack;

  private View viewShare;

  private View viewContinue;

  private View viewHome;

  /**
   * The decor view is searched, so the activity's layout must already be set on the window.
   */
  @UiThread
  public ImageSaveFinishActivity_ViewBinding(ImageSaveFinishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageSaveFinishActivity_ViewBinding(final ImageSaveFinishActivity target, View source) {
    this.target = target;

    View view;
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", AppCompatImageView.class);
    target.mNativeAdContainer = Utils.findRequiredViewAsType(source, R.id.success_native_container, "field 'mNativeAdContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.cl_back, "method 'goBack'");
    viewBack = view;
    // The debouncing listener drops repeat taps until a task posted to the main thread re-enables
    // clicks, so a double tap calls goBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goBack(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_share, "method 'share'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.share(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_btn_continue, "method 'ClickContinue'");
    viewContinue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ClickContinue(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_btn_home, "method 'ClickHome'");
    viewHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ClickHome(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageSaveFinishActivity target = this.target;
    // A second call throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mNativeAdContainer = null;

    // Clearing the listeners stops these views from holding the activity through the anonymous
    // listeners after unbinding.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewContinue.setOnClickListener(null);
    viewContinue = null;
    viewHome.setOnClickListener(null);
    viewHome = null;
  }
}
