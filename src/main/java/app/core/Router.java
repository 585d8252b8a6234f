package app.core;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.HashSet;
import java.util.Set;

/**
 * Starts ARouter, so that ARouter.getInstance().build(path).navigation() opens the screen whose
 * @Route annotation carries that path.
 */
public final class Router {
    private static final String ROUTES_PACKAGE = "com.alibaba.android.arouter.routes.";
    /**
     * The route tables arouter-compiler writes for this app (module "app") and the ones arouter-api
     * ships for its own services.
     */
    private static final String[] MODULES = {"app", "arouterapi"};
    private static final String[] TABLES = {"ARouter$$Root$$", "ARouter$$Providers$$", "ARouter$$Interceptors$$"};

    private Router() {
    }

    /**
     * ARouter finds its route tables by scanning the installed dex files, or else reads the list it
     * cached for this app version. Where there are no dex files to scan, as under Robolectric, the
     * scan finds nothing; so the tables are named to ARouter through that cache before it starts.
     */
    public static void init(Application application) {
        try {
            PackageInfo info = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            Set<String> tables = new HashSet<>();
            for (String module : MODULES) {
                for (String table : TABLES) {
                    String name = ROUTES_PACKAGE + table + module;
                    try {
                        Class.forName(name);
                        tables.add(name);
                    } catch (ClassNotFoundException absent) {
                        // This module declares nothing of that kind.
                    }
                }
            }
            SharedPreferences cache = application.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE);
            cache.edit()
                    .putStringSet("ROUTER_MAP", tables)
                    .putString("LAST_VERSION_NAME", info.versionName)
                    .putInt("LAST_VERSION_CODE", info.versionCode)
                    .commit();
        } catch (PackageManager.NameNotFoundException e) {
            Logger2.e("Router", "no package info: " + e);
        }
        ARouter.init(application);
    }
}
