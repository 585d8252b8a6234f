package base.core.gl.effects;

import java.util.HashMap;
import java.util.Map;

import app.core.SizeAwareFilter;
import app.core.UniformNames;

/**
 * Stand-in for the GL effects library's tone filter (library not served; no GPU here, and the
 * shader texts are empty): it keeps its settings by name and hands its input on.
 */
public class ToneFilter extends SizeAwareFilter {
    private final Map<String, Float> parameters = new HashMap<>();

    public void setScale(float scale) {
        setParameter(UniformNames.SCALE, scale);
    }

    public void setOffset(float offset) {
        setParameter(UniformNames.OFFSET, offset);
    }

    public void setGain(float gain) {
        setParameter(UniformNames.TONE_GAIN, gain);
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
