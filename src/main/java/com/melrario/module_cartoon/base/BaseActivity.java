/*
 * Gives every cartoon screen one fixed setup and teardown order, so a subclass only supplies its
 * window setup, layout, presenter and view initialisation.
 */
package com.melrario.module_cartoon.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.utils.ActivityStack;

/**
 * Base for the cartoon screens. onCreate runs setupWindow, setContentView, createPresenter,
 * attachView, binding, initView, then registers with ActivityStack's cartoon list; onDestroy
 * unbinds, detaches the presenter and removes it.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity {

    protected P presenter;

    /**
     * Holds the binding made in onCreate; onDestroy releases it through unbind.
     */
    Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupWindow();

        setContentView(getLayoutResId());

        createPresenter();

        // createPresenter may leave presenter null; attaching here and detaching in onDestroy are
        // both skipped then.
        if (presenter != null) {
            presenter.attachView(this);
        }

        // Binding looks up views in the layout set above, so it must follow setContentView;
        // initView runs after it, so the bound fields are already filled.
        unbinder = ButterKnife.bind(this);

        initView();

        ActivityStack.addActivityOfCartoon(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (unbinder != null) {
            unbinder.unbind();
        }
        if (presenter != null) {
            presenter.detachView();
        }

        ActivityStack.removeActivityOfCartoon(this);
    }

    protected abstract void setupWindow();

    protected abstract int getLayoutResId();

    protected abstract void createPresenter();

    protected abstract void initView();
}
