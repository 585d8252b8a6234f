/*
 * Row model for a star-sign picker: holds an icon resource, a display name, a data string and a
 * selection flag. getLargeIconResId and getSpName derive a large drawable and an enum constant
 * name from the display name by comparing it with each sign's localized string resource in turn,
 * so they need the app context initialised and the stored name to equal a resource string exactly.
 */
package com.melrario.module_star.data.bean;

import com.app.utils.AppContext;
import com.melrario.module_star.R;
import com.melrario.module_star.data.StarType;

public class SelectStarItemBean {
    private int iconResId;
    /**
     * Compared against localized resources by the two mapping methods; a null value makes them
     * throw NullPointerException at the first equals call.
     */
    private String starName;
    private String starData;
    /**
     * False after the three-argument constructor, and false after the no-argument one as the
     * boolean default.
     */
    private boolean isSelect;
    public SelectStarItemBean(){

    }
    public int getIconResId() {
        return iconResId;
    }

    /**
     * Walks the twelve signs in enum order and returns the first match, e.g. a name equal to the
     * Leo string gives png_leo_2. The comparison is case-sensitive, and a name that matches none
     * of them falls back to the Aries drawable.
     */
    public int getLargeIconResId() {
        // Each branch fetches the resources and string again, so one call can do up to twelve
        // lookups.
        if (starName.equals(AppContext.getInstance().getResources().getString(R.string.star_aries_name_lower))) {
            return R.drawable.png_aries_2;
        } else if (starName.equals(AppContext.getInstance().getResources().getString(R.string.star_taurus_name_lower))){
            return R.drawable.png_taurus_2;
        }else if (starName.equals(AppContext.getInstance().getResources().getString(R.string.star_gemini_name_lower))){
            return R.drawable.png_gemini_2;
        }else if (starName.equals(AppContext.getInstance().getResources().getString(R.string.star_cancer_name_lower))){
            return R.drawable.png_cancer_2;
        }else if (starName.equals(AppContext.getInstance().getResources().getString(R.string.star_leo_name_lower))){
            return R.drawable.png_leo_2;
        }else if (starName.equals(AppContext.getInstance().getResources().getString(R.string.star_virgo_name_lower))){
            return R.drawable.png_virgo_2;
        }else if (starName.equals(AppContext.getInstance().getResources().getString(R.string.star_libra_name_lower))){
            return R.drawable.png_libra_2;
        }else if (starName.equals(AppContext.getInstance().getResources().getString(R.string.star_scorpio_name_lower))){
            return R.drawable.png_scorpio_2;
        }else if (starName.equals(AppContext.getInstance().getResources().getString(R.string.star_sagittarius_name_lower))){
            return R.drawable.png_sagittarius_2;
        }else if (starName.equals(AppContext.getInstance().getResources().getString(R.string.star_capricorn_name_lower))){
            return R.drawable.png_capriconrn_2;
        }else if (starName.equals(AppContext.getInstance().getResources().getString(R.string.star_aquarius_name_lower))){
            return R.drawable.png_aquariusa_2;
        }else if (starName.equals(AppContext.getInstance().getResources().getString(R.string.star_pisces_name_lower))){
            return R.drawable.png_pisces_2;
        }
        return R.drawable.png_aries_2;
    }
    /**
     * Same matching as getLargeIconResId but returns the StarType constant name, e.g. "Leo". Both
     * chains must be edited together so an item's drawable and name stay on the same sign.
     */
    public String getSpName() {
        if (starName.equals(AppContext.getInstance().getResources().getString(R.string.star_aries_name_lower))) {
            return StarType.Aries.name();
        } else if (starName.equals(AppContext.getInstance().getResources().getString(R.string.star_taurus_name_lower))){
            return StarType.Taurus.name();
        }else if (starName.equals(AppContext.getInstance().getResources().getString(R.string.star_gemini_name_lower))){
            return StarType.Gemini.name();
        }else if (starName.equals(AppContext.getInstance().getResources().getString(R.string.star_cancer_name_lower))){
            return StarType.Cancer.name();
        }else if (starName.equals(AppContext.getInstance().getResources().getString(R.string.star_leo_name_lower))){
            return StarType.Leo.name();
        }else if (starName.equals(AppContext.getInstance().getResources().getString(R.string.star_virgo_name_lower))){
            return StarType.Virgo.name();
        }else if (starName.equals(AppContext.getInstance().getResources().getString(R.string.star_libra_name_lower))){
            return StarType.Libra.name();
        }else if (starName.equals(AppContext.getInstance().getResources().getString(R.string.star_scorpio_name_lower))){
            return StarType.Scorpio.name();
        }else if (starName.equals(AppContext.getInstance().getResources().getString(R.string.star_sagittarius_name_lower))){
            return StarType.Sagittarius.name();
        }else if (starName.equals(AppContext.getInstance().getResources().getString(R.string.star_capricorn_name_lower))){
            return StarType.Capricorn.name();
        }else if (starName.equals(AppContext.getInstance().getResources().getString(R.string.star_aquarius_name_lower))){
            return StarType.Aquarius.name();
        }else if (starName.equals(AppContext.getInstance().getResources().getString(R.string.star_pisces_name_lower))){
            return StarType.Pisces.name();
        }
        // Unmatched names yield "Aries", in line with the drawable default above.
        return StarType.Aries.name();
    }
    public String getStarData() {
        return starData;
    }

    public String getStarName() {
        return starName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    /**
     * Only the flag changes; nothing here notifies a list, so callers refresh the view themselves.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setStarData(String starData) {
        this.starData = starData;
    }

    public void setStarName(String starName) {
        this.starName = starName;
    }

    @Override
    public String toString() {
        return "SelectStarItemBean{" +
                "iconResId=" + iconResId +
                ", starName='" + starName + '\'' +
                ", starData='" + starData + '\'' +
                ", isSelect=" + isSelect +
                '}';
    }

    /**
     * Sets all three displayed values; isSelect starts false.
     */
    public SelectStarItemBean(int iconResId, String starName, String starData) {
        this.iconResId = iconResId;
        this.starName = starName;
        this.starData = starData;
        isSelect = false;
    }
}
