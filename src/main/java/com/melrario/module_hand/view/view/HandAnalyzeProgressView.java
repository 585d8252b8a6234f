/*
 * Draws a line-style progress indicator. A white line runs across the middle, and a colored
 * segment over it has a length that follows the progress. Three dots sit at one eighth, one half
 * and seven eighths of the width and light up as progress reaches 0, 40 and 70. setProgress clamps
 * the value to 0–100 and invalidates the view, and onDraw recomputes everything from the current
 * width and height.
 */
package com.melrario.module_hand.view.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 手相分析进度条View
 */
public class HandAnalyzeProgressView extends View {

    Paint paint;
    Paint dotPaint;

    private int progress;

    public HandAnalyzeProgressView(Context context) {
        this(context, null);
    }

    public HandAnalyzeProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HandAnalyzeProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        paint = new Paint();
        dotPaint = new Paint();
        dotPaint.setStyle(Paint.Style.FILL);
        progress = 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float progressLocate;
        // Same piecewise mapping as the bar: 0, 40, 70 and 100 land at 0.125, 0.5, 0.875 and 1 of
        // the width. For example, progress 20 gives 0.125 + 0.375*20/40 = 0.3125.
        if (progress < 40) {
            progressLocate = 0.125f + (0.5f - 0.125f) * progress / 40;
        } else if (progress < 70) {
            progressLocate = 0.5f + (0.875f - 0.5f) * (progress - 40)/30f;
        } else {
            progressLocate = 0.875f + (1f - 0.875f) * (progress - 70)/30f;
        }

        // The stroke is a twelfth of the height, for example 4px for a 48px view. Both lines start
        // at x=0, so even at progress 0 the colored segment already reaches the first dot at one
        // eighth of the width.
        paint.setStrokeWidth(getHeight()/12f);
        paint.setColor(Color.parseColor("#FFFFFF"));
        canvas.drawLine(0, getHeight()/2f, getWidth(), getHeight()/2f, paint);

        // 画进度比例
        paint.setColor(Color.parseColor("#FF1DEFF2"));
        canvas.drawLine(0, getHeight()/2f, getWidth() * progressLocate, getHeight()/2f, paint);

        // 画白点背景
        dotPaint.setColor(Color.parseColor("#FFFFFF"));
        // The outer white disc has a radius of half the height, and the inner discs are 0.8 of
        // that, which leaves a white ring around each dot.
        canvas.drawCircle(getWidth()/8f, getHeight()/2f, getHeight()/2f, dotPaint);
        canvas.drawCircle(getWidth()*4f/8, getHeight()/2f, getHeight()/2f, dotPaint);
        canvas.drawCircle(getWidth()*7f/8, getHeight()/2f, getHeight()/2f, dotPaint);

        dotPaint.setColor(Color.parseColor("#141DEFF2"));
        canvas.drawCircle(getWidth()/8f, getHeight()/2f, getHeight()*0.8f/2, dotPaint);
        canvas.drawCircle(getWidth()*4f/8, getHeight()/2f, getHeight()*0.8f/2, dotPaint);
        canvas.drawCircle(getWidth()*7f/8, getHeight()/2f, getHeight()*0.8f/2, dotPaint);

        dotPaint.setColor(Color.parseColor("#FF1DEFF2"));

        // The first dot is always lit because progress is never below 0.
        if (progress >= 0) canvas.drawCircle(getWidth()/8f, getHeight()/2f, getHeight()*0.8f/2, dotPaint);
        if (progress >= 40) canvas.drawCircle(getWidth()*4f/8, getHeight()/2f, getHeight()*0.8f/2, dotPaint);
        if (progress >= 70) canvas.drawCircle(getWidth()*7f/8, getHeight()/2f, getHeight()*0.8f/2, dotPaint);
    }

    public void setProgress(int progress) {
        // Clamps to 0..100: for example, 150 becomes 100.
        this.progress = progress < 0 ? 0 : progress;
        this.progress = this.progress > 100 ? 100 : this.progress;
        invalidate();
    }
}
