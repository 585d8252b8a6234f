package app.core;

/**
 * Base of holders of a value of type T, such as {@link GoBaseHolder}. It has no members.
 */
public abstract class BaseHolder<T> {
}
