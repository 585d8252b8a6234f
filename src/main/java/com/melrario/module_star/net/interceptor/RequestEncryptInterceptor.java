/*
 * OkHttp interceptor for requests whose URL contains /getSunsigns. It replaces the body with the
 * string CryptoEncoder.encrypt returns, marked as text/plain, and passes every other request
 * through unchanged.
 */
package com.melrario.module_star.net.interceptor;

import app.core.CryptoEncoder;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class RequestEncryptInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String url = request.url().toString();
        if (url.contains("/getSunsigns")) {
            String body = requestBodyToString(request.body());
            // Uses the same fixed key string as ResponseDecryptInterceptor, so the two must change
            // together.
            body = CryptoEncoder.encrypt(body, "ENCRYPT_KEY_PLACEHOLDER");
            RequestBody newRequestBody = RequestBody.create(MediaType.parse("text/plain"), body);
            // newBuilder keeps the URL and headers and only swaps in the encrypted body as a POST.
            request = request.newBuilder().post(newRequestBody).build();
        }
        return chain.proceed(request);
    }

    /**
     * Drains the body into an in-memory buffer and decodes it as UTF-8, so the body passed in must
     * be non-null.
     */
    public static String requestBodyToString(RequestBody requestBody) throws IOException {
        Buffer buffer = new Buffer();
        requestBody.writeTo(buffer);
        return buffer.readUtf8();
    }
}
