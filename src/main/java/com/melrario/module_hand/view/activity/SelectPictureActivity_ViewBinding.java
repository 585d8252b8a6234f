/*
 * Binds the views of a SelectPictureActivity. The constructor looks up each required view by id
 * under a source view and stores it in the activity's fields. It attaches a debouncing click
 * listener to the back, rotate, confirm and switch views, and each listener forwards the click to
 * the activity's onViewClick. Those four clickable views are also kept here so that unbind can
 * detach their listeners. unbind must follow the constructor and be called only once, and it
 * clears both the activity's fields and these references.
 */
package com.melrario.module_hand.view.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ab.view.customize.FreeImageView;
import com.ab.view.customize.MainHandBgView;
import com.melrario.module_hand.R;

public class SelectPictureActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private SelectPictureActivity target;

  /**
   * Kept only so that unbind can remove the click listener from the back view.
   */
  private View selectBackView;

  private View rotateView;

  private View confirmView;

  private View switchView;

  @UiThread
  public SelectPictureActivity_ViewBinding(SelectPictureActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPictureActivity_ViewBinding(final SelectPictureActivity target, View source) {
    this.target = target;

    target.ivSelectPicture = Utils.findRequiredViewAsType(source, R.id.iv_select_picture, "field 'ivSelectPicture'", FreeImageView.class);
    target.ivEditFaceFrame = Utils.findRequiredViewAsType(source, R.id.iv_edit_face_frame, "field 'ivEditFaceFrame'", ImageView.class);
    View view;
    // Looked up as a plain View first because the same instance both fills the field and receives
    // the listener; castView then checks the type.
    view = Utils.findRequiredView(source, R.id.iv_select_back, "field 'ivSelectBack' and method 'onViewClick'");
    target.ivSelectBack = Utils.castView(view, R.id.iv_select_back, "field 'ivSelectBack'", ImageView.class);
    selectBackView = view;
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
    target.mainBg = Utils.findRequiredViewAsType(source, R.id.aging_main_bg, "field 'mainBg'", MainHandBgView.class);
    // Only the click is bound for the switch view; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.iv_switch, "method 'onViewClick'");
    switchView = view;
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
    SelectPictureActivity target = this.target;
    // A second unbind fails with an exception rather than repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelectPicture = null;
    target.ivEditFaceFrame = null;
    target.ivSelectBack = null;
    target.ivRotate = null;
    target.ivConfirm = null;
    target.mainBg = null;

    // Removing each listener drops the reference to the activity that the anonymous listener
    // captured.
    selectBackView.setOnClickListener(null);
    selectBackView = null;
    rotateView.setOnClickListener(null);
    rotateView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    switchView.setOnClickListener(null);
    switchView = null;
  }
}
