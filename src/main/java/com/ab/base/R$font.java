/*
 * Holds int resource identifiers for font resources; each value starts with 0x7f09, so they never
 * overlap the 0x7f08 drawable ids.
 */
package com.ab.base;

public final class R$font {
  public static final int nunito_black_unhinted = 0x7f090000;

  public static final int nunito_black_unhinted_font = 0x7f090001;

  public static final int nunito_regular = 0x7f090002;

  public static final int nunito_regular_font = 0x7f090003;

  private R$font() {}
}
