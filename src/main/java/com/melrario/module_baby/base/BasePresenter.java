/*
 * Holds the activity passed to attachView; view stays null until that call.
 */
package com.melrario.module_baby.base;

public abstract class BasePresenter<V extends BaseActivity> {

    protected V view;


    public void attachView(V view) {
        this.view = view;
    }
}
