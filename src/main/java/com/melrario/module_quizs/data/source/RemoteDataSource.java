package com.melrario.module_quizs.data.source;

import android.content.Context;

import com.melrario.module_quizs.data.source.net.response.GetQuizsDataResponseBody;
import com.melrario.module_quizs.entity.NewQuizsBean;

import io.reactivex.Observable;

/**
 * The quiz service: the tabs (for an empty tab) or a page of a tab's quizzes.
 */
public interface RemoteDataSource {
    Observable<GetQuizsDataResponseBody<NewQuizsBean>> getNewQuizsBean(Context context, String tab, int page);
}
