/*
 * Lets an implementer register its encoders on the given EncoderConfig builder.
 */
package app.core;

import androidx.annotation.NonNull;

import com.google.firebase.encoders.config.EncoderConfig;

public interface Configurable {
    void configure(@NonNull EncoderConfig<?> configBuilder);
}
