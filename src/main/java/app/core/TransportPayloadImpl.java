/*
 * Carries one transport payload. The Builder collects the context, transport name, event,
 * transformer and encoding through chained setters, and build copies those five values into a new
 * instance whose fields are final and whose getters only return them. Each setter returns the same
 * builder, so the calls can come in any order. Nothing checks that a value was set, so an unset
 * one is null in the payload.
 */
package app.core;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Event;
import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.runtime.TransportContext;

/** The value class behind {@link TransportPayload#builder()}: holds what the builder was given. */
final class TransportPayloadImpl extends TransportPayload {
    private final TransportContext transportContext;
    private final String transportName;
    private final Event<?> event;
    private final Transformer<?, byte[]> transformer;
    private final Encoding encoding;

    /**
     * Reads the builder's fields as they are at this moment; the constructor is private, so
     * Builder.build is the only way to make one.
     */
    private TransportPayloadImpl(Builder builder) {
        this.transportContext = builder.transportContext;
        this.transportName = builder.transportName;
        this.event = builder.event;
        this.transformer = builder.transformer;
        this.encoding = builder.encoding;
    }

    @Override
    public TransportContext getTransportContext() {
        return transportContext;
    }

    @Override
    public String getTransportName() {
        return transportName;
    }

    @Override
    Event<?> getEvent() {
        return event;
    }

    @Override
    Transformer<?, byte[]> getTransformer() {
        return transformer;
    }

    @Override
    public Encoding getEncoding() {
        return encoding;
    }

    static final class Builder extends TransportPayload.Builder {
        private TransportContext transportContext;
        private String transportName;
        private Event<?> event;
        private Transformer<?, byte[]> transformer;
        private Encoding encoding;

        @Override
        public TransportPayload.Builder setTransportContext(TransportContext transportContext) {
            this.transportContext = transportContext;
            return this;
        }

        @Override
        public TransportPayload.Builder setTransportName(String transportName) {
            this.transportName = transportName;
            return this;
        }

        @Override
        TransportPayload.Builder setEncoding(Encoding encoding) {
            this.encoding = encoding;
            return this;
        }

        @Override
        TransportPayload.Builder setEventSource(Event<?> event) {
            this.event = event;
            return this;
        }

        @Override
        TransportPayload.Builder setTransformer(Transformer<?, byte[]> transformer) {
            this.transformer = transformer;
            return this;
        }

        @Override
        public TransportPayload build() {
            // Each call makes a new payload, so one builder can produce several that share
            // settings, and a setter called after build changes only payloads built later.
            return new TransportPayloadImpl(this);
        }
    }
}
