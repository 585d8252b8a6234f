/*
 * Draws a filled circle of configurable colour and radius at the centre of the view, on top of
 * whatever the base View draws.
 */
package com.melrario.module_aging.view.customize;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.melrario.module_aging.R;

public class CircleView extends View {
    private int circleColor;
    private int circleRadius;
    Paint paint;

    public CircleView(Context context) {
        this(context,null);
    }

    public CircleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        TypedArray t = context.obtainStyledAttributes(attrs,R.styleable.CircleView,defStyleAttr,0);
        // Without XML attributes, the colour falls back to the app's accent colour and the radius
        // to 10; the radius is read as a plain integer and used as pixels, not as a dimension.
        circleColor = t.getColor(R.styleable.CircleView_circle_color,getResources().getColor(R.color.colorAccent));
        circleRadius = t.getInteger(R.styleable.CircleView_circle_radius,10);
        t.recycle();
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setColor(circleColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(8f);
    }

    @Override
    public void draw(Canvas canvas) {
        // Drawing after super.draw puts the circle above the background and any content; the
        // centre uses integer division, so a 101 px wide view centres at x = 50.
        super.draw(canvas);
        //画圆
        canvas.drawCircle(getWidth() / 2,getHeight() / 2,circleRadius,paint);
    }
}
