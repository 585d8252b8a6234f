/*
 * Initializes the network API and statistics utility with the application, in that order.
 */
package com.melrario.module_gender;

import android.app.Application;

import app.core.NetApi;

import com.ab.libstatic.StatisticUtil2;

public class GenderModuleInitializer {

    /**
     * 初始化App
     */
    public static void init(Application app) {
        NetApi.init(app);
        StatisticUtil2.init(app);
    }
}
