package app.core;

import com.google.android.datatransport.runtime.time.UptimeClock;

/**
 * Provides the clocks that {@link EventClockFactory} and {@link UptimeClockFactory} hand out: each is
 * a new {@link UptimeClock} (milliseconds since boot).
 */
final class UptimeClockModule {

    private UptimeClockModule() {
    }

    static UptimeClock eventClock() {
        return new UptimeClock();
    }

    static UptimeClock uptimeClock() {
        return new UptimeClock();
    }
}
