package app.core;

/**
 * Cartoon stage: plain edge lines of the given radius and strength.
 */
public class SimpleEdgeFilter extends SizeAwareFilter {
    private final int radius;
    private final float strength;

    public SimpleEdgeFilter(int radius, float strength) {
        this.radius = radius;
        this.strength = strength;
    }
}
