/*
 * UserBuyBase variant built from a ConversionDataHolder that always reports FB_AUTO as its second
 * user type.
 */
package app.core;

import com.surmobi.buychannel.bean.UserTypeInfo;

public class FacebookAutoUser extends UserBuyBase {

    public FacebookAutoUser(ConversionDataHolder conversionDataHolder) {
        super(conversionDataHolder);
    }

    @Override
    public UserTypeInfo.SecondUserType getSecondUserType() {
        return UserTypeInfo.SecondUserType.FB_AUTO;
    }
}
