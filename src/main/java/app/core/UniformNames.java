package app.core;

/**
 * Names of the filters' parameters, as their shaders name them. The cartoon stage has one, its
 * sigma, which the effects set as their radius or cartoon strength.
 */
public class UniformNames {
    public static final String SIGMA = "u_Sigma";
    public static final String RADIUS = SIGMA;
    public static final String CARTOON_STRENGTH = SIGMA;
    public static final String SCALE = "u_Scale";
    public static final String OFFSET = "u_Offset";
    public static final String INTENSITY = "u_Intensity";
    public static final String TONE_LEVEL = "u_ToneLevel";
    public static final String TONE_BALANCE = "u_ToneBalance";
    public static final String TONE_GAIN = "u_ToneGain";
    public static final String BRIGHTNESS = "u_Brightness";
    public static final String CONTRAST = "u_Contrast";
    public static final String SATURATION = "u_Saturation";
    public static final String FACE0 = "u_Face0";
    public static final String FACE1 = "u_Face1";
    public static final String FACE2 = "u_Face2";
}
