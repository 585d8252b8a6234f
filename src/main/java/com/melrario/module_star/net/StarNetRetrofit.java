/*
 * Builds a StarNetApi proxy on a new OkHttp client at each call, reading AppConstants.starBaseUrl
 * at that moment.
 */
package com.melrario.module_star.net;

import app.core.AppConstants;

import com.melrario.module_star.net.interceptor.RequestEncryptInterceptor;
import com.melrario.module_star.net.interceptor.ResponseDecryptInterceptor;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the star service: JSON bodies through Gson, encrypted on the wire by the two
 * interceptors, calls as RxJava2 observables.
 */
public class StarNetRetrofit {

    public StarNetApi getStarNetService() {
        // OkHttp runs application interceptors in the order added on the way out and in reverse on
        // the way back, so each response passes ResponseDecryptInterceptor before Gson reads its
        // body.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new RequestEncryptInterceptor())
                .addInterceptor(new ResponseDecryptInterceptor())
                .build();
        // Retrofit rejects a base URL whose path does not end in a slash.
        return new Retrofit.Builder()
                .baseUrl(AppConstants.starBaseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(StarNetApi.class);
    }
}
