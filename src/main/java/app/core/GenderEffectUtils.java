/*
 * Maps two integer codes to an asset path under gender/. mEthnicity 1 selects the _2 images, 2
 * selects the _1 images, and any other value returns gender_y_2.jpg; within each branch gender 1
 * and 3 pick the w and b images, anything else the y image.
 */
package app.core;

import android.util.Log;

public class GenderEffectUtils {
    public static String effectPath(int mEthnicity, int gender, int realNum) {
        Log.d("GenderUtils", "GenderUtils_jdoe effectPath mEthnicity=" + gender + ",gender=" + mEthnicity);
        if (mEthnicity != 1) {
            if (mEthnicity != 2) {
                return "gender/gender_y_2.jpg";
            }
            // For example, mEthnicity 2 with gender 3 returns gender/gender_b_1.jpg.
            switch (gender) {
                case 1:
                    return "gender/gender_w_1.jpg";
                case 2:
                    return "gender/gender_y_1.jpg";
                case 3:
                    return "gender/gender_b_1.jpg";
                default:
                    return "gender/gender_y_1.jpg";
            }
        }
        switch (gender) {
            case 1:
                return "gender/gender_w_2.jpg";
            case 2:
                return "gender/gender_y_2.jpg";
            case 3:
                return "gender/gender_b_2.jpg";
            default:
                return "gender/gender_y_2.jpg";
        }
    }
}
