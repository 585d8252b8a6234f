/*
 * Contract for three easing curves, each mapping four double arguments to a double.
 */
package app.core;

public interface EasingFunctions {
    double easeIn(double t, double b, double c, double d);

    double easeInOut(double t, double b, double c, double d);

    double easeOut(double t, double b, double c, double d);
}
