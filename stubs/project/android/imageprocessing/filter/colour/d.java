package project.android.imageprocessing.filter.colour;

import app.core.SizeAwareFilter;

/**
 * Stand-in for one of the image-processing library's colour filters, with its strength (library
 * not served; no GPU here): it hands its input on.
 */
public class d extends SizeAwareFilter {
    private final float strength;

    public d(float strength) {
        this.strength = strength;
    }
}
