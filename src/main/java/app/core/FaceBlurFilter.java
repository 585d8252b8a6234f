/*
 * Extends GlFilter with four more shader uniforms: a float sigma and three four-component face
 * colors. getUniformLocations looks up the locations after the base lookups and caches them.
 * uploadUniforms later sends the current field values to those cached locations, so the lookup has
 * to run before any upload. The setters only change fields, and new values reach the shader on the
 * next upload.
 */
package app.core;

import android.opengl.GLES20;

public class FaceBlurFilter extends GlFilter {

  /**
   * Each color starts as four zeros and is uploaded as-is until setFaceColor replaces it.
   */
  private float[] face0Color = new float[4];
  private float[] face1Color = new float[4];
  private float[] face2Color = new float[4];

  private float sigma;

  private int sigmaLocation;
  private int face0Location;
  private int face1Location;
  private int face2Location;

  public FaceBlurFilter() {
    super(2);
  }

  public float getSigma() {
    return sigma;
  }

  public void setSigma(float sigma) {
    this.sigma = sigma;
  }

  @Override
  protected String getShaderSource() {
    return StringDecoder.decode("");
  }

  @Override
  protected void drawFrame() {
    System.currentTimeMillis();
    super.drawFrame();
    System.currentTimeMillis();
  }

  @Override
  protected void getUniformLocations() {
    super.getUniformLocations();

    sigmaLocation = GLES20.glGetUniformLocation(program, "u_Sigma");
    face0Location = GLES20.glGetUniformLocation(program, "u_Face0");
    face1Location = GLES20.glGetUniformLocation(program, "u_Face1");
    face2Location = GLES20.glGetUniformLocation(program, "u_Face2");
  }

  @Override
  protected void uploadUniforms() {
    // The base uniforms are sent first, then sigma and the three colors, read from the fields at
    // this moment.
    super.uploadUniforms();
    GLES20.glUniform1f(sigmaLocation, sigma);
    GLES20.glUniform4f(face0Location, face0Color[0], face0Color[1], face0Color[2], face0Color[3]);
    GLES20.glUniform4f(face1Location, face1Color[0], face1Color[1], face1Color[2], face1Color[3]);
    GLES20.glUniform4f(face2Location, face2Color[0], face2Color[1], face2Color[2], face2Color[3]);
  }

  /**
   * Keeps a reference to the caller's array, so later edits to it appear in the next upload. An id
   * that matches none of the three constants is ignored.
   */
  public void setFaceColor(String faceid, float color[]) {
    if (faceid.equals(UniformNames.FACE0)) {
      face0Color = color;
      return;
    }

    if (faceid.equals(UniformNames.FACE1)) {
      face1Color = color;
      return;
    }

    if (faceid.equals(UniformNames.FACE2)) {
      face2Color = color;
      return;
    }
  }
}
