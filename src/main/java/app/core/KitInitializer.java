/*
 * Contract for starting a kit from an Android context, callback, id manager, settings data and
 * cache, event listener, kit and HTTP request factory; it also exposes an activity-lifecycle flag.
 */
package app.core;

import android.content.Context;

import io.fabric.sdk.android.services.common.IdManager;

interface KitInitializer {

  void initialize(Context context,
      KitCallback kitCallback,
      IdManager idManager,
      io.fabric.sdk.android.services.settings.g_2 appSettingsData,
      SettingsCache settingsCache, EventListener session,
      io.fabric.sdk.android.services.common.g_2 kit,
      io.fabric.sdk.android.services.network.c httpRequestFactory);

  boolean isActivityLifecycleTriggered();
}
