package com.melrario.module_cartoon.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the screen it serves; view stays null until attachView is called. Subscriptions added
 * here are disposed when the screen goes.
 */
public abstract class BasePresenter<V extends BaseActivity> {

    protected V view;

    private final CompositeDisposable disposables = new CompositeDisposable();

    public void attachView(V view) {
        this.view = view;
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    public void detachView() {
        disposables.clear();
    }
}
