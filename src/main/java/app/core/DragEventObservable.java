/*
 * Emits the drag events that pass a predicate as an RxJava stream for one view. Subscribing
 * installs a listener on the view, and disposing removes it again. The listener forwards events
 * that pass, and a predicate exception ends the stream with an error.
 */
package app.core;

import android.view.DragEvent;
import android.view.View;
import android.view.View.OnDragListener;

import com.jakewharton.rxbinding2.internal.Preconditions;

import io.reactivex.Observable;
import io.reactivex.android.MainThreadDisposable;
import io.reactivex.Observer;

final class DragEventObservable extends Observable<DragEvent> {
  private final View view;
  private final ThrowingPredicate<? super DragEvent> predicate;

  DragEventObservable(View view, ThrowingPredicate<? super DragEvent> predicate) {
    this.view = view;
    this.predicate = predicate;
  }

  @Override protected void subscribeActual(Observer<? super DragEvent> observer) {
    // Off the main thread, no listener is installed.
    if (!Preconditions.checkMainThread(observer)) {
      return;
    }
    DragEventListener listener = new DragEventListener(view, predicate, observer);
    // The observer receives the disposable before events can arrive, so it can cancel first.
    observer.onSubscribe(listener);
    // Replaces any drag listener already set on the view.
    view.setOnDragListener(listener);
  }

  static final class DragEventListener extends MainThreadDisposable implements OnDragListener {
    private final View view;
    private final ThrowingPredicate<? super DragEvent> predicate;
    private final Observer<? super DragEvent> observer;

    DragEventListener(View view, ThrowingPredicate<? super DragEvent> predicate, Observer<? super DragEvent> observer) {
      this.view = view;
      this.predicate = predicate;
      this.observer = observer;
    }

    /**
     * Clears the view's listener, even one set after this one.
     */
    @Override protected void onDispose() {
      view.setOnDragListener(null);
    }

    @Override public boolean onDrag(View v, DragEvent event) {
      if (!isDisposed()) {
        try {
          // Returning true consumes the event; returning false for a drag start stops further
          // events of that drag.
          if (predicate.test(event)) {
            observer.onNext(event);
            return true;
          }
        } catch (Exception e) {
          // A predicate exception ends the stream and detaches the listener.
          observer.onError(e);
          dispose();
        }
      }
      return false;
    }
  }
}
