package app.core;

import io.reactivex.functions.Function;

/**
 * An Rx function that may throw.
 */
public interface ThrowingFunction<T, R> extends Function<T, R> {
}
