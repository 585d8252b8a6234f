/*
 * Connects HandMainActivity's view fields and click handler to its layout, acting as the
 * ButterKnife Unbinder for that activity. The constructors look up each required view by id, cast
 * it to the field's type and store it on the activity. The seven clickable views also get a
 * debouncing listener that forwards to onViewClick, and they are kept here so unbind can detach
 * those listeners. unbind clears the activity's fields and listeners and can succeed only once; a
 * second call throws.
 */
package com.melrario.module_hand.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ab.view.customize.CameraBackSurfaceView;
import com.ab.view.customize.MainHandBgView;
import com.melrario.module_hand.R;

public class HandMainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the already-cleared guard.
   */
  private HandMainActivity target;

  /**
   * This and the other view fields below exist only so that unbind can detach their click
   * listeners.
   */
  private View ivAgingBackView;

  private View ivAlbumView;

  private View ivShutterView;

  private View ivSwitchView;

  private View ivEditBackView;

  private View ivEditRotateView;

  private View ivEditConfirmView;

  @UiThread
  public HandMainActivity_ViewBinding(HandMainActivity target) {
    // Binds against the window's decor view, so any view in the activity's window can be found by
    // id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HandMainActivity_ViewBinding(final HandMainActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the description string names the
    // field in that error.
    target.mCameraSurfaceView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'mCameraSurfaceView'", CameraBackSurfaceView.class);
    target.mMainHandBgView = Utils.findRequiredViewAsType(source, R.id.aging_main_bg, "field 'mMainHandBgView'", MainHandBgView.class);
    // The description names both the field and the method because this view backs both of them.
    view = Utils.findRequiredView(source, R.id.iv_aging_back, "field 'ivAgingBack' and method 'onViewClick'");
    target.ivAgingBack = Utils.castView(view, R.id.iv_aging_back, "field 'ivAgingBack'", ImageView.class);
    ivAgingBackView = view;
    // ButterKnife's debouncing listener drops a click that arrives too soon after another, so a
    // fast double tap reaches onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The face frame is bound without a listener because it is not clickable.
    target.mFaceFrame = Utils.findRequiredViewAsType(source, R.id.iv_face_frame, "field 'mFaceFrame'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_album, "field 'ivAlbum' and method 'onViewClick'");
    target.ivAlbum = Utils.castView(view, R.id.iv_album, "field 'ivAlbum'", ImageView.class);
    ivAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shutter, "field 'ivShutter' and method 'onViewClick'");
    target.ivShutter = Utils.castView(view, R.id.iv_shutter, "field 'ivShutter'", ImageView.class);
    ivShutterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_switch, "field 'ivSwitch' and method 'onViewClick'");
    target.ivSwitch = Utils.castView(view, R.id.iv_switch, "field 'ivSwitch'", ImageView.class);
    ivSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // These four views are only read or shown, so they are bound by type with no listener.
    target.mTvMainDesc = Utils.findRequiredViewAsType(source, R.id.tv_main_desc, "field 'mTvMainDesc'", TextView.class);
    target.clOperation = Utils.findRequiredViewAsType(source, R.id.cl_operation, "field 'clOperation'", Group.class);
    target.mTvEditDesc = Utils.findRequiredViewAsType(source, R.id.tv_edit_picture_desc, "field 'mTvEditDesc'", TextView.class);
    target.ivEditPicture = Utils.findRequiredViewAsType(source, R.id.iv_edit_picture, "field 'ivEditPicture'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_edit_back, "field 'ivEditBack' and method 'onViewClick'");
    target.ivEditBack = Utils.castView(view, R.id.iv_edit_back, "field 'ivEditBack'", ImageView.class);
    ivEditBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit_rotate, "field 'ivEditRotate' and method 'onViewClick'");
    target.ivEditRotate = Utils.castView(view, R.id.iv_edit_rotate, "field 'ivEditRotate'", ImageView.class);
    ivEditRotateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit_confirm, "field 'ivEditConfirm' and method 'onViewClick'");
    target.ivEditConfirm = Utils.castView(view, R.id.iv_edit_confirm, "field 'ivEditConfirm'", ImageView.class);
    ivEditConfirmView = view;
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
    HandMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind call fail at the guard instead of
    // running twice.
    this.target = null;

    target.mCameraSurfaceView = null;
    target.mMainHandBgView = null;
    target.ivAgingBack = null;
    target.mFaceFrame = null;
    target.ivAlbum = null;
    target.ivShutter = null;
    target.ivSwitch = null;
    target.mTvMainDesc = null;
    target.clOperation = null;
    target.mTvEditDesc = null;
    target.ivEditPicture = null;
    target.ivEditBack = null;
    target.ivEditRotate = null;
    target.ivEditConfirm = null;

    // The anonymous listeners capture the activity, so removing them stops the views from keeping
    // it reachable after unbind.
    ivAgingBackView.setOnClickListener(null);
    ivAgingBackView = null;
    ivAlbumView.setOnClickListener(null);
    ivAlbumView = null;
    ivShutterView.setOnClickListener(null);
    ivShutterView = null;
    ivSwitchView.setOnClickListener(null);
    ivSwitchView = null;
    ivEditBackView.setOnClickListener(null);
    ivEditBackView = null;
    ivEditRotateView.setOnClickListener(null);
    ivEditRotateView = null;
    ivEditConfirmView.setOnClickListener(null);
    ivEditConfirmView = null;
  }
}
