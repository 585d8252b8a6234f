/*
 * Connects the layout's views to GenderSelectPictureActivity's fields and sends clicks on back,
 * rotate and confirm to its onViewClick. The constructor looks up each view by R id and fails if a
 * view is missing or of the wrong type. It keeps the three clickable views so unbind can detach
 * their listeners. unbind clears the activity's fields and those listeners, and may run only once.
 */
package com.melrario.module_gender.view.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ab.view.customize.FreeImageView;
import com.ab.view.customize.MainFaceBgView;
import com.melrario.module_gender.R;

public class GenderSelectPictureActivity_ViewBinding implements Unbinder {
  private GenderSelectPictureActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View selectBackView;

  private View rotateView;

  private View confirmView;

  @UiThread
  public GenderSelectPictureActivity_ViewBinding(GenderSelectPictureActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GenderSelectPictureActivity_ViewBinding(final GenderSelectPictureActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view is not
    // of the given class; the quoted text names the field in that message.
    target.ivSelectPicture = Utils.findRequiredViewAsType(source, R.id.iv_select_picture, "field 'ivSelectPicture'", FreeImageView.class);
    target.ivEditFaceFrame = Utils.findRequiredViewAsType(source, R.id.iv_edit_face_frame, "field 'ivEditFaceFrame'", ImageView.class);
    // findRequiredView checks only that the view exists, and castView then checks its type; the
    // message names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.iv_select_back, "field 'ivSelectBack' and method 'onViewClick'");
    target.ivSelectBack = Utils.castView(view, R.id.iv_select_back, "field 'ivSelectBack'", ImageView.class);
    selectBackView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one is handled, so a
    // quick double tap is delivered as one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rotate, "field 'ivRotate' and method 'onViewClick'");
    target.ivRotate = Utils.castView(view, R.id.iv_rotate, "field 'ivRotate'", ImageView.class);
    rotateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_confirm, "field 'ivConfirm' and method 'onViewClick'");
    target.ivConfirm = Utils.castView(view, R.id.iv_confirm, "field 'ivConfirm'", ImageView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.mBgMain = Utils.findRequiredViewAsType(source, R.id.aging_main_bg, "field 'mBgMain'", MainFaceBgView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GenderSelectPictureActivity target = this.target;
    // A second unbind fails at once because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelectPicture = null;
    target.ivEditFaceFrame = null;
    target.ivSelectBack = null;
    target.ivRotate = null;
    target.ivConfirm = null;
    target.mBgMain = null;

    // Removing the listeners stops the views from holding anonymous classes that reference the
    // activity.
    selectBackView.setOnClickListener(null);
    selectBackView = null;
    rotateView.setOnClickListener(null);
    rotateView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
