/*
 * Connects the views of a SelectPictureActivity layout to the activity's fields and sends clicks
 * on the back, rotate and confirm images to its onViewClick. The constructor looks up each view by
 * id under a root view, casts it to the field's type and stores it. Later, unbind nulls those
 * fields and detaches the three click listeners, so it must run once, after the constructor.
 */
package com.melrario.module_aging.view.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ab.view.customize.FreeImageView;
import com.ab.view.customize.MainFaceBgView;
import com.melrario.module_aging.R;

public class SelectPictureActivity_ViewBinding implements Unbinder {
  private SelectPictureActivity target;

  /**
   * The three clickable views are kept here, apart from the activity fields, so unbind can still
   * remove their listeners after it has cleared the target.
   */
  private View selectBackView;

  private View rotateView;

  private View confirmView;

  @UiThread
  public SelectPictureActivity_ViewBinding(SelectPictureActivity target) {
    // With no root given, lookups search the activity window's decor view, which holds the whole
    // content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPictureActivity_ViewBinding(final SelectPictureActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has the wrong type, and the quoted
    // text names the field in that error.
    target.ivSelectPicture = Utils.findRequiredViewAsType(source, R.id.iv_select_picture, "field 'ivSelectPicture'", FreeImageView.class);
    target.ivEditFaceFrame = Utils.findRequiredViewAsType(source, R.id.iv_edit_face_frame, "field 'ivEditFaceFrame'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_select_back, "field 'ivSelectBack' and method 'onViewClick'");
    target.ivSelectBack = Utils.castView(view, R.id.iv_select_back, "field 'ivSelectBack'", ImageView.class);
    selectBackView = view;
    // The debouncing listener drops further clicks until the main thread posts a re-enable, so a
    // quick double tap calls onViewClick only once.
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
    target.mainBg = Utils.findRequiredViewAsType(source, R.id.aging_main_bg, "field 'mainBg'", MainFaceBgView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPictureActivity target = this.target;
    // A second call finds target null and fails here instead of touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelectPicture = null;
    target.ivEditFaceFrame = null;
    target.ivSelectBack = null;
    target.ivRotate = null;
    target.ivConfirm = null;
    target.mainBg = null;

    selectBackView.setOnClickListener(null);
    selectBackView = null;
    rotateView.setOnClickListener(null);
    rotateView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
