package app.core;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * Transformers for the quiz module's requests.
 */
public class RxUtils {

    /**
     * Subscribes upstream on the io scheduler and delivers on the main thread.
     */
    public static <T> ObservableTransformer<T, T> schedulersTransformer() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Hands an error on as an IOException that tells its kind: the HTTP status, a network failure,
     * or a reply that could not be read.
     */
    public static <T> ObservableTransformer<T, T> exceptionTransformer() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.onErrorResumeNext(new Function<Throwable, ObservableSource<T>>() {
                    @Override
                    public ObservableSource<T> apply(Throwable throwable) {
                        String kind;
                        if (throwable instanceof HttpException) {
                            kind = "http error " + ((HttpException) throwable).code();
                        } else if (throwable instanceof IOException) {
                            kind = "network error";
                        } else {
                            kind = "bad reply";
                        }
                        return Observable.error(new IOException(kind, throwable));
                    }
                });
            }
        };
    }
}
