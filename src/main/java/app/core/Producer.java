package app.core;

/**
 * An interface for objects which produce values.
 */
public interface Producer<T> {
  /**
   * Returns a value; this interface adds no other contract.
   */
  T get();
}
