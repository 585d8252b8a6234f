/*
 * Presenter base tied to a BaseActivity type; attachView does nothing.
 */
package com.ab.base;

public abstract class BasePresenter<V extends BaseActivity> {
    public void attachView(V v){

    }
}
