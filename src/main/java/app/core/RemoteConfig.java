package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Key store on SharedPreferences for the values the servers decide (for example
 * KEY_OPEN_SUBS_REMOTE_VIP). getInstance() opens the default file, getInstance(name) a named one;
 * each file has one instance.
 */
public final class RemoteConfig {
    private static final String DEFAULT_NAME = "remote_config";
    private static final Map<String, RemoteConfig> instances = new HashMap<>();

    private final String name;

    private RemoteConfig(String name) {
        this.name = name;
    }

    /** The file of the running application (a test host creates a new one per test). */
    private SharedPreferences sp() {
        return CoreInitializer.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static RemoteConfig getInstance() {
        return getInstance(DEFAULT_NAME);
    }

    public static synchronized RemoteConfig getInstance(String name) {
        RemoteConfig config = instances.get(name);
        if (config == null) {
            config = new RemoteConfig(name);
            instances.put(name, config);
        }
        return config;
    }

    public void put(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public void put(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public void put(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    /**
     * False when the key was never stored.
     */
    public boolean getBoolean(String key) {
        return sp().getBoolean(key, false);
    }

    public String getString(String key, String defaultValue) {
        return sp().getString(key, defaultValue);
    }
}
