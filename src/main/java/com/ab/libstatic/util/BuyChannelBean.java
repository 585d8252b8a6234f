package com.ab.libstatic.util;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The buy channel stored as JSON in the statistics preferences. secondUserType is a numeric
 * string; "0" when nothing is stored.
 */
public class BuyChannelBean {
    private String secondUserType = "0";

    public static BuyChannelBean jsonStr2BuyChannelBean(String json) {
        BuyChannelBean bean = new BuyChannelBean();
        if (!TextUtils.isEmpty(json)) {
            try {
                bean.secondUserType = new JSONObject(json).optString("secondUserType", bean.secondUserType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return bean;
    }

    public String getSecondUserType() {
        return secondUserType;
    }
}
