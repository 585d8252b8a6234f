/*
 * Source that accepts a Reactive Streams Subscriber of T or of a supertype.
 */
package app.core;

import org.reactivestreams.Subscriber;

public interface SubscribableSource<T> {
    void subscribe(Subscriber<? super T> source);
}
