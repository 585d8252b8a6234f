/*
 * Connects AnimalMainActivity's @BindView fields and its @OnClick method to the views of its
 * layout, and undoes that on unbind. The constructor looks up each required view, casts it to the
 * field's type and stores it in the activity; for the seven clickable views it also installs a
 * debouncing listener that forwards to onViewClick and keeps the view so the listener can be
 * removed later. unbind may run once: it clears the activity's fields, then detaches and drops
 * every stored listener view.
 */
package com.melrario.module_animal;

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

public class AnimalMainActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks bindings that are already cleared.
   */
  private AnimalMainActivity target;

  /**
   * Each clickable view is held in its own field only so unbind can remove its listener.
   */
  private View viewAnimalBack;

  private View viewAlbum;

  private View viewShutter;

  private View viewSwitch;

  private View viewEditBack;

  private View viewEditRotate;

  private View viewEditConfirm;

  @UiThread
  public AnimalMainActivity_ViewBinding(AnimalMainActivity target) {
    // Without an explicit source, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnimalMainActivity_ViewBinding(final AnimalMainActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException naming the field when the id is missing or
    // the view has another type; the quoted string is used only in that message.
    target.mCameraSurfaceView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'mCameraSurfaceView'", CameraSurfaceView.class);
    view = Utils.findRequiredView(source, R.id.iv_animal_back, "field 'ivAnimalBack' and method 'onViewClick'");
    target.ivAnimalBack = Utils.castView(view, R.id.iv_animal_back, "field 'ivAnimalBack'", ImageView.class);
    viewAnimalBack = view;
    // Butter Knife's debouncing wrapper drops further clicks on any wrapped view until the main
    // thread has handled the first, then forwards to the single onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mFaceFrame = Utils.findRequiredViewAsType(source, R.id.iv_face_frame, "field 'mFaceFrame'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_album, "field 'ivAlbum' and method 'onViewClick'");
    target.ivAlbum = Utils.castView(view, R.id.iv_album, "field 'ivAlbum'", ImageView.class);
    viewAlbum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shutter, "field 'ivShutter' and method 'onViewClick'");
    target.ivShutter = Utils.castView(view, R.id.iv_shutter, "field 'ivShutter'", ImageView.class);
    viewShutter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_switch, "field 'ivSwitch' and method 'onViewClick'");
    target.ivSwitch = Utils.castView(view, R.id.iv_switch, "field 'ivSwitch'", ImageView.class);
    viewSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mMainFaceBgView = Utils.findRequiredViewAsType(source, R.id.aging_main_bg, "field 'mMainFaceBgView'", MainFaceBgView.class);
    target.clOperation = Utils.findRequiredViewAsType(source, R.id.cl_operation, "field 'clOperation'", ConstraintLayout.class);
    target.ivEditPicture = Utils.findRequiredViewAsType(source, R.id.iv_edit_picture, "field 'ivEditPicture'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_edit_back, "field 'ivEditBack' and method 'onViewClick'");
    target.ivEditBack = Utils.castView(view, R.id.iv_edit_back, "field 'ivEditBack'", ImageView.class);
    viewEditBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit_rotate, "field 'ivEditRotate' and method 'onViewClick'");
    target.ivEditRotate = Utils.castView(view, R.id.iv_edit_rotate, "field 'ivEditRotate'", ImageView.class);
    viewEditRotate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit_confirm, "field 'ivEditConfirm' and method 'onViewClick'");
    target.ivEditConfirm = Utils.castView(view, R.id.iv_edit_confirm, "field 'ivEditConfirm'", ImageView.class);
    viewEditConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    AnimalMainActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so every later call fails the check above.
    this.target = null;

    // After this the activity's view fields are null, which is the state its own null checks
    // around views allow for.
    target.mCameraSurfaceView = null;
    target.ivAnimalBack = null;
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

    // Listeners are removed before the references are dropped so the views no longer call back
    // into the activity.
    viewAnimalBack.setOnClickListener(null);
    viewAnimalBack = null;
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
