/*
 * Holds a country string and a flag, both set in the constructor, and offers no way to change
 * either afterwards.
 */
package app.core;

public class CountryInfo {

  private boolean hasSimCountry;
  private String country;

  public CountryInfo(boolean hasSimCountry, String country) {
    this.hasSimCountry = hasSimCountry;
    this.country = country;
  }

  public String getCountry() {
    return country;
  }

  public boolean isHasSimCountry() {
    return hasSimCountry;
  }
}
