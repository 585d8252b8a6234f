/*
 * An abstract value type pairing an event with its transport context, name, encoding and byte
 * transformer. It is built through the abstract Builder, which TransportPayloadImpl implements.
 * getPayload turns the event's payload into bytes on demand by applying the stored transformer.
 */
package app.core;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Event;
import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.runtime.TransportContext;

abstract class TransportPayload {

    public static Builder builder() {
        // Always returns the TransportPayloadImpl builder; this is the only construction path
        // shown.
        return new TransportPayloadImpl.Builder();
    }

    public byte[] getPayload() {
        // The raw cast bypasses the wildcard input type. setEvent's signature guarantees the
        // transformer accepts the event's payload type.
        return (byte[]) ((Transformer) getTransformer()).apply(getEvent().getPayload());
    }

    public abstract TransportContext getTransportContext();

    public abstract String getTransportName();

    abstract Event<?> getEvent();

    abstract Transformer<?, byte[]> getTransformer();

    public abstract Encoding getEncoding();

    public abstract static class Builder {

        /**
         * Sets event, encoding and transformer together, so one type T ties the transformer's
         * input to the event's payload.
         */
        public <T> Builder setEvent(
                Event<T> event, Encoding encoding, Transformer<T, byte[]> transformer) {
            setEventSource(event);
            setEncoding(encoding);
            setTransformer(transformer);
            return this;
        }

        public abstract Builder setTransportContext(TransportContext transportContext);

        public abstract Builder setTransportName(String transportName);

        abstract Builder setEncoding(Encoding encoding);

        abstract Builder setEventSource(Event<?> event);

        abstract Builder setTransformer(Transformer<?, byte[]> transformer);

        public abstract TransportPayload build();
    }
}
