/*
 * Keeps the tone stage's settings in a map keyed by uniform name; setStrength and setLevel are
 * shorthands that store under the gain and level names.
 */
package app.core;

import java.util.HashMap;
import java.util.Map;

/**
 * Cartoon stage: tone by level, balance and gain (its strength).
 */
public class ToneFilter extends SizeAwareFilter {
    private final Map<String, Float> parameters = new HashMap<>();

    public void setStrength(float strength) {
        setParameter(UniformNames.TONE_GAIN, strength);
    }

    public void setLevel(float level) {
        setParameter(UniformNames.TONE_LEVEL, level);
    }

    public void setParameter(String name, float value) {
        parameters.put(name, value);
    }

    public float getParameter(String name) {
        Float value = parameters.get(name);
        // A name never set reads as 0, so getParameter(TONE_BALANCE) is 0 until something sets it.
        return value == null ? 0 : value;
    }
}
