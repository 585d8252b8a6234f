/*
 * Presenter base that holds its screen; view is null until attachView runs.
 */
package com.melrario.module_animal.base;

public abstract class BasePresenter<V extends BaseActivity> {

    protected V view;

    public void attachView(V view) {
        this.view = view;
    }
}
