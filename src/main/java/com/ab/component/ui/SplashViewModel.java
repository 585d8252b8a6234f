/*
 * Sends two requests to the subscription service at AppConstants.subsBaseUrl with the same kind of
 * request body, and stores the answers where SplashActivity reads them. getSubPageConfig runs from
 * onCreate and sets the KEY_OPEN_SUBS_REMOTE_VIP remote-config flag that gotoMain checks.
 * getSubscriptionScore is called from SplashActivity.initData and sets KEY_OPEN_RATE_VIP_FUNCTION.
 * Both run on the io scheduler, deliver results on the main thread and report the elapsed whole
 * seconds to StatisticUtil2. proceedEvent lets the score request end the splash early.
 */
package com.ab.component.ui;

import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;

import app.core.AppConstants;
import app.core.CountryHelper;
import app.core.ImageLogger;
import app.core.RemoteConfig;

import com.ab.libstatic.StatisticUtil2;
import com.ab.libstatic.util.AppUtil;
import com.ab.libstatic.util.DeviceUtil;
import app.core.Logger2;
import com.ab.subs.MainApi;
import com.ab.subs.MainNetUitls;
import com.ab.subs.requestbody.SubsScoreRequestBody;
import com.ab.subs.responsebean.SubsPageConfigBean;
import com.ab.subs.responsebean.SubsPageConfigResponse;
import com.ab.subs.responsebean.SubsScoreBean;
import com.ab.subs.responsebean.SubsScoreResponse;
import com.app.utils.VipPrefs;
import com.ab.view.activity.RateVipActivity;
import com.surmobi.buychannel.BuyChannelManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.BaseModel;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class SplashViewModel extends BaseViewModel<BaseModel> {


    /**
     * Fired with no value by getSubscriptionScore, either on failure or on a quick rate-VIP
     * answer. SplashActivity observes it and calls gotoMain.
     */
    public SingleLiveEvent proceedEvent = new SingleLiveEvent();


    public SplashViewModel(@NonNull Application application) {
        super(application);
    }


    /**
     * Only the first list item counts. A subType of 2 turns the remote subscription screen on and
     * stores that item's subId. Any other subType, or an empty or null list, sets the flag false.
     * A network error also sets it false, and on these paths the stored subId is left as it was.
     */
    public void getSubPageConfig() {
        // The body holds the Android id, package name, upper-cased country, channel user type and
        // version code as text, built the same way as in getSubscriptionScore.
        SubsScoreRequestBody subsScoreRequestBody = new SubsScoreRequestBody();
        //设置userId
        subsScoreRequestBody.setUserId(DeviceUtil.getAndroidId(getApplication()));
        //设置packageName
        subsScoreRequestBody.setPackageName(getApplication().getPackageName());
        //设置国家
        subsScoreRequestBody.setCountry(CountryHelper.getCountry(getApplication()).toUpperCase());
        //设置渠道号
        subsScoreRequestBody.setUserType(BuyChannelManager.getBuychannel(getApplication()).getSecondUserType());
        //设置版本号
        subsScoreRequestBody.setVersionCode(AppUtil.getAppVersionCode(getApplication(), getApplication().getPackageName()) + "");
        // Captured before subscribing. The callbacks divide the elapsed milliseconds by 1000 with
        // long integer division, so 1999 ms reports as 1.
        Long mStartTime = System.currentTimeMillis();
        MainNetUitls.getInstance(
        ).getRetrofit(AppConstants.subsBaseUrl
        ).create(MainApi.class)
                .getSubscriptionPageConfigBean(subsScoreRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SubsPageConfigResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // No statistic is sent on this path; RT02 is recorded only in onNext.
                        ImageLogger.d(e.getMessage());
                        RemoteConfig.getInstance().put("KEY_OPEN_SUBS_REMOTE_VIP", false);
                    }

                    @Override
                    public void onNext(@NonNull SubsPageConfigResponse response) {
                        Logger2.d("SplashViewModel", "getSubscriptionScore subsScoreResponse=" + response);
                        Long mEndTime = System.currentTimeMillis();
                        Long queryTime = (mEndTime - mStartTime) / 1000;
                        StatisticUtil2.submitEvent(BaseApplication.getInstance(), "RT02", "1", "", "", queryTime+"");
                        List<SubsPageConfigBean> list = response.getData();
                        if (list != null && list.size() > 0) {
                            SubsPageConfigBean bean = list.get(0);
                            RemoteConfig.getInstance().put("KEY_OPEN_SUBS_REMOTE_VIP", bean.getSubType() == 2);
                            RemoteConfig.getInstance().put("KEY_OPEN_SUBS_SUBID_VIP", bean.getSubId());
                        } else {
                            RemoteConfig.getInstance().put("KEY_OPEN_SUBS_REMOTE_VIP", false);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Asks whether rate-for-VIP is on. A first item with status 1 stores true, and any other
     * status stores false. With the function on, a reply within 5 whole seconds fires
     * proceedEvent. A slower reply opens RateVipActivity directly, because by then the splash's
     * 5000 ms animation may already have ended it. For example, 5999 ms gives queryTime 5 and
     * proceeds, while 6000 ms gives 6 and opens the screen.
     */
    public void getSubscriptionScore() {
        SubsScoreRequestBody subsScoreRequestBody = new SubsScoreRequestBody();
        //设置userId
        subsScoreRequestBody.setUserId(DeviceUtil.getAndroidId(getApplication()));
        //设置packageName
        subsScoreRequestBody.setPackageName(getApplication().getPackageName());
        //设置国家
        subsScoreRequestBody.setCountry(CountryHelper.getCountry(getApplication()).toUpperCase());
        //设置渠道号
        subsScoreRequestBody.setUserType(BuyChannelManager.getBuychannel(getApplication()).getSecondUserType());
        //设置版本号
        subsScoreRequestBody.setVersionCode(AppUtil.getAppVersionCode(getApplication(), getApplication().getPackageName()) + "");
        Long mStartTime = System.currentTimeMillis();
        MainNetUitls.getInstance(
        ).getRetrofit(AppConstants.subsBaseUrl
        ).create(MainApi.class)
                .getSubscriptionScore(subsScoreRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SubsScoreResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Long mEndTime = System.currentTimeMillis();
                        Long queryTime = (mEndTime - mStartTime) / 1000;
                        // A failure is logged with result "0" and the error text. The function is
                        // switched off, and proceedEvent still fires so the splash does not wait
                        // for its animation.
                        StatisticUtil2.submitEvent(BaseApplication.getInstance(), "RT01","0","",e.toString(), queryTime+"");
                        VipPrefs.put(getApplication(), "KEY_OPEN_RATE_VIP_FUNCTION", false);
                        proceedEvent.call();
                    }

                    @Override
                    public void onNext(@NonNull SubsScoreResponse subsScoreResponse) {
                        Logger2.d("SplashViewModel", "getSubscriptionScore subsScoreResponse=" + subsScoreResponse);
                        Long mEndTime = System.currentTimeMillis();
                        Long queryTime = (mEndTime - mStartTime) / 1000;
                        StatisticUtil2.submitEvent(BaseApplication.getInstance(), "RT01","1","",""+"", queryTime+"");
                        List<SubsScoreBean> list = subsScoreResponse.getData();
                        // An empty or null list stores nothing and fires nothing, and a status
                        // other than 1 fires nothing. In both cases the splash leaves only when
                        // its animation ends.
                        if (list != null && list.size() > 0) {
                            SubsScoreBean bean = list.get(0);
                            boolean isRateVip2 = (bean.getStatus() == 1);
                            VipPrefs.put(getApplication(), "KEY_OPEN_RATE_VIP_FUNCTION", isRateVip2);

                            if (isRateVip2) {
                                if (queryTime > 5) {
                                    Logger2.d("SplashViewModel", "devuser RateVipActivity");
                                    // Started from the application context, which Android permits
                                    // only with FLAG_ACTIVITY_NEW_TASK.
                                    Intent intent = new Intent(BaseApplication.getInstance(), RateVipActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    BaseApplication.getInstance().startActivity(intent);
                                } else {
                                    proceedEvent.call();
                                }
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Nothing waits for this request, so gotoMain sees whatever KEY_OPEN_SUBS_REMOTE_VIP holds
        // at the moment it runs.
        getSubPageConfig();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
