package app.core;

/**
 * Single-method interface whose get returns a T and declares no checked exceptions.
 */
public interface ValueSupplier<T> {
  T get();
}
