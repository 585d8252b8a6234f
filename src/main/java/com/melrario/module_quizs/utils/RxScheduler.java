/*
 * Runs a task on the Android main thread: doOnUiThread wraps it in a one-item Observable, observes
 * that on the main-thread scheduler and calls doOnUIThread in the success consumer.
 */
package com.melrario.module_quizs.utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import io.reactivex.Observable;

public class RxScheduler {
    public interface UITask<T> {
        void doOnUIThread();
    }

    public static <T> void doOnUiThread(UITask<T> task) {
        Observable.just(task)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UITask<T>>() {
                    @Override
                    public void accept(UITask<T> task) throws Exception {
                        task.doOnUIThread();
                    }
                }, new Consumer<Throwable>() {
                    // An exception thrown by the task reaches this consumer and is printed, not
                    // rethrown to the caller.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }
}
