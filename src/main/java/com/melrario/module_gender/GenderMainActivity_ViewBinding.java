/*
 * Binds GenderMainActivity's views by looking up each required view by id under a root view,
 * casting it and storing it in the activity's field. For the seven clickable views it also
 * attaches a debouncing listener that forwards to onViewClick, and keeps each view so unbind can
 * detach it. unbind clears every activity field and listener, and a second call throws because the
 * target is already null.
 */
package com.melrario.module_gender;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ab.view.customize.CameraSurfaceView;
import com.ab.view.customize.MainFaceBgView;

/**
 * GenderMainActivity的绑定
 */
public class GenderMainActivity_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; a null value is how a repeated unbind is detected.
   */
  private GenderMainActivity target;

  /**
   * This and the following view fields exist only so unbind can remove the click listeners.
   */
  private View viewGenderBack;

  private View viewSwitch;

  private View viewShutter;

  private View viewAlbum;

  private View viewEditBack;

  private View viewEditRotate;

  private View viewEditConfirm;

  @UiThread
  public GenderMainActivity_ViewBinding(GenderMainActivity target) {
    // Uses the window's decor view as the search root, so every view in the activity's layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GenderMainActivity_ViewBinding(final GenderMainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or has the wrong type; the quoted
    // description names the field in that error.
    target.mCameraSurfaceView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'mCameraSurfaceView'", CameraSurfaceView.class);
    // Looked up once as a plain View because it serves both as a field and as a click source.
    view = Utils.findRequiredView(source, R.id.iv_gender_back, "field 'ivGenderBack' and method 'onViewClick'");
    target.ivGenderBack = Utils.castView(view, R.id.iv_gender_back, "field 'ivGenderBack'", ImageView.class);
    viewGenderBack = view;
    // Butter Knife's debouncing listener drops further clicks until the main thread returns to its
    // queue, so a double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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
    // These views only get fields assigned and have no click listener.
    target.mMainFaceBgView = Utils.findRequiredViewAsType(source, R.id.gender_main_bg, "field 'mMainFaceBgView'", MainFaceBgView.class);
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
    // Copied to a local before the field is nulled so the rest of the method can still clear the
    // activity's fields.
    GenderMainActivity target = this.target;
    if(target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCameraSurfaceView = null;
    target.ivGenderBack = null;
    target.mFaceFrame = null;
    target.ivAlbum = null;
    target.ivShutter = null;
    target.ivSwitch = null;
    target.mMainFaceBgView = null;
    target.clOperation = null;
    target.ivEditPicture = null;
    target.ivEditBack = null;
    target.ivEditRotate = null;
    target.ivEditConfirm = null;

    // Detaching the listeners drops the views' references to the anonymous classes that hold the
    // activity.
    viewGenderBack.setOnClickListener(null);
    viewGenderBack = null;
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
