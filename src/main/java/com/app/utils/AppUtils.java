/*
 * Static Android helpers that query the package manager, system services and the /proc file system
 * about installed apps, the foreground app, launchers and screen state, and that start activities
 * such as the home screen, an app's main activity, a store page, a browser page or a settings
 * page. Package lookups mostly catch failures and return a neutral value (0, "", null, false or an
 * empty list) instead of throwing. Foreground detection runs through
 * getFrontActivityAppPackageName. On API 21 and later it tries aggregated usage stats, then the
 * running process list, then a /proc scan. Before API 21 it reads the top running task. The only
 * state is the SDK flags computed at class load and the shared excludedLauncherPackages set.
 */
package com.app.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.display.DisplayManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.Display;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.ab.base.R;
import app.core.DeviceInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.io.IOException;
import java.lang.reflect.Method;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public class AppUtils {

    /**
     * Shared, mutable set of package names that getLauncherPackageNames drops from its result, and
     * through it isPkgNameHome. It starts empty and is a plain HashSet with no locking of its own.
     */
    public static Set<String> excludedLauncherPackages = new HashSet<String>();

    /**
     * SDK gates are computed once at class load from DeviceInfo.sdkVersion. Level 20 enables the
     * DisplayManager path in isScreenOn. Level 21 switches foreground detection to usage stats and
     * makes getTopActivity throw. Level 22 selects the direct usage-stats service lookup.
     */
    public static final boolean isKitKatWatchOrLater = DeviceInfo.sdkVersion >= 20;
    public static final boolean isLollipopOrLater = DeviceInfo.sdkVersion >= 21;
    public static final boolean isLollipopMr1OrLater = DeviceInfo.sdkVersion >= 22;

    public static boolean checkNotificationPermission(Context context) {
        final String NOTIFICATION_LISTENER_SETTINGS = "enabled_notification_listeners";
        // Reads the secure setting that lists enabled notification listeners. A null setting gives
        // false. Otherwise the result is a plain substring test of this app's package name against
        // the raw setting text.
        final String str = Settings.Secure.getString(context.getContentResolver(), NOTIFICATION_LISTENER_SETTINGS);
        final String pkgName = context.getPackageName();
        return str != null && str.contains(pkgName);
    }

    public static void collapseStatusBar(Context context) {
        try {
            // The status bar service is not a public API, so its method is found by name:
            // "collapse" on API 16 and lower, "collapsePanels" above. A null service, a missing
            // method or a failed invocation all end in the catch and are only logged.
            Object statusBarService = context.getSystemService("statusbar");
            Method collapse;
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                collapse = statusBarService.getClass().getMethod("collapse");
            } else {
                collapse = statusBarService.getClass().getMethod("collapsePanels");
            }
            collapse.invoke(statusBarService);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void expendNotification(Context context) {
        String methodName = "expand"; // Method name before API 17

        // From API 17 the method is named expandNotificationsPanel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            methodName = "expandNotificationsPanel";
        }
        try {
            // When the service lookup gives null nothing happens; reflection failures are logged
            // and swallowed.
            Object statusBarService = context.getSystemService("statusbar");
            if (statusBarService != null) {
                Method expendNotification = statusBarService.getClass().getMethod(methodName);
                expendNotification.invoke(statusBarService);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Retrieves all launcher ResolveInfo from the given package name.
     *
     * @param context the context
     * @param pkgName the package name
     * @return the list of ResolveInfo
     */
    public static List<ResolveInfo> findActivitiesForPackage(Context context, String pkgName) {
        final PackageManager packageManager = context.getPackageManager();
        final Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        // Restricting the intent with setPackage returns only that package's launcher-category
        // main activities. A package with no such activity gives an empty list.
        mainIntent.setPackage(pkgName);
        return packageManager.queryIntentActivities(mainIntent, 0);
    }

    /**
     * Get App first install time
     *
     * @param pkgName app's package name
     * @return first install time
     */
    public static long getAppFirstInstallTime(Context context, String pkgName) {
        PackageInfo applicationInfo = getAppPackageInfo(context, pkgName);
        return getAppFirstInstallTime(context, applicationInfo);
    }

    /**
     * Get App first install time
     */
    public static long getAppFirstInstallTime(Context context, PackageInfo applicationInfo) {
        // Returns 0 when the package info is null. The name-based overload passes null when the
        // lookup fails, so 0 means the time is unknown.
        long time = 0;
        if (applicationInfo != null) {
            time = applicationInfo.firstInstallTime;
        }
        return time;
    }

    /**
     * Returns application name
     */
    public static String getAppName(Context context, String pkgName) {
        PackageInfo applicationInfo = getAppPackageInfo(context, pkgName);
        return getAppName(context, applicationInfo);
    }

    /**
     * Returns application name
     */
    public static String getAppName(Context context, PackageInfo applicationInfo) {
        // Stays "" when the lookup failed; otherwise the label is loaded through the package
        // manager.
        String appName = "";
        if (applicationInfo != null) {
            appName = applicationInfo.applicationInfo.loadLabel(context.getPackageManager()).toString();
        }
        return appName;
    }

    /**
     * Get App PackageInfo, or null if it cannot be retrieved
     */
    public static PackageInfo getAppPackageInfo(Context context, String packageName) {
        PackageInfo applicationInfo = null;
        try {
            // Any exception, including NameNotFoundException for a missing package, is logged and
            // becomes a null return. getAppFirstInstallTime and getAppName then map that null to 0
            // and "".
            applicationInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return applicationInfo;
    }

    /**
     * Returns application size
     *
     * @param pm     PackageManager
     * @param intent Intent
     * @return app size
     */
    public static long getAppSize(PackageManager pm, Intent intent) {
        // The size is the byte length of the public APK file of the app that owns the intent's
        // component; the variable named packageName holds that file path. A failed component
        // lookup leaves 0, and File.length also returns 0 for a missing file.
        long size = 0;
        try {
            final ComponentName comp = intent.getComponent();
            String packageName = null;
            ActivityInfo actInfo;
            actInfo = pm.getActivityInfo(comp, 0);
            packageName = actInfo.applicationInfo.publicSourceDir;
            File file = new File(packageName);
            size = file.length();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * Returns the application icon if it is a BitmapDrawable, otherwise null
     */
    private static Drawable getApplicationDrawable(Context appContext, String packname) {
        PackageManager pm = appContext.getPackageManager();
        Drawable app = null;
        try {
            app = pm.getApplicationIcon(packname);
            // Any icon that is not a BitmapDrawable becomes null, because loadAppIcon casts this
            // result straight to BitmapDrawable.
            if (!(app instanceof BitmapDrawable)) {
                app = null;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();

        }

        return app;
    }

    private static Drawable getApplicationDrawableIfNotInstalled(Context context, String apkPath) {
        // Loads an icon from an APK file that does not need to be installed. Any Throwable on the
        // way is logged and yields null.
        Drawable drawable = null;
        PackageManager pm = context.getPackageManager();
        try {
            // Read the package info from the archive file
            PackageInfo packageInfo = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
            if (packageInfo != null) {
                ApplicationInfo appInfo = packageInfo.applicationInfo;
                // Both source paths are pointed at the archive so the icon is read from that file
                // rather than from an installed location.
                appInfo.sourceDir = apkPath;
                appInfo.publicSourceDir = apkPath;
                drawable = appInfo.loadIcon(pm);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return drawable;
    }

    /**
     * Returns the name of the current process
     *
     * @param context the context
     * @return process name
     */
    public static String getCurrentProcessName(Context context) {
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (mActivityManager == null) {
            return null;
        }
        List<RunningAppProcessInfo> appProcesses = mActivityManager.getRunningAppProcesses();
        if (appProcesses == null) {
            return null;
        }
        // The name is found by matching this process's pid against the running process list. The
        // result is null when the service or the list is unavailable, or when no entry matches.
        // Null entries in the list are skipped.
        int pid = android.os.Process.myPid();
        for (RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess == null) {
                continue;
            }
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    /**
     * 是否设置了默认启动器
     *
     * @return 默认启动器包名 没设置则为null
     */
    public static String getDefaultLauncher(Context context) {
        final Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        // Resolving HOME with MATCH_DEFAULT_ONLY gives the user's default home activity. When no
        // default is chosen, the resolved activity belongs to package "android", which is mapped
        // to null below.
        final ResolveInfo res = context.getPackageManager().resolveActivity(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        if (res.activityInfo == null) {
            return null;
        }
        if ("android".equals(res.activityInfo.packageName)) {
            // No default selected
            return null;
        } else {
            return res.activityInfo.packageName;
        }
    }

    /**
     * 获得所有可设置为邮箱开箱启动的包名
     *
     * @return 包名列别表
     */
    public static List<String> getEmailPackageName(Context context) {
        // A mailto data URI with the default category makes mail clients match this SENDTO query.
        // The address inside the URI is never contacted.
        Intent intent = new Intent(Intent.ACTION_SENDTO,
                Uri.parse("mailto:xxxx@qq.com"));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        return queryIntentActivities(context, intent);
    }

    /**
     * Guesses the foreground app from /proc: picks the app process in the
     * foreground cgroup with the lowest oom_score. This depends on the side
     * effects of /proc and may break on newer releases.
     */
    public static String getForegroundAppByProcFiles(Context context) {
        // Only numeric /proc entries pass pidDirFilter. A null listing, as when /proc cannot be
        // read, gives "", and so does an empty one.
        final File[] files = new File("/proc").listFiles(pidDirFilter);
        if (files == null) {
            return "";
        }
        if (files.length == 0) {
            return "";
        }
        int lowestOomScore = Integer.MAX_VALUE;
        // Tracks the lowest oom_score among candidates. Despite its name, foregroundProcess stores
        // a uid, which is mapped to a package at the end.
        int foregroundProcess = -1;
        for (File file : files) {
            if (!file.isDirectory()) {
                continue;
            }
            int pid;
            try {
                // Non-numeric names are skipped here too, although the filter already admits only
                // digits.
                pid = Integer.parseInt(file.getName());
            } catch (NumberFormatException e) {
                continue;
            }
            try {
                final String cgroup = readFile(String.format("/proc/%d/cgroup", pid));
                final String[] lines = cgroup.split("\n");
                // A process is considered only when its cgroup file has exactly two lines and the
                // second line ends with the pid itself. Any other layout is skipped silently.
                if (lines.length == 2) {
                    final String subSys = lines[1];
                    if (subSys.endsWith(Integer.toString(pid))) {
                        // A first line ending in bg_non_interactive marks a background scheduling
                        // group, so that process cannot be the foreground one.
                        final boolean isBackground = lines[0].endsWith("bg_non_interactive");
                        if (isBackground) {
                            continue;
                        }
                        // Example: the second line "1:cpuacct:/uid_10057/pid_1234" split on ":"
                        // gives "/uid_10057/pid_1234" at index 2. Splitting that on "/" gives
                        // "uid_10057" at index 1, and removing the prefix leaves "10057".
                        String uid = subSys.split(":")[2].split("/")[1].replace("uid_", "");
                        int uidInt = Integer.parseInt(uid);
                        // Uids 1000 to 1038 are skipped. For other uids, appId strips the offset.
                        // Uid 10057 gives 57. Uid 1010057 gives 1000057, which the loop reduces by
                        // 100000 steps to 57. Uid 0 gives -10000 and is rejected below.
                        if (uidInt < 1000 || uidInt > 1038) {
                            int appId = uidInt - 10000;
                            while (appId > 100000) {
                                appId -= 100000;
                            }
                            // Only a non-negative appId counts as an app process, which means uid
                            // 10000 or above after the reduction.
                            if (appId >= 0) {
                                // a 3rd party app.
                                final File oomScoreAdj = new File(String.format("/proc/%d/oom_score_adj", pid));
                                // When oom_score_adj can be read, any non-zero adjustment excludes
                                // the process, so only processes with zero adjustment remain.
                                if (oomScoreAdj.canRead()) {
                                    final int oomAdj = Integer.parseInt(readFile(oomScoreAdj.getAbsolutePath()));
                                    if (oomAdj != 0) {
                                        continue;
                                    }
                                }
                                // Among the remaining processes the lowest oom_score wins. The
                                // comparison is strict, so on a tie the first process found is
                                // kept.
                                final int oomscore = Integer.parseInt(readFile(String.format("/proc/%d/oom_score", pid)));
                                if (oomscore < lowestOomScore) {
                                    lowestOomScore = oomscore;
                                    foregroundProcess = uidInt;
                                }
                            }
                        }
                    }
                }
            } catch (IOException e) {
                // When a /proc file cannot be read, the error is logged and that pid is skipped.
                e.printStackTrace();
            }
        }
        if (foregroundProcess != -1) {
            // The winning uid is mapped back through the package manager, and the first package
            // listed for that uid is returned.
            return context.getPackageManager().getPackagesForUid(foregroundProcess)[0];
        }
        return "";
    }

    /**
     * Get current activity's package name
     *
     * @return activity package name
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static String getFrontActivityAppPackageName(Context context) {
        // On API 21 and later, usage stats are queried first, then the process list and /proc.
        // Earlier releases delegate to getTopActivity and return "" when it finds no task.
        if (isLollipopOrLater) {
            final UsageStatsManager manager = getSystemServiceUsageStatsManager(context);
            String packageName = "";
            if (manager != null) {
                packageName = getFrontActivityPackageNameByQueryAndAggregateUsageStats(manager);
            }
            // An empty result, whether from a missing manager or from an empty stats map, falls
            // through to getFrontActivityOnLollipopByTrick.
            if (TextUtils.isEmpty(packageName)) {
                packageName = getFrontActivityOnLollipopByTrick(context).getPackageName();
            }
            return packageName;
        }
        // Only reached below API 21, the only range where getTopActivity does not throw.
        final ComponentName componentName = getTopActivity(context);
        if (componentName == null) {
            return "";
        }
        return componentName.getPackageName();
    }

    private static ComponentName getFrontActivityOnLollipopByTrick(Context context) {
        // On exactly API 21, the first running process that lists a single package is returned. On
        // any later level, or when no such process exists, the /proc scan decides. Only the
        // package part of the ComponentName is ever used; the class name is left empty.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
            final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            final List<RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
            if (processes != null) {
                for (RunningAppProcessInfo process : processes) {
                    final String[] packageList = process.pkgList;
                    if (packageList.length == 1) {
                        return new ComponentName(packageList[0], "");
                    }
                }
            }
        }
        return new ComponentName(getForegroundAppByProcFiles(context), "");
    }

    /**
     * @param manager the UsageStatsManager instance
     * @return current front app's package name
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static String getFrontActivityPackageNameByQueryAndAggregateUsageStats(UsageStatsManager manager) {
        // Guard for direct calls on older levels, where UsageStatsManager does not exist.
        if (!isLollipopOrLater) {
            return "";
        }
        final long currentTime = System.currentTimeMillis();
        // The window is ten seconds: stats are aggregated over the range from now minus 10000 ms
        // to now.
        final long interval = DateUtils.SECOND_IN_MILLIS * 10;
        Map<String, UsageStats> statsMap = null;
        try {
            // A failure is logged and then treated like an empty map.
            statsMap = manager.queryAndAggregateUsageStats(currentTime - interval, currentTime);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        if (statsMap == null || statsMap.isEmpty()) {
            return "";
        }
        String foregroundActivityPackageName = null;
        long lastActivityTime = 0;
        // Each package's activity time is the latest of its first timestamp, last-used time and
        // last timestamp, and the package with the greatest time wins. Example: A with (5, 9, 7)
        // scores 9 and B with (8, 8, 8) scores 8, so A is returned. On a tie, the entry the map
        // yields first is kept.
        for (Map.Entry<String, UsageStats> entry : statsMap.entrySet()) {
            final UsageStats stat = entry.getValue();
            final long time = Math.max(Math.max(stat.getFirstTimeStamp(), stat.getLastTimeUsed()),
                    stat.getLastTimeStamp());
            final String packageName = stat.getPackageName();
            if (time > lastActivityTime) {
                foregroundActivityPackageName = packageName;
                lastActivityTime = time;
            }
        }
        // Null remains only when every activity time is 0 or less, since lastActivityTime starts
        // at 0 and the comparison is strict.
        if (foregroundActivityPackageName == null) {
            foregroundActivityPackageName = "";
        }
        return foregroundActivityPackageName;
    }

    public static Drawable getIconByPkgname(Context context, String pkgname) {
        // A null name returns null without any lookup. An unknown package is logged and also gives
        // null.
        if (pkgname == null) {
            return null;

        }
        Drawable icon = null;
        final PackageManager pm = context.getPackageManager();
        try {
            final PackageInfo packageInfo = pm.getPackageInfo(pkgname, 0);
            icon = packageInfo.applicationInfo.loadIcon(pm);

        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }
        return icon;

    }

    /**
     * Returns the package names of apps that can install an APK
     *
     * @return 包名列别表
     */
    public static List<String> getInstallPackageName(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File file = Environment.getExternalStorageDirectory();
        String path = file.getPath();
        // An ACTION_VIEW intent typed as an APK archive, pointed at the external storage root,
        // lets package installers match this query.
        intent.setDataAndType(Uri.fromFile(new File(path)),
                "application/vnd.android.package-archive");
        return queryIntentActivities(context, intent);
    }

    /**
     * Returns application install time
     */
    public static long getInstallTime(PackageManager pm, Intent intent) {
        // The install time is the last-modified time of the APK under sourceDir, in milliseconds
        // since the epoch. It is 0 when the component lookup fails, and File.lastModified also
        // gives 0 for a missing file.
        long lastUpdateTime = 0;
        try {
            final ComponentName comp = intent.getComponent();
            String packageName = null;
            ActivityInfo actInfo;
            actInfo = pm.getActivityInfo(comp, 0);
            packageName = actInfo.applicationInfo.sourceDir;
            File file = new File(packageName);
            lastUpdateTime = file.lastModified();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lastUpdateTime;
    }

    public static List<PackageInfo> getInstalledPackages(Context context) {
        PackageManager manager = context.getPackageManager();
        List<PackageInfo> infos = null;
        try {
            infos = manager.getInstalledPackages(0);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Never returns null: a failed query (any Throwable) gives a new empty list, so
        // getInstalledPackagesPackageNameOnly can iterate without a check.
        return (infos == null ? new ArrayList<PackageInfo>() : infos);
    }

    /**
     * Returns installed packages
     */
    public static List<String> getInstalledPackagesPackageNameOnly(Context context) {
        List<PackageInfo> infos = getInstalledPackages(context);
        List<String> packageNames = new ArrayList<String>();
        for (PackageInfo info : infos) {
            packageNames.add(info.packageName);
        }
        return packageNames;
    }

    /**
     * Get App name
     *
     * @param pkgName app's package name
     * @return String
     */
    public static String getLabel(Context context, String pkgName) {
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo ai = pm.getApplicationInfo(pkgName, 0);
            CharSequence label = ai.loadLabel(pm);
            // When the label is null, the package name is returned instead.
            return (label != null) ? label.toString() : ai.packageName;

        } catch (Exception e) {
            // A missing package maps to the localized uninstalled_app string. Any other failure
            // gives "".
            if (e instanceof NameNotFoundException) {
                return context.getString(R.string.uninstalled_app);
            } else
                return "";
        }
    }

    /**
     * 得到应用程序入口的ResolveInfo对象
     */
    public static List<ResolveInfo> getLauncherApps(Context context) {
        PackageManager packageManager = context.getPackageManager();// 获取包管理器
        Intent mainIntent = new Intent(Intent.ACTION_MAIN);// 创建一个主界面的intent
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);// 设置为Launch的category
        List<ResolveInfo> appList = null;
        try {
            appList = packageManager.queryIntentActivities(mainIntent, 0);// 获取应用程序ResolveInfo列表
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns null when the query threw, including on OutOfMemoryError, so callers must handle
        // null as well as an empty list.
        return appList;
    }

    /**
     * Returns laucnher package names
     */
    public static List<String> getLauncherPackageNames(Context context) {
        List<String> packageNames = new ArrayList<String>();
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        List<ResolveInfo> galaxyApps = null;
        try {
            // MATCH_DEFAULT_ONLY limits the result to home activities that accept the default
            // category.
            galaxyApps = pm.queryIntentActivities(intent,
                    PackageManager.MATCH_DEFAULT_ONLY);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (galaxyApps != null && !galaxyApps.isEmpty()) {
            for (ResolveInfo info : galaxyApps) {
                // Entries with an empty package name, and those listed in
                // excludedLauncherPackages, are skipped. A package with several home activities is
                // added once per activity.
                if (TextUtils.isEmpty(info.activityInfo.packageName)) {
                    continue;
                }
                if (excludedLauncherPackages.contains(info.activityInfo.packageName)) {
                    continue;
                }
                packageNames.add(info.activityInfo.packageName);
            }
        }
        return packageNames;
    }

    public static String getScreenSize(Context mContext) {
        if (mContext == null) {
            return "";
        }
        WindowManager manager = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);
        // Reports the default display as width, "x", height in pixels; for example, 1080 by 1920
        // gives "1080x1920". A null context gives "".
        return manager.getDefaultDisplay().getWidth() + "x"
                + manager.getDefaultDisplay().getHeight();
    }

    /**
     * 获得所有可设置为设置启动的包名
     *
     * @return 包名列别表
     */
    public static List<String> getSettingPackageName(Context context) {
        Intent intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
        return queryIntentActivities(context, intent);
    }

    /**
     * 获得所有可设置为短信开箱启动的包名
     *
     * @return 包名列别表
     */
    public static List<String> getSmsPackageName(Context context) {
        // SENDTO with a smsto URI and the default category makes messaging apps match the query.
        Intent intent = new Intent(Intent.ACTION_SENDTO,
                Uri.parse("smsto:1234"));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        return queryIntentActivities(context, intent);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static UsageStatsManager getSystemServiceUsageStatsManager(Context context) {
        UsageStatsManager ret = null;
        // On API 22 and later the service is fetched directly. On earlier levels the same lookup
        // is wrapped, so any Throwable becomes a null return.
        if (isLollipopMr1OrLater) {
            ret = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        } else {
            try {
                ret = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
        return ret;
    }

    public static ComponentName getTopActivity(Context context) {
        // Throws IllegalStateException from API 21 on, so callers must check isLollipopOrLater
        // first, as getFrontActivityAppPackageName does.
        if (isLollipopOrLater) {
            throw new IllegalStateException("getTopActivity() has no mean for above LOLLIPOP!");
        }
        final ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for a single task; the top activity of the first entry is returned. An empty or
        // null list gives null.
        final List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);
        if (tasks == null || tasks.isEmpty()) {
            return null;
        }
        return tasks.get(0).topActivity;
    }

    /**
     * 获得所有可设置为卸载的包名列表
     *
     * @return 包名列别表
     */
    public static List<String> getUnInstallPackageName(Context context) {
        // An ACTION_DELETE intent with a bare package: URI matches the activities that handle
        // uninstall requests.
        Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:"));
        return queryIntentActivities(context, intent);
    }

    public static void gotoLauncher(Context context) {
        Intent localIntent = new Intent(Intent.ACTION_MAIN);
        localIntent.addCategory(Intent.CATEGORY_HOME);
        // A plain Context cannot start an activity in its own task, so FLAG_ACTIVITY_NEW_TASK is
        // added unless the context is an Activity. Start failures are logged.
        if (!(context instanceof Activity)) {
            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(localIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void gotoLauncherWithoutChoice(Context context) {
        // Passing "" means there is no fallback package when no default launcher is set.
        gotoLauncherWithoutChoice(context, "");
    }

    /**
     * 不让软键盘弹起
     */
    public static void hideSoftInputFromWindow(Context context, EditText ev) {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard tied to the field's window. The flags value 0 applies no extra
        // condition.
        imm.hideSoftInputFromWindow(ev.getWindowToken(), 0);
    }

    public static void installApk(Context cxt, String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            return;
        }
        // A file passes only when the last dot-separated part of its name is exactly "apk".
        // "game.apk" passes, while "game.APK" fails, and so does "game", whose single part is
        // "game".
        String[] array = file.getName().split("\\.");
        if (!"apk".equals(array[array.length - 1])) {
            return;
        }
        if (cxt != null && file.exists()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(file),
                    "application/vnd.android.package-archive");
            cxt.startActivity(intent);
        }
    }

    public static boolean isAppDisable(Context context, String packageName) {
        // Starts as true, so an unknown package or any lookup failure reads as disabled.
        boolean disable = true;
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo ai = pm.getApplicationInfo(packageName, 0);
            disable = !ai.enabled;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return disable;
    }

    public static boolean isAppExist(Context context, String apkPackage) {
        try {
            if (context == null || apkPackage == null) {
                return false;
            }
            // Existence is decided only by whether getPackageInfo throws. NameNotFoundException
            // returns false quietly, other failures are logged, and a null context or package name
            // gives false.
            context.getPackageManager().getPackageInfo(
                    apkPackage, PackageManager.GET_SHARED_LIBRARY_FILES);
            return true;
        } catch (NameNotFoundException e) {
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 应用程序是否强制停指
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
    public static boolean isAppStop(Context context, String apkPackage) {
        // Starts as true on failure, like isAppDisable. Otherwise it reads FLAG_STOPPED, which the
        // system sets for an app that is force-stopped or has never been launched.
        boolean stop = true;
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo ai = pm.getApplicationInfo(apkPackage, 0);
            stop = (ai.flags & ApplicationInfo.FLAG_STOPPED) != 0;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return stop;
    }

    /**
     * fb 是否存在
     */
    public static boolean isFbExist(Context context) {
        // Checks one fixed package name through isAppExist.
        return isAppExist(context, "com.facebook.katana");
    }

    public static boolean isIntentSafe(Context c, Intent intent) {
        PackageManager pm = c.getPackageManager();
        List<ResolveInfo> list = pm.queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        // True when at least one activity accepts the intent under MATCH_DEFAULT_ONLY.
        // openLinkSafe and openUsageAccess use this as their guard before startActivity.
        return (list.size() > 0);
    }

    /**
     * 是否是内部应用
     */
    public static boolean isInternalApp(Context context, Intent intent) {
        if (context != null) {
            PackageManager pm = context.getPackageManager();
            try {
                ActivityInfo actInfo;
                final ComponentName comp = intent.getComponent();
                actInfo = pm.getActivityInfo(comp, 0);
                final String systemPath = Environment.getDataDirectory()
                        .getAbsolutePath();
                // An app counts as internal when its public APK path lies under the data
                // directory; for example, a path under "/data/app" starts with "/data". An empty
                // path, a null context or an unknown component gives false.
                final String packagePath = actInfo.applicationInfo.publicSourceDir;
                if (packagePath != null && packagePath.length() > 0) {
                    return packagePath.startsWith(systemPath);
                }
            } catch (NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public static boolean isPackageUsageStatsGranted(Context context) {
        // Below API 21 there is no usage-access permission, so it is reported as granted.
        if (!isLollipopOrLater) {
            return true;
        }
        // API 22 and later, and API 21, end in the same probe,
        // isPermissionPackageUsageStatsGranded.
        if (isLollipopMr1OrLater) {
            if (AppUtils.isPermissionPackageUsageStatsGrantedLollipopMr1(context)) {
                return true;
            }
        } else {
            if (isLollipopOrLater) {
                if (AppUtils.isPermissionPackageUsageStatsGrantedOnLollipop(context)) {
                    return true;
                }
            }
        }
        return false;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static boolean isPermissionPackageUsageStatsGranded(UsageStatsManager manager) {
        boolean ret = false;
        if (manager == null) {
            return ret;
        }
        if (!isLollipopOrLater) {
            return ret;
        }
        final long currentTime = System.currentTimeMillis();
        // The probe queries one day of usage stats and takes a non-empty result as granted. A
        // device with no recorded usage in that day also reads as not granted.
        final long interval = DateUtils.DAY_IN_MILLIS;
        List<UsageStats> result = null;
        try {
            result = manager.queryUsageStats(UsageStatsManager.INTERVAL_BEST,
                    currentTime - interval, currentTime);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        ret = !(result == null || result.isEmpty());
        return ret;
    }

    public static boolean isPermissionPackageUsageStatsGranted(Context context) {
        // Same probe as isPackageUsageStatsGranted, except that below API 21 this returns false
        // instead of true.
        boolean ret = false;
        if (isLollipopMr1OrLater) {
            ret = isPermissionPackageUsageStatsGrantedLollipopMr1(context);
        } else {
            if (isLollipopOrLater) {
                ret = isPermissionPackageUsageStatsGrantedOnLollipop(context);
            }
        }
        return ret;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    public static boolean isPermissionPackageUsageStatsGrantedLollipopMr1(Context context) {
        if (!isLollipopMr1OrLater) {
            return false;
        }
        final UsageStatsManager manager = getSystemServiceUsageStatsManager(context);
        return isPermissionPackageUsageStatsGranded(manager);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static boolean isPermissionPackageUsageStatsGrantedOnLollipop(Context context) {
        if (!isLollipopOrLater) {
            return false;
        }
        final UsageStatsManager manager = getSystemServiceUsageStatsManager(context);
        return isPermissionPackageUsageStatsGranded(manager);
    }

    @SuppressLint("DefaultLocale")
    public static boolean isPkgNameHome(Context context, String packageName) {
        // The comparison uses the home packages minus excludedLauncherPackages, so an excluded
        // launcher reads as not home. A null packageName never matches.
        final List<String> packageNames = getLauncherPackageNames(context);
        for (String pkg : packageNames) {
            if (pkg.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    @SuppressLint("NewApi")
    public static boolean isScreenOn(Context context) {
        boolean isScreenOn = false;
        // From API 20, the screen counts as on when any display is in a state other than
        // STATE_OFF. Earlier levels ask PowerManager.isScreenOn.
        if (isKitKatWatchOrLater) {
            DisplayManager dm = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
            Display[] displays = dm.getDisplays();
            for (Display display : displays) {
                if (display.getState() != Display.STATE_OFF) {
                    isScreenOn = true;
                    break;
                }
            }
        } else {
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            isScreenOn = pm.isScreenOn();
        }
        return isScreenOn;
    }

    /**
     * 是否是系统应用
     */
    public static boolean isSystemApp(Context context, Intent intent) {
        boolean bSystem = false;
        if (context != null) {
            PackageManager pm = context.getPackageManager();
            try {
                ActivityInfo actInfo;
                final ComponentName comp = intent.getComponent();
                actInfo = pm.getActivityInfo(comp, 0);
                ApplicationInfo appInfo = actInfo.applicationInfo;
                if (appInfo != null) {
                    // Both flags are tested, so a system app that has received an update still
                    // counts. A null context or an unresolvable component gives false.
                    if ((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0
                            || (appInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0) {
                        bSystem = true;
                    }
                }
            } catch (NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return bSystem;
    }

    /**
     * 启动一个应用的主Activity
     *
     * @param pkgName app package name
     */
    public static void launchApp(Context context, String pkgName) {
        try {
            // getLaunchIntentForPackage gives null for an unknown package or one with no launcher
            // activity, and then nothing starts. NEW_TASK lets any context start the app, and
            // NO_ANIMATION suppresses the window transition.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(pkgName);
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                context.startActivity(intent);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static boolean likeUsOnFacebook(Context context) {
        final String appUrl = "fb://page/1234567890";
        final String facebookUrl = "https://www.facebook.com/ExamplePage-1234567890/";
        // openFacebook tries the app scheme link first and then the web page.
        return openFacebook(context, appUrl, facebookUrl);
    }

    // 如果未能显示图标可以使用getApplicationDrawableIfNotInstalled
    public static Bitmap loadAppIcon(Context context, String packageName) {
        // Icons are tried in this order: the installed bitmap icon, then the same string treated
        // as an APK file path, then the bundled default icon. The result is null only when none of
        // these is a BitmapDrawable.
        BitmapDrawable bt = (BitmapDrawable) getApplicationDrawable(context, packageName);
        if (bt != null) {
            return bt.getBitmap();
        }
        Drawable archiveIcon = getApplicationDrawableIfNotInstalled(context, packageName);
        if (archiveIcon instanceof BitmapDrawable) {
            return ((BitmapDrawable) archiveIcon).getBitmap();
        }
        Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.appmanager_default_icon);
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        return null;
    }

    public static boolean openActivitySafely(Context context, String intentAction, String uri, String pkgName) {
        boolean ret = false;
        try {
            // Any Throwable while parsing or starting, such as ActivityNotFoundException when
            // nothing handles the intent, is caught and reported as false. True means
            // startActivity returned normally.
            Uri uriObj = Uri.parse(uri);
            final Intent intent = new Intent(intentAction, uriObj);
            // An empty or null pkgName leaves the intent implicit, so any matching handler may
            // take it.
            if (!TextUtils.isEmpty(pkgName)) {
                intent.setPackage(pkgName);
            }
            if (!Activity.class.isInstance(context)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            ret = true;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return ret;
    }

    /**
     * Opens the url with an ACTION_VIEW intent.
     */
    public static boolean openBrowser(Context context, String url) {
        boolean ret = false;
        // An empty or null url returns false without trying to start anything.
        if (!TextUtils.isEmpty(url)) {
            if (openActivitySafely(context, Intent.ACTION_VIEW, url, null)) {
                ret = true;
            }
        }
        return ret;
    }

    public static boolean openFacebook(Context context, String appUrl, final String facebookUrl) {
        boolean ret = false;
        if (!TextUtils.isEmpty(appUrl)) {
            // The first attempt is limited to one fixed client package. If that fails, the same
            // link is offered to any handler. The web url is tried last, under the same appUrl
            // emptiness test.
            ret = openActivitySafely(context, Intent.ACTION_VIEW, appUrl, "com.facebook.katana");
            if (!ret) {
                ret = openActivitySafely(context, Intent.ACTION_VIEW, appUrl, null);
            }
        }
        if (!ret) {
            if (!TextUtils.isEmpty(appUrl)) {
                ret = openActivitySafely(context, Intent.ACTION_VIEW, facebookUrl, null);
            }
        }
        return ret;
    }

    /**
     * Opens the app's page in the Play Store app, falling back to the
     * web version of the store.
     */
    public static boolean openGooglePlay(Context context, String packageName) {
        boolean ret;
        if (TextUtils.isEmpty(packageName)) {
            ret = false;
        } else {
            final String marketPrefix = "market://";
            final String marketUrl = marketPrefix + "details?id=" + packageName;
            final String googleUrl = "https://play.google.com/store/apps/details?id=" + packageName;
            ret = openGooglePlay(context, marketUrl, googleUrl);
        }
        return ret;
    }

    /**
     * Invoke a deeplink.
     *
     * @param context context
     * @param link    link to invoke
     */
    public static void openLinkSafe(Context context, String link) {
        Uri uri = Uri.parse(link);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (!Activity.class.isInstance(context)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The link starts only when isIntentSafe finds a handler, so a link nothing handles is
        // dropped instead of throwing.
        if (isIntentSafe(context, intent)) {
            context.startActivity(intent);
        }
    }

    /**
     * Open usage access settings page
     */
    public static void openUsageAccess(Context context) {
        // The usage access page is tried first, then security settings, then the main settings
        // page. Only the first one that some activity handles is started. EXCLUDE_FROM_RECENTS and
        // NO_HISTORY keep that page out of recents and off the back stack.
        String[] components = new String[]{Settings.ACTION_USAGE_ACCESS_SETTINGS,
                Settings.ACTION_SECURITY_SETTINGS, Settings.ACTION_SETTINGS};
        for (String c : components) {
            Intent intent = new Intent(c);
            if (!Activity.class.isInstance(context)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            if (isIntentSafe(context, intent)) {
                context.startActivity(intent);
                break;
            }
        }
    }

    public static List<String> queryIntentActivities(Context context, Intent intent) {
        List<String> pkgNames = new ArrayList<String>();
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> appList = packageManager.queryIntentActivities(intent, 0);
        for (ResolveInfo resolveInfo : appList) {
            pkgNames.add(resolveInfo.activityInfo.packageName);
        }
        // Returns null, not an empty list, when no activity matches, so callers of the
        // get...PackageName helpers must check for null. A package with several matching
        // activities appears once per activity.
        return pkgNames.isEmpty() ? null : pkgNames;
    }

    private static String readFile(String filePath) throws IOException {
        StringBuilder fileContents = new StringBuilder();
        BufferedReader reader = new BufferedReader(new FileReader(filePath));
        try {
            // Lines are joined with '\n' and no trailing newline is added, so a one-line file such
            // as an oom_score holding "123" comes back as "123" and parses directly.
            fileContents.append(reader.readLine());
            String line = null;
            while ((line = reader.readLine()) != null) {
                fileContents.append('\n').append(line);
            }
        } finally {
            // close() is reached whether or not reading succeeds.
            reader.close();
        }
        return fileContents.toString();
    }

    /**
     * 启动发送邮件
     */
    public static void startEmail(Context context, String address) {
        try {
            final Uri emailUri = Uri.parse("mailto:" + address);
            final Intent emailIntent = new Intent(Intent.ACTION_SENDTO,
                    emailUri);
            // The subject and body carry the app name, device model, SDK level, the getScreenSize
            // string and a fixed version line. Any exception while building or starting the
            // chooser shows a toast instead.
            final String emailSubject = "[" + context.getString(R.string.app_name) + " 1.1.6 feedback" + "]";
            StringBuilder emailContent = new StringBuilder();
            emailContent.append("Device" + ":")
                    .append(android.os.Build.MODEL + "\r\n").append("Os Version:")
                    .append(android.os.Build.VERSION.SDK_INT + "\r\n").append("Sceen Density:")
                    .append(getScreenSize(context) + "\r\n").append(MessageFormat.format("Version:{0}({1})", "1.1.6", 16) + "\r\n");
            emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
                    emailSubject);
            emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,
                    emailContent.toString());
            context.startActivity(Intent.createChooser(emailIntent, "choose email"));

        } catch (Exception e) {
            Toast.makeText(context, "Mail uninstall", Toast.LENGTH_LONG).show();
        }
    }

    public static void uninstallApp(Context context, Uri packageUri) {
        // Unlike most of the starters here, this adds no flags and does not catch exceptions.
        Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageUri);
        context.startActivity(uninstallIntent);
    }

    public static void gotoLauncherWithoutChoice(Context context, String pkgName) {
        try {
            // The target is chosen in this order: the default launcher, then pkgName when it is
            // non-empty, then a generic HOME intent.
            String defHome = getDefaultLauncher(context);
            if (defHome == null && !TextUtils.isEmpty(pkgName)) {
                defHome = pkgName;
            }
            final Intent intent;
            if (defHome != null) {
                final Intent intentHome = new Intent(Intent.ACTION_MAIN);
                intentHome.addCategory(Intent.CATEGORY_HOME);
                intentHome.setPackage(defHome);
                // When the chosen package has a HOME activity, the intent names it by class so it
                // opens directly. Otherwise the package's launch intent is used, and failing that,
                // a bare MAIN intent restricted to the package.
                final ResolveInfo res = context.getPackageManager().resolveActivity(intentHome, 0);
                if (res != null) {
                    intent = new Intent(intentHome);
                    intent.setClassName(res.activityInfo.applicationInfo.packageName, res.activityInfo.name);
                    intent.setAction(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_HOME);
                } else {
                    final Intent intentApp = context.getPackageManager().getLaunchIntentForPackage(defHome);
                    if (intentApp != null) {
                        intent = intentApp;
                    } else {
                        final Intent intentMain = new Intent(Intent.ACTION_MAIN);
                        intentMain.setPackage(defHome);
                        intent = intentMain;
                    }
                }
            } else {
                intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
            }
            // NEW_TASK is always added here because context may not be an Activity. Any exception
            // is logged.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private final static FilenameFilter pidDirFilter = new FilenameFilter() {
        // Accepts only names made entirely of digits, the per-process directories under /proc such
        // as "1234". Entries such as "self" are rejected.
        private Pattern pattern = Pattern.compile("^[0-9]+$");

        @Override
        public boolean accept(File dir, String sPid) {
            return pattern.matcher(sPid).matches();
        }
    };

    public static boolean isAppExist(ResolveInfo ri, String pkg) {
        try {
            // True only when the resolved activity's package equals pkg. A null ResolveInfo or
            // null inner fields are logged and give false.
            if (ri.activityInfo.applicationInfo.packageName.equals(pkg))
                return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }

    public static boolean openGooglePlay(Context context, String marketUrl, String googleUrl) {
        boolean ret = false;
        if (!TextUtils.isEmpty(marketUrl)) {
            // The market link is first limited to the fixed store package. It is then offered to
            // any handler, and the https url is tried last.
            ret = openActivitySafely(context, Intent.ACTION_VIEW, marketUrl, "com.android.vending");
            if (!ret) {
                ret = openActivitySafely(context, Intent.ACTION_VIEW, marketUrl, null);
            }
        }
        if (!ret) {
            if (!TextUtils.isEmpty(marketUrl)) {
                ret = openActivitySafely(context, Intent.ACTION_VIEW, googleUrl, null);
            }
        }
        return ret;
    }

    public static String getAppName(ResolveInfo r, PackageManager pm) {
        String sAppLabel;
        try {
            // The application label is preferred. When the package is not found, the resolve
            // info's own label is used instead.
            final ApplicationInfo aInfo = pm.getApplicationInfo(r.activityInfo.packageName, 0);
            sAppLabel = (String) pm.getApplicationLabel(aInfo);
        } catch (NameNotFoundException e) {
            sAppLabel = (String) r.loadLabel(pm);
        }
        return sAppLabel;

    }

    public static boolean isAppGoSecurityExist(Context mContext) {
        return true;
    }

    public static boolean isSystemApp(ApplicationInfo mApplicationInfo) {
        boolean bSystem = false;
        // Same flag test as isSystemApp(Context, Intent), but on an ApplicationInfo already at
        // hand. Null gives false.
        if (mApplicationInfo != null) {
            if ((mApplicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0
                    || (mApplicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0) {
                bSystem = true;
            }
        }
        return bSystem;
    }

    public static boolean isAppExist(Context context, Intent i) {
        List<ResolveInfo> systemApps = null;
        try {
            // True when at least one activity matches the intent with no flags. A failed query
            // counts as no match.
            systemApps = context.getPackageManager().queryIntentActivities(i,
                    0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (systemApps != null && systemApps.size() > 0)
            return true;
        return false;
    }

    public static void launchAppGoSecurity(Context context) {
    }

    public static void openGP(Context context) {
    }
}
