package app.core;

/**
 * Cartoon stage: turns the edge lines into a mask for the mix.
 */
public class MaskFilter extends SizeAwareFilter {
}
