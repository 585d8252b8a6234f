/*
 * Reads device facts for the statistics: the Android ID, the locale and SIM countries in upper
 * case, and whether a ready SIM is present.
 */
package com.ab.libstatic.util;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.Locale;

public class DeviceUtil {
    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The country of the device's locale, upper case, e.g. "US".
     */
    public static String getLocalCountry(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        // Upper-casing with Locale.US keeps the result stable under locales such as Turkish, whose
        // casing rules differ.
        return locale.getCountry().toUpperCase(Locale.US);
    }

    public static boolean hasSimCard(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // A missing telephony service counts as no SIM, as does any state other than ready, such
        // as absent or locked.
        return tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    /**
     * The SIM's country code, upper case; empty when the SIM names none.
     */
    public static String getSIMCountry(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String iso = tm == null ? null : tm.getSimCountryIso();
        return iso == null ? "" : iso.toUpperCase(Locale.US);
    }
}
