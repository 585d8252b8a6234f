package com.ab.libstatic.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Preferences the statistics share between the app's processes; this app runs in one process, so
 * the platform's preferences serve.
 */
public class MPSharedPreferences {
    public static SharedPreferences getSharedPreferences(Context context, String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }
}
