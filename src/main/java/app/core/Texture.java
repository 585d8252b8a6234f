package app.core;

import java.util.ArrayList;
import java.util.List;

import project.android.imageprocessing.b_2;

/**
 * A renderer with an output texture: each frame it sets itself up once, uploads its values, draws,
 * and hands its texture to every target. Destroying it frees what it set up; it sets itself up
 * again at its next frame.
 */
public abstract class Texture extends b_2 {
    protected int textureId;
    protected int programHandle;
    private final List<TextureReadyListener> targets = new ArrayList<>();
    private boolean initialized;
    private boolean dirty;

    public void addTarget(TextureReadyListener target) {
        if (!targets.contains(target)) {
            targets.add(target);
        }
    }

    public void removeTarget(TextureReadyListener target) {
        targets.remove(target);
    }

    public void markAsDirty() {
        dirty = true;
    }

    protected void setWidth(int width) {
        b(width);
    }

    protected void setHeight(int height) {
        a(height);
    }

    protected String getShaderSource() {
        return "";
    }

    protected String getFragmentShader() {
        return getShaderSource();
    }

    protected void onInit() {
    }

    /**
     * Sets up the output texture's storage.
     */
    protected void allocateTexture() {
    }

    protected void onPreDraw() {
    }

    protected void drawFrame() {
        super.f();
    }

    @Override
    protected void f() {
        if (!initialized) {
            allocateTexture();
            onInit();
            initialized = true;
        }
        onPreDraw();
        drawFrame();
        boolean newData = dirty;
        dirty = false;
        for (TextureReadyListener target : new ArrayList<>(targets)) {
            target.newTextureReady(textureId, this, newData);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        initialized = false;
    }
}
