/*
 * Base for this module's screens: onCreate runs a fixed sequence of subclass hooks, then registers
 * the screen with ActivityStack, and onDestroy unbinds views and removes it again. setupWindow
 * runs before setContentView, since window features must be requested before content is set. The
 * presenter is attached before binding, and initView runs last, so subclasses see bound fields
 * there. The class also keeps text at the default font scale whatever the system setting is.
 */
package com.melrario.module_animal.base;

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
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupWindow();

        setContentView(getLayoutId());

        createPresenter();

        if (presenter != null) {
            presenter.attachView(this);
        }

        // Binding runs after setContentView so the views exist, and before initView so subclass
        // fields are filled when it reads them.
        unbinder = ButterKnife.bind(this);

        initView();

        addActivityToManager();
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        // A system font scale other than 1, such as 1.3, makes this reset the configuration to
        // defaults, so text keeps its designed size. The check runs on every call.
        if (configuration.fontScale != 1) {
            configuration = new Configuration();
            configuration.setToDefaults();//设置默认
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.fontScale != 1) {//非默认值
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        /* ButterKnife unbind */
        if (unbinder != null) {
            unbinder.unbind();
        }

        ActivityStack.removeActivityOfAnimal(this);
    }

    protected abstract void setupWindow();

    protected abstract int getLayoutId();

    protected abstract void createPresenter();

    protected abstract void initView();

    /*
     * To manage activity
     */
    private void addActivityToManager(){
        ActivityStack.addActivityOfAnimal(this);
    }
}
