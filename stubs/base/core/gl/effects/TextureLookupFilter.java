package base.core.gl.effects;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import app.core.BitmapTextureInput;

/**
 * Stand-in for the GL effects library's colour lookup filter (library not served; no GPU here,
 * and the shader texts are empty): it takes its lookup picture as its second input, keeps its
 * shift and settings and hands its input on.
 */
public class TextureLookupFilter extends BitmapTextureInput {
    private final Map<String, Float> parameters = new HashMap<>();
    private float shift;

    public TextureLookupFilter(Context context, int resId) {
        super(context, resId);
    }

    public void setShift(float shift) {
        this.shift = shift;
    }

    public void setParameter(String name, float value) {
        parameters.put(name, value);
    }

    @Override
    public float getFloatParam(String name) {
        Float value = parameters.get(name);
        return value == null ? 0 : value;
    }
}
