package base.core.gl.effects;

import app.core.GlFilter;

/**
 * Stand-in for the GL effects library's mix filter of two inputs (library not served; no GPU here, and
 * the shader texts are empty): it hands its input at location 0 on.
 */
public class MixFilter extends GlFilter {
    public MixFilter() {
        super(2);
    }
}
