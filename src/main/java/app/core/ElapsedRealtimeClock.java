/*
 * Clock reporting milliseconds since boot, deep sleep included, from SystemClock.elapsedRealtime.
 */
package app.core;

import android.os.SystemClock;

import com.google.android.datatransport.runtime.time.Clock;

public class ElapsedRealtimeClock implements Clock {

    @Override
    public long getTime() {
        return SystemClock.elapsedRealtime();
    }

}
