/*
 * Callback told the texture id, its source Texture, and whether the data is new.
 */
package app.core;

public interface TextureReadyListener {
    void newTextureReady(int textureId, Texture source, boolean newData);
}
