/*
 * Shows a row of five star images whose fill follows a score: the first three are always filled,
 * the fourth from 70 and the fifth from 85. It inflates its star layout once at construction and
 * starts at score 81, which shows four stars.
 */
package com.melrario.module_protrait.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.melrario.module_protrait.R;

public class ProtraitStarView extends LinearLayout {

    private Context context;
    private AppCompatImageView star1, star2, star3, star4, star5;

    public ProtraitStarView(Context context) {
        this(context, null);
    }

    public ProtraitStarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProtraitStarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Inflated without a parent, so the layout's root params are dropped; addView below
        // supplies wrap-content params instead.
        View view = LayoutInflater.from(this.context).inflate(R.layout.protrait_layout_star, null, false);
        star1 = view.findViewById(R.id.img_hand_type_star1);
        star2 = view.findViewById(R.id.img_hand_type_star2);
        star3 = view.findViewById(R.id.img_hand_type_star3);
        star4 = view.findViewById(R.id.img_hand_type_star4);
        star5 = view.findViewById(R.id.img_hand_type_star5);
        setScore(81);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * 设置分数
     */
    public void setScore(int score) {
        // Resets every star before applying the thresholds, so a lower score set after a higher
        // one clears stars again. These bounds line up with the bands of
        // ProtraitScanViewModel.getEmotionScore: 59 to 69 shows three stars, 70 to 84 four and 85
        // to 100 five.
        star1.setImageResource(R.drawable.protrait_star);
        star2.setImageResource(R.drawable.protrait_star);
        star3.setImageResource(R.drawable.protrait_star);
        star4.setImageResource(R.drawable.protrait_star_default);
        star5.setImageResource(R.drawable.protrait_star_default);
        if (score >= 70)
            star4.setImageResource(R.drawable.protrait_star);
        if (score >= 85)
            star5.setImageResource(R.drawable.protrait_star);
    }
}
