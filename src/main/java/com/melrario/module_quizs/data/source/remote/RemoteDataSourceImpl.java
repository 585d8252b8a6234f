/*
 * Builds the request for paged quiz data and passes it to the network API, through one lazily
 * created shared instance. Only the API given to the first getInstance call is kept, and later
 * arguments are ignored until destroyInstance clears the reference.
 */
package com.melrario.module_quizs.data.source.remote;

import android.content.Context;

import app.core.CountryHelper;

import com.ab.libstatic.util.AppInfoUtils;
import com.melrario.module_quizs.data.source.RemoteDataSource;
import com.melrario.module_quizs.data.source.net.QuizesNetApi;
import com.melrario.module_quizs.data.source.net.request.GetQuizsInfoRequestBody;
import com.melrario.module_quizs.data.source.net.response.GetQuizsDataResponseBody;
import com.melrario.module_quizs.entity.NewQuizsBean;
import com.surmobi.buychannel.BuyChannelApi;

import io.reactivex.Observable;

import java.util.Locale;

public class RemoteDataSourceImpl implements RemoteDataSource {

    /**
     * Volatile for the double-checked locking in getInstance.
     */
    private static volatile RemoteDataSourceImpl INSTANCE;
    QuizesNetApi apiService;

    public static void destroyInstance() {
        INSTANCE = null;
    }

    public static RemoteDataSourceImpl getInstance(QuizesNetApi newsNetApi) {
        if (INSTANCE == null) {
            synchronized (RemoteDataSourceImpl.class) {
                if (INSTANCE == null) {
                    INSTANCE = new RemoteDataSourceImpl(newsNetApi);
                }
            }
        }
        return INSTANCE;
    }

    private RemoteDataSourceImpl(QuizesNetApi apiService) {
        this.apiService = apiService;
    }

    @Override
    public Observable<GetQuizsDataResponseBody<NewQuizsBean>> getNewQuizsBean(Context context, String tab, int page) {
        // 构建并传递参数
        GetQuizsInfoRequestBody requestBody=new GetQuizsInfoRequestBody();
        CountryHelper.getCountryBean(context);
        // The country code comes from the default locale, upper-cased.
        requestBody.setCountry(Locale.getDefault().getCountry().toUpperCase());
        requestBody.setUserId(AppInfoUtils.getAndroidId(context));
        requestBody.setPackageName(context.getPackageName());
        // Integer.parseInt throws NumberFormatException on the calling thread if the second user
        // type is not a numeric string, before any Observable is returned.
        requestBody.setUserType(Integer.parseInt(BuyChannelApi.getBuychannel(context).getSecondUserType()));
        requestBody.setVersionCode(AppInfoUtils.getAppVersionCode(context, context.getPackageName()));
        requestBody.setCurrentPage(page);
        requestBody.setTab(tab);
        // The body is fully built on the calling thread; the API's Observable is handed back as
        // is, without subscribing.
        return apiService.queryQuiezsInfo(requestBody);
    }
}
