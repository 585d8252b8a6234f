/*
 * Wraps one SharedPreferences file and batches writes. Each put goes into a single editor that is
 * created on first use and kept until commit() writes it synchronously and drops it, so the next
 * put starts a fresh editor. Reads go straight to the preferences, so a get does not see a value
 * that was put but not yet committed.
 */
package com.dravidor.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One named preferences file. Values put here are written when commit() runs.
 */
public class SharedPrefsWrapper {

    private final SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    public SharedPrefsWrapper(Context context, String name, int mode) {
        prefs = context.getSharedPreferences(name, mode);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        getEditor().putBoolean(key, value);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    /**
     * Puts the value and writes it at once.
     */
    public boolean commitString(String key, String value) {
        getEditor().putString(key, value);
        return commit();
    }

    public boolean commit() {
        if (editor == null) {
            // With no pending puts there is nothing to write, and this counts as success.
            return true;
        }
        boolean ok = editor.commit();
        editor = null;
        return ok;
    }

    private SharedPreferences.Editor getEditor() {
        if (editor == null) {
            editor = prefs.edit();
        }
        return editor;
    }
}
