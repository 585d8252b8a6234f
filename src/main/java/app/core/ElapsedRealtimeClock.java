package app.core;

import android.os.SystemClock;

public class ElapsedRealtimeClock implements ClockSource {

    @Override
    public long getTime() {
        // Milliseconds since boot, counting deep sleep; wall-clock changes do not affect it.
        return SystemClock.elapsedRealtime();
    }

}
