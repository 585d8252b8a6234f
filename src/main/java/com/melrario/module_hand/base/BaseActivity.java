/*
 * Pins the font scale and wires every hand screen into a shared lifecycle. getResources replaces
 * the configuration with defaults whenever the font scale is not 1, and onConfigurationChanged
 * calls it again so a changed system scale is undone before the superclass sees the change.
 * onDestroy undoes onCreate's work: it detaches the presenter, unbinds the views and removes the
 * screen from the hand activity stack.
 */
package com.melrario.module_hand.base;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.utils.ActivityStack;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Base of the palm screens: window setup, layout, presenter, ButterKnife binding and the hand
 * activity stack, in that order. A screen creates its presenter in one of initPresenter,
 * createPresenter or initData2; all three run before attachView and before the views are bound.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity {
    protected final String className = getClass().getSimpleName();

    protected P presenter;

    Unbinder unbinder;

    /**
     * 将新的activity添加到管理堆栈
     */
    private void addActivityToManager(){
        ActivityStack.addActivityOfHand(this);
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        // Any scale other than 1 swaps in a whole default configuration, not just a new scale; for
        // example, a system scale of 1.3 comes back from this method as 1.
        if (configuration.fontScale != 1) {
            configuration = new Configuration();
            configuration.setToDefaults();
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        if (newConfig.fontScale != 1) {
            // Called only for its side effect of resetting the scale; its return value is ignored.
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParams();
        setContentView(getLayoutId());
        initPresenter();
        createPresenter();
        initData2();
        // The presenter stays null when no hook sets it, and then neither attachView nor
        // detachView is called.
        if (presenter != null) {
            presenter.attachView(this);
        }
        // Binding runs after every presenter hook and after attachView, so bound view fields are
        // still null inside those calls.
        unbinder = ButterKnife.bind(this);
        initView();
        addActivityToManager();  //将此activity推入管理堆栈
        ImmersionBar.with(this).init();
    }

    protected abstract void initParams();

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected void initPresenter() {
    }

    protected void createPresenter() {
    }

    protected void initData2() {
    }

    @Override
    protected void onDestroy() {
        // Clears the presenter's view reference and its subscriptions before the superclass
        // teardown runs.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
        // Null only when onCreate did not reach the bind step.
        if (unbinder != null) {
            unbinder.unbind();
        }

        ActivityStack.removeActivityOfHand(this);  //退出销毁Activity，从管理堆栈中移除
    }
}
