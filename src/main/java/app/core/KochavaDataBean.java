/*
 * Holds attribution fields parsed from a conversion JSON string and returns them through
 * ConversionDataHolder. parseKochavaDataBean always returns an object. If the JSON is malformed,
 * the exception is printed and every parsed field stays an empty string.
 */
package app.core;

import org.json.JSONException;
import org.json.JSONObject;

public class KochavaDataBean implements ConversionDataHolder {

    private String campaignid = ""; // 广告系列ID。

    private String utmSource = ""; // 媒体来源
    private String conversionDataJsonStr = "";

    private String site = "";
    private String network = ""; //网络名称
    private String googleProperty = ""; // google属性
    private String creative = ""; //创意版本


    public static KochavaDataBean parseKochavaDataBean(String conversionDataJsonStr) {
        KochavaDataBean kochavaDataBean = new KochavaDataBean();
        // Kept even when parsing fails, so getConversionDataJsonStr returns the input exactly as
        // it was given.
        kochavaDataBean.conversionDataJsonStr = conversionDataJsonStr;

        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(conversionDataJsonStr);

            // optString gives an empty string for a missing key, so absent fields become empty
            // rather than null; the tracker value is stored as utmSource.
            String tracker = jsonObject.optString("tracker");
            String campaignid = jsonObject.optString("campaignid");
            String google_property = jsonObject.optString("google_property");
            String site = jsonObject.optString("site");
            String network = jsonObject.optString("network");
            String creative = jsonObject.optString("creative");

            kochavaDataBean.googleProperty = google_property;
            kochavaDataBean.campaignid = campaignid;
            kochavaDataBean.utmSource = tracker;
            kochavaDataBean.site = site;
            kochavaDataBean.network = network;
            kochavaDataBean.creative = creative;



        } catch (JSONException e) {
            e.printStackTrace();
        }

        return kochavaDataBean;
    }


    @Override
    public String getCampaign() {
        // Always returns null; only campaignid is read from the JSON, and no campaign name is.
        return null;
    }


    @Override
    public String getCampaignid() {
        return campaignid;
    }

    @Override
    public String getUtmSource() {
        return utmSource;
    }

    @Override
    public String getConversionDataJsonStr() {
        return conversionDataJsonStr;
    }


    @Override
    public String getSite() {
        return site;
    }

    public String getNetwork() {
        return network;
    }

    public String getGoogle_property() {
        return googleProperty;
    }

    @Override
    public String getCreative() {
        return creative;
    }
}
