/*
 * An RxJava Observable that emits a ViewScrollChangeEvent for each scroll change of one view.
 * Subscribing installs a listener that also serves as the subscription's Disposable. Disposing it
 * clears the view's scroll listener. A view holds one such listener, so a second subscription
 * replaces the first.
 */
package app.core;

import android.os.Build;
import android.view.View;

import androidx.annotation.RequiresApi;

import com.jakewharton.rxbinding2.internal.Preconditions;
import com.jakewharton.rxbinding2.view.ViewScrollChangeEvent;

import io.reactivex.Observable;
import io.reactivex.android.MainThreadDisposable;
import io.reactivex.Observer;

@RequiresApi(Build.VERSION_CODES.M)
final class ScrollChangeObservable extends Observable<ViewScrollChangeEvent> {

    private final View view;

    ScrollChangeObservable(View view) {
        this.view = view;
    }

    @Override
    protected void subscribeActual(Observer<? super ViewScrollChangeEvent> observer) {
        // RxBinding's check returns false off the main thread after signalling an error, and then
        // no listener is installed.
        if (!Preconditions.checkMainThread(observer)) {
            return;
        }
        ScrollChangeListener listener = new ScrollChangeListener(view, observer);
        // onSubscribe runs before the listener is attached, so the observer can dispose before any
        // event arrives.
        observer.onSubscribe(listener);
        view.setOnScrollChangeListener(listener);
    }

    static final class ScrollChangeListener extends MainThreadDisposable implements View.OnScrollChangeListener {

        private final View view;
        private final Observer<? super ViewScrollChangeEvent> observer;

        ScrollChangeListener(View view, Observer<? super ViewScrollChangeEvent> observer) {
            this.view = view;
            this.observer = observer;
        }

        /**
         * MainThreadDisposable runs this on the main thread even when dispose is called elsewhere.
         */
        @Override protected void onDispose() {
            view.setOnScrollChangeListener(null);
        }

        @Override public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX,
                                             int oldScrollY) {
            // Events that land after disposal are dropped instead of reaching a finished observer.
            if (!isDisposed()) {
                observer.onNext(ViewScrollChangeEvent.create(
                        view, scrollX, scrollY, oldScrollX, oldScrollY
                ));
            }
        }
    }
}
