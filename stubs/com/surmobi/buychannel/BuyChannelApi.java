package com.surmobi.buychannel;

import android.content.Context;

import com.surmobi.buychannel.bean.BuyChannelBean;

/**
 * Stand-in for the buy-channel SDK (install attribution from an ad network's referrer, not
 * rebuilt). No attribution service runs here, so every install counts as organic: user type
 * ORGANIC, not bought.
 */
public class BuyChannelApi {
    /**
     * The user type number of an install that no campaign brought.
     */
    public static final String ORGANIC = "0";

    public static BuyChannelBean getBuychannel(Context context) {
        return new BuyChannelBean(ORGANIC, false);
    }
}
