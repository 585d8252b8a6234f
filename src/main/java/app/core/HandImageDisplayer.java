package app.core;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

/**
 * Sets the loaded bitmap on the target directly, ignoring loadedFrom.
 */
public final class HandImageDisplayer implements ImageDisplayListener {

    public HandImageDisplayer(){

    }
    @Override
    public void display(Bitmap loadedBitmap, ImageTarget imageAware, LoadedFrom loadedFrom) {
        imageAware.setImageBitmap(loadedBitmap);
    }
}
