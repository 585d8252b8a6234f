/*
 * Data holder for a hot-recommendation entry with a feature type, a title, an icon resource id and
 * a vip flag. Unlike HotFeatureEffectItem it carries no effect, and its accessors use plain names.
 * Fields the chosen constructor does not set keep Java defaults: null type and title, an icon id
 * of 0 and vip false.
 */
package com.ab.component.entity;

/**
 * 热门推荐item
 */

public class HotFeatureItem {

    private FunctionType functionType;//功能类型

    public HotFeatureItem(){

    }

    public HotFeatureItem(String title){
        this.title=title;
    }

    public HotFeatureItem(FunctionType functionType,String title){
        this.functionType=functionType;
        this.title=title;
    }
    public HotFeatureItem(FunctionType functionType,String title, int iconResID) {
        this.functionType = functionType;
        this.title = title;
        this.iconResID = iconResID;
    }

    /**
     * Sets the vip flag but leaves iconResID at 0, because no constructor sets both.
     */
    public HotFeatureItem(FunctionType functionType,String title,boolean vip){
        this.functionType = functionType;
        this.title = title;
        this.vip = vip;
    }


    private String title;
    private int iconResID;//图标resid

    /**
     * Read by isVip; it stays false unless this constructor or setVip sets it.
     */
    private boolean vip;

    public FunctionType getFunctionType() {
        return functionType;
    }

    public int getIconResID() {
        return iconResID;
    }

    public String getTitle() {
        return title;
    }

    public boolean isVip() {
        return vip;
    }

    public void setFunctionType(FunctionType functionType) {
        this.functionType = functionType;
    }

    public void setIconResID(int iconResID) {
        this.iconResID = iconResID;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    @Override
    public String toString() {
        return "HotFeatureItemBean{" +
                "mFunctionType=" + functionType +
                ", mTitle=" + title +
                ", iconResID=" + iconResID +
                ", mIsVip=" + vip +
                '}';
    }
}
