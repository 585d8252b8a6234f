/*
 * A tile made of a background image, a VIP badge, a name label and a selection overlay, inflated
 * from animal_layout_filter_selection_item into this RelativeLayout. Every constructor ends in
 * init, which reads starting values from the AnimalFilterSelectionItemView XML attributes and
 * applies them through the same setters that callers use later. Each setter stores its value and
 * updates its child view only when that view has been found; AnimalItemAdapter uses setFilterName,
 * setBgResource and setSelect for each row.
 */
package com.melrario.module_animal.view.customize;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.melrario.module_animal.R;

public class FilterSelectionItemView extends RelativeLayout {

    private String filterName;
    private boolean showVip;
    private boolean selected;
    private Drawable bgDrawable;

    private AppCompatImageView bgView;
    private AppCompatImageView vipView;
    private TextView nameView;
    private AppCompatImageView selectView;

    public FilterSelectionItemView(Context context) {
        // A null attribute set reaches obtainStyledAttributes, which then gives defaults: no name,
        // badge and overlay hidden, no background.
        this(context, null);
    }

    private void init(Context ctx, AttributeSet attrs) {
        // Inflating with this as the root attaches the children here, so the lookups below search
        // this view.
        View view = ((LayoutInflater)ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.animal_layout_filter_selection_item, this);
        bgView = view.findViewById(R.id.img_bg);
        vipView = view.findViewById(R.id.img_vip);
        nameView = view.findViewById(R.id.tv_name);
        selectView = view.findViewById(R.id.img_fg);
        TypedArray typedArray = ctx.obtainStyledAttributes(attrs,R.styleable.AnimalFilterSelectionItemView);
        filterName = typedArray.getString(R.styleable.AnimalFilterSelectionItemView_animal_filter_name);
        showVip = typedArray.getBoolean(R.styleable.AnimalFilterSelectionItemView_animal_showVip,false);
        selected = typedArray.getBoolean(R.styleable.AnimalFilterSelectionItemView_animal_filter_select,false);
        bgDrawable = typedArray.getDrawable(R.styleable.AnimalFilterSelectionItemView_animal_bg);

        // An empty name is skipped, which keeps whatever text the layout sets.
        if(!TextUtils.isEmpty(filterName)){
            setFilterName(filterName);
        }
        setShowVip(showVip);
        setSelect(selected);
        if(bgDrawable!=null){
            setBgDrawable(bgDrawable);
        }
        // The TypedArray is recycled once all attributes have been read, as Android requires.
        typedArray.recycle();
    }


    public void setBgDrawable(Drawable bgDrawable) {
        this.bgDrawable = bgDrawable;
        if(bgView!=null){
            // Unlike setBgResource, this stores the drawable, so bgDrawable reflects only
            // drawables that were set directly.
            bgView.setBackgroundDrawable(bgDrawable);
        }
    }

    public void setBgResource(int resource) {
        if(bgView!=null){
            bgView.setBackgroundResource(resource);
        }
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
        if(nameView!=null){
            nameView.setText(filterName);
        }
    }

    public void setSelect(boolean select) {
        this.selected = select;
        if(selectView!=null){
            // GONE also removes the overlay from the layout, not only from sight.
            selectView.setVisibility(select?VISIBLE:GONE);
        }
    }

    public void setShowVip(boolean showVip) {
        this.showVip = showVip;
        if(vipView!=null){
            vipView.setVisibility(showVip?VISIBLE:GONE);
        }
    }

    public FilterSelectionItemView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public FilterSelectionItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }
}
