package com.melrario.module_cartoon.view.view;

import android.content.Context;
import android.util.AttributeSet;

import com.melrario.imageedit.common.view.CartoonFilterItemView;

/**
 * The editor's filter tile: the image-edit library's cartoon filter tile.
 */
public class FilterSelectionItemView extends CartoonFilterItemView {
    public FilterSelectionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
