package app.core;

/**
 * What a banner page shows: the image source and a title. XBanner's setBannerData takes models of
 * this type.
 */
public interface BannerInfo {
    Object getXBannerUrl();

    String getXBannerTitle();
}
