package base.core.gl.effects;

import app.core.SizeAwareFilter;

/**
 * Stand-in for the GL effects library's level filter (library not served; no GPU here, and the shader
 * texts are empty): it keeps its settings and hands its input on.
 */
public class LevelFilter extends SizeAwareFilter {
    private final float exposure;
    private final int radius;

    public LevelFilter(float exposure, int radius) {
        this.exposure = exposure;
        this.radius = radius;
    }
}
