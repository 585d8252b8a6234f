/*
 * Binds the picture-selection screen's views to fields on a BabySelectPictureActivity and routes
 * clicks on its back, rotate and confirm buttons to the single onViewClick method, which tells
 * them apart by view id. The constructor fills the fields from a source view, defaulting to the
 * window's decor view. unbind clears them, removes the three click listeners and refuses to run
 * twice.
 */
package com.melrario.module_baby.view.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ab.view.customize.FreeImageView;
import com.ab.view.customize.MainFaceBgView;
import com.melrario.module_baby.R;

public class BabySelectPictureActivity_ViewBinding implements Unbinder {
  private BabySelectPictureActivity target;

  /**
   * These three hold the clickable views apart from the target's fields so unbind can detach their
   * listeners after nulling the fields.
   */
  private View ivSelectBackView;

  private View ivRotateView;

  private View ivConfirmView;

  @UiThread
  public BabySelectPictureActivity_ViewBinding(BabySelectPictureActivity target) {
    // The decor view covers the whole window, so every bound id can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BabySelectPictureActivity_ViewBinding(final BabySelectPictureActivity target,
      View source) {
    this.target = target;

    // A missing id or a view of another class makes this throw, so the layout must contain every
    // bound view with the declared type.
    target.ivSelectPicture = Utils.findRequiredViewAsType(source, R.id.iv_select_picture, "field 'ivSelectPicture'", FreeImageView.class);
    target.ivEditFaceFrame = Utils.findRequiredViewAsType(source, R.id.iv_edit_face_frame, "field 'ivEditFaceFrame'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_select_back, "field 'ivSelectBack' and method 'onViewClick'");
    target.ivSelectBack = Utils.castView(view, R.id.iv_select_back, "field 'ivSelectBack'", ImageView.class);
    ivSelectBackView = view;
    // Debouncing keeps a quick double tap from running onViewClick twice; this matters for
    // confirm, which starts a presenter request on each call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rotate, "field 'ivRotate' and method 'onViewClick'");
    target.ivRotate = Utils.castView(view, R.id.iv_rotate, "field 'ivRotate'", ImageView.class);
    ivRotateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_confirm, "field 'ivConfirm' and method 'onViewClick'");
    target.ivConfirm = Utils.castView(view, R.id.iv_confirm, "field 'ivConfirm'", ImageView.class);
    ivConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_baby_loading, "field 'ivLoading'", ImageView.class);
    target.mainBg = Utils.findRequiredViewAsType(source, R.id.aging_main_bg, "field 'mainBg'", MainFaceBgView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BabySelectPictureActivity target = this.target;
    // A repeated unbind fails here instead of clearing views a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelectPicture = null;
    target.ivEditFaceFrame = null;
    target.ivSelectBack = null;
    target.ivRotate = null;
    target.ivConfirm = null;
    target.ivLoading = null;
    target.mainBg = null;

    // Removing the listeners drops their references to the target, whose fields were nulled above.
    ivSelectBackView.setOnClickListener(null);
    ivSelectBackView = null;
    ivRotateView.setOnClickListener(null);
    ivRotateView = null;
    ivConfirmView.setOnClickListener(null);
    ivConfirmView = null;
  }
}
