/*
 * A banner entry that holds a resource id and an optional FunctionType. The type is null when the
 * entry is built with the one-argument constructor.
 */
package com.ab.component.entity;

import app.core.DefaultBanner;

public class HomeBannerInfo extends DefaultBanner {

    private int resId;
    private FunctionType functionType;

    public FunctionType getFunctionType() {
        return functionType;
    }

    public int getResId() {
        return resId;
    }

    public void setFunctionType(FunctionType functionType) {
        this.functionType = functionType;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    /**
     * Returns null, so this banner supplies no image address through this method.
     */
    @Override
    public Object getXBannerUrl() {
        return null;
    }

    @Override
    public String toString() {
        return "HomeBannerInfo{" +
                "resId=" + resId +
                ", mFunctionType=" + functionType +
                '}';
    }

    public HomeBannerInfo(int resId, FunctionType androidveriosn) {
        this.resId = resId;
        this.functionType = androidveriosn;
    }
    public HomeBannerInfo(int resId) {
        this.resId = resId;
    }
}
