package base.common.app.http;

import app.core.AppConstants;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Makes a Retrofit service for the quiz service at AppConstants.quizsBaseUrl: JSON bodies, Rx
 * Observables.
 */
public class ServiceCreator {

    public static <T> T init(Class<T> service) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppConstants.quizsBaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit.create(service);
    }
}
