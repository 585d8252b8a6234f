package app.core;

import android.util.Log;

/**
 * Log helper whose output is switched on or off once, at start (init). The tag is fixed, or given
 * first with e(String, Object...).
 */
public final class ImageLogger {
    private static final String TAG = "ImageLogger";
    private static boolean showLog = false;

    private ImageLogger() {
    }

    public static void init(boolean isShowLog) {
        showLog = isShowLog;
    }

    public static void d(Object msg) {
        if (showLog) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void i(Object msg) {
        if (showLog) {
            Log.i(TAG, String.valueOf(msg));
        }
    }

    public static void e(Object msg) {
        if (showLog) {
            Log.e(TAG, String.valueOf(msg));
        }
    }

    /**
     * The objects are joined with spaces under the given tag.
     */
    public static void e(String tag, Object... msgs) {
        if (showLog) {
            StringBuilder sb = new StringBuilder();
            for (Object msg : msgs) {
                if (sb.length() > 0) {
                    sb.append(' ');
                }
                sb.append(msg);
            }
            Log.e(tag, sb.toString());
        }
    }
}
