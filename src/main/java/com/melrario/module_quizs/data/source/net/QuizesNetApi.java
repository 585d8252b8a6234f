/*
 * Declares the single call to the quiz service: Retrofit posts the request body to
 * quizs/getQuizsInfo, relative to the service's base URL, and delivers the decoded reply as an
 * RxJava Observable.
 */
package com.melrario.module_quizs.data.source.net;

import com.melrario.module_quizs.data.source.net.request.GetQuizsInfoRequestBody;
import com.melrario.module_quizs.data.source.net.response.GetQuizsDataResponseBody;
import com.melrario.module_quizs.entity.NewQuizsBean;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The quiz service, reached at AppConstants.quizsBaseUrl.
 */
public interface QuizesNetApi {
    @POST("quizs/getQuizsInfo")
    Observable<GetQuizsDataResponseBody<NewQuizsBean>> queryQuiezsInfo(@Body GetQuizsInfoRequestBody requestBody);
}
