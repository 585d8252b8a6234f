/*
 * Reads a zodiac sign's JSON asset for the device language, falling back to a language-neutral
 * file, then parses it with Gson and passes the bean to the view.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;

import com.app.utils.AssetReader;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.melrario.module_star.base.ActivityPresenter;
import com.melrario.module_star.data.StarType;
import com.melrario.module_star.data.bean.StarInfoBean;
import com.melrario.module_star.view.activity.StarInfoActivity;

import java.util.Locale;

/**
 * 功能：星座相关presenter
 */
public class StarInfoPresenter extends ActivityPresenter<StarInfoActivity> implements StarInfoLoader{
    @Override
    public void queryStarInfo(Context context, StarType type) {
        // For example, language "en" selects zodiacInfos/en/<type name>.json.
        String language = Locale.getDefault().getLanguage();
        String json = AssetReader.readAssets2String(context, "zodiacInfos/" + language + "/" + type.name() + ".json");
        if (TextUtils.isEmpty(json)) {
            //如果没有查找到语言支持json，则使用默认json
            json = AssetReader.readAssets2String(context, "zodiacInfos/" + type.name() + ".json");
        }
        // When neither file is found, the view is left unchanged.
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            StarInfoBean starInfoBean = new Gson().fromJson(json, StarInfoBean.class);
            if (starInfoBean != null) {
                view.setStarInfo(starInfoBean);
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }
}
