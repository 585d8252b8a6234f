package app.core;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/**
 * Callback that places an already loaded bitmap into a target.
 */
public interface ImageDisplayListener {
    /**
     * display the image into the image target
     *
     * @param loadedImage {@link Bitmap} with loaded image
     * @param imageAware  {@link ImageTarget} which should display image
     * @param loadedFrom  {@link com.nostra13.universalimageloader.core.assist.LoadedFrom the source} of loaded image
     */
    void display(Bitmap loadedImage, ImageAware imageAware, LoadedFrom loadedFrom);
}
