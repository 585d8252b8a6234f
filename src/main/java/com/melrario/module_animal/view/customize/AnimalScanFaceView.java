/*
 * Draws a photo masked by the scan-frame drawable: the drawable is drawn first as destination,
 * then the photo with SRC_IN, so the photo stays only where the drawable has alpha. The
 * two-argument constructor decodes the photo from the string stored under KEY_FACE_GENDER_PHOTO
 * and loads img_face_scan; the one-argument constructor leaves both bitmaps unset until setBitmap.
 * onSizeChanged makes both rectangles the full view, so both images are stretched to the view's
 * size.
 */
package com.melrario.module_animal.view.customize;

import android.content.Context;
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
import com.melrario.module_animal.R;

public class AnimalScanFaceView extends View {
    private PorterDuff.Mode xferMode = PorterDuff.Mode.SRC_IN;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private Bitmap srcBitmap;
    private Bitmap dstBitmap;
    private RectF viewRect;
    private RectF dstRect;
    /**
     * The Xfermode is built once from xferMode at construction, so a later change to xferMode
     * would not reach it.
     */
    private Xfermode xfermode = new PorterDuffXfermode(xferMode);

    public AnimalScanFaceView(Context context) {
        super(context);
    }

    public AnimalScanFaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        String imageString = LuckyCameraPrefs.get(AppContext.getInstance(), "KEY_FACE_GENDER_PHOTO", "");
        Log.d("ScanFaceView", "jsmith setScanFrameView: imageString=" + imageString);
        this.srcBitmap = BitmapUtils.string2Bitmap(imageString);
        dstBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_face_scan);


    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The offscreen layer makes SRC_IN combine only with the drawable drawn inside it, not
        // with what the parent has already drawn; restoreToCount then composites the layer onto
        // the canvas.
        int checkCode = canvas.saveLayer(viewRect, paint, Canvas.ALL_SAVE_FLAG);
        Log.d("ScanFaceView", "ScanFaceView_jsmith canvas=" + canvas);
        canvas.drawBitmap(dstBitmap, null, dstRect, paint);   // 先将跟背景一样大的 Dst Bitmap 画上去
        paint.setXfermode(xfermode);                                            // 设置 Paint 的 Xfermode 为 SRC_IN
        canvas.drawBitmap(srcBitmap, null, viewRect, paint);  // 再画上 Src Bitmap
        paint.setXfermode(null);                                                // 最后记得清除 Xfermode 设置，不影响别的 Paint 作画
        canvas.restoreToCount(checkCode);                                       // 还原 Canvas
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int short_edge = w > h ? h : w;

        int cx = w / 2;
        int cy = h / 2;
        int radius = short_edge / 4;
        // Both rectangles are created here, so onDraw depends on the view having been given a
        // size.
        viewRect = new RectF(0, 0, w, h);
        dstRect = new RectF(0, 0, w, h);
    }

    /**
     * The destination (mask) comes first and the source photo second.
     */
    public void setBitmap(Bitmap mDstBmp, Bitmap mSrcBmp) {
        Log.d("ScanFaceView","ScanFaceView_jsmith mDstBmp="+mDstBmp+", mSrcBmp="+mSrcBmp);
        dstBitmap = mDstBmp;
        srcBitmap=mSrcBmp;
        invalidate();
    }
}
