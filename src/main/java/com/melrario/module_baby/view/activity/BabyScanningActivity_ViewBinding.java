/*
 * Connects the scanning screen's views to fields on a BabyScanningActivity and wires its back
 * button to onViewClick, in the ButterKnife binding style. The constructor looks up each view by
 * id in a source view, which is the window's decor view when none is given, and stores it on the
 * target. unbind reverses this by nulling those fields and removing the click listener. It must
 * run after construction and only once.
 */
package com.melrario.module_baby.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ab.view.customize.CircleImageView;
import com.melrario.module_baby.R;

public class BabyScanningActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private BabyScanningActivity target;

  /**
   * Kept apart from target.icScanBack so unbind can still detach the listener after the target's
   * field has been nulled.
   */
  private View icScanBackView;

  @UiThread
  public BabyScanningActivity_ViewBinding(BabyScanningActivity target) {
    // Binding against the decor view lets ids anywhere in the activity's window be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BabyScanningActivity_ViewBinding(final BabyScanningActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view is not of the
    // given class; the quoted text names the field in that error.
    target.clMotherScanFrame = Utils.findRequiredViewAsType(source, R.id.cl_scan_mother_frame, "field 'clMotherScanFrame'", ConstraintLayout.class);
    target.ivMotherFrame = Utils.findRequiredViewAsType(source, R.id.iv_scan_mother_face, "field 'ivMotherFrame'", CircleImageView.class);
    target.clScanFrame = Utils.findRequiredViewAsType(source, R.id.cl_scan_father_frame, "field 'clScanFrame'", ConstraintLayout.class);
    target.ivFatherFrame = Utils.findRequiredViewAsType(source, R.id.iv_scan_father_face, "field 'ivFatherFrame'", CircleImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_scan_back, "field 'icScanBack' and method 'onViewClick'");
    target.icScanBack = Utils.castView(view, R.id.iv_scan_back, "field 'icScanBack'", ImageView.class);
    icScanBackView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.ivScanFatherCircleOut = Utils.findRequiredViewAsType(source, R.id.iv_scan_father_circle1, "field 'ivScanFatherCircleOut'", ImageView.class);
    target.ivScanFatherCircleIn = Utils.findRequiredViewAsType(source, R.id.iv_scan_father_circle2, "field 'ivScanFatherCircleIn'", ImageView.class);
    target.ivScanMotherCircleOut = Utils.findRequiredViewAsType(source, R.id.iv_scan_mother_circle1, "field 'ivScanMotherCircleOut'", ImageView.class);
    target.ivScanMotherCircleIn = Utils.findRequiredViewAsType(source, R.id.iv_scan_mother_circle2, "field 'ivScanMotherCircleIn'", ImageView.class);
    target.tvScanning = Utils.findRequiredViewAsType(source, R.id.tv_scanning, "field 'tvScanning'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BabyScanningActivity target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clMotherScanFrame = null;
    target.ivMotherFrame = null;
    target.clScanFrame = null;
    target.ivFatherFrame = null;
    target.icScanBack = null;
    target.ivScanFatherCircleOut = null;
    target.ivScanFatherCircleIn = null;
    target.ivScanMotherCircleOut = null;
    target.ivScanMotherCircleIn = null;
    target.tvScanning = null;

    icScanBackView.setOnClickListener(null);
    icScanBackView = null;
  }
}
