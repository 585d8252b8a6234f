package app.core;

/**
 * Cartoon stage: a gaussian blur of the given radius after an exposure change.
 */
public class GaussianBlurFilter extends SizeAwareFilter {
    private final float exposure;
    private final int radius;

    public GaussianBlurFilter(float exposure, int radius) {
        this.exposure = exposure;
        this.radius = radius;
    }
}
