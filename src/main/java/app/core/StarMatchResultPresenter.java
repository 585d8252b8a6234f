package app.core;

import android.content.Context;
import android.text.TextUtils;

import com.app.utils.AssetReader;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.melrario.module_star.base.ActivityPresenter;
import com.melrario.module_star.data.bean.StarMatchListBean;
import com.melrario.module_star.data.bean.StarMatchResultBean;
import com.melrario.module_star.view.activity.StarMatchResultActivity;

/**
 * Looks up the match of two signs in the asset list, one entry per sign pair.
 */
public class StarMatchResultPresenter extends ActivityPresenter<StarMatchResultActivity> implements MatchResultQuery {

    /**
     * The asset holds a StarMatchListBean; each entry is named "<Sign1>-<Sign2>" with StarType
     * names, and a pair matches in either order.
     */
    @Override
    public void queryMatchResult(Context act, String star1, String star2) {
        String json = AssetReader.readAssets2String(act, "zodiacMatch/StarMatchList.json");
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            StarMatchListBean listBean = new Gson().fromJson(json, StarMatchListBean.class);
            if (listBean == null || listBean.getData() == null) {
                return;
            }
            for (StarMatchResultBean bean : listBean.getData()) {
                if ((star1 + "-" + star2).equals(bean.getName()) || (star2 + "-" + star1).equals(bean.getName())) {
                    if (view != null) {
                        view.setMatchResultMsg(bean);
                    }
                    return;
                }
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }
}
