/*
 * Gathers disposables in one static CompositeDisposable that all screens share; a null disposable
 * is ignored.
 */
package app.core;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Keeps the bus subscriptions of the screens until they remove them.
 */
public class RxSubscriptions {
    private static final CompositeDisposable subscriptions = new CompositeDisposable();

    public static void add(Disposable disposable) {
        if (disposable != null) {
            subscriptions.add(disposable);
        }
    }

    public static void remove(Disposable disposable) {
        if (disposable != null) {
            // Removing from a CompositeDisposable also disposes the subscription, so its bus
            // events stop.
            subscriptions.remove(disposable);
        }
    }
}
