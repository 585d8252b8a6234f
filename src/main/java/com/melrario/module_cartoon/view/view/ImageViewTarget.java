package com.melrario.module_cartoon.view.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The editor's picture: keeps the last bitmap set, which is the one saved.
 */
public class ImageViewTarget extends AppCompatImageView {
    private Bitmap mBitmap;

    public ImageViewTarget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        mBitmap = bm;
        super.setImageBitmap(bm);
    }

    public Bitmap getmBitmap() {
        return mBitmap;
    }
}
