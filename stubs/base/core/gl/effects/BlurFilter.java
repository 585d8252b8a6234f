package base.core.gl.effects;

import app.core.SizeAwareFilter;

/**
 * Stand-in for the GL effects library's blur filter (library not served; no GPU here, and the shader
 * texts are empty): it keeps its settings and hands its input on.
 */
public class BlurFilter extends SizeAwareFilter {
    private final int radius;
    private final float strength;

    public BlurFilter(int radius, float strength) {
        this.radius = radius;
        this.strength = strength;
    }
}
