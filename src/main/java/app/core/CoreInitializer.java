package app.core;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application context for the core helpers that take none (RemoteConfig). Runs from
 * AppApplication.onCreate, before any of them is used.
 */
public final class CoreInitializer {
    private static Context context;

    private CoreInitializer() {
    }

    public static void init(Application application) {
        context = application.getApplicationContext();
    }

    /**
     * Throws while init has not run, since no helper can work without a context.
     */
    public static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("CoreInitializer.init(Application) has not run");
        }
        return context;
    }
}
