/*
 * Application that, after the base class setup, runs ModuleInitializer's ahead stage and then its
 * low stage, in that order.
 */
package com.ab.debug;

import app.core.ModuleInitializer;

import me.goldze.mvvmhabit.base.BaseApplication;

public class DebugApplication extends BaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        ModuleInitializer.getInstance().initModuleAhead(this);
        ModuleInitializer.getInstance().initModuleLow(this);
    }
}
