/*
 * Turns a View's key events into an Observable. Each subscription builds one listener, hands it to
 * the observer as its Disposable, and installs it as the view's key listener. Events that pass the
 * predicate go to onNext and are consumed; a throwing predicate ends the stream. Subscribing off
 * the main thread stops at checkMainThread without installing anything.
 */
package app.core;

import android.view.KeyEvent;
import android.view.View;

import com.jakewharton.rxbinding2.internal.Preconditions;

import io.reactivex.Observable;
import io.reactivex.android.MainThreadDisposable;
import io.reactivex.Observer;

final class KeyEventObservable extends Observable<KeyEvent> {
  private final View view;
  private final ThrowingPredicate<? super KeyEvent> predicate;

  KeyEventObservable(View view, ThrowingPredicate<? super KeyEvent> predicate) {
    this.view = view;
    this.predicate = predicate;
  }

  @Override protected void subscribeActual(Observer<? super KeyEvent> observer) {
    if (!Preconditions.checkMainThread(observer)) {
      return;
    }
    KeyEventListener listener = new KeyEventListener(view, predicate, observer);
    // onSubscribe comes first so the observer holds the Disposable before any key event can
    // arrive.
    observer.onSubscribe(listener);
    view.setOnKeyListener(listener);
  }

  static final class KeyEventListener extends MainThreadDisposable
      implements View.OnKeyListener {
    private final View view;
    private final ThrowingPredicate<? super KeyEvent> predicate;
    private final Observer<? super KeyEvent> observer;

    KeyEventListener(View view, ThrowingPredicate<? super KeyEvent> predicate,
                     Observer<? super KeyEvent> observer) {
      this.view = view;
      this.predicate = predicate;
      this.observer = observer;
    }

    @Override protected void onDispose() {
      // Detaching the listener means no further key events reach this observer after disposal.
      view.setOnKeyListener(null);
    }

    @Override public boolean onKey(View v, int keyCode, KeyEvent event) {
      // Once disposed, events are passed on unconsumed by returning false.
      if (!isDisposed()) {
        try {
          // Only accepted events are consumed with true; rejected ones fall through to the view's
          // normal key handling.
          if (predicate.test(event)) {
            observer.onNext(event);
            return true;
          }
        } catch (Exception e) {
          // A throwing predicate sends the error to the observer and disposes the listener, which
          // detaches it from the view.
          observer.onError(e);
          dispose();
        }
      }
      return false;
    }
  }
}
