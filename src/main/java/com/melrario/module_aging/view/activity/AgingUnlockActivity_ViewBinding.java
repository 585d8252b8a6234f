/*
 * Looks up the unlock screen's views under a root view and stores them in the activity's fields.
 * It wires three of them (the watch-video panel, the upgrade button and the close icon) to the
 * activity's single onViewClick handler. The clickable views are also kept here, so unbind can
 * strip their listeners after it clears the activity fields. The constructor has to run on the UI
 * thread after the activity's layout exists, and unbind may be called only once.
 */
package com.melrario.module_aging.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrario.module_aging.R;

public class AgingUnlockActivity_ViewBinding implements Unbinder {
    private AgingUnlockActivity target;

    private View clWatchVideoView;
    private View btnVipView;
    private View ivCloseView;

    @UiThread
    public AgingUnlockActivity_ViewBinding(AgingUnlockActivity target) {
        // With no explicit root, the window's decor view is searched, so this form works only
        // after the content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AgingUnlockActivity_ViewBinding(final AgingUnlockActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.flUnlockBg = Utils.findRequiredViewAsType(source, R.id.fl_unlock_bg, "field 'flUnlockBg'", FrameLayout.class);

        View view;
        // Clickable views are found and cast in two steps so the untyped View can be kept for
        // unbind; the same view object backs both the field and the listener.
        view = Utils.findRequiredView(source, R.id.cl_unlock_watch_video, "field 'clWatchVideo' and method 'onViewClick'");
        target.clWatchVideo = Utils.castView(view, R.id.cl_unlock_watch_video, "field 'clWatchVideo'", ConstraintLayout.class);
        clWatchVideoView = view;
        // The debouncing listener lets rapid repeated taps reach onViewClick once; the handler
        // tells the three views apart by the View it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        target.clLoadingVideo = Utils.findRequiredViewAsType(source, R.id.cl_loading, "field 'clLoadingVideo'", ConstraintLayout.class);

        view = Utils.findRequiredView(source, R.id.btn_upgrade, "field 'btnVip' and method 'onViewClick'");
        target.btnVip = Utils.castView(view, R.id.btn_upgrade, "field 'btnVip'", Button.class);
        btnVipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_unlock_close, "field 'ivClose' and method 'onViewClick'");
        target.ivClose = Utils.castView(view, R.id.iv_unlock_close, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        target.tvUnlockTitle = Utils.findRequiredViewAsType(source, R.id.tv_unlock_title, "field 'tvUnlockTitle'", TextView.class);
        target.tvUnlockDesc = Utils.findRequiredViewAsType(source, R.id.tv_unlock_desc, "field 'tvUnlockDesc'", TextView.class);
        target.ivResultBg = Utils.findRequiredViewAsType(source, R.id.iv_result_bg, "field 'ivResultBg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AgingUnlockActivity target = this.target;
        // A second unbind fails at once instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flUnlockBg = null;
        target.clWatchVideo = null;
        target.clLoadingVideo = null;
        target.btnVip = null;
        target.ivClose = null;
        target.tvUnlockTitle = null;
        target.tvUnlockDesc = null;
        target.ivResultBg = null;

        // Listeners are removed from the kept views as well, because each anonymous listener holds
        // a reference to the activity.
        clWatchVideoView.setOnClickListener(null);
        clWatchVideoView = null;
        btnVipView.setOnClickListener(null);
        btnVipView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
    }
}
