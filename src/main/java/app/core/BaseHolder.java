package app.core;

/**
 * Base of holders of a value of type T, such as {@link GoBaseHolder}. The first commit gives it no
 * members.
 */
public abstract class BaseHolder<T> {
}
