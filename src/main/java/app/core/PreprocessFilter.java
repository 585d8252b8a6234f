package app.core;

/**
 * Cartoon stage: evens the picture out before the edges are found, by exposure and smoothing radius.
 */
public class PreprocessFilter extends SizeAwareFilter {
    private final float exposure;
    private final int radius;

    public PreprocessFilter(float exposure, int radius) {
        this.exposure = exposure;
        this.radius = radius;
    }
}
