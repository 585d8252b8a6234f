package app.core;

/**
 * Single-method interface whose call returns a T and declares no checked exceptions.
 */
public interface ValueCallable<T> {
  T call();
}
