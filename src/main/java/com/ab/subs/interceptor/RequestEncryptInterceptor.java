/*
 * Rewrites each outgoing request so its body travels encrypted: the body is read out as UTF-8
 * text, logged, passed through CryptoEncoder.encrypt with a fixed key, and sent as a text/plain
 * body in a rebuilt request that keeps the URL and headers.
 */
package com.ab.subs.interceptor;

import android.util.Log;

import app.core.CryptoEncoder;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class RequestEncryptInterceptor implements Interceptor {
	private static final String TAG = "RequestEncryptIntercept";

	/**
	 * Writes the body into an in-memory buffer and reads all of it back as UTF-8; a null body
	 * fails here on the writeTo call.
	 */
	public static String requestBodyToString(RequestBody requestBody) throws IOException {
		Buffer buffer = new Buffer();
		requestBody.writeTo(buffer);
		return buffer.readUtf8();
	}

	@Override
	public Response intercept(Chain chain) throws IOException {
		Request request = chain.request();

		Log.d(TAG, "intercept: url=" + request.url().toString());

		String body = requestBodyToString(request.body());
		Log.d(TAG, "intercept: body=" + body);
		String newParam = CryptoEncoder.encrypt(body, "<ENCRYPTION_KEY>");
		RequestBody newBody = RequestBody.create(MediaType.parse("text/plain"), newParam);

		// post() sets the method to POST whatever the original method was.
		Request newrequest = request.newBuilder().post(newBody).build();
		return chain.proceed(newrequest);
	}
}
