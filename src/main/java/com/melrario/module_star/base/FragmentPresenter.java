/*
 * Base presenter for fragments; detachView disposes any collected subscriptions, and attachView
 * does nothing unless a subclass overrides it.
 */
package com.melrario.module_star.base;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 基础Presenter
 */

public abstract class FragmentPresenter<V extends BaseFragment> {
    private CompositeDisposable disposables;

    public FragmentPresenter() {
        getClass().getSimpleName();
    }

    public void attachView(V fragment) {
    }


    public void detachView() {
        if(disposables!=null){
            disposables.clear();
        }
    }
}
