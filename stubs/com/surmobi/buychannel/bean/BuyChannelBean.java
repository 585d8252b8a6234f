package com.surmobi.buychannel.bean;

/**
 * Stand-in for the buy-channel SDK's result (install attribution, not rebuilt): how the install
 * was acquired. secondUserType is the user type's number as text.
 */
public class BuyChannelBean {
    private final String secondUserType;
    private final boolean userBuy;

    public BuyChannelBean(String secondUserType, boolean userBuy) {
        this.secondUserType = secondUserType;
        this.userBuy = userBuy;
    }

    public String getSecondUserType() {
        return secondUserType;
    }

    /**
     * True for an install that came from a paid campaign.
     */
    public boolean isUserBuy() {
        return userBuy;
    }
}
