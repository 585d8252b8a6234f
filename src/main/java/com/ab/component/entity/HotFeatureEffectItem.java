/*
 * Data holder for a hot-recommendation list item that pairs a feature type and a specific effect
 * with a title and an icon resource id. Each constructor fills a different subset of fields, and
 * anything not passed stays null, or 0 for the icon id. The accessors use m-prefixed names while
 * the fields do not.
 */
package com.ab.component.entity;

/**
 * 热门推荐item
 */

public class HotFeatureEffectItem {

    private FunctionType functionType;//功能类型
    private FunctionEffect functionEffect;// 功能类型effect

    /**
     * Leaves every field unset, so callers must fill it through the setters.
     */
    public HotFeatureEffectItem(){

    }

    public HotFeatureEffectItem(String title){
        this.title=title;
    }

    public HotFeatureEffectItem(FunctionType functionType, String title){
        this.functionType=functionType;
        this.title=title;
    }
    public HotFeatureEffectItem(FunctionType functionType, String title, int iconResID) {
        this.functionType = functionType;
        this.title = title;
        this.iconResID = iconResID;
    }

    /**
     * This is the only constructor that sets functionEffect; every other one leaves it null.
     */
    public HotFeatureEffectItem(FunctionType functionType, FunctionEffect mFunctionEffect, String title, int iconResID) {
        this.functionType = functionType;
        this.title = title;
        this.functionEffect = mFunctionEffect;
        this.iconResID = iconResID;
    }



    private String title;
    /**
     * Holds 0 when no icon was given; only the last two constructors or setIconResID set it.
     */
    private int iconResID;//图标resid


    public int getIconResID() {
        return iconResID;
    }

    public FunctionEffect getmFunctionEffect() {
        return functionEffect;
    }

    public FunctionType getmFunctionType() {
        return functionType;
    }

    public String getmTitle() {
        return title;
    }

    public void setIconResID(int iconResID) {
        this.iconResID = iconResID;
    }

    public void setmFunctionEffect(FunctionEffect mFunctionEffect) {
        this.functionEffect = mFunctionEffect;
    }

    public void setmFunctionType(FunctionType mFunctionType) {
        this.functionType = mFunctionType;
    }

    public void setmTitle(String mTitle) {
        this.title = mTitle;
    }

    @Override
    public String toString() {
        // Prints the label HotFeatureItemBean, the same one HotFeatureItem uses, so the two types
        // look alike in logs.
        return "HotFeatureItemBean{" +
                "mFunctionType=" + functionType +
                ", mTitle=" + title +
                ", iconResID=" + iconResID +
                ", mFunctionEffect=" + functionEffect +
                '}';
    }
}
