/*
 * Supplies one fixed resource id, given at construction, as the banner value getXBannerUrl
 * returns.
 */
package com.ab.view.customize;

import app.core.DefaultBanner;

public class BannerResourceProvider extends DefaultBanner {
    private int resId;

    public BannerResourceProvider(int finalResId) {
        this.resId = finalResId;
    }

    @Override
    public Integer getXBannerUrl() {
        return resId;
    }
}
