package com.ab.libstatic.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ab.libstatic.StatisticUtil2;
import com.ab.libstatic.logic.statistic.StatisticUploader;

import java.util.Collections;

/**
 * When the network comes back, the user statistic runs without counting an open, and the events
 * cached while offline are uploaded.
 */
public class ConnectivityManagerReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            StatisticUtil2.submitUserStatistic(context, false);
            new StatisticUploader(Collections.singletonList(3), 0L).uploadData();
        }
    }
}
