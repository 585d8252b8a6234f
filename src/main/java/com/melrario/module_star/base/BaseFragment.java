/*
 * Base fragment: onCreateView inflates the subclass layout, then onViewCreated reads parameters,
 * attaches any presenter, binds views and calls initData4, so that hook sees bound fields;
 * onDestroy detaches the presenter and unbinds.
 */
package com.melrario.module_star.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment<P extends FragmentPresenter> extends Fragment {
    protected final String className = getClass().getSimpleName();

    protected P presenter;

    Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void initParams();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        super.onDestroy();

        // 解绑Butterknife
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initParams();
        if (presenter != null) {
            presenter.attachView(this);
        }
        // Binding against the passed view, not the activity, looks up views in this fragment's
        // layout only.
        unbinder = ButterKnife.bind(this, view);
        initData4();
    }

    /**
     * 初始化数据
     *
     */
    protected abstract void initData4();
}
