/*
 * Connects BabyResultActivity's fields to the views of its layout and sends clicks on five views
 * to its onViewClick method. The constructor looks up each view by id and stores each clickable
 * one, so unbind can later remove its listener. unbind clears every field on the activity, then
 * detaches and drops the listeners. Binding is meant to be undone once; a second unbind throws.
 */
package com.melrario.module_baby.view.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ab.view.customize.CircleImageView;
import com.melrario.module_baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class BabyResultActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind; a null value marks the bindings as already
   * cleared.
   */
  private BabyResultActivity target;

  /**
   * This field and the four below it are kept only so unbind can remove their click listeners.
   */
  private View viewBtnShare;

  private View viewBtnSave;

  private View viewBabyHome;

  private View viewBabySon;

  private View viewBabyGirl;

  @UiThread
  public BabyResultActivity_ViewBinding(BabyResultActivity target) {
    // Uses the window's decor view as the root, so the lookup covers every view of the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BabyResultActivity_ViewBinding(final BabyResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.civBaseFatherFace = Utils.findRequiredViewAsType(source, R.id.civ_base_father_face, "field 'civBaseFatherFace'", CircleImageView.class);
    target.civBaseMotherFace = Utils.findRequiredViewAsType(source, R.id.civ_base_mother_face, "field 'civBaseMotherFace'", CircleImageView.class);
    target.ivResult = Utils.findRequiredViewAsType(source, R.id.iv_baby_result, "field 'ivResult'", RoundedImageView.class);
    // The son button is both a field and a click target, so it is looked up once, cast for the
    // field and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_baby_son, "field 'btnSon' and method 'onViewClick'");
    target.btnSon = Utils.castView(view, R.id.iv_baby_son, "field 'btnSon'", ImageView.class);
    viewBabySon = view;
    // Butterknife's debouncing listener ignores a click that arrives before the previous one has
    // been handled, so a quick double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_baby_girl, "field 'btnGirl' and method 'onViewClick'");
    target.btnGirl = Utils.castView(view, R.id.iv_baby_girl, "field 'btnGirl'", ImageView.class);
    viewBabyGirl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.clBabyResult = Utils.findRequiredViewAsType(source, R.id.cl_baby_result, "field 'clBabyResult'", ConstraintLayout.class);
    target.clResult = Utils.findRequiredViewAsType(source, R.id.cl_result, "field 'clResult'", ConstraintLayout.class);
    // Home, save and share only take clicks, so they get a listener but no field on the activity.
    view = Utils.findRequiredView(source, R.id.iv_baby_home, "method 'onViewClick'");
    viewBabyHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_btn_save, "method 'onViewClick'");
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_btn_share, "method 'onViewClick'");
    viewBtnShare = view;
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
    BabyResultActivity target = this.target;
    // Guards against a second unbind, which would otherwise try to remove listeners from views
    // that were already dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these nulls, the activity's null checks in its view setters skip any work that would
    // touch a cleared view.
    target.civBaseFatherFace = null;
    target.civBaseMotherFace = null;
    target.ivResult = null;
    target.btnSon = null;
    target.btnGirl = null;
    target.clBabyResult = null;
    target.clResult = null;

    // Removing the listeners stops these views from holding the activity through their click
    // handlers.
    viewBabySon.setOnClickListener(null);
    viewBabySon = null;
    viewBabyGirl.setOnClickListener(null);
    viewBabyGirl = null;
    viewBabyHome.setOnClickListener(null);
    viewBabyHome = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
    viewBtnShare.setOnClickListener(null);
    viewBtnShare = null;
  }
}
