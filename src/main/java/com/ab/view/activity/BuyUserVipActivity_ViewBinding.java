/*
 * Butter Knife binding for BuyUserVipActivity. It finds the back image, the banner and the trial
 * button under a root view, assigns them to the activity's fields, and routes clicks on the two
 * buttons to onViewClick through debouncing listeners; unbind reverses all of this and may run
 * only once.
 */
package com.ab.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ab.base.R;
import com.stx.xhb.androidx.XBanner;

public class BuyUserVipActivity_ViewBinding implements Unbinder {
    private BuyUserVipActivity target;

    private View ivBackView;
    private View btnCarryOnView;

    @UiThread
    public BuyUserVipActivity_ViewBinding(BuyUserVipActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content must already
        // be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BuyUserVipActivity_ViewBinding(final BuyUserVipActivity activity, View source) {
        this.target = activity;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_vip_back, "field 'ivBack' and method 'onViewClick'");
        activity.ivBack = Utils.castView(view, R.id.iv_vip_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener lets one click through per main-thread frame, so a fast double
        // tap reaches onViewClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClick(v);
            }
        });

        activity.mBanner = Utils.findRequiredViewAsType(source, R.id.function_banner, "field 'mBanner'", XBanner.class);
        view = Utils.findRequiredView(source, R.id.btn_free_trail, "field 'btnCarryON' and method 'onViewClick'");
        activity.btnCarryON = Utils.castView(view, R.id.btn_free_trail, "field 'btnCarryON'", TextView.class);
        btnCarryOnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BuyUserVipActivity activity = this.target;
        if (activity == null) {
            // Because target is cleared on the first call, a second unbind throws.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        activity.ivBack = null;
        activity.mBanner = null;
        activity.btnCarryON = null;

        // Removing the listeners drops the references the views hold back to the activity.
        this.ivBackView.setOnClickListener(null);
        this.ivBackView = null;
        this.btnCarryOnView.setOnClickListener(null);
        this.btnCarryOnView = null;
    }
}
