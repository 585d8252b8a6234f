package app.core;

import android.graphics.Bitmap;

import project.android.imageprocessing.b_2;

/**
 * Moves pictures into and out of the renderer's textures.
 */
public class GlUtils {
    public static int bitmapToTexture(Bitmap bitmap) {
        return b_2.loadTexture(bitmap);
    }

    public static Bitmap textureToBitmap(int texture) {
        return b_2.readTexture(texture);
    }

    public static void deleteTexture(int texture) {
        b_2.deleteTexture(texture);
    }
}
