package app.core;

import android.content.Context;

import com.ab.libstatic.util.AppInfoUtils;
import com.melrario.module_star.base.ActivityPresenter;
import com.melrario.module_star.net.StarNetFactory;
import com.melrario.module_star.net.bean.RequestStarType;
import com.melrario.module_star.net.bean.request.GetStarLuckInfoRequestBody;
import com.melrario.module_star.net.bean.response.GetStarLuckInfoResponseBody;
import com.melrario.module_star.view.activity.StarLuckActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Loads the luck texts of one sign from the star service and hands them to the luck screen.
 */
public class StarLuckPresenter2 extends ActivityPresenter<StarLuckActivity> implements StarLuckInfoLoader {

    /**
     * Asks for every period (no type) of the given sign (a StarType name such as "Leo") as of
     * today; the reply's entries carry their own type and language.
     */
    @Override
    public void getStarLuckInfoFromNet(Context context, String starSign) {
        GetStarLuckInfoRequestBody body = new GetStarLuckInfoRequestBody();
        body.setUserId(AppInfoUtils.getAndroidId(context));
        body.setPackageName(context.getPackageName());
        body.setCountry(Locale.getDefault().getCountry().toUpperCase());
        body.setVersionCode(AppInfoUtils.getAppVersionCode(context, context.getPackageName()));
        body.setSunsign(RequestStarType.valueOf(starSign.toLowerCase(Locale.US)).name());
        body.setDt(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
        addDisposable(StarNetFactory.getStarNetSingleton().queryStarLuckInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GetStarLuckInfoResponseBody>() {
                    @Override
                    public void accept(GetStarLuckInfoResponseBody response) {
                        // The screen keeps its cached texts when it is gone or the reply has none.
                        if (view != null && response != null) {
                            view.setStarLuckInfo(response.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        Logger2.e("StarLuckPresenter2", "getStarLuckInfoFromNet: " + throwable);
                    }
                }));
    }
}
