package com.melrario.module_hand.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the palm presenters. view, className and addDisposable are public because the retry
 * observers in app.core read them.
 */
public abstract class BasePresenter<V extends BaseActivity> {
    /**
     * Null until BaseActivity.onCreate calls attachView, and again after detachView.
     */
    public V view;

    public final String className = getClass().getSimpleName();

    private CompositeDisposable disposables;

    public void attachView(V view) {
        this.view = view;
    }

    /**
     * Subscriptions added here are disposed when the screen is destroyed.
     */
    public void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    public void detachView() {
        this.view = null;
        if (disposables != null) {
            disposables.clear();
        }
    }
}
