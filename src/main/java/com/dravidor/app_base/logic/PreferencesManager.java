/*
 * Hands out reactive preference handles backed by the app's default SharedPreferences through
 * RxSharedPreferences. Each getter returns a Preference tied to one key rather than a value, so
 * callers read, write or observe that key through the handle. The one-argument getters fill in
 * fixed defaults from the constants at the bottom; the two-argument forms take the caller's
 * default.
 */
package com.dravidor.app_base.logic;

import android.content.Context;
import android.preference.PreferenceManager;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

import java.util.Collections;
import java.util.Set;

/** Manager of preferences. */
public class PreferencesManager {

  /**
   * The single wrapper is created in the constructor. Every getter delegates to it, so all handles
   * share the same underlying store.
   */
  private RxSharedPreferences preferences;

  public PreferencesManager(Context context) {
    this.preferences = RxSharedPreferences.create(PreferenceManager.getDefaultSharedPreferences(context));
  }

  /**
   * A missing key reads as false, the defaultBoolean constant.
   */
  @CheckResult @NonNull public Preference<Boolean> getBoolean(@NonNull String key) {
    return getBoolean(key, defaultBoolean);
  }

  /**
   * Enum and object handles have no default-free overload: the caller always gives the default
   * plus the class or converter used for the stored value.
   */
  @CheckResult @NonNull
  public <T extends Enum<T>> Preference<T> getEnum(@NonNull String key, @NonNull T defaultValue,
      @NonNull Class<T> enumClass) {
    return preferences.getEnum(key, defaultValue, enumClass);
  }

  @CheckResult @NonNull public Preference<Float> getFloat(@NonNull String key) {
    return getFloat(key, defaultFloat);
  }

  @CheckResult @NonNull public Preference<Integer> getInteger(@NonNull String key) {
    return getInteger(key, defaultInteger);
  }

  /**
   * Calls the library directly instead of the two-argument overload; the result is the same, with
   * 0L as the default.
   */
  @CheckResult @NonNull public Preference<Long> getLong(@NonNull String key) {
    return preferences.getLong(key, defaultLong);
  }

  @CheckResult @NonNull
  public <T> Preference<T> getObject(@NonNull String key, @Nullable T defaultValue,
      @NonNull Preference.Converter<T> serializer) {
    return preferences.getObject(key, defaultValue, serializer);
  }

  /**
   * An absent string key reads as an empty string, and an absent set key as an empty immutable
   * set.
   */
  @CheckResult @NonNull public Preference<String> getString(@NonNull String key) {
    return getString(key, "");
  }

  @CheckResult @NonNull public Preference<Set<String>> getStringSet(@NonNull String key) {
    return getStringSet(key, Collections.<String>emptySet());
  }

  @CheckResult @NonNull public Preference<Boolean> getBoolean(@NonNull String key, @NonNull Boolean defaultValue) {
    return preferences.getBoolean(key, defaultValue);
  }

  @CheckResult @NonNull public Preference<Float> getFloat(@NonNull String key, @NonNull Float defaultValue) {
    return preferences.getFloat(key, defaultValue);
  }

  @CheckResult @NonNull public Preference<Integer> getInteger(@NonNull String key, @NonNull Integer defaultValue) {
    return preferences.getInteger(key, defaultValue);
  }

  @CheckResult @NonNull public Preference<Long> getLong(@NonNull String key, @NonNull Long defaultValue) {
    return preferences.getLong(key, defaultValue);
  }

  @CheckResult @NonNull public Preference<String> getString(@NonNull String key, @NonNull String defaultValue) {
    return preferences.getString(key, defaultValue);
  }

  @CheckResult @NonNull public Preference<Set<String>> getStringSet(@NonNull String key, @NonNull Set<String> defaultValues) {
    return preferences.getStringSet(key, defaultValues);
  }

  private static final Float defaultFloat = 0f;
  private static final Integer defaultInteger = 0;
  private static final Boolean defaultBoolean = false;
  private static final Long defaultLong = 0L;
}
