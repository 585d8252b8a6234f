/*
 * Resolves the scanning screen's views under a root view into ScanningActivity's fields and routes
 * taps on the back icon to onViewClick. Only the back view gets a listener, so it alone is kept
 * here for unbind. unbind clears every bound field and removes that listener, and it throws if
 * called a second time.
 */
package com.melrario.module_aging.view.activity;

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

import com.melrario.module_aging.R;
import com.melrario.module_aging.view.customize.ScanFaceView;

public class ScanningActivity_ViewBinding implements Unbinder {
    private ScanningActivity target;

    private View backView;

    @UiThread
    public ScanningActivity_ViewBinding(ScanningActivity target) {
        // Searching the decor view requires the activity's content view to be set already.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScanningActivity_ViewBinding(final ScanningActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if the id is absent or the view has another
        // type, so a layout missing any of these ids fails at bind time.
        target.ivScanLine = Utils.findRequiredViewAsType(source, R.id.iv_scan_line, "field 'ivScanLine'", ImageView.class);
        target.clScanFrame = Utils.findRequiredViewAsType(source, R.id.cl_scan_frame, "field 'clScanFrame'", ConstraintLayout.class);
        target.ivScanFaceFrame = Utils.findRequiredViewAsType(source, R.id.iv_scan_face_frame, "field 'ivScanFaceFrame'", ScanFaceView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.iv_scan_back, "field 'icScanBack' and method 'onViewClick'");
        target.icScanBack = Utils.castView(view, R.id.iv_scan_back, "field 'icScanBack'", ImageView.class);
        backView = view;
        // Debounced, so rapid repeated taps on the back icon call onViewClick once.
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
        ScanningActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these are cleared, code in ScanningActivity that checks these fields for null skips
        // its view work.
        target.ivScanLine = null;
        target.clScanFrame = null;
        target.ivScanFaceFrame = null;
        target.icScanBack = null;
        target.civScanFace = null;
        target.ivScanCircleOut = null;
        target.ivScanCircleIn = null;
        target.tvScanning = null;
        target.adContainer = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
