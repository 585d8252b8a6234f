/*
 * Hands the Application to NetApi.init and then to StatisticUtil2.init, in that order, from one
 * static entry point.
 */
package com.melrario.module_baby;

import android.app.Application;

import app.core.NetApi;

import com.ab.libstatic.StatisticUtil2;

public class BabyAppInit {

    public static void init(Application application) {
        NetApi.init(application);
        StatisticUtil2.init(application);
    }
}
