/*
 * A mutable holder for a filter's name, resource id and selection flag, with setters for each
 * field.
 */
package app.core;

public class FilterItem {
    private String name;
    private int resId;
    /**
     * The flag starts false under both constructors and changes only through setSelect.
     */
    private boolean isSelect;

    public String getName() {
        return name;
    }

    public int getResId() {
        return resId;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }


    public FilterItem(String name, int resId) {
        this.name = name;
        this.resId = resId;
    }

    /**
     * This constructor leaves name null and resId 0 until the setters are called.
     */
    public FilterItem() {
    }

    @Override
    public String toString() {
        // The label reads FilterItemBean rather than the class name, which matters to anyone
        // searching logs.
        return "FilterItemBean{" +
                "name='" + name + '\'' +
                ", resId=" + resId +
                ", isSelect=" + isSelect +
                '}';
    }

}
