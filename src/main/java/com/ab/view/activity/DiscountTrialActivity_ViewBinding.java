/*
 * Butter Knife binding for DiscountTrialActivity. It finds the back image, the trial button and
 * the title and bottom text views under a root view, assigns them to the activity's fields, and
 * routes clicks on the two buttons to onViewClick through debouncing listeners; unbind reverses
 * this and may run only once.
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

public class DiscountTrialActivity_ViewBinding implements Unbinder {
    private DiscountTrialActivity target;

    private View ivBackView;
    private View btnCarryOnView;

    @UiThread
    public DiscountTrialActivity_ViewBinding(DiscountTrialActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's layout must already
        // be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DiscountTrialActivity_ViewBinding(final DiscountTrialActivity activity, View source) {
        this.target = activity;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_trial_back, "field 'ivBack' and method 'onViewClick'");
        activity.ivBack = Utils.castView(view, R.id.iv_trial_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener lets one click through per main-thread frame, so a fast double
        // tap calls onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_trial, "field 'btnCarryON' and method 'onViewClick'");
        activity.btnCarryON = Utils.castView(view, R.id.btn_trial, "field 'btnCarryON'", TextView.class);
        btnCarryOnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClick(v);
            }
        });
        // Both text views are required lookups, so construction fails if either id is missing from
        // the layout.
        activity.tvTrialTitle = Utils.findRequiredViewAsType(source, R.id.tv_discount_trial_title, "field 'tvTrialTitle'", TextView.class);
        activity.tvTrialBottom = Utils.findRequiredViewAsType(source, R.id.tv_discount_trial_bottom, "field 'tvTrialBottom'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscountTrialActivity activity = this.target;
        if (activity == null) {
            // target is cleared on the first call, so calling unbind again throws.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        activity.ivBack = null;
        activity.btnCarryON = null;
        activity.tvTrialTitle = null;
        activity.tvTrialBottom = null;

        // Removing the listeners drops the references the views hold back to the activity.
        this.ivBackView.setOnClickListener(null);
        this.ivBackView = null;
        this.btnCarryOnView.setOnClickListener(null);
        this.btnCarryOnView = null;
    }
}
