/*
 * Binds the views of a BabyMainActivity layout to its fields and routes clicks on seven of them to
 * the activity's onViewClick, following ButterKnife's Unbinder contract. The constructor looks up
 * each view by resource id and fails at once if one is missing or has the wrong type. For each
 * clickable view it also keeps its own reference, so the listener can be removed later. unbind may
 * run only once after construction: it clears every field it set on the activity and detaches each
 * listener that captured it.
 */
package com.melrario.module_baby;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ab.view.customize.CameraSurfaceView;
import com.ab.view.customize.MainFaceBgView;

public class BabyMainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what makes a second unbind throw.
   */
  private BabyMainActivity target;

  /**
   * Kept apart from target.ivBabyBack because unbind nulls the activity's fields before it uses
   * these views to drop their listeners.
   */
  private View viewBabyBack;

  private View viewAlbum;

  private View viewShutter;

  private View viewSwitch;

  private View viewEditBack;

  private View viewEditRotate;

  private View viewEditConfirm;

  @UiThread
  public BabyMainActivity_ViewBinding(BabyMainActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BabyMainActivity_ViewBinding(final BabyMainActivity target, View source) {
    this.target = target;

    target.mCameraSurfaceView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'mCameraSurfaceView'", CameraSurfaceView.class);
    View view;
    // The description string is used only in the exception message when the id is missing or the
    // view has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_baby_back, "field 'ivBabyBack' and method 'onViewClick'");
    target.ivBabyBack = Utils.castView(view, R.id.iv_baby_back, "field 'ivBabyBack'", ImageView.class);
    viewBabyBack = view;
    // ButterKnife's DebouncingOnClickListener suppresses repeat clicks in quick succession before
    // they reach onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven clickable views share onViewClick, so that method must tell them apart by the
        // id of v.
        target.onViewClick(v);
      }
    });
    target.mFaceFrame = Utils.findRequiredViewAsType(source, R.id.iv_face_frame, "field 'mFaceFrame'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_album, "field 'ivAlbum' and method 'onViewClick'");
    target.ivAlbum = Utils.castView(view, R.id.iv_album, "field 'ivAlbum'", ImageView.class);
    viewAlbum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shutter, "field 'ivShutter' and method 'onViewClick'");
    target.ivShutter = Utils.castView(view, R.id.iv_shutter, "field 'ivShutter'", ImageView.class);
    viewShutter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_switch, "field 'ivSwitch' and method 'onViewClick'");
    target.ivSwitch = Utils.castView(view, R.id.iv_switch, "field 'ivSwitch'", ImageView.class);
    viewSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Views bound without a listener get no saved reference here, so unbind only clears their
    // field.
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_baby_loading, "field 'ivLoading'", ImageView.class);
    target.tvPhotoType = Utils.findRequiredViewAsType(source, R.id.tv_baby_title, "field 'tvPhotoType'", TextView.class);
    target.mMainFaceBgView = Utils.findRequiredViewAsType(source, R.id.baby_main_bg, "field 'mMainFaceBgView'", MainFaceBgView.class);
    target.clOperation = Utils.findRequiredViewAsType(source, R.id.cl_operation, "field 'clOperation'", ConstraintLayout.class);
    target.ivEditPicture = Utils.findRequiredViewAsType(source, R.id.iv_edit_picture, "field 'ivEditPicture'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_edit_back, "field 'ivEditBack' and method 'onViewClick'");
    target.ivEditBack = Utils.castView(view, R.id.iv_edit_back, "field 'ivEditBack'", ImageView.class);
    viewEditBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit_rotate, "field 'ivEditRotate' and method 'onViewClick'");
    target.ivEditRotate = Utils.castView(view, R.id.iv_edit_rotate, "field 'ivEditRotate'", ImageView.class);
    viewEditRotate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit_confirm, "field 'ivEditConfirm' and method 'onViewClick'");
    target.ivEditConfirm = Utils.castView(view, R.id.iv_edit_confirm, "field 'ivEditConfirm'", ImageView.class);
    viewEditConfirm = view;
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
    // Reads the field into a local and nulls it first, so a repeated call sees null and throws
    // instead of running the cleanup again.
    BabyMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is cleared here, so a field added there must also be
    // cleared here.
    target.mCameraSurfaceView = null;
    target.ivBabyBack = null;
    target.mFaceFrame = null;
    target.ivAlbum = null;
    target.ivShutter = null;
    target.ivSwitch = null;
    target.ivLoading = null;
    target.tvPhotoType = null;
    target.mMainFaceBgView = null;
    target.clOperation = null;
    target.ivEditPicture = null;
    target.ivEditBack = null;
    target.ivEditRotate = null;
    target.ivEditConfirm = null;

    // Each listener captures target, so it is removed to drop that reference; these views are
    // reached through the saved fields because the activity's fields were nulled above.
    viewBabyBack.setOnClickListener(null);
    viewBabyBack = null;
    viewAlbum.setOnClickListener(null);
    viewAlbum = null;
    viewShutter.setOnClickListener(null);
    viewShutter = null;
    viewSwitch.setOnClickListener(null);
    viewSwitch = null;
    viewEditBack.setOnClickListener(null);
    viewEditBack = null;
    viewEditRotate.setOnClickListener(null);
    viewEditRotate = null;
    viewEditConfirm.setOnClickListener(null);
    viewEditConfirm = null;
  }
}
