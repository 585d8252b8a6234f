package base.core.gl.effects;

import app.core.SizeAwareFilter;

/**
 * Stand-in for the GL effects library's edge filter (library not served; no GPU here, and the shader
 * texts are empty): it keeps its settings and hands its input on.
 */
public class EdgeFilter extends SizeAwareFilter {
    private final int passes;
    private final float threshold;
    private final float softness;

    public EdgeFilter(int passes, float threshold, float softness) {
        this.passes = passes;
        this.threshold = threshold;
        this.softness = softness;
    }
}
