package com.surmobi.buychannel.bean;

/**
 * Stand-in for the buy-channel SDK's user type info (not served): only the user types that the
 * app's user classes name.
 */
public class UserTypeInfo {

    public enum UserType {
        userbuy
    }

    public enum SecondUserType {
        ADWORDS_AUTO,
        FB_AUTO
    }
}
