/*
 * Draws a full-screen black overlay with a hole where the hand bitmap is opaque, puts its stroke
 * bitmap on top, and can replace both with flipped copies. The three-argument constructor reads
 * the screen size and loads both bitmaps, and the two-argument one reaches it by delegation.
 * onDraw draws the hand into an offscreen layer, covers it with the black bitmap using XOR, merges
 * the layer, and then draws the stroke in the same rectangle.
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
import com.app.utils.BitmapUtils;
import com.app.utils.ScreenUtils;

public class MainHandBgView extends View {
    /**
     * With an opaque source, XOR gives alpha 1-Da and the source colour only. The black therefore
     * stays where the hand is transparent and is cleared where the hand is opaque, and partly
     * transparent edges blend.
     */
    private PorterDuff.Mode mode = PorterDuff.Mode.XOR;
    private Xfermode xfermode = new PorterDuffXfermode(mode);
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    private Bitmap dstBitmap;
    private Bitmap srcBitmap;
    private Bitmap frameBitmap;
    private RectF layerRect;

    private int screenWidth;
    private int screenHeight;

    public MainHandBgView(Context context) {
        super(context);
    }

    private RectF getSrcRect() {
        return new RectF(0,0,screenWidth,screenHeight);
    }

    private Bitmap makeDst(int w, int h) {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_face);

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLUE);
        int left = (screenWidth- ScreenUtils.dp2px(240)) / 2;
        int top = ScreenUtils.dp2px(78);
        int width = ScreenUtils.dp2px(240);
        int height = ScreenUtils.dp2px(303);
        canvas.drawRect(left, top,left+width,top+height,paint);
        return bitmap;
    }

    private Bitmap makeSrc(int w, int h) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        canvas.drawRect(0, 0, w, h, paint);
        return bitmap;
    }

    /**
     * The box is 80% of the screen width and centred, 58% of the screen height tall, with its top
     * at dp2px(78). For 1080x1920: width 864, height (int)1113.6 = 1113, left (1080-864)/2 = 108.
     */
    public RectF getDstRect() {
        int width = (int)(screenWidth*0.8);
        int height = (int)(screenHeight*0.58);
        int left = (screenWidth - width) / 2;
        int top = ScreenUtils.dp2px(78);
        return new RectF(left,top,left+width,top+height);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The layer confines XOR to the hand drawn inside it, so the window content below is
        // untouched. layerRect is null until onSizeChanged, and saveLayer treats null as
        // unbounded.
        int saveCount = canvas.saveLayer(layerRect, paint, Canvas.ALL_SAVE_FLAG);
        Log.d("MainFaceBgView","MainFaceBgView_jdoe canvas="+canvas);

        if(dstBitmap!=null) {
            canvas.drawBitmap(dstBitmap, null, getDstRect(), paint);
        }

        paint.setXfermode(xfermode);
        if(srcBitmap!=null) {
            canvas.drawBitmap(srcBitmap, null, getSrcRect(), paint);
        }

        // Reset before restoring so the merge and the stroke draw blend normally with the shared
        // paint.
        paint.setXfermode(null);
        canvas.restoreToCount(saveCount);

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

    public MainHandBgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainHandBgView(Context context, AttributeSet attrs,
                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The screen size, not the view size, drives both the overlay bitmap and the rectangles.
        screenWidth = ScreenUtils.getScreenWidth(AppContext.getInstance());
        screenHeight= ScreenUtils.getScreenHeight(AppContext.getInstance());

        dstBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.hand);
        frameBitmap= BitmapFactory.decodeResource(getResources(), R.drawable.hand_stroke);
        srcBitmap = makeSrc(screenWidth, screenHeight);
    }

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

    /**
     * Both bitmaps change together or not at all. The method returns early if either bitmap is
     * missing or either flip yields null, so the hand and stroke stay aligned.
     */
    public void switchHand() {
        if(dstBitmap==null || frameBitmap==null) {
            return;
        }
        Bitmap upDown = BitmapUtils.getFlipBitmap(dstBitmap);
        Bitmap upDownFrame = BitmapUtils.getFlipBitmap(frameBitmap);
        if(upDown==null || upDownFrame==null) {
            return;
        }
        this.dstBitmap = upDown;
        this.frameBitmap = upDownFrame;
        invalidate();
    }
}
