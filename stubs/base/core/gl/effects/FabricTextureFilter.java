package base.core.gl.effects;

import android.content.Context;

import app.core.BitmapTextureInput;

/**
 * Stand-in for the GL effects library's fabric texture filter (library not served; no GPU here, and the shader
 * texts are empty): it takes its texture picture as its second input and hands its input on.
 */
public class FabricTextureFilter extends BitmapTextureInput {
    private final int grain;

    public FabricTextureFilter(Context context, int resId, int grain) {
        super(context, resId);
        this.grain = grain;
    }
}
