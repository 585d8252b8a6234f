/*
 * Each call to getProtraitNetService builds a new OkHttp client and Retrofit instance, so a caller
 * that keeps the returned service avoids rebuilding them.
 */
package app.core;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the portrait's face-service client: JSON answers, calls as Rx observables.
 */
public class RetrofitServiceFactory {

    public ProtraitNetService getProtraitNetService() {
        // Connecting times out after 15 s; reads and writes after 30 s each.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        // The base URL is only the one Retrofit requires; the service methods pass absolute
        // addresses through @Url, which take its place.
        return new Retrofit.Builder()
                .baseUrl(AppConstants.faceApiBaseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ProtraitNetService.class);
    }
}
