/*
 * Shows the saved face photo masked by a scan-frame image. The scan drawable is drawn first and
 * the face is drawn over it with SRC_IN, so only the face pixels where the scan image is opaque
 * remain. Both bitmaps are loaded at construction, the target rectangles are set when the view
 * gets its size, and setBitmap can swap both images and trigger a redraw.
 */
package com.melrario.module_aging.view.customize;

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
import com.melrario.module_aging.R;

public class ScanFaceView extends View {

    private Paint paint;
    private PorterDuff.Mode porterDuffMode = PorterDuff.Mode.SRC_IN;
    private Xfermode xfermode;
    private RectF dstRect, srcRect;
    private Bitmap srcBitmap,dstBitmap;


    public ScanFaceView(Context context) {
        super(context);
        init();
    }

    public ScanFaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        xfermode = new PorterDuffXfermode(porterDuffMode);
        // The face photo is kept in preferences as a string under this key, and BitmapUtils turns
        // it back into a bitmap.
        String imageString = LuckyCameraPrefs.get(AppContext.getInstance(), "KEY_FACE_PHOTO", "");
        Log.d("ScanFaceView","devuser setScanFrameView: imageString=" + imageString);
        //保存的人脸照片
        srcBitmap = BitmapUtils.string2Bitmap(imageString);
        dstBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_face_scan);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //保存画布状态（保存前面绘制的内容），图层混合模式正在一层层的叠在一起
        int layerID = canvas.saveLayer(srcRect, paint, Canvas.ALL_SAVE_FLAG);
        Log.d("ScanFaceView", "ScanFaceView_devuser canvas=" + canvas);
        canvas.drawBitmap(dstBitmap, null, dstRect, paint);
        // SRC_IN keeps the source (face) pixels only where the destination drawn just before has
        // alpha, scaled by that alpha.
        paint.setXfermode(xfermode);
        canvas.drawBitmap(srcBitmap, null, srcRect, paint);
        // Clearing the mode stops the shared paint from blending later draws.
        paint.setXfermode(null);
        //恢复画布状态 （将的缓存画布图层恢复为当前画布）
        canvas.restoreToCount(layerID);//恢复或合并全部保存的画布

    }
    //onSizeChanged() 在View的大小发生变化（一般而言是在初始化时从零变为具体数值）执行，可以在这个方法中获取View的实际大小。
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        int min = w <= h ? w : h;
        int left = (w / 2) - (min / 4);
        int top = (h / 2) - (min / 4);
        int right = (w / 2) + (min / 4);
        int bottom = (h / 2) + (min / 4);

        // Both rectangles cover the whole view, so each bitmap is stretched to w by h regardless
        // of its own aspect ratio.
        dstRect = new RectF(0, 0, w, h);
        srcRect = new RectF(0, 0, w, h);//设置个框框
    }

    /**
     * The first argument becomes the mask (destination) and the second the masked image;
     * invalidate schedules onDraw with the new pair.
     */
    public void setBitmap(Bitmap dstBmp, Bitmap srcBmp) {
        Log.d("ScanFaceView", "ScanFaceView_devuser mDstBmp=" + dstBmp + ", mSrcBmp=" + srcBmp);
        dstBitmap = dstBmp;
        srcBitmap = srcBmp;
        invalidate();
    }
}
