/*
 * Immutable pairing of a payload with its Class, for typed dispatch; construction fails with
 * NullPointerException through Preconditions if either argument is null.
 */
package app.core;

import com.google.firebase.components.Preconditions;

public class Event<T> {

    private final T payload;

    private final Class<T> type;

    public Event(Class<T> type, T payload) {
        this.type = Preconditions.checkNotNull(type);
        this.payload = Preconditions.checkNotNull(payload);
    }

    public T getPayload() {
        return payload;
    }

    public Class<T> getType() {
        return type;
    }

    @Override
    public String toString() {
        // Both parts print through their own toString, so payload output depends on the payload
        // class.
        return String.format("Event{type: %s, payload: %s}", this.type, this.payload);
    }
}
