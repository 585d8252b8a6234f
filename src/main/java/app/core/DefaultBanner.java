/*
 * Base BannerInfo whose title accessor returns null; subclasses supply the rest.
 */
package app.core;

public abstract class DefaultBanner implements BannerInfo {
  public DefaultBanner() {
  }

  @Override
  public String getXBannerTitle() {
    return null;
  }
}
