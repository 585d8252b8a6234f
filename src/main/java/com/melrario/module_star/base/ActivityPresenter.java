/*
 * Holds the activity a presenter works for between attachView and detachView, and collects its Rx
 * subscriptions so detachView can dispose them all when the view goes away.
 */
package com.melrario.module_star.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 基础Presenter
 */

public abstract class ActivityPresenter<V extends BaseActivity> {
    protected V view;
    private CompositeDisposable disposables;

    public ActivityPresenter() {
        getClass().getSimpleName();
    }

    protected void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    public void attachView(V activity) {
        this.view = activity;
    }


    public void detachView() {
        this.view = null;
        // Null when no subscription was ever added, since the set is created lazily.
        if(disposables!=null){
            disposables.clear();
        }
    }
}
