/*
 * Gives every item the same margin on its top, left and right and none at the bottom; with margin
 * 8, items stacked vertically end up 8 apart and items side by side 16 apart.
 */
package com.ab.component.ui.main.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewMargin extends RecyclerView.ItemDecoration {
    private int margin;

    public RecyclerViewMargin(@IntRange(from = 0) int spacing, @IntRange(from = 0) int type) {
        margin = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildLayoutPosition(view);
        outRect.top = margin;
        outRect.right = margin;
        outRect.left = margin;
    }

}
