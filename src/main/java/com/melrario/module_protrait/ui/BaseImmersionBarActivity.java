/*
 * Base for the portrait screens. onCreate makes the window full screen without a title before the
 * base builds the binding, then applies the immersion bar, runs initView and registers the screen
 * with ActivityStack. onDestroy removes it again.
 */
package com.melrario.module_protrait.ui;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.ViewDataBinding;

import com.app.utils.ActivityStack;
import com.gyf.immersionbar.ImmersionBar;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * Activity基类封装通用的生命周期方法: full screen, immersive bars, initView after the binding, and
 * the screen kept in the portrait stack of ActivityStack while it lives.
 */

public abstract class BaseImmersionBarActivity<V extends ViewDataBinding,VM extends BaseViewModel> extends BaseActivity<V, VM> {

    protected final String TAG = this.getClass().getSimpleName();

    protected void initToolbar() {
        //做一些沉浸式操作
        ImmersionBar.with(this).init();

    }

    @Override
    protected void onCreate(Bundle bundle) {

        // Window features must be requested before any content view is set, so both window calls
        // run before super.onCreate.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        super.onCreate(bundle);


        initToolbar();
        // Runs after the base has created the binding, so subclasses can use it.
        initView();

        ActivityStack.addActivityOfProtrait(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        ActivityStack.removeActivityOfProtrait(this);
    }

    protected void initView() {


    }

}
