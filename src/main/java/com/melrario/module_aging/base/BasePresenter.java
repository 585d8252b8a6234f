/*
 * Holds the activity view that BaseActivity attaches during onCreate.
 */
package com.melrario.module_aging.base;

public abstract class BasePresenter<V extends BaseActivity> {
    protected V view;
    public void attachView(V view) {
        this.view = view;
    }
}
