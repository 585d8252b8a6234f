package app.core;

/**
 * Notified with an int, the ready Texture and a flag.
 */
public interface TextureReadyListener {
    void newTextureReady(int paramInt, Texture paramTexture, boolean paramBoolean);
}
