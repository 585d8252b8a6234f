/*
 * Reads fixed Build fields; sdkVersion is copied once, when the class loads.
 */
package app.core;

import android.os.Build;

/**
 * The device's system facts.
 */
public class DeviceInfo {
    public static final int sdkVersion = Build.VERSION.SDK_INT;

    public static String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getRom() {
        // Build.DISPLAY is the build's display ID string.
        return Build.DISPLAY;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }
}
