/*
 * Base activity for presenter-driven screens. onCreate runs its hooks in a fixed order: initParam,
 * setContentView with getLayoutRes, initData, attaching the presenter, ButterKnife binding,
 * initView, registering with ActivityStack, then ImmersionBar setup. onDestroy unbinds and
 * deregisters. It also forces the default configuration whenever the font scale is not 1.
 */
package com.ab.base;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.utils.ActivityStack;
import com.gyf.immersionbar.ImmersionBar;

public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity {

    /**
     * Stays null unless a subclass assigns it. initData is the last hook before attachView, so a
     * presenter created there gets this activity attached.
     */
    protected P presenter;
    Unbinder unbinder;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParam();

        setContentView(getLayoutRes());
        initData();
        if(presenter!=null){
            presenter.attachView(this);
        }
        // Binding must follow setContentView so ButterKnife finds the inflated views, and initView
        // runs after it so it can use bound fields.
        unbinder = ButterKnife.bind(this);
        initView();

        addActivityToManager();
        initToolbar();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder is only assigned at the end of onCreate's binding step, so the check covers a
        // destroy before that point.
        if(unbinder!=null){
            unbinder.unbind();
        }
        ActivityStack.removeActivityOfBase(this);
    }
    private void addActivityToManager() {
        ActivityStack.addActivityOfBase(this);
    }

    /**
     * Resets the configuration to defaults whenever the font scale is not 1,
     * so the system font size does not affect the layouts.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        if (res.getConfiguration().fontScale != 1) {
            android.content.res.Configuration newConfig = new android.content.res.Configuration();
            // setToDefaults resets every configuration field, not only fontScale, before the
            // update is applied.
            newConfig.setToDefaults();
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }
    @Override
    public void onConfigurationChanged(android.content.res.Configuration newConfig) {
        if (newConfig.fontScale != 1) {
            // Calling getResources resets the configuration before the superclass handles the
            // change.
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }
    protected abstract void initParam();

    protected abstract int getLayoutRes();
    protected void initToolbar() {
        ImmersionBar.with(this).init();
    }
    protected abstract void initData();
    protected abstract void initView();
}
