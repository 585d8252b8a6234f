/*
 * Adds requestFusion, taking and returning an int, to RxJava's SimpleQueue.
 */
package app.core;

import io.reactivex.internal.fuseable.SimpleQueue;

public interface FusionAware<T> extends SimpleQueue<T> {
    int requestFusion(int i);
}
