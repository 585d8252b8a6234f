/*
 * Wraps a shared static OkHttpClient for JSON POSTs and GETs. setCache rebuilds that client with
 * an OkHttp cache, a retry interceptor and an interceptor that also writes each response to a
 * DiskCache. asyncPOST serializes a parameter map to JSON, adds a max-age Cache-Control, and sends
 * the result to a ResponseCallback with either a null exception for status 200 or an exception
 * otherwise. The sync variants return the Response or null on failure, and the parse helpers turn
 * a response string into fastjson objects or typed lists.
 */
package app.core;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpClient {
    private static OkHttpClient client = new OkHttpClient();
    private static DiskCache cache = null;
    /**
     * Installed only by setCache, after cache has been set; since it is added after
     * RetryInterceptor, it runs and stores a response on every retry attempt.
     */
    private static final Interceptor cacheInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Response response = chain.proceed(chain.request());

            cache.put(response);

            return response;
        }
    };

    public static OkHttpClient getHttpClient() {
        return client;
    }

    /**
     * A later setCache with a non-null cache replaces this client.
     */
    public static void setHttpClient(OkHttpClient client) {
        HttpClient.client = client;
    }

    /**
     * A null cache leaves both the client and the DiskCache unchanged.
     */
    public static void setCache(Cache c) {
        if(c != null) {
            cache = new DiskCache(c.directory(), c.maxSize());
            client = new OkHttpClient.Builder()
                    .cache(c)
                    .addInterceptor(new HttpClient.RetryInterceptor(3))
                    .addInterceptor(cacheInterceptor)
                    .build();
        }
    }

    public static void asyncPOST(
            final String url, Map<String, Object> params,
            Map<String, String> header, ResponseCallback callback) {
        // A max age of 0 seconds tells caches not to serve a stored response without revalidating.
        asyncPOST(url, params, header, 0, TimeUnit.SECONDS, callback);
    }

    public static void asyncPOST(
            final String url, Map<String, Object> params,
            Map<String, String> header, int maxAge, TimeUnit timeUnit,
            ResponseCallback callback) {
        // A null or empty map is sent as an empty JSON object, {}.
        String postBody = JSON.toJSONString(params == null || params.size() == 0 ? new HashMap<String, String>() : params);

        asyncPOST(url, postBody, header, maxAge, timeUnit, callback);
    }

    public static void asyncPOST(
            final String url, String params,
            Map<String, String> header, ResponseCallback callback) {
        asyncPOST(url, params, header, 0, TimeUnit.SECONDS, callback);
    }

    public static void asyncPOST(
            final String url, String postBody,
            Map<String, String> header, int maxAge, TimeUnit timeUnit,
            final ResponseCallback callback) {
        String finalPostBody = postBody == null ? "" : postBody;

        // A null body becomes an empty string; the body is created with no media type.
        RequestBody requestBody = RequestBody.create(null, finalPostBody);
        Headers headers = Headers.of(header);
        Log.d("net", finalPostBody);
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .headers(headers)
                .cacheControl(new CacheControl.Builder().maxAge(maxAge, timeUnit).build())
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // isInstance is false for null, so a null callback is never invoked.
                if(ResponseCallback.class.isInstance(callback)) {
                    callback.onRequestFinish(null, e);
                }
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                if (ResponseCallback.class.isInstance(callback)) {
                    // Only status 200 counts as success; any other code, such as 204 or 404,
                    // reaches the callback with an Exception whose message is that code.
                    if (response != null && response.code() == 200) {
                        try {
                            callback.onRequestFinish(response, null);
                        } catch (Exception e) {
                            Log.e("FLNetworkInterface", "request northwind interface error: " + e.toString());
                            callback.onRequestFinish(response, e);
                        }
                    } else {
                        if (response != null) {
                            callback.onRequestFinish(response, new Exception("" + response.code()));
                        } else {
                            callback.onRequestFinish(response, new Exception("EXCEPTION_RESPONSE_CODE"));
                        }
                    }
                }
            }
        });
    }

    /**
     * Same empty-map rule as asyncPOST: null or empty parameters become {}.
     */
    public static Response syncPOST(String url, Map<String, Object> params, Map<String, String> header) {
        String postBody = JSON.toJSONString(params == null || params.size() == 0 ? new HashMap<String, String>() : params);

        return syncPOST(url, postBody, header);
    }

    public static Response syncPOST(String url, String postBody, Map<String, String> header) {
        String finalPostBody = postBody == null ? "" : postBody;
        // A new plain client is built for each call, so the shared client's cache and retry
        // interceptors do not apply here.
        OkHttpClient client = new OkHttpClient();
        Response response = null;
        RequestBody requestBody = RequestBody.create(null, finalPostBody);
        Headers headers = Headers.of(header);

        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .headers(headers)
                .build();

        try {
            // Any exception is logged and null is returned, so callers must check for null.
            response = client.newCall(request).execute();
        } catch (Exception e) {
            Log.e("FLNetworkInterface", "get http data error: " + e.toString());
        }

        return response;
    }


    public static Response syncGET(final String url) {
        // Unlike syncPOST, this uses the shared client, including any interceptors set by
        // setCache.
        Request request = new Request.Builder().url(url).build();

        Response response = null;

        try {
            response = client.newCall(request).execute();
        } catch (Exception e) {
            Log.e("FLNetworkInterface", "get http data error: " + e.toString());
        }

        return response;
    }

    /**
     * Copies each header entry onto the connection; a null connection or a null or empty map
     * changes nothing.
     */
    private static void setRequestHeader(HttpURLConnection httpConn, Map<String, String> header) {
        if (httpConn == null) {
            return;
        }

        if (header != null && !header.isEmpty()) {
            for (Map.Entry<String, String> entry : header.entrySet()) {
                httpConn.setRequestProperty(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * Returns null for a null or empty string; otherwise fastjson parses it into a JSONObject.
     */
    public static JSONObject parseResponse(String responseString) {
        if (responseString == null || responseString.isEmpty()) {
            return null;
        }

        return JSON.parseObject(responseString);
    }

    public static <T> List<T> parseListFromMapResponse(String responseString, String listKey, Class<T> clazz) {
        JSONObject rtMap = parseResponse(responseString);

        if (rtMap != null) {
            // The value under listKey must be a JSON array, or the cast throws ClassCastException.
            JSONArray rtList = (JSONArray) rtMap.get(listKey);

            if (rtList != null) {
                // Converts the array back to text and parses it again, so each element becomes an
                // instance of clazz.
                return JSON.parseArray(JSON.toJSONString(rtList), clazz);
            }
        }

        return null;
    }

    public interface ResponseCallback {
        void onRequestFinish(Response response, Exception e);
    }

    public interface DataCallback<T> {
        void onRequestFinish(Response response, T t, Exception e);
    }

    /**
     * Retries on the same chain while the response is not 2xx.
     */
    public static class RetryInterceptor implements Interceptor {
        public int maxRetries;
        private int retryCount = 0;

        public RetryInterceptor(int maxRetries) {
            this.maxRetries = maxRetries;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // each request gets its own retry budget
            int retryCount = 0;
            System.out.println("retryNum=" + (retryCount));
            Response response = chain.proceed(request);
            // With maxRetries 3, a server that keeps failing gets four calls in all: the first
            // plus three retries.
            while (!response.isSuccessful() && retryCount < maxRetries) {
                retryCount++;
                System.out.println("retryNum=" + (retryCount));
                // Each failed response is closed before the next attempt; only the last one is
                // returned.
                response.close();
                response = chain.proceed(request);
            }
            return response;
        }
    }
}
