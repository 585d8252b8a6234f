package app.core;

import io.reactivex.functions.Function;

/**
 * Maps a server response to the next value or stream of a chain, e.g. in flatMap.
 */
public interface ResponseMapper<T, R> extends Function<T, R> {
}
