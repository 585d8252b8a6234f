/*
 * Wires the views of StarLuckActivity's layout into its fields and click handlers, matching its
 * @BindView and @OnClick annotations. The constructor looks up each id under a root view, assigns
 * the activity fields and attaches debouncing click listeners that call the matching handler.
 * Views with listeners are kept in fields so that unbind can detach them. unbind clears every
 * field and listener and can run only once.
 */
package com.melrario.module_star.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.melrario.module_star.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class StarLuckActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private StarLuckActivity target;

    /**
     * These views carry click listeners and are held only so unbind can remove them.
     */
    private View viewStarLogo;
    private View viewStarName;
    private View viewStarName1;
    private View viewBack;
    private View viewMatch;

    /**
     * Uses the window's decor view as the search root, so the activity's content must already be
     * set when this runs.
     */
    @UiThread
    public StarLuckActivity_ViewBinding(StarLuckActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StarLuckActivity_ViewBinding(final StarLuckActivity target, View source) {
        this.target = target;

        View view;
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", AppBarLayout.class);
        view = Utils.findRequiredView(source, R.id.star_logo, "field 'mImgStarLog' and method 'showStarInfoPage'");
        target.mImgStarLog = Utils.castView(view, R.id.star_logo, "field 'mImgStarLog'", AppCompatImageView.class);
        viewStarLogo = view;
        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a
        // double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showStarInfoPage(v);
            }
        });

        target.mTvStarName = Utils.findRequiredViewAsType(source, R.id.star_name, "field 'mTvStarName'", TextView.class);
        target.mTvStarDate = Utils.findRequiredViewAsType(source, R.id.star_date, "field 'mTvStarDate'", TextView.class);
        // Both name rows route to the same goChoseSTarPage handler.
        view = Utils.findRequiredView(source, R.id.ll_star_name, "field 'mLLStarName' and method 'goChoseSTarPage'");
        target.mLLStarName = Utils.castView(view, R.id.ll_star_name, "field 'mLLStarName'", LinearLayout.class);
        viewStarName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goChoseSTarPage(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_star_name1, "field 'mLLStarName1' and method 'goChoseSTarPage'");
        target.mLLStarName1 = Utils.castView(view, R.id.ll_star_name1, "field 'mLLStarName1'", LinearLayout.class);
        viewStarName1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goChoseSTarPage(v);
            }
        });

        target.mClScroll = Utils.findRequiredViewAsType(source, R.id.cl_scroll, "field 'mClScroll'", ConstraintLayout.class);
        target.mTvStarName1 = Utils.findRequiredViewAsType(source, R.id.star_name1, "field 'mTvStarName1'", TextView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", SmartTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.mIvChangeSignBox = Utils.findRequiredViewAsType(source, R.id.iv_change_sign_box, "field 'mIvChangeSignBox'", AppCompatImageView.class);
        target.mTvChangeSign = Utils.findRequiredViewAsType(source, R.id.tv_change_sign, "field 'mTvChangeSign'", TextView.class);
        // img_back and img_match have handlers but no fields, so only their listener views are
        // kept.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'goBack'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goBack(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.img_match, "method 'goStarMatchPage'");
        viewMatch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goStarMatchPage(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StarLuckActivity target = this.target;
        // A second call throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // With these fields set to null, activity code that reads them after unbind must check for
        // null, as onBackMore and onReadMore do.
        target.mToolbar = null;
        target.mImgStarLog = null;
        target.mTvStarName = null;
        target.mTvStarDate = null;
        target.mLLStarName = null;
        target.mLLStarName1 = null;
        target.mClScroll = null;
        target.mTvStarName1 = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.mIvChangeSignBox = null;
        target.mTvChangeSign = null;

        // Removing the listeners drops their references to the activity, so the views no longer
        // hold it.
        viewStarLogo.setOnClickListener(null);
        viewStarLogo = null;
        viewStarName.setOnClickListener(null);
        viewStarName = null;
        viewStarName1.setOnClickListener(null);
        viewStarName1 = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewMatch.setOnClickListener(null);
        viewMatch = null;

    }
}
