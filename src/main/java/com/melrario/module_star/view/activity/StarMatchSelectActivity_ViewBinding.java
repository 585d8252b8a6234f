/*
 * Connects StarMatchSelectActivity's annotated view fields and click methods to views found under
 * a root view, and undoes that in unbind. The constructor looks up each required view by id, casts
 * it and stores it in the target. For the two slot images, the confirm button and the back image,
 * it installs listeners that forward to selectStarIndex, starMatchStarPage or goBack. Those four
 * clickable views are kept so unbind can remove their listeners. unbind may run only once.
 */
package com.melrario.module_star.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrario.module_star.R;

public class StarMatchSelectActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind and used there to detect a second call.
     */
    private StarMatchSelectActivity target;

    /**
     * Held only so unbind can detach their click listeners.
     */
    private View star1View;
    private View star2View;
    private View confirmView;
    private View backView;

    @UiThread
    public StarMatchSelectActivity_ViewBinding(StarMatchSelectActivity target) {
        // Uses the window's decor view as the root, so ids anywhere in the activity's layout can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StarMatchSelectActivity_ViewBinding(StarMatchSelectActivity target, View source) {
        this.target = target;

        // The description string names the field in the error raised when the id is absent from
        // the layout or the view has the wrong type.
        target.mRvStar = Utils.findRequiredViewAsType(source, R.id.rv_star, "field 'mRvStar'", RecyclerView.class);
        View view;
        // One lookup serves both the field and the click method, which is why the description
        // names both.
        view = Utils.findRequiredView(source, R.id.img_match_star1, "field 'mImgStar1' and method 'selectStarIndex'");
        target.mImgStar1 = Utils.castView(view, R.id.img_match_star1, "field 'mImgStar1'", AppCompatImageView.class);
        star1View = view;
        // The debouncing listener drops a repeat tap that arrives in quick succession before the
        // previous click has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.selectStarIndex(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.img_match_star2, "field 'mImgStar2' and method 'selectStarIndex'");
        target.mImgStar2 = Utils.castView(view, R.id.img_match_star2, "field 'mImgStar2'", AppCompatImageView.class);
        star2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.selectStarIndex(clicked);
            }
        });

        target.mTvStar1 = Utils.findRequiredViewAsType(source, R.id.tv_match_star1, "field 'mTvStar1'", TextView.class);
        target.mTvStar2 = Utils.findRequiredViewAsType(source, R.id.tv_match_star2, "field 'mTvStar2'", TextView.class);
        target.mImgMatchStar2Bg = Utils.findRequiredViewAsType(source, R.id.img_match_star2_bg, "field 'mImgMatchStar2Bg'", AppCompatImageView.class);

        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'starMatchStarPage'");
        target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.starMatchStarPage(clicked);
            }
        });


        // The back image has a click method but no field, so it is stored only in backView.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'goBack'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.goBack(clicked);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        StarMatchSelectActivity target = this.target;
        // Calling unbind a second time throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvStar = null;
        target.mImgStar1 = null;
        target.mImgStar2 = null;
        target.mTvStar1 = null;
        target.mTvStar2 = null;
        target.mImgMatchStar2Bg = null;
        target.mBtnConfirm = null;

        // The anonymous listeners capture target, so removing them stops the views from keeping
        // the activity reachable.
        star1View.setOnClickListener(null);
        star1View = null;

        star2View.setOnClickListener(null);
        star2View = null;

        confirmView.setOnClickListener(null);
        confirmView = null;

        backView.setOnClickListener(null);
        backView = null;


    }
}
