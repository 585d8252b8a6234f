/*
 * Forwards to DeviceUtil and AppUtil, so a package that is not installed gives version code 0.
 */
package com.ab.libstatic.util;

import android.content.Context;

public class AppInfoUtils {
    public static String getAndroidId(Context context) {
        return DeviceUtil.getAndroidId(context);
    }

    public static int getAppVersionCode(Context context, String packageName) {
        return AppUtil.getAppVersionCode(context, packageName);
    }
}
