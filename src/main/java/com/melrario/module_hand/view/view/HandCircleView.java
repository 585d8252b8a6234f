/*
 * Shows a bitmap masked to an oval that fills the view. onDraw opens an offscreen layer and paints
 * a white oval. It then draws the bitmap with SRC_ATOP so it shows only inside the oval, and
 * restores the layer. The bitmap's target rectangle keeps the bitmap's aspect ratio and spans the
 * full width when the bitmap is wider than it is tall, otherwise the full height, centered on the
 * other axis. setHandBitmap computes the rectangle from the last known view size, and
 * onSizeChanged computes it again, so it is correct once both have run, in either order.
 */
package com.melrario.module_hand.view.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class HandCircleView extends View {

    private int viewWidth;
    private int viewHeight;
    private int handWidth, handHeight;
    private RectF layerRect, ovalRect;
    private RectF handRect;

    private Paint paint;
    private Bitmap handBitmap;
    /**
     * SRC_ATOP keeps the destination alpha, so bitmap pixels appear only where the oval has
     * already been painted.
     */
    private PorterDuff.Mode porterDuffMode = PorterDuff.Mode.SRC_ATOP;
    private Xfermode xfermode;

    public HandCircleView(Context context) {
        this(context, null);
    }

    public HandCircleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HandCircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        paint = new Paint();
        ovalRect = new RectF();
        handRect = new RectF();
        xfermode = new PorterDuffXfermode(porterDuffMode);
    }

    public int getHandHeight() {
        return handHeight;
    }

    /**
     * Returns the live rectangle, so a caller that modifies it changes where the bitmap is drawn.
     */
    public RectF getHandRectF() {
        return handRect;
    }

    public int getHandWidth() {
        return handWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The offscreen layer lets the xfermode combine only with the oval, not with what lies
        // behind the view. layerRect is assigned in onSizeChanged.
        int sc = canvas.saveLayer(layerRect, paint, Canvas.ALL_SAVE_FLAG);

        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawOval(ovalRect, paint);

        // The xfermode applies only to the bitmap draw and is cleared afterwards, so the next
        // frame's oval draws normally.
        paint.setXfermode(xfermode);

        if (handBitmap != null) {
            canvas.drawBitmap(handBitmap, null, handRect, paint);
        }

        paint.setXfermode(null);

        canvas.restoreToCount(sc);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        viewWidth = w;
        viewHeight = h;

        int min = w > h ? h : w;

        int left = w/2-min/4;
        int top = h/2-min/4;

        int right = w/2+min/4;
        int bottom = h/2+min/4;

        layerRect = new RectF(0,0,w,h);
        RectF borderRect = new RectF(0,0,w,h);

        ovalRect.set(0,0,w,h);

        // Worked example: a 400x300 bitmap in a 200x200 view is wider than it is tall, so it spans
        // x 0..200 with a height of 200*300/400 = 150, a top of (200-150)/2 = 25 and a bottom of
        // 175.
        if (handWidth > 0 && handHeight > 0) {
            if (handWidth > handHeight) {
                left = 0;
                right = w;
                int handViewHeight = (w *  handHeight/ handWidth);
                top = (h - handViewHeight)/2;
                bottom = top + handViewHeight;
            } else {
                top = 0;
                bottom = h;
                int handViewWidth = (h *  handWidth/ handHeight);
                left = (w - handViewWidth)/2;
                right = left + handViewWidth;
            }
        } else {
            // Without a known bitmap size, the rectangle collapses to empty.
            left = 0;
            top = 0;
            right = 0;
            bottom = 0;
        }

        handRect.set(left,top,right,bottom);
    }

    public void setHandBitmap(Bitmap handBitmap) {
        // A null bitmap is ignored, and the previous bitmap and rectangle stay in place.
        if (handBitmap == null) return;

        this.handBitmap = handBitmap;

        handWidth = this.handBitmap.getWidth();
        handHeight = this.handBitmap.getHeight();

        int left = 0;
        int top = 0;
        int right = 0;
        int bottom = 0;

        // Same fit as onSizeChanged, using the stored view size. Before the view is first sized
        // those values are zero, so the rectangle is empty until onSizeChanged recomputes it.
        if (handWidth > handHeight) {
            right = viewWidth;
            int handViewHeight = (viewWidth *  handHeight/ handWidth);
            top = (viewHeight - handViewHeight)/2;
            bottom = top + handViewHeight;
        } else {
            bottom = viewHeight;
            int handViewWidth = (viewHeight *  handWidth/ handHeight);
            left = (viewWidth - handViewWidth)/2;
            right = left + handViewWidth;
        }

        handRect.set(left,top,right,bottom);
        invalidate();
    }


}
