package com.ab.subs;

import com.ab.subs.interceptor.RequestEncryptInterceptor;
import com.ab.subs.interceptor.ResponseDecryptInterceptor;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit clients of the subscription service: JSON bodies, encrypted on the wire by
 * the two interceptors, calls returned as Rx observables.
 */
public class MainNetUitls {
	private static final MainNetUitls instance = new MainNetUitls();

	private final OkHttpClient client = new OkHttpClient.Builder()
			.addInterceptor(new RequestEncryptInterceptor())
			.addInterceptor(new ResponseDecryptInterceptor())
			.build();

	private MainNetUitls() {
	}

	public static MainNetUitls getInstance() {
		return instance;
	}

	public Retrofit getRetrofit(String baseUrl) {
		return new Retrofit.Builder()
				.baseUrl(baseUrl)
				.client(client)
				.addConverterFactory(GsonConverterFactory.create())
				.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
				.build();
	}
}
