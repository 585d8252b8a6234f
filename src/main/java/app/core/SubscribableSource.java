package app.core;

/**
 * The source accepted here may consume any supertype of T.
 */
public interface SubscribableSource<T> {
    void subscribe(Source<? super T> source);
}
