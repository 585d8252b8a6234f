/*
 * Shows a score as five star images inflated from hand_layout_star: the constructor finds the
 * stars, resets them through setScore(0) and adds the inflated layout as this view's only child.
 * After that, setScore can be called at any time to relight them.
 */
package com.melrario.module_hand.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.melrario.module_hand.R;

/**
 * Five-star rating of a report section's score.
 */
public class StarView extends LinearLayout {

    private AppCompatImageView star1, star2, star3, star4, star5;

    public StarView(Context context) {
        this(context, null);
    }

    public StarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflated without a parent, so the layout's own root params are dropped and replaced by
        // the WRAP_CONTENT params given to addView below.
        View view = LayoutInflater.from(context).inflate(R.layout.hand_layout_star, null, false);
        star1 = view.findViewById(R.id.img_hand_type_star1);
        star2 = view.findViewById(R.id.img_hand_type_star2);
        star3 = view.findViewById(R.id.img_hand_type_star3);
        star4 = view.findViewById(R.id.img_hand_type_star4);
        star5 = view.findViewById(R.id.img_hand_type_star5);
        setScore(0);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Three stars are always lit; 70 or more lights the fourth and 85 or more the fifth.
     */
    public void setScore(float score) {
        star1.setImageResource(R.drawable.hand_star);
        star2.setImageResource(R.drawable.hand_star);
        star3.setImageResource(R.drawable.hand_star);
        // Example: 75 lights four stars, 90 lights five, and 0 or a negative score still shows
        // three.
        star4.setImageResource(score >= 70 ? R.drawable.hand_star : R.drawable.hand_star_default);
        star5.setImageResource(score >= 85 ? R.drawable.hand_star : R.drawable.hand_star_default);
    }
}
