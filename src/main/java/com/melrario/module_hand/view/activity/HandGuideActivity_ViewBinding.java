/*
 * Binds the views of HandGuideActivity's layout to its annotated fields and sends clicks on the
 * back and shoot views to onViewClick. Binding fails at construction if a required view is missing
 * or has the wrong type. unbind is the reverse: it clears the fields and listeners, and a second
 * call throws.
 */
package com.melrario.module_hand.view.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ab.view.customize.CameraBackSurfaceView;
import com.ab.view.customize.MainHandBgView;
import com.melrario.module_hand.R;

public class HandGuideActivity_ViewBinding implements Unbinder {
  private HandGuideActivity target;

  /**
   * Kept so unbind can remove the click listener from the back view.
   */
  private View backButtonView;

  /**
   * Kept so unbind can remove the click listener from the shoot view.
   */
  private View shootButtonView;

  @UiThread
  public HandGuideActivity_ViewBinding(HandGuideActivity target) {
    // Uses the window's decor view as the root when searching for views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HandGuideActivity_ViewBinding(final HandGuideActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found or the view is not of the given class.
    // The description string is used in that error.
    target.mCameraSurfaceView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'mCameraSurfaceView'", CameraBackSurfaceView.class);
    target.mMainHandBgView = Utils.findRequiredViewAsType(source, R.id.aging_main_bg, "field 'mMainHandBgView'", MainHandBgView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'ivAgingBack' and method 'onViewClick'");
    target.ivAgingBack = Utils.castView(view, R.id.img_back, "field 'ivAgingBack'", ImageView.class);
    backButtonView = view;
    // The debouncing listener ignores clicks that follow too quickly, so a double tap calls
    // onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.ivEditPicture = Utils.findRequiredViewAsType(source, R.id.iv_edit_picture, "field 'ivEditPicture'", ImageView.class);
    target.mClHandScan = Utils.findRequiredViewAsType(source, R.id.cl_hand_scan, "field 'mClHandScan'", ConstraintLayout.class);
    target.mImgScanLine = Utils.findRequiredViewAsType(source, R.id.img_scan_line, "field 'mImgScanLine'", AppCompatImageView.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", AppCompatTextView.class);
    target.mTvBtnConfirm = Utils.findRequiredViewAsType(source, R.id.tv_btn_confirm, "field 'mTvBtnConfirm'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_shoot, "field 'mBtnShoot' and method 'onViewClick'");
    target.mBtnShoot = Utils.castView(view, R.id.btn_shoot, "field 'mBtnShoot'", ConstraintLayout.class);
    shootButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  /**
   * Clears target first, so a second call throws. Nulling the fields makes the activity's null
   * checks skip the views from then on.
   */
  @Override
  @CallSuper
  public void unbind() {
    HandGuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCameraSurfaceView = null;
    target.mMainHandBgView = null;
    target.ivAgingBack = null;
    target.ivEditPicture = null;
    target.mClHandScan = null;
    target.mImgScanLine = null;
    target.mTvHint = null;
    target.mTvBtnConfirm = null;
    target.mBtnShoot = null;

    // Removing the listeners stops these views from calling back into the unbound activity.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    shootButtonView.setOnClickListener(null);
    shootButtonView = null;
  }
}
