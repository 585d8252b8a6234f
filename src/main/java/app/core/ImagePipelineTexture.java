/*
 * Uploads its picture to GL lazily. setImage only stores the bitmap and sets the flag. The next
 * drawFrame replaces the old texture, takes over the picture's width and height, and marks the
 * output dirty before the base class draws.
 */
package app.core;

import android.graphics.Bitmap;

import project.android.imageprocessing.FastImageProcessingView;

/**
 * The pipeline's source: a picture, loaded into a texture at the first frame after it is set.
 */
public class ImagePipelineTexture extends Texture {
    private Bitmap image;
    private boolean imageChanged = true;

    public ImagePipelineTexture(FastImageProcessingView view, Bitmap image) {
        this.image = image;
    }

    public void setImage(Bitmap image) {
        this.image = image;
        imageChanged = true;
    }

    @Override
    protected void drawFrame() {
        if (imageChanged) {
            // Zero means no texture has been made yet, so the first upload deletes nothing.
            if (textureId != 0) {
                GlUtils.deleteTexture(textureId);
            }
            textureId = GlUtils.bitmapToTexture(image);
            setWidth(image.getWidth());
            setHeight(image.getHeight());
            markAsDirty();
            imageChanged = false;
        }
        super.drawFrame();
    }
}
