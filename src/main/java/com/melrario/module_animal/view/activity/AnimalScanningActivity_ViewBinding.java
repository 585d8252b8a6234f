/*
 * Binds the scanning screen's views into the activity's fields and routes clicks on the back image
 * to the activity's onViewClick through a debouncing listener. The constructor searches the given
 * source view for each id and fails on any that is missing or of the wrong type. unbind reverses
 * all of this and may run only once per binding.
 */
package com.melrario.module_animal.view.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrario.module_animal.R;
import com.melrario.module_animal.view.customize.AnimalScanFaceView;

public class AnimalScanningActivity_ViewBinding implements Unbinder {
  private AnimalScanningActivity target;

  /**
   * Kept only so unbind can detach the click listener it set on the back image.
   */
  private View scanBackView;

  @UiThread
  public AnimalScanningActivity_ViewBinding(AnimalScanningActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnimalScanningActivity_ViewBinding(final AnimalScanningActivity target, View source) {
    this.target = target;

    View view;
    target.ivScanLine = Utils.findRequiredViewAsType(source, R.id.iv_scan_line, "field 'ivScanLine'", ImageView.class);
    target.clScanFrame = Utils.findRequiredViewAsType(source, R.id.cl_scan_frame, "field 'clScanFrame'", ConstraintLayout.class);
    target.ivScanFaceFrame = Utils.findRequiredViewAsType(source, R.id.iv_scan_face_frame, "field 'ivScanFaceFrame'", AnimalScanFaceView.class);
    // The raw view is fetched first and cast separately because the same view also needs the click
    // listener and must be remembered for unbind.
    view = Utils.findRequiredView(source, R.id.iv_scan_back, "field 'icScanBack' and method 'onViewClick'");
    target.icScanBack = Utils.castView(view, R.id.iv_scan_back, "field 'icScanBack'", ImageView.class);
    scanBackView = view;
    // ButterKnife's debouncing listener drops a click that arrives while another click is still
    // being handled, so fast double taps reach onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.civScanFace = Utils.findRequiredViewAsType(source, R.id.civ_scan_face, "field 'civScanFace'", ImageView.class);
    target.ivScanCircleOut = Utils.findRequiredViewAsType(source, R.id.iv_scan_circle1, "field 'ivScanCircleOut'", ImageView.class);
    target.ivScanCircleIn = Utils.findRequiredViewAsType(source, R.id.iv_scan_circle2, "field 'ivScanCircleIn'", ImageView.class);
    target.tvScanning = Utils.findRequiredViewAsType(source, R.id.tv_scanning, "field 'tvScanning'", TextView.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.layout_ad_container, "field 'adContainer'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnimalScanningActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivScanLine = null;
    target.clScanFrame = null;
    target.ivScanFaceFrame = null;
    target.icScanBack = null;
    target.civScanFace = null;
    target.ivScanCircleOut = null;
    target.ivScanCircleIn = null;
    target.tvScanning = null;
    target.adContainer = null;

    // Clearing the listener drops the anonymous class's reference to the activity, so the view no
    // longer keeps it alive.
    scanBackView.setOnClickListener(null);
    scanBackView = null;
  }
}
