package com.ab.libstatic.util;

import android.util.Log;

import app.core.NetApi;

/**
 * Debug log of the statistics library; it writes only while NetApi.debug is on.
 */
public class Logger {
    public static void d(String tag, String msg) {
        if (NetApi.debug && msg != null) {
            Log.d(tag, msg);
        }
    }
}
