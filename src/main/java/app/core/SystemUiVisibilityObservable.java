/*
 * Emits each system UI visibility value reported by a View as an Observable of Integer. Each
 * subscription installs its own listener on the view, and disposing it removes the listener on the
 * main thread.
 */
package app.core;

import android.view.View;

import com.jakewharton.rxbinding2.internal.Preconditions;

import io.reactivex.Observable;
import io.reactivex.android.MainThreadDisposable;
import io.reactivex.Observer;

final class SystemUiVisibilityObservable extends Observable<Integer> {
    private final View view;

    SystemUiVisibilityObservable(View view) {
        this.view = view;
    }

    @Override
    protected void subscribeActual(Observer<? super Integer> observer) {
        // Off the main thread, the check reports the problem to the observer and subscription
        // stops here.
        if(!Preconditions.checkMainThread(observer)) {
            return;
        }

        SystemUiVisibilityObservable.VisibilityListener listener = new SystemUiVisibilityObservable.VisibilityListener(this.view, observer);
        // The observer gets its Disposable before the listener is registered, so it can dispose
        // before any value arrives.
        observer.onSubscribe(listener);
        // A View holds one such listener, so a newer subscription replaces the listener of an
        // earlier one.
        this.view.setOnSystemUiVisibilityChangeListener(listener);
    }

    static final class VisibilityListener extends MainThreadDisposable
            implements View.OnSystemUiVisibilityChangeListener {
        private final View view;
        private final Observer<? super Integer> observer;

        VisibilityListener(View view, Observer<? super Integer> observer) {
            this.view = view;
            this.observer = observer;
        }

        @Override
        protected void onDispose() {
            // Clearing the listener ends delivery to this observer.
            this.view.setOnSystemUiVisibilityChangeListener(null);
        }

        @Override
        public void onSystemUiVisibilityChange(int visibility) {
            // Values that arrive after disposal are dropped.
            if(!this.isDisposed()) {
                this.observer.onNext(visibility);
            }

        }
    }
}
