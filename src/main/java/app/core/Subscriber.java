/*
 * Callback interface that receives events carrying a typed payload.
 */
package app.core;

public interface Subscriber <T> {
    void handle(Event<T> event);
}
