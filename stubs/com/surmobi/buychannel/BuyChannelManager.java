package com.surmobi.buychannel;

/**
 * Stand-in for the buy-channel SDK's other entry point: the same calls as BuyChannelApi.
 */
public class BuyChannelManager extends BuyChannelApi {
}
