/*
 * Base activity on the MVVM library's activity that, after the parent onCreate, runs ImmersionBar
 * setup and then an empty initView hook, so subclasses override either step.
 */
package com.ab.base;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.gyf.immersionbar.ImmersionBar;

import me.goldze.mvvmhabit.base.BaseViewModel;

public abstract class BaseAbActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends me.goldze.mvvmhabit.base.BaseActivity<V, VM>{
    public final String TAG = getClass().getSimpleName();

    protected void initToolbar() {
        ImmersionBar.with(this).init();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar();
        initView();
    }
    protected void initView() {
    }
}
