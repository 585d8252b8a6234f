/*
 * Keeps tone values by uniform name in a map; the contrast and brightness setters go through
 * setParameter, and getParameter reads the values back.
 */
package app.core;

import java.util.HashMap;
import java.util.Map;

/**
 * Cartoon stage: brightness, contrast and saturation.
 */
public class ToneAdjustFilter extends SizeAwareFilter {
    private final Map<String, Float> parameters = new HashMap<>();

    public void setContrast(float contrast) {
        setParameter(UniformNames.CONTRAST, contrast);
    }

    public void setBrightness(float brightness) {
        setParameter(UniformNames.BRIGHTNESS, brightness);
    }

    public void setParameter(String name, float value) {
        parameters.put(name, value);
    }

    public float getParameter(String name) {
        Float value = parameters.get(name);
        // A name never set reads as 0 instead of null; setting a name again replaces its earlier
        // value.
        return value == null ? 0 : value;
    }
}
