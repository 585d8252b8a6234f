/*
 * Turns clicks on one View into an RxJava Observable that emits Notification.INSTANCE per click.
 * Each subscription installs its own ClickListener, which is also the Disposable handed to the
 * observer; disposing removes the click listener from the view.
 */
package app.core;

import android.view.View;

import com.jakewharton.rxbinding2.internal.Notification;
import com.jakewharton.rxbinding2.internal.Preconditions;

import io.reactivex.Observable;
import io.reactivex.android.MainThreadDisposable;
import io.reactivex.Observer;

final class ViewClickObservable extends Observable<Object> {
    private final View view;

    ViewClickObservable(View view) {
        this.view = view;
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        // When the main-thread check fails nothing is installed and onSubscribe is not called
        // here.
        if (Preconditions.checkMainThread(observer)) {
            final ClickListener listener = new ClickListener(this.view, observer);
            observer.onSubscribe(listener);
            // setOnClickListener replaces any earlier listener, so a second subscription on the
            // same view stops clicks reaching the first.
            this.view.setOnClickListener(listener);
        }
    }

    static final class ClickListener extends MainThreadDisposable implements View.OnClickListener {
        private final Observer<? super Object> observer;
        private final View view;

        ClickListener(View view, Observer<? super Object> observer) {
            this.view = view;
            this.observer = observer;
        }

        @Override
        protected void onDispose() {
            // Clears the view's listener entirely, including one set by another subscription
            // afterwards.
            this.view.setOnClickListener(null);
        }

        @Override
        public void onClick(View view) {
            // Guards clicks delivered after disposal but before the listener was removed.
            if (!isDisposed()) {
                this.observer.onNext(Notification.INSTANCE);
            }
        }
    }
}
