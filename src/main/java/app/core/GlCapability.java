package app.core;

/**
 * What the GL of the device offers: the features of the fuller cartoon graph (the editor turns
 * them on), and GLES 3.
 */
public class GlCapability {
    public static boolean supported;
    public static boolean supportsGles3;
}
