package com.app.utils;

import app.core.AppConstants;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Time from the network rather than the device clock, which a user can set: the Date header of
 * the subscription service's answer.
 */
public class NetTimeUtil {
    private static final int TIMEOUT_MS = 5000;

    /**
     * Blocks until the server answers; throws IOException when it cannot be reached or sends no
     * date.
     */
    public static Date getNetTime() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(AppConstants.subsBaseUrl).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod("HEAD");
            connection.connect();
            long date = connection.getDate();
            if (date == 0) {
                throw new IOException("no Date header from " + AppConstants.subsBaseUrl);
            }
            return new Date(date);
        } finally {
            connection.disconnect();
        }
    }

    public static long getTotalMillisecondByDays(int days) {
        return TimeUnit.DAYS.toMillis(days);
    }
}
