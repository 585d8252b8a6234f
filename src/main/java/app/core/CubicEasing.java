/*
 * Cubic easing curves that map elapsed time t out of duration d to a value moving from b by a
 * change of c.
 */
package app.core;

public class CubicEasing implements EasingFunctions {
    public CubicEasing() {
    }

    /**
     * Example: elapsedTime=1, duration=2, startValue=10, change=8 gives 8*0.125+10=11.
     */
    @Override
    public double easeIn(double elapsedTime, double startValue, double change, double duration) {
        return change * (elapsedTime /= duration) * elapsedTime * elapsedTime + startValue;
    }

    @Override
    public double easeInOut(double t, double b, double c, double d) {
        // With t=1, d=2, b=10 and c=8, t becomes 1, so the second branch gives 4*(-1+2)+10=14, the
        // halfway value.
        return (t /= d / 2.0D) < 1.0D ? c / 2.0D * t * t * t + b : c / 2.0D * ((t -= 2.0D) * t * t + 2.0D) + b;
    }

    @Override
    public double easeOut(double t, double b, double c, double d) {
        // With t=1, d=2, b=10 and c=8, t becomes -0.5, giving 8*0.875+10=17.
        return c * ((t = t / d - 1.0D) * t * t + 1.0D) + b;
    }
}
