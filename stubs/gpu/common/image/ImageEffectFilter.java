package gpu.common.image;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import app.core.SizeAwareFilter;

/**
 * Stand-in for the GPU image library's effect filter (library not served; no GPU here, and the
 * shader texts are empty): it keeps its settings by name and hands its input on.
 */
public class ImageEffectFilter extends SizeAwareFilter {
    private final Map<String, Float> parameters = new HashMap<>();
    private final Map<String, float[]> arrayParameters = new HashMap<>();

    public ImageEffectFilter(Context context) {
    }

    public void setParameter(String name, float value) {
        parameters.put(name, value);
    }

    public void setParameterArray(String name, float[] value) {
        arrayParameters.put(name, value);
    }

    @Override
    public float getFloatParam(String name) {
        Float value = parameters.get(name);
        return value == null ? 0 : value;
    }
}
