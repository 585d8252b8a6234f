/*
 * Connects GenderScanningActivity to its layout. The constructor looks up ten views by id and
 * stores them in the activity's fields. The back arrow is both stored in icScanBack and given a
 * debounced click listener that forwards to onViewClick. unbind clears the target, sets all ten
 * fields to null and detaches that one listener, and a second call throws.
 */
package com.melrario.module_gender.view.activity;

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

import com.melrario.module_gender.R;
import com.melrario.module_gender.view.customize.GenderScanFaceView;

public class GenderScanningActivity_ViewBinding implements Unbinder {
  private GenderScanningActivity target;

  private View viewScanBack;

  @UiThread
  public GenderScanningActivity_ViewBinding(GenderScanningActivity target) {
    // The activity's decor view is searched, so the content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GenderScanningActivity_ViewBinding(final GenderScanningActivity target, View source) {
    this.target = target;

    View view;
    target.ivScanLine = Utils.findRequiredViewAsType(source, R.id.iv_scan_line, "field 'ivScanLine'", ImageView.class);
    target.clScanFrame = Utils.findRequiredViewAsType(source, R.id.cl_scan_frame, "field 'clScanFrame'", ConstraintLayout.class);
    target.ivScanFrame = Utils.findRequiredViewAsType(source, R.id.iv_scan_frame, "field 'ivScanFrame'", ImageView.class);
    target.ivScanFaceFrame = Utils.findRequiredViewAsType(source, R.id.iv_scan_face_frame, "field 'ivScanFaceFrame'", GenderScanFaceView.class);
    // A single lookup serves both the field and the click binding, and the description names both
    // uses so an error for a missing view mentions each.
    view = Utils.findRequiredView(source, R.id.iv_scan_back, "field 'icScanBack' and method 'onViewClick'");
    // castView checks that the found view really is an ImageView before assigning it.
    target.icScanBack = Utils.castView(view, R.id.iv_scan_back, "field 'icScanBack'", ImageView.class);
    viewScanBack = view;
    // The debouncing listener ignores a second tap that arrives right after the first, so back is
    // handled once.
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
    GenderScanningActivity target = this.target;
    // The target is cleared first, so a repeated unbind throws here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivScanLine = null;
    target.clScanFrame = null;
    target.ivScanFrame = null;
    target.ivScanFaceFrame = null;
    target.icScanBack = null;
    target.civScanFace = null;
    target.ivScanCircleOut = null;
    target.ivScanCircleIn = null;
    target.tvScanning = null;
    target.adContainer = null;

    // Removing the listener stops the back arrow from holding a reference to the activity.
    viewScanBack.setOnClickListener(null);
    viewScanBack = null;
  }
}
