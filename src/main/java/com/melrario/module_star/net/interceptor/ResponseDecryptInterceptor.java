/*
 * Works as the return-path counterpart of RequestEncryptInterceptor. After the call returns, a
 * successful /getSunsigns response has its whole body read and passed through
 * CryptoEncoder.decrypt with the same key. The result is trimmed and swapped in as a new body with
 * the original content type. Failed responses and other URLs come back untouched, so their bodies
 * stay exactly as the server sent them.
 */
package com.melrario.module_star.net.interceptor;

import app.core.CryptoEncoder;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class ResponseDecryptInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String url = request.url().toString();
        //请求
        Response response = chain.proceed(request);
        // The URL is checked after proceed, so the request itself always goes out unchanged from
        // here.
        if (url.contains("/getSunsigns")) {
            if (response.isSuccessful()) {
                okhttp3.ResponseBody body = response.body();
                BufferedSource source = body.source();
                source.request(Long.MAX_VALUE); // Buffer the entire body.
                Buffer buffer = source.buffer();
                Charset charset = Charset.forName("UTF-8");
                MediaType contentType = body.contentType();
                if (contentType != null) {
                    charset = contentType.charset(charset);
                }
                // Reads a clone so the original buffer is left unconsumed. The charset falls back
                // to UTF-8 when the content type is missing or names none.
                String bodyString = buffer.clone().readString(charset);
                bodyString = CryptoEncoder.decrypt(bodyString, "ENCRYPT_KEY_PLACEHOLDER").trim();
                okhttp3.ResponseBody newBody;
                // contentType may be null here; the new body then carries no media type, as
                // before.
                newBody = ResponseBody.create(contentType, bodyString);
                response = response.newBuilder().body(newBody).build();
                return response;
            }
        }
        return response;
    }

    public static String requestBodyToString(RequestBody requestBody) throws IOException {
        Buffer buffer = new Buffer();
        requestBody.writeTo(buffer);
        return buffer.readUtf8();
    }
}
