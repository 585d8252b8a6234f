/*
 * Renderer tied to a source: its setup sizes output to the source image, and each ready texture
 * causes an immediate draw.
 */
package app.core;

import project.android.imageprocessing.a;
import project.android.imageprocessing.b_2;

public class TextureSizedRenderer extends b_2 implements TextureReadyListener {

  private a sourceImage;

  public TextureSizedRenderer(a source) {
    sourceImage = source;
  }

  @Override
  protected void f() {
    setRenderSize(sourceImage.getWidth(), sourceImage.getHeight());
    super.f();
  }

  @Override
  public void newTextureReady(int textureId, Texture texture, boolean newData) {
    // The incoming texture's id and dimensions are stored before drawing, so this frame renders
    // that texture.
    this.j = textureId;
    b(texture.getWidth());
    a(texture.getHeight());
    onDrawFrame();
  }
}
