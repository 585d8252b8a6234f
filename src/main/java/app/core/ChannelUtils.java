/*
 * Reads the CHANNEL_FROM meta-data value from the app's own manifest and caches it in a static
 * field, so later calls reuse the first result. A missing value or a failed package lookup becomes
 * the empty string.
 */
package app.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * Manifest 中渠道
 */
public class ChannelUtils {

    private static String channel;

    public static String getChannel(Context context) {
        if (channel != null) {
            return channel;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            Object value = applicationInfo.metaData.get("CHANNEL_FROM");
            channel = value != null ? String.valueOf(value) : "";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (channel == null) {
            channel = "";
        }
        return channel;
    }

    /**
     * Parses the channel as an int, mapping empty to 0 and any result of 0 or less to 1: "" gives
     * 1, "-3" gives 1, "12" gives 12. A non-numeric value makes parseInt throw
     * NumberFormatException.
     */
    public static int getChannelInt(Context context) {
        String channel = getChannel(context);
        int channelInt = TextUtils.isEmpty(channel) ? 0 : Integer.parseInt(channel);
        return channelInt <= 0 ? 1 : channelInt;
    }

}
