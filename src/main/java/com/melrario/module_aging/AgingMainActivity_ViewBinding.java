/*
 * Connects an AgingMainActivity to its views for as long as the binding lives. The constructor
 * looks up each required view under source, casts it and stores it in a field of the activity. It
 * then gives the clickable views one shared listener. The binder also keeps its own references to
 * those clickable views, because unbind() needs them to remove the listeners after it has already
 * nulled the activity's fields. Call unbind() exactly once when the views are no longer needed.
 */
package com.melrario.module_aging;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ab.view.customize.MainFaceBgView;
import com.otaliastudios.cameraview.CameraView;

/**
 * Wires the camera screen's fields to views found under source and sends the clicks of its seven
 * buttons to onViewClick.
 */
public class AgingMainActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set by the constructor. unbind() reads it and then clears it.
   */
  private AgingMainActivity target;

  /**
   * shutterView and the six fields below it keep the clickable views, so unbind() can still reach
   * them after the activity's own fields are nulled.
   */
  private View shutterView;

  private View switchView;

  private View backView;

  private View albumView;

  private View editBackView;

  private View editRotateView;

  private View editConfirmView;

  /**
   * Binds against the window's decor view, so the layout must already be set.
   */
  @UiThread
  public AgingMainActivity_ViewBinding(AgingMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgingMainActivity_ViewBinding(final AgingMainActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field text if the id is absent under source or
    // the view has another type, so a layout that lacks any of these ids stops binding at that
    // line.
    target.mCameraView = Utils.findRequiredViewAsType(source, R.id.cameraView, "field 'mCameraView'", CameraView.class);
    target.mFaceFrame = Utils.findRequiredViewAsType(source, R.id.ab_mFaceFrame, "field 'mFaceFrame'", ImageView.class);
    target.clOperation = Utils.findRequiredViewAsType(source, R.id.clOperation, "field 'clOperation'", ConstraintLayout.class);
    target.mMainFaceBgView = Utils.findRequiredViewAsType(source, R.id.ab_mMainFaceBgView, "field 'mMainFaceBgView'", MainFaceBgView.class);
    // Clicks are debounced, so a rapid second tap on any bound view is dropped.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view shares this one listener, so onViewClick has to tell the views
        // apart by the view it receives, for example by its id.
        target.onViewClick(p0);
      }
    };
    // For the clickable views the untyped view is found first and then cast, because that same
    // View is also stored in shutterView and the other fields and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_shutter, "field 'ivShutter' and method 'onViewClick'");
    target.ivShutter = Utils.castView(view, R.id.iv_shutter, "field 'ivShutter'", ImageView.class);
    shutterView = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.iv_switch, "field 'ivSwitch' and method 'onViewClick'");
    target.ivSwitch = Utils.castView(view, R.id.iv_switch, "field 'ivSwitch'", ImageView.class);
    switchView = view;
    view.setOnClickListener(listener);
    // The id iv_aging_back fills the field ivAnimalBack. The names differ, so when changing this
    // button, search by the id rather than by the field name.
    view = Utils.findRequiredView(source, R.id.iv_aging_back, "field 'ivAnimalBack' and method 'onViewClick'");
    target.ivAnimalBack = Utils.castView(view, R.id.iv_aging_back, "field 'ivAnimalBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.iv_album, "field 'ivAlbum' and method 'onViewClick'");
    target.ivAlbum = Utils.castView(view, R.id.iv_album, "field 'ivAlbum'", ImageView.class);
    albumView = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.iv_edit_back, "field 'ivEditBack' and method 'onViewClick'");
    target.ivEditBack = Utils.castView(view, R.id.iv_edit_back, "field 'ivEditBack'", ImageView.class);
    editBackView = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.iv_edit_rotate, "field 'ivEditRotate' and method 'onViewClick'");
    target.ivEditRotate = Utils.castView(view, R.id.iv_edit_rotate, "field 'ivEditRotate'", ImageView.class);
    editRotateView = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.iv_edit_confirm, "field 'ivEditConfirm' and method 'onViewClick'");
    target.ivEditConfirm = Utils.castView(view, R.id.iv_edit_confirm, "field 'ivEditConfirm'", ImageView.class);
    editConfirmView = view;
    view.setOnClickListener(listener);
    // ivEditPicture is bound but gets no listener, so unbind() only nulls it.
    target.ivEditPicture = Utils.findRequiredViewAsType(source, R.id.iv_edit_picture, "field 'ivEditPicture'", ImageView.class);
  }

  /**
   * A second unbind throws, because target is nulled on the first call.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Taking a local copy before nulling the field lets the steps below clear the activity's
    // fields through it.
    AgingMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields means the activity no longer holds the views once unbinding is done.
    target.mCameraView = null;
    target.mFaceFrame = null;
    target.clOperation = null;
    target.mMainFaceBgView = null;
    target.ivShutter = null;
    target.ivSwitch = null;
    target.ivAnimalBack = null;
    target.ivAlbum = null;
    target.ivEditBack = null;
    target.ivEditRotate = null;
    target.ivEditConfirm = null;
    target.ivEditPicture = null;

    // The listeners are removed through the binder's own references, since the activity's fields
    // are already null. This also cuts the path from each view through the listener, which
    // captured target, back to the activity.
    shutterView.setOnClickListener(null);
    shutterView = null;
    switchView.setOnClickListener(null);
    switchView = null;
    backView.setOnClickListener(null);
    backView = null;
    albumView.setOnClickListener(null);
    albumView = null;
    editBackView.setOnClickListener(null);
    editBackView = null;
    editRotateView.setOnClickListener(null);
    editRotateView = null;
    editConfirmView.setOnClickListener(null);
    editConfirmView = null;
  }
}
