package app.core;

/**
 * Easing curves, each taking four double parameters.
 */
public interface EasingFunctions {
    double easeIn(double d, double d2, double d3, double d4);

    double easeInOut(double d, double d2, double d3, double d4);

    double easeOut(double d, double d2, double d3, double d4);
}
