package project.android.imageprocessing;

import android.graphics.Bitmap;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the image-processing library's base renderer (library not served; there is no GPU
 * here and the code's shader texts are empty). A texture is a picture kept under an id (as long
 * as its owner keeps the picture); drawing a frame draws nothing, so a renderer's output is its
 * input texture, handed on unchanged.
 */
public abstract class b_2 {
    private static final Map<Integer, WeakReference<Bitmap>> textures = new HashMap<>();
    private static int lastTexture;

    /** The input texture. */
    protected int j;
    private int width;
    private int height;

    /**
     * Keeps the picture as a new texture and returns its id (never 0).
     */
    public static synchronized int loadTexture(Bitmap bitmap) {
        textures.put(++lastTexture, new WeakReference<>(bitmap));
        return lastTexture;
    }

    /**
     * The picture of a texture, or null for an unknown id.
     */
    public static synchronized Bitmap readTexture(int texture) {
        WeakReference<Bitmap> bitmap = textures.get(texture);
        return bitmap == null ? null : bitmap.get();
    }

    public static synchronized void deleteTexture(int texture) {
        textures.remove(texture);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    protected void b(int width) {
        this.width = width;
    }

    protected void a(int height) {
        this.height = height;
    }

    /**
     * Size of the frame buffer drawn into; there is none here.
     */
    public void setRenderSize(int renderWidth, int renderHeight) {
    }

    public void onDrawFrame() {
        f();
    }

    /**
     * Draws the frame: nothing to draw without a GPU.
     */
    protected void f() {
    }

    public void destroy() {
    }
}
