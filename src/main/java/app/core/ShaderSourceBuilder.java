package app.core;

/**
 * Shader text as the filters give it (the texts are empty in this copy).
 */
public class ShaderSourceBuilder {
    public static String build(String source) {
        return source;
    }
}
