/*
 * Fetches a file by URL through Retrofit and RxJava, writes the body to a local path and reports
 * through a DownloadRxCallback. Each call builds its own Retrofit service, requests the URL as a
 * streamed response and retries that request on error. The response is then flatMapped into
 * saveToDiskRx, which writes to disk and emits the file. handleResult logs each event and forwards
 * it to the callback. downloadFileRx works on the io scheduler and calls back on the main thread,
 * while syncDownloadFileRx sets neither.
 */
package com.melrario.module_star.net.manager;

import android.content.Context;
import android.util.Log;

import com.melrario.module_star.net.StarNetApi;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import okio.BufferedSink;
import okio.Okio;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class HttpDownLoadUtil {

    private static final String TAG = "HttpDownLoadUtil";
    private Context mContext;

    /**
     * Forwards each event to the matching callback method after logging it. The Disposable from
     * onSubscribe is not kept, so nothing here can cancel the download.
     */
    private Observer<File> handleResult(final DownloadRxCallback callback) {
        return new Observer<File>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onComplete() {
                Log.d(TAG, "onCompleted");
                callback.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                Log.d(TAG, "Error " + e.getMessage());
                callback.onError(e);
            }

            @Override
            public void onNext(File file) {
                Log.d(TAG, "File downloaded to " + file.getAbsolutePath());
                callback.onNext(file);
            }
        };
    }

    /**
     * this is to write the raw file data to the file with the given file path.
     *
     * @param filePath the file path such as /sdcard/user/download/myfile.bin.
     * @return the file as the final result.
     */
    private Function<Response<ResponseBody>, Observable<File>> processResponse(final String filePath) {
        // Returning saveToDiskRx instead of writing here means the disk write runs only when
        // flatMap subscribes, on whatever thread the chain is then using.
        return new Function<Response<ResponseBody>, Observable<File>>() {
            @Override
            public Observable<File> apply( final Response<ResponseBody> response)
                    throws Exception {
                return saveToDiskRx(response, filePath);
            }
        };
    }

    /**
     * create an observable that writes the downloaded body to the given file and emits that file.
     *
     * @param response the download response whose body is written.
     * @param destinationFilePath the file path to which the file is saved.
     * @return the observable emitting the saved file.
     */
    private Observable<File> saveToDiskRx(final Response<ResponseBody> response, final String destinationFilePath) {
        return Observable.create(new ObservableOnSubscribe<File>() {
            @Override
            public void subscribe(ObservableEmitter<File> s) throws Exception {
                try {
                    String header = response.headers().get("Content-Disposition");
                    File destinationFile = new File(destinationFilePath);
                    File parentFile = (new File(destinationFilePath)).getParentFile();
                    // mkdirs reports failure only through its boolean result, which is ignored
                    // here, so the check below makes one more attempt.
                    parentFile.mkdirs();

                    if (!parentFile.exists()) {//再次检测文件是否存在性
                        parentFile.mkdirs();
                    }
                    // Okio.sink opens the file through a FileOutputStream, so an existing file at
                    // this path is overwritten from its start.
                    BufferedSink bufferedSink = Okio.buffer(Okio.sink(destinationFile));
                    try {
                        bufferedSink.writeAll(response.body().source());
                    } finally {
                        // Closing in finally releases both the file and the network body even when
                        // writeAll throws.
                        bufferedSink.close();
                        response.body().close();
                    }
                    // Emitted only after the sink is closed, so the file is complete when onNext
                    // receives it.
                    s.onNext(destinationFile);
                    s.onComplete();
                } catch (IOException e) {
                    e.printStackTrace();
                    // The callback receives this wrapper, and the original IOException is its
                    // cause.
                    s.onError(new Throwable(e));
                }
            }
        });
    }

    /**
     * Builds a new Retrofit and OkHttpClient on every call, with no interceptors added. baseUrl
     * must end in '/' or Retrofit's builder throws.
     */
    public <T> T createService(Class<T> service, String baseUrl) {

        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(new OkHttpClient.Builder().build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(service);
    }

    public void downloadFileRx(String server, final String url, final String pathAndFileName, final DownloadRxCallback callback) {
        StarNetApi service = createService(StarNetApi.class, server);

        // retry(5) resubscribes after up to five errors, which allows at most six requests. It
        // sits before flatMap, so a failed disk write is not retried.
        service.downloadFileByUrlRx(url).retry(5)
                .flatMap(processResponse(pathAndFileName))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handleResult(callback));
    }


    /**
     * With no schedulers set, the request, the write and the callbacks all run on the calling
     * thread, which the synchronous Retrofit call adapter blocks until done.
     */
    public void syncDownloadFileRx(String server, final String url, final String pathAndFileName, final DownloadRxCallback callback) {
        StarNetApi service = createService(StarNetApi.class, server);

        service.downloadFileByUrlRx(url).retry(5)
                .flatMap(processResponse(pathAndFileName))
                .subscribe(handleResult(callback));

    }


}
