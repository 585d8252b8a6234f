package app.core;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

/**
 * A PreferenceAccessor which reads and writes values using
 * a {@link SharedPreferences#getFloat(String, float)} and
 * {@link SharedPreferences.Editor#putFloat(String, float)}.
 */
final class FloatPreference implements PreferenceStore.PreferenceAccessor<Float> {
    /**
     * It holds no state, so one shared instance serves every key.
     */
    static final FloatPreference instance = new FloatPreference();

    @Override
    public Float get(@NonNull String key, @NonNull SharedPreferences preferences) {
        // A missing key reads as 0f and cannot be told apart from a stored zero.
        return preferences.getFloat(key, 0f);
    }

    @Override
    public void set(@NonNull String key, @NonNull Float value, @NonNull SharedPreferences.Editor editor) {
        editor.putFloat(key, value);
    }
}
