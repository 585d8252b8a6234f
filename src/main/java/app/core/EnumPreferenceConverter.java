/*
 * Stores an enum preference as its constant name string and reads it back with Enum.valueOf. A
 * missing key passes null to valueOf, which throws NullPointerException, and a stored name with no
 * matching constant throws IllegalArgumentException.
 */
package app.core;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

final class EnumPreferenceConverter<T extends Enum<T>> implements PreferenceStore.PreferenceAccessor<T> {

    private final Class<T> enumClass;

    EnumPreferenceConverter(Class<T> enumClass) {
        this.enumClass = enumClass;
    }

    @Override public T get(@NonNull String key, @NonNull SharedPreferences preferences) {
        return Enum.valueOf(enumClass, preferences.getString(key, null));
    }

    @Override public void set(@NonNull String key, @NonNull T value,
                              @NonNull SharedPreferences.Editor editor) {
        editor.putString(key, value.name());
    }
}
