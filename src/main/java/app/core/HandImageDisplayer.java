/*
 * Display hook for the image loader that puts each loaded bitmap straight into its target,
 * unchanged and without animation; the load source is ignored.
 */
package app.core;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

public final class HandImageDisplayer implements ImageDisplayListener {

    public HandImageDisplayer(){

    }
    @Override
    public void display(Bitmap loadedBitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        imageAware.setImageBitmap(loadedBitmap);
    }
}
