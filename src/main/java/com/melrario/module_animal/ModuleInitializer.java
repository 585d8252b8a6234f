/*
 * Hands the Application first to the network API and then to the statistics helper whenever init
 * is called.
 */
package com.melrario.module_animal;

import android.app.Application;

import app.core.NetApi;

import com.ab.libstatic.StatisticUtil2;

public class ModuleInitializer {
    public static void init(Application application) {
        NetApi.init(application);
        StatisticUtil2.init(application);
    }
}
