package base.core.gl.effects;

import android.content.Context;

import app.core.BitmapTextureInput;

/**
 * Stand-in for the GL effects library's sketch texture filter (library not served; no GPU here, and the shader
 * texts are empty): it takes its texture picture as its second input and hands its input on.
 */
public class SketchTextureFilter extends BitmapTextureInput {
    public SketchTextureFilter(Context context, int resId) {
        super(context, resId);
    }
}
