package com.melrario.module_star.net;

import com.melrario.module_star.net.bean.request.GetStarLuckInfoRequestBody;
import com.melrario.module_star.net.bean.response.GetStarLuckInfoResponseBody;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * the interface is to declare all network service that define by API call.
 * Retrofit will generate the implementation internally to perform the actual network IO.
 */
public interface StarNetApi {

    /**
     * The path is relative to the Retrofit base URL. Both interceptors match on "/getSunsigns", so
     * renaming it here stops the body from being encrypted and decrypted.
     */
    @POST("getSunsigns")
    Observable<GetStarLuckInfoResponseBody> queryStarLuckInfo(@Body GetStarLuckInfoRequestBody body);

    //--- Download related service---//
    @GET
    @Streaming
    Observable<Response<ResponseBody>> downloadFileByUrlRx(@Url String fileUrl);
}
