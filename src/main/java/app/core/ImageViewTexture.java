/*
 * Sits at the end of the pipeline: it reads each ready texture back into a bitmap and shows that
 * bitmap in the image view.
 */
package app.core;

import android.graphics.Bitmap;

import com.melrario.module_cartoon.view.view.ImageViewTarget;

/**
 * Shows each texture it is handed in the image view.
 */
public class ImageViewTexture implements TextureReadyListener {
    private final ImageViewTarget imageView;

    public ImageViewTexture(ImageViewTarget imageView) {
        this.imageView = imageView;
    }

    @Override
    public void newTextureReady(int textureId, Texture texture, boolean newData) {
        Bitmap bitmap = GlUtils.textureToBitmap(textureId);
        // When the read-back yields no bitmap, the previous picture stays on screen.
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
