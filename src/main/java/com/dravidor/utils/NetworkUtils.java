package com.dravidor.utils;

import android.content.Context;

import com.app.utils.NetworkUtil;

/**
 * The unlock screens' name for {@link NetworkUtil#isConnect}.
 */
public class NetworkUtils {

    private NetworkUtils() {
    }

    public static boolean isNetworkOK(Context context) {
        return NetworkUtil.isConnect(context);
    }
}
