/*
 * Wraps one private preferences file. Each getter returns its default (0, 0 or an empty string)
 * until the matching setter has run, and each setter saves with apply, which writes to disk in the
 * background.
 */
package com.ab.libstatic.logic.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.ab.libstatic.util.MPSharedPreferences;

/**
 * The statistics settings kept between runs: when the last open log was made, the opens since
 * then, and the A/B test name.
 */
public class ConfigMgr {
    private static final String FILE_NAME = "statistic_config";
    private final SharedPreferences sp;

    public ConfigMgr(Context context) {
        sp = MPSharedPreferences.getSharedPreferences(context, FILE_NAME, Context.MODE_PRIVATE);
    }

    public long getLastGenerateOpenLogTime() {
        return sp.getLong("last_generate_open_log_time", 0L);
    }

    public void setLastGenerateOpenLogTime(long time) {
        // apply updates the in-memory values at once, so a getter called right after sees the new
        // time even before the disk write finishes.
        sp.edit().putLong("last_generate_open_log_time", time).apply();
    }

    public int getOpenAppCount() {
        return sp.getInt("open_app_count", 0);
    }

    public void setOpenAppCount(int count) {
        sp.edit().putInt("open_app_count", count).apply();
    }

    public String getABTestName() {
        return sp.getString("ab_test_name", "");
    }

    public void setABTestName(String name) {
        sp.edit().putString("ab_test_name", name).apply();
    }
}
