/*
 * Draws a face photo clipped to the opaque area of the img_face drawable. It composites the two
 * bitmaps with SRC_IN on an offscreen layer. The XML constructor loads the mother or father photo
 * from preferences, chosen by the photo_type attribute, and decodes the drawable. setBitmap can
 * replace both bitmaps later and triggers a redraw. onSizeChanged makes both bitmaps fill the
 * whole view.
 */
package com.melrario.module_baby.view.customize;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.app.utils.AppContext;
import com.app.utils.BitmapUtils;
import com.app.utils.LuckyCameraPrefs;
import com.melrario.module_baby.R;

public class BabyScanFaceView extends View {
    private Bitmap dstBitmap, srcBitmap;
    private RectF srcRect, dstRect;
    private Xfermode xfermode;
    private PorterDuff.Mode porterDuffMode = PorterDuff.Mode.SRC_IN;
    private Paint paint;
    /**
     * A value of 1 loads the mother photo; any other value loads the father photo.
     */
    private int photoType = 0;

    public BabyScanFaceView(Context context) {
        super(context);

        // This constructor loads no bitmaps, so they must come from setBitmap.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG
                | Paint.FILTER_BITMAP_FLAG);
        xfermode = new PorterDuffXfermode(porterDuffMode);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The offscreen layer makes SRC_IN blend the photo only with the drawable drawn just
        // before it, not with what is already on the canvas.
        int layerID = canvas.saveLayer(srcRect, paint, Canvas.ALL_SAVE_FLAG);
        Log.d("ScanFaceView", "ScanFaceView_jdoe canvas=" + canvas);
        canvas.drawBitmap(dstBitmap, null, dstRect, paint);
        // The mode applies only to the photo draw. Resetting it afterwards makes the next frame
        // draw the drawable normally.
        paint.setXfermode(xfermode);
        canvas.drawBitmap(srcBitmap, null, srcRect, paint);
        paint.setXfermode(null);
        canvas.restoreToCount(layerID);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // SRC
        int min = w > h ? h : w;
        int circleX = w / 2;
        int cricleY = h / 2;
        int radius = min / 4;

        //面部头像下边
        srcRect = new RectF(0, 0, w, h);

        //扫描面下边
        dstRect = new RectF(0, 0, w, h);
    }

    public void setBitmap(Bitmap bmp1, Bitmap bmp2) {
        Log.d("ScanFaceView", "ScanFaceView_jdoe mDstBmp=" + bmp1 + ", mSrcBmp=" + bmp2);
        // bmp1 is the shape drawn first (destination) and bmp2 is the image kept inside it
        // (source).
        dstBitmap = bmp1;
        srcBitmap = bmp2;
        invalidate();
    }

    public BabyScanFaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BabyScanFaceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BabyScanFaceView, defStyle, 0);
        // If the attribute is absent, the default is 2, which selects the father photo.
        photoType = typedArray.getInt(R.styleable.BabyScanFaceView_photo_type, 2);
        typedArray.recycle();
        String imageString = "";
        if (photoType == 1) {
            imageString = LuckyCameraPrefs.get(AppContext.getInstance(), "KEY_FACE_MOTHER_PHOTO", "");
        } else {
            imageString = LuckyCameraPrefs.get(AppContext.getInstance(), "KEY_FACE_FATHER_PHOTO", "");
        }
        Log.d("ScanFaceView", "jdoe setScanFrameView: imageString="+imageString);
        srcBitmap = BitmapUtils.string2Bitmap(imageString);
        dstBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_face);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG
                | Paint.FILTER_BITMAP_FLAG);
        xfermode = new PorterDuffXfermode(porterDuffMode);
    }

}
