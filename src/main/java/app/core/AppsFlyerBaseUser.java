package app.core;

import com.surmobi.buychannel.bean.UserTypeInfo;

/**
 * A user kind built from install attribution data: its channel and types come from the subclasses.
 */
public abstract class AppsFlyerBaseUser {

    private final ConversionDataHolder conversionData;

    public AppsFlyerBaseUser(ConversionDataHolder conversionData) {
        this.conversionData = conversionData;
    }

    public ConversionDataHolder getAppflyerConversionDataBean() {
        return conversionData;
    }

    public abstract String getAbChannel();

    public abstract UserTypeInfo.UserType getUserType();

    public abstract UserTypeInfo.SecondUserType getSecondUserType();
}
