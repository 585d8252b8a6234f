/*
 * Binds the result screen's views into the activity's fields. Clicks on the home image and on the
 * save and share containers go to the single onViewClick through debouncing listeners. The save
 * and share containers are looked up by id only, with no field of their own. unbind clears all of
 * this and may run only once.
 */
package com.melrario.module_animal.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrario.module_animal.R;

public class AnimalSelectResultActivity_ViewBinding implements Unbinder {
  private AnimalSelectResultActivity target;

  /**
   * These three clickable views are kept only so unbind can remove their listeners.
   */
  private View homeView;

  private View saveView;

  private View shareView;

  @UiThread
  public AnimalSelectResultActivity_ViewBinding(AnimalSelectResultActivity target) {
    // The decor view is the search root, which covers all of the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnimalSelectResultActivity_ViewBinding(final AnimalSelectResultActivity target,
      View source) {
    this.target = target;

    View view;
    // The home image is both a field and a click source, so it is fetched raw, cast, and then
    // remembered.
    view = Utils.findRequiredView(source, R.id.iv_animal_home, "field 'ivHome' and method 'onViewClick'");
    target.ivHome = Utils.castView(view, R.id.iv_animal_home, "field 'ivHome'", ImageView.class);
    homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.ivAnimalFace = Utils.findRequiredViewAsType(source, R.id.iv_animal_frame, "field 'ivAnimalFace'", ImageView.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_animal_save, "field 'btnSave'", TextView.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_animal_share, "field 'btnShare'", TextView.class);
    target.rvSelectAnimal = Utils.findRequiredViewAsType(source, R.id.rv_select_animal, "field 'rvSelectAnimal'", RecyclerView.class);
    // Only a listener is needed here, so there is no cast and no activity field is set.
    view = Utils.findRequiredView(source, R.id.cl_btn_save, "method 'onViewClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_btn_share, "method 'onViewClick'");
    shareView = view;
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
    AnimalSelectResultActivity target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHome = null;
    target.ivAnimalFace = null;
    target.ivLoading = null;
    target.btnSave = null;
    target.btnShare = null;
    target.rvSelectAnimal = null;

    // Removing the listeners drops their references to the activity.
    homeView.setOnClickListener(null);
    homeView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
