/*
 * RxJava Observable that emits a view's touch events as they arrive, keeping only those the
 * predicate accepts. Subscribing installs a Listener as the view's OnTouchListener, and disposing
 * removes it. Because a view holds a single touch listener, a newer subscription replaces an older
 * one's listener.
 */
package app.core;

import android.view.MotionEvent;
import android.view.View;

import com.jakewharton.rxbinding2.internal.Preconditions;

import io.reactivex.Observable;
import io.reactivex.android.MainThreadDisposable;
import io.reactivex.Observer;

final class TouchEventObservable extends Observable<MotionEvent> {

    private final View view;
    private final ThrowingPredicate<? super MotionEvent> predicate;

    TouchEventObservable(View view, ThrowingPredicate<? super MotionEvent> predicate) {
        this.view = view;
        this.predicate = predicate;
    }

    @Override
    protected void subscribeActual(Observer<? super MotionEvent> observer) {
        // Off the main thread, checkMainThread signals an error to the observer and returns false,
        // so no listener is set.
        if (!Preconditions.checkMainThread(observer)) {
            return;
        }
        Listener listener = new Listener(view, predicate, observer);
        // onSubscribe comes before the listener is installed, so the observer can dispose before
        // any event arrives.
        observer.onSubscribe(listener);
        view.setOnTouchListener(listener);
    }

    static final class Listener extends MainThreadDisposable implements View.OnTouchListener {

        private final View view;
        private final ThrowingPredicate<? super MotionEvent> predicate;
        private final Observer<? super MotionEvent> observer;

        Listener(View view, ThrowingPredicate<? super MotionEvent> predicate,
                 Observer<? super MotionEvent> observer) {
            this.view = view;
            this.predicate = predicate;
            this.observer = observer;
        }

        /**
         * 取消订阅时移除触摸监听
         */
        @Override
        protected void onDispose() {
            view.setOnTouchListener(null);
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (!isDisposed()) {
                try {
                    // Accepted events are emitted and consumed by returning true. Rejected ones
                    // return false, so the view handles them normally.
                    if (predicate.test(event)) {
                        observer.onNext(event);
                        return true;
                    }
                } catch (Exception e) {
                    // A predicate exception ends the stream with onError and disposes the
                    // listener, which removes it from the view.
                    observer.onError(e);
                    dispose();
                }
            }
            return false;
        }
    }

}
