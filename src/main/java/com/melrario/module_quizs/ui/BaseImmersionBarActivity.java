/*
 * Base for module activities: it makes the window fullscreen without a title before the base
 * activity is created, applies ImmersionBar in initToolbar, then calls the empty initView hook.
 * Each instance stays registered in ActivityStack from onCreate until onDestroy.
 */
package com.melrario.module_quizs.ui;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.ViewDataBinding;

import com.app.utils.ActivityStack;
import com.gyf.immersionbar.ImmersionBar;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * Activity基类封装通用的生命周期方法
 */

public abstract class BaseImmersionBarActivity<V extends ViewDataBinding,VM extends BaseViewModel> extends BaseActivity<V, VM> {

    protected final String TAG = this.getClass().getSimpleName();

    protected void initToolbar() {
        //做一些沉浸式操作
        ImmersionBar.with(this).init();

    }


    @Override
    protected void onCreate(Bundle bundle) {

        // Window features must be requested before any content is set, so this runs before
        // super.onCreate.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        super.onCreate(bundle);


        initToolbar();
        initView();

        ActivityStack.addActivityOfLoveQuizs(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        ActivityStack.removeActivityOfLoveQuizs(this);
    }

    protected void initView() {


    }

}
