package app.core;

/**
 * Asset paths of the baby templates, one picture per ethnicity (1 white, 2 asian, 3 black, the
 * codes BabyFaceppModel stores) and gender (1 boy, 2 girl).
 */
public class EffectAssetPaths {

    public static String effectPath(int ethnicity, int gender) {
        String race = ethnicity == 1 ? "white" : ethnicity == 3 ? "black" : "asian";
        return "baby/" + (gender == 2 ? "female_" : "male_") + race + ".jpg";
    }
}
