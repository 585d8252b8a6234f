package app.core;

import io.reactivex.functions.Consumer;

/**
 * An Rx consumer of values.
 */
public interface ValueConsumer<T> extends Consumer<T> {
}
