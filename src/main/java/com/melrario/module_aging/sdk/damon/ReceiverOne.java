/*
 * Broadcast receiver whose onReceive has an empty body, so each delivered broadcast has no effect.
 */
package com.melrario.module_aging.sdk.damon;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ReceiverOne extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
