/*
 * Holds the activity a presenter works for, set through attachView.
 */
package com.melrario.module_gender.base;

public abstract class BasePresenter<V extends BaseActivity> {

    protected V view;

    public void attachView(V view){
        this.view = view;
    }
}
