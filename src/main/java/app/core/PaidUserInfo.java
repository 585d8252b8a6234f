/*
 * Base for users classed as bought traffic: getUserType always reports userbuy, and getAbChannel
 * returns the campaign id from the conversion data.
 */
package app.core;

import com.surmobi.buychannel.bean.UserTypeInfo;

public abstract class PaidUserInfo extends AppsFlyerBaseUser {
    public PaidUserInfo(ConversionDataHolder user) {
        super(user);
    }

    @Override
    public String getAbChannel() {
        return getAppflyerConversionDataBean().getCampaignid();
    }

    @Override
    public UserTypeInfo.UserType getUserType() {
        return UserTypeInfo.UserType.userbuy;
    }
}
