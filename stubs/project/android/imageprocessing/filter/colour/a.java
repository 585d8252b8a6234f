package project.android.imageprocessing.filter.colour;

import app.core.SizeAwareFilter;

/**
 * Stand-in for one of the image-processing library's colour filters (library not served; no GPU
 * here): it hands its input on.
 */
public class a extends SizeAwareFilter {
}
