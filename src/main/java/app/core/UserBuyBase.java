/*
 * Base for attributed users typed as userbuy, whose channel is the site value read from the stored
 * conversion data bean.
 */
package app.core;

import com.surmobi.buychannel.bean.UserTypeInfo;

public abstract class UserBuyBase extends AppsFlyerBaseUser {

    public UserBuyBase(ConversionDataHolder conversionDataHolder) {
        super(conversionDataHolder);
    }

    @Override
    public String getAbChannel() {
        return getAppflyerConversionDataBean().getSite();
    }

    @Override
    public UserTypeInfo.UserType getUserType() {
        return UserTypeInfo.UserType.userbuy;
    }
}
