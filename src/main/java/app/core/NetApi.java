/*
 * Keeps the application context in one process-wide instance, which init must set before
 * getInstance returns anything but null. getNetApiCommonJson builds the fields every statistics
 * payload shares from package, device and installer data. post sends a UTF-8 JSON body to the
 * statistics server and closes the connection whether or not the send succeeds.
 */
package app.core;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.ab.libstatic.util.DeviceUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The statistics server's API: the fields every payload carries, and the POST that sends payloads
 * to AppConstants.statisticServerUrl.
 */
public class NetApi {
    /** Where StatisticUploader posts its JSON arrays of payloads. */
    public static final String UPLOAD_PATH = "statistic/upload";
    public static boolean debug = false;

    private static NetApi instance;
    private final Context context;

    private NetApi(Context context) {
        this.context = context;
    }

    /**
     * A second call replaces the instance; the Application itself becomes the context the payload
     * fields are read from.
     */
    public static void init(Application application) {
        instance = new NetApi(application);
    }

    public static NetApi getInstance() {
        return instance;
    }

    /**
     * type: 1 open, 2 traffic, 3 events; the rest names the app, the device and the time.
     */
    public JSONObject getNetApiCommonJson(int type) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("type", type);
        json.put("pno", context.getPackageName());
        json.put("ad_id", DeviceUtil.getAndroidId(context));
        // The installer name is null for an app not installed through a store, so channel then
        // holds the empty string.
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        json.put("channel", installer == null ? "" : installer);
        try {
            // Flag 0 asks for no extra package details; only versionName and versionCode are read.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            json.put("vn", info.versionName == null ? "" : info.versionName);
            json.put("vc", info.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            json.put("vn", "");
        }
        // Milliseconds since the epoch at the moment the payload is built, not when it is sent.
        json.put("time", System.currentTimeMillis());
        return json;
    }

    public String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * Posts a JSON body; throws unless the server answers 200.
     */
    public void post(String path, String body) throws IOException {
        // The path is appended to the base as it is, so the base URL has to end in a slash for a
        // path such as "statistic/upload" to join into a proper address.
        HttpURLConnection conn = (HttpURLConnection) new URL(AppConstants.statisticServerUrl + path).openConnection();
        try {
            // 15 s to connect and 15 s between reads; a timeout reaches the caller as an
            // IOException.
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            // Closing the stream completes the request body before the status is asked for.
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            int code = conn.getResponseCode();
            // Any status but 200 throws, other 2xx codes such as 204 included, and the reply body
            // is then not read.
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("statistics server answered " + code);
            }
            try (InputStream in = conn.getInputStream()) {
                while (in.read() != -1) {
                    // drain the answer so the connection can be reused
                }
            }
        } finally {
            // Also runs after an exception, so the connection is released on every path.
            conn.disconnect();
        }
    }
}
