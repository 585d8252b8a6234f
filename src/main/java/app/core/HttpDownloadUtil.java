/*
 * Downloads a file over HTTP with Retrofit and RxJava and writes the response body to a given
 * path. Each public method builds a service for the base URL, requests the URL, saves the response
 * as a File, and reports the outcome to a FileCallback through a logging observer. One variant
 * switches threads and the other does not.
 */
package app.core;

import android.util.Log;

import java.io.File;
import java.io.IOException;

import com.melrario.module_hand.net.HandApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class HttpDownloadUtil {

    /**
     * Logs each signal and forwards it unchanged to the callback: one onNext with the saved file
     * followed by onCompleted, or a single onError.
     */
    private io.reactivex.Observer<File> handleResult(final app.core.FileCallback callback) {
        return new io.reactivex.Observer<File>() {
            @Override
            public void onComplete() {
                Log.d("HttpDownLoadUtil", "onCompleted");
                callback.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();

                Log.d("HttpDownLoadUtil", "Error " + e.getMessage());
                callback.onError(e);
            }

            @Override
            public void onNext(File file) {
                Log.d("HttpDownLoadUtil", "File downloaded to " + file.getAbsolutePath());
                callback.onNext(file);
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }
        };
    }

    /**
     * Binds the target path so that flatMap can turn each response into the Observable that saves
     * it.
     */
    private io.reactivex.functions.Function<Response<ResponseBody>, io.reactivex.Observable<File>> processResponse(final String path) {
        return new io.reactivex.functions.Function<Response<ResponseBody>, io.reactivex.Observable<File>>() {
            @Override
            public io.reactivex.Observable<File> apply(final Response<ResponseBody> response) throws Exception {
                return saveToDiskRx(response, path);
            }
        };
    }

    /**
     * Nothing is written until subscription. Then it creates the parent directories, streams the
     * body into the file and emits the file once.
     */
    private io.reactivex.Observable<File> saveToDiskRx(final Response<ResponseBody> response, final String filePath) {
        return io.reactivex.Observable.create(new io.reactivex.ObservableOnSubscribe<File>() {
            @Override
            public void subscribe(io.reactivex.ObservableEmitter<File> subscriber) throws Exception {
                try {
                    response.headers().get("Content-Disposition");
                    new File(filePath).getParentFile().mkdirs();
                    File destinationFile = new File(filePath).getParentFile();
                    if (!destinationFile.exists()) {
                        destinationFile.mkdirs();
                    }

                    // From here on, the variable names the file itself rather than its parent
                    // directory.
                    destinationFile = new File(filePath);

                    // The inner finally closes the sink first, and the outer one closes the body
                    // even if opening or writing the file fails.
                    try {
                        okio.BufferedSink bufferedSink = okio.Okio.buffer(okio.Okio.sink(destinationFile));
                        try {
                            bufferedSink.writeAll(response.body().source());
                        } finally {
                            bufferedSink.close();
                        }
                    } finally {
                        response.body().close();
                    }

                    subscriber.onNext(destinationFile);
                    subscriber.onComplete();
                } catch (IOException e) {
                    e.printStackTrace();
                    subscriber.onError(new Throwable(e));
                }
            }
        });
    }

    /**
     * Each call builds a new Retrofit instance and OkHttpClient. Retrofit rejects a base URL whose
     * path does not end with a slash.
     */
    public <T> T createService(Class<T> service, String baseUrl) {
        Retrofit retrofit =
                new Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .client(new OkHttpClient.Builder().build())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .build();

        return retrofit.create(service);
    }

    public void downloadFileRx(String baseUrl, String url, String path,  app.core.FileCallback callback) {
        // retry comes before flatMap, so only the request is repeated, up to five more times. A
        // failure while saving goes straight to the callback.
        createService(HandApi.class, baseUrl).downloadFileByUrlRx(url)
                .retry(5L)
                .flatMap(processResponse(path))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handleResult(callback));
    }

    /**
     * Without subscribeOn and observeOn, the request, the file write and the callbacks run on the
     * calling thread, which this call blocks until they finish.
     */
    public void syncDownloadFileRx(String baseUrl, String url, String path,  app.core.FileCallback callback) {
        createService(HandApi.class, baseUrl).downloadFileByUrlRx(url)
                .retry(5L)
                .flatMap(processResponse(path))
                .subscribe(handleResult(callback));
    }
}
