package app.core;

import android.content.Context;

/**
 * Stand-in for the country SDK's network lookup: no country server is part of this app, so a
 * request is only recorded (CountryPrefsManager.hasReqCn) and the country stays unknown.
 */
public class CountryService {
    static boolean DEBUG = false;

    public static void setDEBUG(boolean debug) {
        DEBUG = debug;
    }

    public static void requestCn(Context context) {
        CountryPrefsManager prefs = CountryPrefsManager.getInstance(context);
        if (!prefs.hasReqCn()) {
            Logger3.d("request country");
            prefs.savaHasReqCn(true);
        }
    }
}
