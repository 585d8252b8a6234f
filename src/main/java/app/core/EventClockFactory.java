/*
 * A Dagger factory exposed as one shared instance; it builds nothing itself and forwards each
 * request to UptimeClockModule.eventClock().
 */
package app.core;

import com.google.android.datatransport.runtime.time.UptimeClock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A factory that creates an UptimeClock instance.
 */
public final class EventClockFactory implements Factory<UptimeClock> {
    private static final EventClockFactory INSTANCE = new EventClockFactory();

    public static EventClockFactory create() {
        return INSTANCE;
    }

    public static UptimeClock eventClock() {
        // Dagger's checkNotNull throws NullPointerException with this message if the module
        // returns null.
        return Preconditions.checkNotNull(UptimeClockModule.eventClock(),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public UptimeClock get() {
        // Nothing is cached here: every get() asks the module again.
        return eventClock();
    }
}
