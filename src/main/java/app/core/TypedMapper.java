/*
 * Combines a Reactive Streams subscriber of T with a source emitting R.
 */
package app.core;

import org.reactivestreams.Subscriber;

public interface TypedMapper<T, R> extends Subscriber<T>, SubscribableSource<R> {

}
