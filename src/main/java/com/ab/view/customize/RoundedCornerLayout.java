/*
 * Clips the whole layout, background and children, to a rounded rectangle whose corner radius
 * comes from a layout attribute. draw renders everything into an offscreen bitmap, erases the
 * corners with a cached mask drawn in CLEAR mode, and copies the result to the real canvas.
 */
package com.ab.view.customize;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

import com.ab.base.R;

public class RoundedCornerLayout extends FrameLayout {
    private Paint layerPaint;
    private Paint clearPaint;
    private Bitmap mask;
    private float cornerRadius;

    public RoundedCornerLayout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public RoundedCornerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public RoundedCornerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        // The default radius is 40dp in pixels, for example 120 px at density 3, and applies when
        // layout_corner_radius is not set.
        float defaultCorner = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, context.getResources().getDisplayMetrics());
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundedCornerLayout, defStyle, 0);
        cornerRadius = ta.getDimension(R.styleable.RoundedCornerLayout_layout_corner_radius, defaultCorner);
        ta.recycle();
        layerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // Without this, a FrameLayout with no background can skip draw and go straight to drawing
        // its children, which would bypass the corner masking.
        setWillNotDraw(false);
    }

    @Override
    public void draw(Canvas canvas) {
        // A new offscreen bitmap of the canvas size is made on each draw, and super.draw paints
        // the background and children into it.
        Bitmap offscreenBitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas offscreenCanvas = new Canvas(offscreenBitmap);
        super.draw(offscreenCanvas);
        // The mask is built from the canvas size and reused until that size changes.
        if (mask == null || mask.getWidth() != canvas.getWidth() || mask.getHeight() != canvas.getHeight()) {
            mask = createMask(canvas.getWidth(), canvas.getHeight());
        }
        // CLEAR erases offscreen pixels where the mask is opaque, which is only outside the
        // rounded rectangle; anti-aliased mask edges erase only partly.
        offscreenCanvas.drawBitmap(mask, 0f, 0f, clearPaint);
        canvas.drawBitmap(offscreenBitmap, 0f, 0f, layerPaint);
    }

    /**
     * Builds an alpha-only bitmap that is fully opaque except for the rounded rectangle, which is
     * cleared, so only the four corner regions keep coverage.
     */
    private Bitmap createMask(int width, int height) {
        Bitmap mask = Bitmap.createBitmap(width, height, Bitmap.Config.ALPHA_8);
        Canvas canvas = new Canvas(mask);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        canvas.drawRect(0, 0, width, height, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        RectF rect = new RectF(0, 0, width, height);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        return mask;
    }
}
