/*
 * Concrete size-aware filter whose shader comes from ShaderSourceBuilder given an empty string.
 */
package app.core;

public class DefaultGlFilter extends SizeAwareFilter {

    @Override
    protected String getShaderSource() {
        return ShaderSourceBuilder.build("");
    }

}
