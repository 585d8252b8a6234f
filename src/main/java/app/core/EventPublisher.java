/*
 * Single-method contract for publishing an Event of any type argument.
 */
package app.core;

public interface EventPublisher {
    void publish(Event<?> event);
}
