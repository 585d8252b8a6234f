package com.ab.libstatic.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * post runs on the main thread after a delay; executeMore runs in the background, one task after
 * another, so the statistics work never overlaps.
 */
public class ThreadUtil {
    private static final ExecutorService sExecutor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "statistic");
        thread.setDaemon(true);
        return thread;
    });

    public static void post(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }

    public static void executeMore(Runnable runnable) {
        sExecutor.execute(runnable);
    }
}
