/*
 * A service whose onBind returns null, so no client can bind to it; it overrides nothing else.
 */
package com.melrario.module_aging.sdk.damon;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

public class ServiceTwo extends Service {
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
