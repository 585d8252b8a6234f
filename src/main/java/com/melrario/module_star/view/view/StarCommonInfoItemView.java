/*
 * Inflates a fixed layout of two TextViews into itself, sets the title once from the XML attribute
 * while constructing, and leaves the content to setInfoContent.
 */
package com.melrario.module_star.view.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrario.module_star.R;

/**
 * One row of a sign's profile: a title given in the layout (star_info_title) over its content.
 */
public class StarCommonInfoItemView extends LinearLayout {
    private TextView mTvTitle;
    private TextView mTvContent;

    public StarCommonInfoItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // With attachToRoot true the layout's views become children of this one, so the lookups
        // below search this view.
        LayoutInflater.from(context).inflate(R.layout.star_common_info_item_view, this, true);
        mTvTitle = findViewById(R.id.tv_title);
        mTvContent = findViewById(R.id.tv_content);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StarCommonInfoItemView);
        // An absent attribute gives null, which TextView shows as an empty title.
        mTvTitle.setText(typedArray.getString(R.styleable.StarCommonInfoItemView_star_info_title));
        // The TypedArray is pooled and must not be read after recycle.
        typedArray.recycle();
    }

    public void setInfoContent(String content) {
        mTvContent.setText(content);
    }
}
