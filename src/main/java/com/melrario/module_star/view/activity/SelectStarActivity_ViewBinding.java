/*
 * Wires SelectStarActivity's views. The constructor finds rv_star into mRvStar and attaches
 * debounced click listeners that call confirmStar and goBack, and unbind undoes all of this. The
 * one-argument form searches from the activity's decor view, so the content view must already be
 * set. findRequiredView throws if any of the three ids is missing.
 */
package com.melrario.module_star.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrario.module_star.R;

public class SelectStarActivity_ViewBinding implements Unbinder {
    private SelectStarActivity target;

    private View viewBtnConfirm;
    private View viewImgBack;

    @UiThread
    public SelectStarActivity_ViewBinding(SelectStarActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectStarActivity_ViewBinding(final SelectStarActivity target, View source) {
        this.target = target;

        View view;
        target.mRvStar = Utils.findRequiredViewAsType(source, R.id.rv_star, "field 'mRvStar'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'confirmStar'");
        viewBtnConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.confirmStar(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_back, "method 'goBack'");
        viewImgBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goBack(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectStarActivity target = this.target;
        // target is cleared on the first unbind, so a second call throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvStar = null;

        // Removing the listeners drops their references to the activity, so the views no longer
        // reach it after unbind.
        viewBtnConfirm.setOnClickListener(null);
        viewBtnConfirm = null;
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
    }
}
