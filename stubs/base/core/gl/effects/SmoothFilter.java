package base.core.gl.effects;

import app.core.SizeAwareFilter;

/**
 * Stand-in for the GL effects library's smoothing filter (library not served; no GPU here, and the shader
 * texts are empty): it keeps its settings and hands its input on.
 */
public class SmoothFilter extends SizeAwareFilter {
    private final float strength;

    public SmoothFilter(float strength) {
        this.strength = strength;
    }
}
