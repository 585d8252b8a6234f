/*
 * Retrofit interface whose methods each return an RxJava Observable, so a request runs only when
 * it is subscribed to. Relative paths resolve against the base URL of the client that builds this
 * interface, while two endpoints use absolute URLs that override that base.
 */
package com.melrario.module_hand.net;

import app.core.AnalyzeResultResponseBody;
import app.core.HandPointInfo;
import app.core.OrderResponse;
import app.core.PalmIdRequestBody;
import app.core.PalmIdResponse;
import app.core.UploadImgResponseBean;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * ClassName ：HandApi
 * Description : 手相网络请求接口
 */
public interface HandApi {
    /**
     * The leading slash makes Retrofit resolve this path from the host root, so any path segment
     * in the base URL is dropped; the image and type fields are sent form-encoded.
     */
    @FormUrlEncoded
    @POST("/api/tools/images")
    Observable<UploadImgResponseBean> upLoadHandImgToServer(@Field("image") String image, @Field("type") String type);

    /**
     * The orderId argument is substituted into the path.
     */
    @GET("api/results/detain/{orderId}")
    Observable<AnalyzeResultResponseBody> getAnalyzeResult(@Path("orderId") String orderId);

    @FormUrlEncoded
    @POST("api/orders")
    Observable<OrderResponse> getOrders(@Field("channel") String channel, @Field("extend_info") String extendInfo,
                               @Field("product_id") String productId, @Field("special_info") String specialInfo);

    /**
     * An absolute URL here replaces the client's base URL for this call only, and the request
     * object is serialized as the body.
     */
    @POST("https://hand-service.example/hand/uploadImgUrl")
    Observable<PalmIdResponse> getPlamId(@Body PalmIdRequestBody PalmIdRequestBody);

    @GET("https://hand-service.example/hand/polling")
    Observable<HandPointInfo> getHandPointInfo(@Query("id") String id);

    @Streaming
    @GET
    Observable<Response<ResponseBody>> downloadFileByUrlRx(@Url String fileUrl);//下载文件
}
