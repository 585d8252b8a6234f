/*
 * Fixes the font scale at 1 for every activity of the aging module and builds each screen in a
 * fixed order of subclass hooks. onCreate attaches an optional presenter, binds views with
 * ButterKnife and registers the activity with ActivityStack; onDestroy unbinds and removes it.
 */
package com.melrario.module_aging.base;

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

public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity {
    /**
     * Set by a subclass in initParams or initData; only then does onCreate attach this activity as
     * its view.
     */
    protected P presenter;

    Unbinder unbinder;

    /**
     * 将新的activity添加到管理堆栈
     */
    private void addActivityToManager(){
        ActivityStack.addActivityOfAging(this);
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        // Any font scale other than 1, such as 1.3 from system settings, is replaced by a full
        // default configuration, so text ignores the user's size setting.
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
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView runs between initParams and initData, and initView runs after
        // ButterKnife.bind, so bound view fields are usable only from initView on.
        initParams();
        int layoutId = getLayoutId();
        setContentView(layoutId);
        initData();
        if (presenter != null) {
            presenter.attachView(this);
        }
        unbinder = ButterKnife.bind(this);
        initView();
        addActivityToManager();  //将此activity推入管理堆栈
        ImmersionBar.with(this).init();
    }

    protected abstract void initParams();

    protected abstract int getLayoutId();

    protected abstract void initData();

    protected abstract void initView();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }

        ActivityStack.removeActivityOfAging(this);  //退出销毁Activity，从管理堆栈中移除
    }
}
