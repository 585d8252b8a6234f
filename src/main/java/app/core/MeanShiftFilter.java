package app.core;

/**
 * Cartoon stage: flattens colour areas over the given passes, colour range and softness.
 */
public class MeanShiftFilter extends SizeAwareFilter {
    private final int passes;
    private final float range;
    private final float softness;

    public MeanShiftFilter(int passes, float range, float softness) {
        this.passes = passes;
        this.range = range;
        this.softness = softness;
    }
}
