/*
 * Animates the drawing of a path. start runs a linear ValueAnimator that moves progress from 0 to
 * 1 and invalidates the view on each frame. onDraw then cuts the matching piece out of the
 * measured path into drawnPath and strokes it. When a run finishes without being cancelled,
 * progress is fixed at 1, ended is set and the listener is called. The drawing setters take effect
 * at the next redraw, while duration and repeat take effect only at the next start.
 */
package com.melrario.module_hand.view.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

/**
 * Draws a path as it is traced over the set duration, in the light line colour. Mode 0 grows the
 * line from its start; any other mode runs a fifth of the line along the path. With
 * drawFullLightLine the whole line stays drawn once the trace ends; with drawPointOnStart a dot
 * marks the start. A null path draws nothing and ends after the duration like any other.
 */
public class PathView extends View {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path drawnPath = new Path();
    /**
     * Null whenever path is null; onDraw treats that as having nothing to draw.
     */
    private PathMeasure pathMeasure;
    private Path path;
    private long duration = 1000;
    private int mode;
    private boolean repeat;
    private boolean drawFullLightLine;
    private boolean drawPointOnStart;
    private float lineWidth = 3;
    /**
     * Animated fraction from 0 to 1, written by the update listener and read by onDraw.
     */
    private float progress;
    /**
     * Set only by a run that completes without cancellation, and cleared by start, so the
     * full-line state shows only after a finished run.
     */
    private boolean ended;
    private ValueAnimator animator;
    private OnAnimationEndListener onAnimationEndListener;

    public PathView(Context context) {
        this(context, null);
    }

    public PathView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setColor(0xFFFFFFFF);
    }

    public void setPath(Path path) {
        this.path = path;
        // With forceClosed set to false, the measured length follows the open path and the end is
        // not joined back to the start.
        pathMeasure = path == null ? null : new PathMeasure(path, false);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setRepeat(boolean repeat) {
        this.repeat = repeat;
    }

    public void setDrawFullLightLine(boolean drawFullLightLine) {
        this.drawFullLightLine = drawFullLightLine;
    }

    public void setDrawPointOnStart(boolean drawPointOnStart) {
        this.drawPointOnStart = drawPointOnStart;
    }

    public void setLightLineColor(int color) {
        linePaint.setColor(color);
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setOnAnimationEndListener(OnAnimationEndListener listener) {
        this.onAnimationEndListener = listener;
    }

    /**
     * Starts the trace from the beginning. Without repeat, the listener hears of its end once.
     */
    public void start() {
        // A second start throws away the running trace; the cancel flag below keeps that trace's
        // end from reaching the listener.
        if (animator != null) {
            animator.cancel();
        }
        ended = false;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        if (repeat) {
            // With infinite repeats, the run can end only by cancellation, so the listener and the
            // full-line state are never reached.
            animator.setRepeatCount(ValueAnimator.INFINITE);
        }
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // Each run has its own flag. ValueAnimator.cancel calls onAnimationCancel and then
            // onAnimationEnd, and this flag keeps a cancelled run from counting as finished.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) {
                    return;
                }
                // Sets progress to exactly 1 so the final frame draws the finished trace.
                progress = 1f;
                ended = true;
                invalidate();
                if (onAnimationEndListener != null) {
                    onAnimationEndListener.onAnimationEnd();
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops frame updates on a detached view; because this is a cancel, the end listener is
        // not called.
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pathMeasure == null) {
            return;
        }
        linePaint.setStrokeWidth(lineWidth);
        // Only the first contour is measured, so any later contours of the path are never drawn.
        float length = pathMeasure.getLength();
        if (drawPointOnStart) {
            float[] start = new float[2];
            pathMeasure.getPosTan(0, start, null);
            // The shared paint is switched to FILL for the dot and then back to STROKE for the
            // line.
            linePaint.setStyle(Paint.Style.FILL);
            // The dot's radius is twice the line width, for example 6 for the default width of 3.
            canvas.drawCircle(start[0], start[1], lineWidth * 2, linePaint);
            linePaint.setStyle(Paint.Style.STROKE);
        }
        // drawnPath is reused on every frame and must be reset, because getSegment appends to it.
        drawnPath.reset();
        // Drawing the full line takes priority over either mode, but only after a completed run.
        if (ended && drawFullLightLine) {
            pathMeasure.getSegment(0, length, drawnPath, true);
        } else if (mode == 0) {
            pathMeasure.getSegment(0, length * progress, drawnPath, true);
        } else {
            float head = length * progress;
            // The tail trails the head by a fifth of the length and is clamped at 0; for example,
            // with length 500, progress 0.1 draws 0 to 50 and progress 0.6 draws 200 to 300.
            pathMeasure.getSegment(Math.max(0, head - length / 5), head, drawnPath, true);
        }
        canvas.drawPath(drawnPath, linePaint);
    }

    public interface OnAnimationEndListener {
        void onAnimationEnd();
    }
}
