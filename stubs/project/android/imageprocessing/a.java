package project.android.imageprocessing;

/**
 * Stand-in for the image-processing library (AndroidFastImageProcessing, not served): what a
 * renderer needs to know of the pipeline that draws it, the size of its surface.
 */
public interface a {
    int getWidth();

    int getHeight();
}
