/*
 * Gives static access to two Handlers, created when the class loads: one on the main looper and
 * one on a single background HandlerThread. Work posted with runOnWorkThread runs one task at a
 * time, in post order, on that thread. The delayed overloads take the delay in milliseconds. The
 * remove methods cancel pending posts of that same Runnable instance.
 */
package com.app.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public final class ThreadHandlers {
    private static Handler workHandler;
    private static Handler mainHandler;

    static {
        initWorkHandler();
        initMainHandler();
    }

    private ThreadHandlers() {
    }

    private static void initMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
    }

    private static void initWorkHandler() {
        if (workHandler == null) {
            // The thread is started before getLooper is called so that its looper exists. It is
            // never quit, so it runs for the life of the process.
            HandlerThread thread = new HandlerThread("work_thread");
            thread.start();
            workHandler = new Handler(thread.getLooper());
        }
    }

    public static boolean isUIThread(){
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public static void removeOnMainThread(Runnable runnable) {
        // A null runnable is ignored instead of being passed to removeCallbacks.
        if (mainHandler != null && runnable != null)
            mainHandler.removeCallbacks(runnable);
    }

    public static void removeOnWorkThread(Runnable runnable) {
        if (workHandler != null && runnable != null)
            workHandler.removeCallbacks(runnable);
    }

    public static void runOnMainThread(Runnable runnable) {
        initMainHandler();
        mainHandler.post(runnable);
    }

    public static void runOnWorkThread(Runnable runnable) {
        initWorkHandler();
        workHandler.post(runnable);
    }

    public static void runOnMainThread(Runnable runnable, long time) {
        initMainHandler();
        mainHandler.postDelayed(runnable, time);
    }

    public static void runOnWorkThread(Runnable runnable, long time) {
        initWorkHandler();
        workHandler.postDelayed(runnable, time);
    }
}
