/*
 * Declares two Retrofit POST calls, relative to the client's base URL, that each send a
 * SubsScoreRequestBody and deliver the parsed reply through an RxJava Observable.
 */
package com.ab.subs;

import com.ab.subs.requestbody.SubsScoreRequestBody;
import com.ab.subs.responsebean.SubsPageConfigResponse;
import com.ab.subs.responsebean.SubsScoreResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MainApi {

	@POST("getSubPageConfig")
	Observable<SubsPageConfigResponse> getSubscriptionPageConfigBean(@Body SubsScoreRequestBody body);

	@POST("getSubscriptionScore")
	Observable<SubsScoreResponse> getSubscriptionScore(@Body SubsScoreRequestBody body);
}
