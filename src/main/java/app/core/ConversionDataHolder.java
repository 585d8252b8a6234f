package app.core;

/**
 * Attribution data of an install (campaign, source, site, creative and the raw conversion JSON), as
 * {@link KochavaDataBean} parses it.
 */
public interface ConversionDataHolder {

    String getCampaign();

    String getCampaignid();

    String getUtmSource();

    String getConversionDataJsonStr();

    String getSite();

    String getCreative();
}
