/*
 * ButterKnife view binding for AgingActivity: the constructor looks up each required view by id,
 * casts it and writes it into the activity's package-private fields. Three clickable views get
 * debouncing listeners that forward to onViewClick; they are kept in fields so unbind can detach
 * them. unbind nulls the fields and listeners and may run only once, since a second call finds no
 * target and throws.
 */
package com.melrario.module_aging.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrario.module_aging.R;

public class AgingActivity_ViewBinding implements Unbinder {
  private AgingActivity target;

  private View homeView;

  private View saveView;

  private View shareView;

  @UiThread
  public AgingActivity_ViewBinding(AgingActivity target) {
    // An activity binds against its window's decor view, which holds the whole inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgingActivity_ViewBinding(final AgingActivity target, View source) {
    this.target = target;

    View view;
    // A missing view makes the lookup throw, with this text naming the field and method that
    // needed it.
    view = Utils.findRequiredView(source, R.id.iv_home, "field 'ivHome' and method 'onViewClick'");
    target.ivHome = Utils.castView(view, R.id.iv_home, "field 'ivHome'", ImageView.class);
    homeView = view;
    // ButterKnife's debouncing listener drops further clicks until the current one has been
    // handled, so a double tap runs onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.ivAgingFace = Utils.findRequiredViewAsType(source, R.id.iv_aging_frame, "field 'ivAgingFace'", ImageView.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.sb_aging_level, "field 'seekBar'", SeekBar.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_aging_save, "field 'btnSave'", TextView.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_aging_share, "field 'btnShare'", TextView.class);
    target.bgAging = Utils.findRequiredViewAsType(source, R.id.cl_aging_bg, "field 'bgAging'", ConstraintLayout.class);
    // cl_btn_save and cl_btn_share only take clicks; no activity field holds them.
    view = Utils.findRequiredView(source, R.id.cl_btn_save, "method 'onViewClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_btn_share, "method 'onViewClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AgingActivity target = this.target;
    // The target is nulled on the first call, so a second unbind fails here before touching any
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHome = null;
    target.ivAgingFace = null;
    target.ivLoading = null;
    target.seekBar = null;
    target.btnSave = null;
    target.btnShare = null;
    target.bgAging = null;

    // Listeners are removed so the detached views no longer hold this binding and, through it, the
    // activity.
    homeView.setOnClickListener(null);
    homeView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
