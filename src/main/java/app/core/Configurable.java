package app.core;

import androidx.annotation.NonNull;

/**
 * Implementers write their settings into the given builder, which must not be null.
 */
public interface Configurable {
    void configure(@NonNull ConfigBuilder<?> configBuilder);
}
