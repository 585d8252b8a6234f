/*
 * A compound view for one cartoon filter option: it inflates a layout into itself, looks up the
 * background, VIP badge, name label and selection overlay children, then applies initial values
 * read from XML attributes. Each setter stores its value in a field and pushes it to the matching
 * child, toggling the badge and overlay between VISIBLE and GONE. Attributes are read only once,
 * during construction.
 */
package com.melrario.imageedit.common.view;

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

import com.dravidor.imageedit.R;

public class CartoonFilterItemView extends RelativeLayout {

    private AppCompatImageView bgView;
    private AppCompatImageView vipView;
    private TextView nameView;
    private AppCompatImageView selectView;

    private String filterName;
    private boolean showVip;
    private boolean select;
    private Drawable bgDrawable;


    public CartoonFilterItemView(Context context) {
        this(context, null);
    }

    public CartoonFilterItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CartoonFilterItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the layout's children directly to this view, so the
        // lookups below search those children.
        View itemView = inflater.inflate(R.layout.item_cartoon_filter, this);

        bgView = itemView.findViewById(R.id.img_bg);
        vipView = itemView.findViewById(R.id.img_vip);
        nameView = itemView.findViewById(R.id.tv_name);
        selectView = itemView.findViewById(R.id.img_fg);

        // When attrs is null, as with the one-argument constructor, every attribute falls back to
        // its default: no name, badge and overlay hidden, no background.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CartoonFilterSelectionItemView);

        filterName = typedArray.getString(R.styleable.CartoonFilterSelectionItemView_cartoon_filter_name);
        showVip = typedArray.getBoolean(R.styleable.CartoonFilterSelectionItemView_cartoon_showVip, false);
        select = typedArray.getBoolean(R.styleable.CartoonFilterSelectionItemView_cartoon_filter_select, false);
        bgDrawable = typedArray.getDrawable(R.styleable.CartoonFilterSelectionItemView_cartoon_bg);

        // A missing or empty name leaves whatever text the layout defines.
        if (!TextUtils.isEmpty(filterName)) {
            setFilterName(filterName);
        }
        // Visibility is always applied here, so the badge and overlay start GONE unless their
        // attributes are true.
        setShowVip(showVip);
        setSelect(select);

        if (bgDrawable != null) {
            setBgDrawable(bgDrawable);
        }

        typedArray.recycle();
    }

    public void setBgDrawable(Drawable drawable) {
        bgDrawable = drawable;

        if (bgView != null) {
            bgView.setBackgroundDrawable(bgDrawable);
        }
    }

    /**
     * Unlike setBgDrawable, this leaves the bgDrawable field unchanged, so that field no longer
     * matches what is shown.
     */
    public void setBgResource(int resId) {
        if (bgView != null) {
            bgView.setBackgroundResource(resId);
        }
    }


    public void setFilterName(String filterName) {
        this.filterName = filterName;
        if (nameView != null) {
            nameView.setText(filterName);
        }
    }

    public void setSelect(boolean select) {
        this.select = select;
        if (selectView != null) {
            selectView.setVisibility(select ? View.VISIBLE : View.GONE);
        }
    }

    public void setShowVip(boolean showVip) {
        this.showVip = showVip;
        if (vipView != null) {
            vipView.setVisibility(showVip ? View.VISIBLE : View.GONE);
        }
    }
}
