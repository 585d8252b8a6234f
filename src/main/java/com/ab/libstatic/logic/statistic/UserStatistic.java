/*
 * Counts started activities. The count going from 0 to 1 is an open, which is submitted with true,
 * and each stop lowers the count again. Only the first instance made for an application registers,
 * so later instances built from the same context receive no callbacks.
 */
package com.ab.libstatic.logic.statistic;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.ab.libstatic.StatisticUtil2;

/**
 * Reports each opening of the app (its first activity started after none was) as a user
 * statistic.
 */
public class UserStatistic implements Application.ActivityLifecycleCallbacks {
    private static Application registeredApp;
    private final Context context;
    private int startedActivities;

    public UserStatistic(Context context) {
        this.context = context.getApplicationContext();
        synchronized (UserStatistic.class) {
            // StatisticUtil2.init may run once per module; the opens are counted once.
            if (registeredApp != this.context) {
                registeredApp = (Application) this.context;
                registeredApp.registerActivityLifecycleCallbacks(this);
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The post-increment compares the old count. When one activity opens another, the new one
        // starts before the old one stops, so the count goes 1, 2, 1 and no new open is reported.
        if (startedActivities++ == 0) {
            StatisticUtil2.submitUserStatistic(context, true);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
