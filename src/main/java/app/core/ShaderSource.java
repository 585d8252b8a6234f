package app.core;

/**
 * Shader text as the filters give it (the texts are empty in this copy).
 */
public class ShaderSource {
    public static String load(String source) {
        return source;
    }
}
