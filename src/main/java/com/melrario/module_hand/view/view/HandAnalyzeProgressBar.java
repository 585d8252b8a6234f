/*
 * Draws a rounded progress bar with three checkpoint dots at one eighth, one half and seven
 * eighths of the width. setProgress clamps the value to 0–100 and invalidates the view. onDraw
 * maps the value piecewise onto a fill length, so that 40 lands on the middle dot and 70 on the
 * last. It then draws a white rounded track with an outline, the gradient fill and the dots, and
 * each dot lights up once progress reaches its threshold. onMeasure rebuilds the fill gradient so
 * that it spans the measured width.
 */
package com.melrario.module_hand.view.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 手相分析进度条View
 */
public class HandAnalyzeProgressBar extends View {

    Paint paint;
    Paint dotPaint;

    private int progress;
    private RectF barRect;
    private RectF progressRect;

    /**
     * Replaced in onMeasure by a horizontal gradient across the measured width, so these red and
     * blue colors only apply if drawing happens before measuring.
     */
    LinearGradient barGradient = new LinearGradient(0,0,100,100, Color.RED, Color.BLUE, Shader.TileMode.CLAMP);
    LinearGradient dotGradient = new LinearGradient(0,0,100,100, Color.parseColor("#141DEFF2"), Color.parseColor("#FF1DEFF2"), Shader.TileMode.CLAMP);
    /**
     * The gradient spans only 10 pixels, and with CLAMP every pixel beyond that point takes the
     * end color.
     */
    LinearGradient dotHighlightGradient = new LinearGradient(0,0,10,10, Color.parseColor("#FFFFFAEE"), Color.parseColor("#FFFFEC7B"), Shader.TileMode.CLAMP);

    public HandAnalyzeProgressBar(Context context) {
        this(context, null);
    }

    public HandAnalyzeProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HandAnalyzeProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        paint = new Paint();
        dotPaint = new Paint();
        dotPaint.setStyle(Paint.Style.FILL);
        progress = 0;

        barRect = new RectF();
        progressRect = new RectF();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Stroke width and corner radius scale with height: for a 60px-high view the stroke is 5px
        // and the radius is 18px.
        float stroke = getHeight()/12f;
        float round = getHeight()*3f/10;
        float progressLocate;
        // Piecewise mapping of progress to a fraction of the width: 0→0.125, 40→0.5, 70→0.875,
        // 100→1. For example, progress 55 gives 0.5 + 0.375*15/30 = 0.6875.
        if (progress < 40) {
            progressLocate = 0.125f + (0.5f - 0.125f) * progress / 40;
        } else if (progress < 70) {
            progressLocate = 0.5f + (0.875f - 0.5f) * (progress - 40)/30f;
        } else {
            progressLocate = 0.875f + (1f - 0.875f) * (progress - 70)/30f;
        }

        paint.setStrokeWidth(stroke);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#FFFFFF"));
        // The track covers the middle three fifths of the height and is inset by one stroke width
        // on each side. It is drawn filled in white, then outlined using the same rect.
        barRect.set(stroke, getHeight()/5f, getWidth()-stroke, getHeight()*4f/5f);
        canvas.drawRoundRect(barRect,round,round,paint);
        paint.setColor(Color.parseColor("#FF1DEFF2"));
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRoundRect(barRect,round,round,paint);

        // 画进度比例
        paint.setColor(Color.parseColor("#FF1DEFF2"));
        paint.setStyle(Paint.Style.FILL);
        // The fill's right edge is the mapped fraction of the width minus one stroke, which
        // matches the track's inset, so at 100 the fill meets the track's right edge.
        progressRect.set(stroke, getHeight()/5f, getWidth()*progressLocate-stroke, getHeight()*4f/5f);
        paint.setShader(barGradient);
        canvas.drawRoundRect(progressRect,round,round,paint);

        // The shader is cleared so that the next frame's track draws in its solid color instead of
        // the gradient.
        paint.setShader(null);

        // 画白点背景
        dotPaint.setColor(Color.parseColor("#FFFFFF"));
        // White discs with a radius of half the height form each dot's outer ring.
        canvas.drawCircle(getWidth()/8f, getHeight()/2f, getHeight()/2f, dotPaint);
        canvas.drawCircle(getWidth()*4f/8, getHeight()/2f, getHeight()/2f, dotPaint);
        canvas.drawCircle(getWidth()*7f/8, getHeight()/2f, getHeight()/2f, dotPaint);

        dotPaint.setColor(Color.parseColor("#141DEFF2"));
        // With a shader set, the gradient replaces the paint color except for its alpha, so the
        // color set just above only affects transparency.
        dotPaint.setShader(dotHighlightGradient);
        canvas.drawCircle(getWidth()/8f, getHeight()/2f, getHeight()*0.8f/2, dotPaint);
        canvas.drawCircle(getWidth()*4f/8, getHeight()/2f, getHeight()*0.8f/2, dotPaint);
        canvas.drawCircle(getWidth()*7f/8, getHeight()/2f, getHeight()*0.8f/2, dotPaint);

        dotPaint.setColor(Color.parseColor("#FF1DEFF2"));

        dotPaint.setShader(dotGradient);
        // progress is never below 0, so the first dot is always lit; the other two light at 40 and
        // 70, the points where the fill reaches them.
        if (progress >= 0) canvas.drawCircle(getWidth()/8f, getHeight()/2f, getHeight()*0.8f/2, dotPaint);
        if (progress >= 40) canvas.drawCircle(getWidth()*4f/8, getHeight()/2f, getHeight()*0.8f/2, dotPaint);
        if (progress >= 70) canvas.drawCircle(getWidth()*7f/8, getHeight()/2f, getHeight()*0.8f/2, dotPaint);

        dotPaint.setShader(null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The gradient runs along the horizontal center from x=0 to the full width, so the color
        // at the fill's end depends on how far the fill reaches.
        barGradient = new LinearGradient(0, getMeasuredHeight()/2f,getMeasuredWidth(), getMeasuredHeight()/2f, Color.parseColor("#141DEFF2"), Color.parseColor("#FF1DEFF2"), Shader.TileMode.CLAMP);
    }

    public void setProgress(int progress) {
        // Clamps to 0..100: for example, 130 becomes 100 and -5 becomes 0.
        this.progress = progress < 0 ? 0 : progress;
        this.progress = this.progress > 100 ? 100 : this.progress;
        invalidate();
    }
}
