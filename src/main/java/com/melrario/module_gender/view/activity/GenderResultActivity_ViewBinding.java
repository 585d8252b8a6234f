/*
 * Connects GenderResultActivity to its layout. The constructor looks up four views by id and
 * stores them in the activity's fields. It then gives the home, save and share views one debounced
 * click listener each, and every listener forwards to onViewClick. The three clicked views are
 * kept in fields so that unbind can detach their listeners. unbind works once: it clears the
 * target and every reference it set, and a second call throws.
 */
package com.melrario.module_gender.view.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ab.view.customize.CircleImageView;
import com.melrario.module_gender.R;

public class GenderResultActivity_ViewBinding implements Unbinder {
  private GenderResultActivity target;

  private View viewGenderHome;

  private View viewBtnSave;

  private View viewBtnShare;

  @UiThread
  public GenderResultActivity_ViewBinding(GenderResultActivity target) {
    // With no explicit root the activity's decor view is searched, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GenderResultActivity_ViewBinding(final GenderResultActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing or the view is of another type, findRequiredViewAsType throws with the
    // given field description instead of leaving a null.
    target.civBaseFace = Utils.findRequiredViewAsType(source, R.id.civ_base_face, "field 'civBaseFace'", CircleImageView.class);
    target.ivResult = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'ivResult'", CircleImageView.class);
    target.ivChangeType = Utils.findRequiredViewAsType(source, R.id.img_gender_type, "field 'ivChangeType'", ImageView.class);
    target.clResult = Utils.findRequiredViewAsType(source, R.id.cl_result, "field 'clResult'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_gender_home, "method 'onViewClick'");
    viewGenderHome = view;
    // DebouncingOnClickListener ignores a click that arrives right after one it has just handled,
    // so a fast double tap on save is handled once.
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
    GenderResultActivity target = this.target;
    // The target is cleared first, so a repeated unbind fails here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civBaseFace = null;
    target.ivResult = null;
    target.ivChangeType = null;
    target.clResult = null;

    // Detaching the listeners stops the views from holding anonymous classes that reference the
    // activity.
    viewGenderHome.setOnClickListener(null);
    viewGenderHome = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
    viewBtnShare.setOnClickListener(null);
    viewBtnShare = null;
  }
}
