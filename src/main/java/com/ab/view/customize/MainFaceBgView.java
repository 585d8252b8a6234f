/*
 * Draws a full-screen solid overlay with a hole cut where the mask bitmap is opaque, then draws
 * optional outline and frame bitmaps over that hole. onDraw works in an offscreen layer: it draws
 * the mask into a fixed rectangle, draws the overlay over it with SRC_OUT, and merges the layer
 * back before drawing the outline and frame normally. The rectangles and the overlay come from the
 * screen size that init reads, so init must run before drawing.
 */
package com.ab.view.customize;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.ab.base.R;
import com.app.utils.AppContext;
import com.app.utils.ScreenUtils;

public class MainFaceBgView extends View {
    /**
     * SRC_OUT keeps the source only where the destination is transparent, so an opaque mask pixel
     * leaves a hole in the overlay.
     */
    private PorterDuff.Mode mode = PorterDuff.Mode.SRC_OUT;
    private Xfermode xfermode;
    private Paint paint;

    private Bitmap dstBitmap;
    private Bitmap srcBitmap;
    /**
     * Set in onSizeChanged; while it is still null, saveLayer uses an unbounded layer.
     */
    private RectF layerRect;
    private Bitmap frameBitmap;
    private Bitmap lineBitmap;

    /**
     * Screen size from ScreenUtils, not the view's measured size, so every rectangle here is in
     * screen pixels.
     */
    private int screenWidth;
    private int screenHeight;

    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        xfermode = new PorterDuffXfermode(mode);

        screenWidth = ScreenUtils.getScreenWidth(AppContext.getInstance());
        screenHeight= ScreenUtils.getScreenHeight(AppContext.getInstance());

        dstBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_face);
        frameBitmap= BitmapFactory.decodeResource(getResources(), R.drawable.img_face_frame);
        srcBitmap = makeSrc(screenWidth, screenHeight);
    }

    private Bitmap makeDst(int w, int h) {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_face);

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLUE);
        int left = (int)(screenWidth*0.15f);
        int top = (int)(screenHeight*0.1f);
        int width = (int) (0.7f*screenWidth);
        int height = (int) (0.7f*screenWidth*1.278f);
        canvas.drawRect(left, top,left+width,top+height,paint);
        return bitmap;
    }

    private Bitmap makeSrc(int w, int h) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(getResources().getColor(R.color.face_main_bg_color));
        canvas.drawRect(0, 0, w, h, paint);
        return bitmap;
    }

    /**
     * A box 70% of the screen width wide, starting 15% in and 10% down, with height 1.278 times
     * its width. For a 1080x1920 screen: left 162, top 192, width 756, height (int)966.168 = 966,
     * giving (162, 192, 918, 1158). The mask, outline and frame share this box so they line up.
     */
    public RectF getDstRect() {
        int left = (int)(screenWidth*0.15f);
        int top = (int)(screenHeight*0.1f);
        int width = (int) (0.7f*screenWidth);
        int height = (int) (0.7f*screenWidth*1.278f);
        return new RectF(left,top,left+width,top+height);
    }

    public RectF getSrcRect() {
        return new RectF(0,0,screenWidth,screenHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The layer isolates the blend, so SRC_OUT sees only the mask drawn inside it and does not
        // cut through what is already on the window beneath.
        int saveCount = canvas.saveLayer(layerRect, paint, Canvas.ALL_SAVE_FLAG);
        Log.d("MainFaceBgView","MainFaceBgView_jdoe canvas="+canvas);

        if(dstBitmap!=null) {
            canvas.drawBitmap(dstBitmap, null, getDstRect(), paint);
        }

        paint.setXfermode(xfermode);
        if(srcBitmap!=null) {
            canvas.drawBitmap(srcBitmap, null, getSrcRect(), paint);
        }

        // Cleared before restoring so the layer merge and the outline and frame draws use normal
        // blending; one paint is shared by all draws.
        paint.setXfermode(null);
        canvas.restoreToCount(saveCount);

        if(lineBitmap!=null) {
            canvas.drawBitmap(lineBitmap, null, getDstRect(), paint);
        }

        if(frameBitmap!=null) {
            canvas.drawBitmap(frameBitmap, null, getDstRect(), paint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int width = w > h ? h : w;
        int centerX = w / 2;
        int centerY = h / 2;
        int rectR = width / 4;
        layerRect = new RectF(0, 0, w, h);
        RectF circleRect = new RectF(0,0,w,h);
    }

    public MainFaceBgView(Context context) {
        super(context);
        init();
    }

    public MainFaceBgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init();
    }

    public MainFaceBgView(Context context, AttributeSet attrs,
                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Either argument may be null; onDraw then skips that bitmap.
     */
    public void setBitmap(Bitmap dstBmp, Bitmap srcBmp) {
        Log.d("MainFaceBgView","MainFaceBgView_jdoe mDstBmp="+dstBmp+", mSrcBmp="+srcBmp);
        this.dstBitmap = dstBmp;
        this.srcBitmap = srcBmp;
        invalidate();
    }

    public void setDstBitmap(Bitmap dstBmp) {
        Log.d("MainFaceBgView","MainFaceBgView_jdoe , dstBmp="+dstBmp);
        this.dstBitmap = dstBmp;
        invalidate();
    }

    //设置遮罩边线
    public void setLineBitmap(Bitmap lineBitmap) {
        this.lineBitmap = lineBitmap;
        invalidate();
    }
}
