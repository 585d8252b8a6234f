/*
 * Binds the picture-editing screen's views into the activity's fields and routes clicks on the
 * back, rotate and confirm images to the single onViewClick. Each clickable view is remembered so
 * unbind can remove its listener. Every lookup fails fast if an id is missing or has the wrong
 * type, and unbind may run only once.
 */
package com.melrario.module_animal.view.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ab.view.customize.FreeImageView;
import com.ab.view.customize.MainFaceBgView;
import com.melrario.module_animal.R;

public class AnimalSelectPictureActivity_ViewBinding implements Unbinder {
  private AnimalSelectPictureActivity target;

  /**
   * These three views are kept only so unbind can detach the listeners set on them.
   */
  private View selectBackView;

  private View rotateView;

  private View confirmView;

  @UiThread
  public AnimalSelectPictureActivity_ViewBinding(AnimalSelectPictureActivity target) {
    // The decor view is the search root, which covers all of the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnimalSelectPictureActivity_ViewBinding(final AnimalSelectPictureActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivSelectPicture = Utils.findRequiredViewAsType(source, R.id.iv_select_picture, "field 'ivSelectPicture'", FreeImageView.class);
    target.ivEditFaceFrame = Utils.findRequiredViewAsType(source, R.id.iv_edit_face_frame, "field 'ivEditFaceFrame'", ImageView.class);
    // Fetched raw, then cast, because the same view also gets a listener and is stored for unbind.
    view = Utils.findRequiredView(source, R.id.iv_select_back, "field 'ivSelectBack' and method 'onViewClick'");
    target.ivSelectBack = Utils.castView(view, R.id.iv_select_back, "field 'ivSelectBack'", ImageView.class);
    selectBackView = view;
    // Each debounced listener forwards to onViewClick, which tells the three sources apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rotate, "field 'ivRotate' and method 'onViewClick'");
    target.ivRotate = Utils.castView(view, R.id.iv_rotate, "field 'ivRotate'", ImageView.class);
    rotateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_confirm, "field 'ivConfirm' and method 'onViewClick'");
    target.ivConfirm = Utils.castView(view, R.id.iv_confirm, "field 'ivConfirm'", ImageView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mBgMain = Utils.findRequiredViewAsType(source, R.id.aging_main_bg, "field 'mBgMain'", MainFaceBgView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnimalSelectPictureActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelectPicture = null;
    target.ivEditFaceFrame = null;
    target.ivSelectBack = null;
    target.ivRotate = null;
    target.ivConfirm = null;
    target.mBgMain = null;

    // Removing the listeners drops their references to the activity.
    selectBackView.setOnClickListener(null);
    selectBackView = null;
    rotateView.setOnClickListener(null);
    rotateView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
