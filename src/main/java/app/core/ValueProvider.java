/*
 * Supplies a value of type T on demand and takes no arguments.
 */
package app.core;

public interface ValueProvider<T> {

  T get();
}
