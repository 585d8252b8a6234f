package app.core;

/**
 * Cartoon stage: edge lines of the given width.
 */
public class LineEdgeFilter extends SizeAwareFilter {
    private final float lineSize;

    public LineEdgeFilter(float lineSize) {
        this.lineSize = lineSize;
    }
}
