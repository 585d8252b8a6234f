/*
 * Persists values of any type T as strings in SharedPreferences by running them through a
 * ValueConverter. Each direction passes its converted result to a null check before the result is
 * used.
 */
package app.core;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

final class PreferenceValueAdapter<T> implements PreferenceStore.PreferenceAccessor<T> {
    private final TypedPreference.ValueConverter<T> serializer;

    PreferenceValueAdapter(TypedPreference.ValueConverter<T> serializer) {
        this.serializer = serializer;
    }

    @Override
    public T get(@NonNull String key, @NonNull SharedPreferences preferences) {
        // A missing key yields a null string that goes straight to deserialize, so a converter
        // that maps null to null fails the check below.
        String serialized = preferences.getString(key, null);
        T value = serializer.deserialize(serialized);
        PreferenceChecks.checkNotNull(value, "Deserialized value must not be null from string: " + serialized);
        return value;
    }

    @Override
    public void set(@NonNull String key, @NonNull T value, @NonNull SharedPreferences.Editor editor) {
        String str = serializer.serialize(value);
        PreferenceChecks.checkNotNull(str, "Serialized string must not be null from value: " + value);
        // Only the editor is touched; committing or applying it is the caller's job.
        editor.putString(key, str);
    }
}
