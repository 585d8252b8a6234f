package android.support.v4.app;

/**
 * Stand-in for the support library's Fragment: arouter-compiler looks this type up while it builds
 * the route tables, and the app itself uses androidx fragments only.
 */
public class Fragment {
}
