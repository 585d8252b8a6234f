package app.core;

import android.util.Log;

/**
 * Debug log of the country lookup; it writes only while CountryService's debug flag is on.
 */
public class Logger3 {
    public static void d(String msg) {
        if (CountryService.DEBUG) {
            Log.d("Country", msg);
        }
    }
}
