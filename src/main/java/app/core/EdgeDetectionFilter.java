package app.core;

/**
 * Cartoon stage: finds the edges over the given passes, threshold and softness.
 */
public class EdgeDetectionFilter extends SizeAwareFilter {
    private final int passes;
    private final float threshold;
    private final float softness;

    public EdgeDetectionFilter(int passes, float threshold, float softness) {
        this.passes = passes;
        this.threshold = threshold;
        this.softness = softness;
    }
}
