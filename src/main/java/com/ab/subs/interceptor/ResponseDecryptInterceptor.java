/*
 * Decrypts the body of each successful response before later stages read it. The body is buffered
 * in full, read as text in the declared charset or UTF-8, passed through CryptoEncoder.decrypt
 * with a fixed key, trimmed, and wrapped in a new body with the original content type; non-2xx
 * responses pass through untouched.
 */
package com.ab.subs.interceptor;

import android.util.Log;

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
	private static final String TAG = "ResponseDecryptIntercep";

	/**
	 * Writes a request body into a fresh buffer and reads it back in full as UTF-8 text.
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

		Response response = chain.proceed(request);
		// Only 2xx responses are decrypted; error bodies reach the caller as received.
		if (response.isSuccessful()) {

			ResponseBody responseBody = response.body();
			BufferedSource source = responseBody.source();
			source.request(Long.MAX_VALUE); // Buffer the entire body.
			Buffer buffer = source.buffer();
			//获取content的字符集
			Charset charset = Charset.forName("UTF-8");
			MediaType contentType = responseBody.contentType();
			if (contentType != null) {
				charset = contentType.charset(charset);
			}
			//克隆buffer，然后读取内容
			String data = buffer.clone().readString(charset);
			//解密数据
			String decryptData = CryptoEncoder.decrypt(data, "<ENCRYPTION_KEY>");

			// The new body replaces the original, so callers see only the decrypted text, with
			// leading and trailing whitespace removed by trim.
			ResponseBody resposebody = ResponseBody.create(contentType, decryptData.trim());
			response = response.newBuilder().body(resposebody).build();

		}
		return response;
	}
}
