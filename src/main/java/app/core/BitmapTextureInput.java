/*
 * A two-input filter whose second input is a texture made from a drawable resource, decoded as
 * RGB_565 at construction. On each frame it wires the arriving source to input 0 and itself to
 * input 1, uploads the bitmap to GL on first use, and passes both textures to the base filter,
 * bitmap first.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;

public class BitmapTextureInput extends GlFilter {
    private int textureId;
    private Bitmap bitmap;

    public BitmapTextureInput(Context context, int resId) {
        super(2);
        bitmap = BitmapLoader.getInstance().decode(context, resId, Bitmap.Config.RGB_565);
    }

    @Override
    protected String getFragmentShader() {
        return ShaderSource.load("");
    }

    @Override
    public void destroy() {
        super.destroy();
        if (textureId != 0) {
            GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
            // Set back to 0 so that a later frame uploads the bitmap again.
            textureId = 0;
        }
    }

    @Override
    public void newTextureReady(int inputTextureId, Texture source, boolean newData) {
        // The source goes to input 0 and the bitmap texture of this filter to input 1.
        if (filterLocations.size() < 2 || !source.equals(filterLocations.get(0))) {
            clearRegisteredFilterLocations();
            addTarget(source, 0);
            addTarget(this, 1);
        }
        if (textureId == 0) {
            textureId = GlUtils.bitmapToTexture(bitmap);
        }
        super.newTextureReady(textureId, this, newData);
        super.newTextureReady(inputTextureId, source, newData);
    }
}
