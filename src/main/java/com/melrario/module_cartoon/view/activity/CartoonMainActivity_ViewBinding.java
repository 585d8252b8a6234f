/*
 * Finds CartoonMainActivity's surface view and its four buttons, and sends each button click to
 * onViewClick. The target and the views are kept, so unbind can clear the field and the listeners
 * later.
 */
package com.melrario.module_cartoon.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ab.view.customize.CameraSurfaceView;
import com.melrario.module_cartoon.R;

public class CartoonMainActivity_ViewBinding implements Unbinder {
  private CartoonMainActivity target;

  private View viewBack;

  private View viewAlbum;

  private View viewShutter;

  private View viewSwitch;

  @UiThread
  public CartoonMainActivity_ViewBinding(CartoonMainActivity target) {
    // The window's decor view serves as the root, so the search covers the whole screen.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CartoonMainActivity_ViewBinding(final CartoonMainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the quoted text names the field or method
    // in that error.
    target.mCameraSurfaceView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'mCameraSurfaceView'", CameraSurfaceView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClick'");
    viewBack = view;
    // The debouncing listener drops a click that lands before it re-enables itself, so a quick
    // double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_album, "method 'onViewClick'");
    viewAlbum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shutter, "method 'onViewClick'");
    viewShutter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_switch, "method 'onViewClick'");
    viewSwitch = view;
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
    CartoonMainActivity target = this.target;
    // A second unbind throws rather than passing without effect.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCameraSurfaceView = null;

    // Each listener is removed so the buttons no longer point back to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAlbum.setOnClickListener(null);
    viewAlbum = null;
    viewShutter.setOnClickListener(null);
    viewShutter = null;
    viewSwitch.setOnClickListener(null);
    viewSwitch = null;
  }
}
