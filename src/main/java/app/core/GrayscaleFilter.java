package app.core;

/**
 * Cartoon stage: the picture in grey, for the edge search.
 */
public class GrayscaleFilter extends SizeAwareFilter {
}
