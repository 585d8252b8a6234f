/*
 * Application startup. onCreate sets up routing, image logging, MultiDex, the crash screen, VIP
 * state, statistics, analytics, the shared context and the core layer. It then logs a message and
 * runs the module initializer's ahead phase and low phase, in that order.
 */
package com.ab.component;

import androidx.multidex.MultiDex;

import app.core.CoreInitializer;
import app.core.ImageLogger;
import app.core.ModuleInitializer;
import app.core.Router;

import com.ab.component.ui.SplashActivity;
import com.ab.libstatic.StatisticUtil2;
import com.app.utils.AnalyticsHelper;
import com.app.utils.AppContext;
import com.app.utils.VipManager2;
import com.melrario.module_quizs.R;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.crash.CaocConfig;

public class AppApplication extends BaseApplication {
    /**
     * Builds the crash screen settings and applies them, with SplashActivity as the restart target
     * and a 2000 ms minimum gap between handled crashes.
     */
    private void initCrash() {
        CaocConfig.Builder.create()
                .backgroundMode(0)
                .enabled(false)
                .showErrorDetails(false)
                .showRestartButton(true)
                .trackActivities(true)
                .minTimeBetweenCrashesMs(2000)
                .errorDrawable(R.mipmap.ic_launcher)
                .restartActivity(SplashActivity.class)
                .apply();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Router.init(this);
        ImageLogger.init(false);

        MultiDex.install(this);
        initCrash();
        VipManager2.initVip(this);
        StatisticUtil2.init(this);
        AnalyticsHelper.init(this);
        AppContext.init(this);
        CoreInitializer.init(this);

        ImageLogger.e("基础层初始化 -- onInitAhead");
        // The ahead phase is started before the low phase, on the same singleton.
        ModuleInitializer.getInstance().initModuleAhead(this);
        ModuleInitializer.getInstance().initModuleLow(this);
    }
}
