/*
 * Base activity that forces the default font scale, builds the screen in a fixed onCreate order
 * and attaches the subclass's presenter. It also registers itself with ActivityStack, and
 * onDestroy removes it. Subclasses supply the layout id, data setup, presenter creation and view
 * setup.
 */
package com.melrario.module_gender.base;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.utils.ActivityStack;

public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity {

    protected P presenter;
    Unbinder unbinder;

    @Override
    public Resources getResources() {
        // When the font scale isn't 1.0, the Resources are updated with a fully default
        // Configuration, because setToDefaults resets every field and not only fontScale.
        Resources res = super.getResources();
        if (res.getConfiguration().fontScale != 1.0f) {
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.fontScale != 1.0f) {
            // Called only for its side effect of resetting the configuration.
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so it must not touch views.
        initData();
        setContentView(getLayoutId());
        // Expected to assign presenter; if it stays null, attachView is skipped.
        initPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        // Binding needs the inflated layout, and initView runs after it so bound fields are set.
        unbinder = ButterKnife.bind(this);
        initView();
        addActivityToManager();
    }

    protected abstract void initData();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        ActivityStack.removeActivityOfGender(BaseActivity.this);
    }

    protected abstract int getLayoutId();

    protected abstract void initPresenter();

    protected abstract void initView();

    private void addActivityToManager() {
        //根据性别添加activity
        ActivityStack.addActivityOfGender(BaseActivity.this);
    }

}
