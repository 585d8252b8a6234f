package com.ab.libstatic.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtil {
    /**
     * The version code of an installed package, 0 if it is not installed.
     */
    public static int getAppVersionCode(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
