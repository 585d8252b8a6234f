package app.core.aging.effect;

/**
 * Asset paths of the aging effect pictures (assets/aging/effect/): one per gender (1 male,
 * 2 female), ethnicity (1 white, 2 asian, 3 black) and age level (1 forty, 2 sixty, 3 eighty).
 * Level 0 merges no effect picture (the face is merged with itself); it names level 1's picture,
 * so the copy made before every merge still finds a file.
 */
public class AgingEffectPaths {
    private static final String[] GENDERS = {"male", "female"};
    private static final String[] ETHNICITIES = {"white", "asian", "black"};

    public static String effectPath(int gender, int ethnicity, int level) {
        return "aging/effect/" + GENDERS[gender - 1] + "_" + ETHNICITIES[ethnicity - 1] + "_"
                + Math.max(1, level) + ".jpg";
    }
}
