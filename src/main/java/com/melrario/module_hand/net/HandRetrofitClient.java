package com.melrario.module_hand.net;

import java.io.IOException;

import app.core.AppConstants;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the palm service: JSON bodies through Gson, calls as RxJava2 observables. The api/ paths
 * go to AppConstants.handApiBaseUrl; the calls that HandApi addresses to the palm service's own
 * host go to AppConstants.handServiceBaseUrl.
 */
public class HandRetrofitClient {
    /**
     * The host that HandApi's absolute URLs name.
     */
    static final String HAND_SERVICE_HOST = "hand-service.example";

    public HandApi getHandNetService() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    /**
                     * Moves the calls to the palm service's host over to handServiceBaseUrl.
                     */
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        HttpUrl url = request.url();
                        if (HAND_SERVICE_HOST.equals(url.host())) {
                            HttpUrl base = HttpUrl.get(AppConstants.handServiceBaseUrl);
                            url = url.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
                            request = request.newBuilder().url(url).build();
                        }
                        return chain.proceed(request);
                    }
                })
                .build();
        return new Retrofit.Builder()
                .baseUrl(AppConstants.handApiBaseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(HandApi.class);
    }
}
