/*
 * Base screen: onCreate calls the subclass hooks in a fixed order, from parameters and layout
 * through presenter setup and view binding to initView, and onDestroy detaches the presenter,
 * unbinds views and removes the activity from the stack. getResources pins the font scale at 1.
 */
package com.melrario.module_star.base;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.utils.ActivityStack;
import com.gyf.immersionbar.ImmersionBar;

public abstract  class BaseActivity<P extends ActivityPresenter> extends AppCompatActivity {

    protected final String className = getClass().getSimpleName();

    protected P presenter;

    Unbinder unbinder;

    protected abstract void initParams();

    protected abstract int getLayoutId();
    //super.onCreate(savedInstanceState)之后调用
    protected abstract void initView();
    //super.onCreate(savedInstanceState)之后调用
    protected void initData3() { initPresenter(); }

    protected void initPresenter() { }

    private void addActivityToManager() {
        ActivityStack.addActivityOfStar(this);
    }

    protected void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    @Override
    public Resources getResources() {
        // 还原字体大小
        Resources resources = super.getResources();
        // Any font scale other than 1 resets the configuration to defaults, which puts fontScale
        // back to 1, and writes it into the resources so text keeps its default size.
        if (resources.getConfiguration().fontScale != 1.0f) {
            Configuration configuration = new Configuration();
            configuration.setToDefaults();
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.fontScale != 1) {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParams();
        setContentView(getLayoutId());
        initImmersionBar();
        // initData3 calls initPresenter by default; a subclass must assign presenter there for
        // attachView below to run.
        initData3();
        if(presenter != null){
            presenter.attachView(this);
        }
        // Binding comes after setContentView so the inflated views exist, and before initView so
        // that hook can use the bound fields.
        unbinder = ButterKnife.bind(this);
        initView();
        addActivityToManager();
    }

    @Override
    protected void onDestroy() {
        if(presenter != null){
            presenter.detachView();
            presenter = null;
        }
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        ActivityStack.removeActivityOfStar(this);
    }
}
