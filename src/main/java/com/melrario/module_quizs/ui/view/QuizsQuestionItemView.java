/*
 * A compound row view for a quiz question list. It inflates its layout into itself and keeps the
 * icon, the question text and the go-button container. It then applies three optional XML
 * attributes: the question text, the go-button background and the icon. The drawable and text
 * setters store the value and apply it to the child view. The resource setters only apply it, so
 * they leave the stored drawables unchanged.
 */
package com.melrario.module_quizs.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melrario.module_quizs.R;

public class QuizsQuestionItemView extends FrameLayout {

    private AppCompatImageView mImgIcon;
    private TextView mTvQuestion;
    private ConstraintLayout mImgGoBg;
    private Drawable mIconDrawable;
    private Drawable mGobgDrawable;
    private String mQuestionStr;

    public QuizsQuestionItemView(@NonNull Context context) {
        this(context, null);
    }

    public QuizsQuestionItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuizsQuestionItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the row layout to the FrameLayout, so the returned
        // view is this view and the lookups search its children.
        View view = inflater.inflate(R.layout.quizs_item_question_list, this);
        mImgIcon = view.findViewById(R.id.img_pc);
        mTvQuestion = view.findViewById(R.id.tv_question);
        mImgGoBg = view.findViewById(R.id.cl_go);

        // attrs is null when the one-argument constructor is used, and then every attribute reads
        // as absent, so the question title is set to null and shows empty.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.QuizsQuestionItemView);
        mQuestionStr = typedArray.getString(R.styleable.QuizsQuestionItemView_quizs_item_quest);
        mGobgDrawable = typedArray.getDrawable(R.styleable.QuizsQuestionItemView_quizs_item_btn_pc);
        mIconDrawable = typedArray.getDrawable(R.styleable.QuizsQuestionItemView_quizs_item_pc);
        if (mIconDrawable != null) {
            setIconDrawable(mIconDrawable);
        }

        if (mGobgDrawable != null) {
            setGobg(mGobgDrawable);
        }

        setQuestionTitle(mQuestionStr);
        // The array is recycled only after all three attributes have been read and applied.
        typedArray.recycle();
    }

    public AppCompatImageView getIconView() {
        return mImgIcon;
    }

    public void setGobg(Drawable drawable) {
        mGobgDrawable = drawable;
        // The guard skips the call when the layout has no view with that id.
        if (mImgGoBg != null) {
            mImgGoBg.setBackground(drawable);
        }

    }

    public void setGobg(int res) {
        if (mImgGoBg != null) {
            mImgGoBg.setBackgroundResource(res);
        }
    }

    public void setIconDrawable(Drawable drawable) {
        mIconDrawable = drawable;
        if (mImgIcon != null) {
            // The icon is set as the view's background, not its image source, so it is stretched
            // to the view's bounds.
            mImgIcon.setBackgroundDrawable(drawable);
        }
    }

    public void setIconResource(int res) {
        if (mImgIcon != null) {
            mImgIcon.setBackgroundResource(res);
        }
    }

    public void setQuestionTitle(String titile) {
        mQuestionStr = titile;
        if (mTvQuestion != null) {
            mTvQuestion.setText(titile);
        }
    }
}
