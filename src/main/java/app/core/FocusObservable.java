/*
 * Turns a View's focus changes into an RxJava stream of Booleans. InitialValueObservable first
 * emits the current hasFocus value, then subscribeListener installs a FocusListener that forwards
 * each change until the subscription is disposed.
 */
package app.core;

import android.view.View;

import com.jakewharton.rxbinding2.InitialValueObservable;

import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

final class FocusObservable extends InitialValueObservable<Boolean> {
    private final View view;

    FocusObservable(View view) {
        this.view = view;
    }

    @Override
    protected void subscribeListener(Observer<? super Boolean> observer) {
        FocusListener listener = new FocusListener(this.view, observer);
        // onSubscribe runs before the listener is set, so the observer holds its disposable before
        // any focus event arrives.
        observer.onSubscribe(listener);
        this.view.setOnFocusChangeListener(listener);
    }

    @Override
    protected Boolean getInitialValue() {
        return this.view.hasFocus();
    }

    static final class FocusListener extends MainThreadDisposable implements View.OnFocusChangeListener {
        private final Observer<? super Boolean> observer;
        private final View targetView;

        FocusListener(View view, Observer<? super Boolean> observer) {
            this.targetView = view;
            this.observer = observer;
        }

        @Override
        protected void onDispose() {
            // Clears whatever focus listener the view has, including one set after this listener.
            this.targetView.setOnFocusChangeListener(null);
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (!isDisposed()) {
                this.observer.onNext(hasFocus);
            }
        }
    }
}
