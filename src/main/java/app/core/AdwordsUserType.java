/*
 * Paid-user info built from a conversion data holder, whose second user type is always
 * ADWORDS_AUTO.
 */
package app.core;

import com.surmobi.buychannel.bean.UserTypeInfo;

public class AdwordsUserType extends PaidUserInfo {
    public AdwordsUserType(ConversionDataHolder conversionDataHolder) {
        super(conversionDataHolder);
    }

    @Override
    public UserTypeInfo.SecondUserType getSecondUserType() {
        return UserTypeInfo.SecondUserType.ADWORDS_AUTO;
    }
}
