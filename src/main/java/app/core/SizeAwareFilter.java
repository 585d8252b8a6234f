/*
 * Texture filter that passes its width and height to the shader's u_Size uniform before each draw,
 * and redraws whenever a source texture reports a new frame.
 */
package app.core;

import android.opengl.GLES20;

public abstract class SizeAwareFilter extends Texture
        implements TextureReadyListener {

    private int sizeLocation;

    @Override
    protected void onInit() {
        super.onInit();
        // Looked up once after the program is built; onPreDraw relies on this location.
        sizeLocation = GLES20.glGetUniformLocation(programHandle, "u_Size");
    }

    @Override
    protected void onPreDraw() {
        super.onPreDraw();
        GLES20.glUniform2f(sizeLocation, getWidth(), getHeight());
    }


    @Override
    public void newTextureReady(int textureId, Texture source, boolean isNew) {
        // Adopts the source's texture id and size before drawing, so u_Size matches the source; a
        // new texture first marks the filter dirty.
        if (isNew) {
            markAsDirty();
        }
        this.textureId = textureId;
        setWidth(source.getWidth());
        setHeight(source.getHeight());
        onDrawFrame();
    }

    public float getFloatParam(String name) {
        // Returns 0 for every name.
        return 0.0f;
    }
}
