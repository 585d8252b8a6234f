package project.android.imageprocessing.filter.colour;

import app.core.SizeAwareFilter;

/**
 * Stand-in for one of the image-processing library's colour filters, with its intensity (library
 * not served; no GPU here): it hands its input on.
 */
public class e extends SizeAwareFilter {
    private float intensity;

    public e(float intensity) {
        this.intensity = intensity;
    }

    public float v() {
        return intensity;
    }

    public void a(float intensity) {
        this.intensity = intensity;
    }
}
