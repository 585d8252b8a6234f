/*
 * Base class for this module's activities that fixes the order of onCreate: setup before content,
 * layout inflation, data init, presenter attach, ButterKnife binding, view init, then registration
 * with ActivityStack. It also resets the font scale on its Resources to the default. onDestroy
 * undoes the binding and the registration.
 */
package com.melrario.module_baby.base;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.utils.ActivityStack;

public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity{

    protected P presenter;
    Unbinder unbinder;
    /**
     * 初始化布局之前的方法
     */
    protected abstract void initBeforeSetContent();

    /**
     * 布局资源id
     */
    protected abstract int getLayoutResId();

    /**
     * 初始化数据
     */
    protected abstract void initData();


    /**
     * 初始化View
     */
    protected abstract void initView();

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        // A fresh default Configuration is applied in place, so the system font size setting
        // doesn't scale this activity's text; setToDefaults resets every other field too, not just
        // fontScale.
        if (config.fontScale != 1) {//非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();
            res.updateConfiguration(newConfig, res.getDisplayMetrics());

        }
        return res;
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        if (config.fontScale != 1)//非默认值
            getResources();
        super.onConfigurationChanged(config);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBeforeSetContent();
        setContentView(getLayoutResId());
        // initData must set presenter for it to be attached, because the null check comes right
        // after it.
        initData();
        if (presenter != null)
            presenter.attachView(this);
        // Runs after setContentView so ButterKnife can find views in the inflated layout, which
        // lets initView rely on the bound fields.
        unbinder = ButterKnife.bind(this);
        initView();
        addActivityToManager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        ActivityStack.removeActivityOfBaby(this);
    }

    private void addActivityToManager() {
        ActivityStack.addActivityOfBaby(this);
    }
}
