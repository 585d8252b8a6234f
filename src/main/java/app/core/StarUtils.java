/*
 * Converts zodiac signs between several forms: enum names become display beans built from drawable
 * and string resources, names become StarType values, month and day or yyyy-MM-dd text become
 * StarType values, and names become StarInfoBean objects read with Gson from JSON assets.
 * Unmatched input yields a default rather than an error: Aries for unknown names, Capricorn for
 * unparsable date text, and null for missing or malformed JSON. Every date-based lookup goes
 * through getStarType(int, int), which the String overload calls both on success and on its
 * fallback. The shared date formatter is the only state.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;

import com.app.utils.AssetReader;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.melrario.module_star.R;
import com.melrario.module_star.data.StarType;
import com.melrario.module_star.data.bean.SelectStarItemBean;
import com.melrario.module_star.data.bean.StarInfoBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class StarUtils {
    /**
     * Shared by every call to getStarType(String). SimpleDateFormat is lenient by default, so an
     * out-of-range day such as month 2 day 30 rolls over into the next month instead of failing to
     * parse.
     */
    final static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");


    /**
     * Compares selectStar case-sensitively against StarType enum names and builds the bean from
     * that sign's drawable plus its name and date string resources, which needs a Context that can
     * supply Resources.
     */
    public static SelectStarItemBean getStarBeanByName(Context context, String selectStar) {
        if (TextUtils.isEmpty(selectStar)) {
            // Empty or null input gives Aries, the same result as the unmatched-name fallback at
            // the end.
            return new SelectStarItemBean(R.drawable.ic_aries_samll,
                    context.getResources().getString(R.string.star_aries_name_lower),
                    context.getResources().getString(R.string.star_aries_date));
        } else if (selectStar.equals(StarType.Aries.name())) {
            return new SelectStarItemBean(R.drawable.ic_aries_samll,
                    context.getResources().getString(R.string.star_aries_name_lower),
                    context.getResources().getString(R.string.star_aries_date));
        } else if (selectStar.equals(StarType.Taurus.name())) {
            return new SelectStarItemBean(R.drawable.ic_taurus_samll,
                    context.getResources().getString(R.string.star_taurus_name_lower),
                    context.getResources().getString(R.string.star_taurus_date));
        } else if (selectStar.equals(StarType.Gemini.name())) {
            return new SelectStarItemBean(R.drawable.ic_gemini_samll,
                    context.getResources().getString(R.string.star_gemini_name_lower),
                    context.getResources().getString(R.string.star_gemini_date));
        } else if (selectStar.equals(StarType.Cancer.name())) {
            return new SelectStarItemBean(R.drawable.ic_cancer_samll,
                    context.getResources().getString(R.string.star_cancer_name_lower),
                    context.getResources().getString(R.string.star_cancer_date));
        } else if (selectStar.equals(StarType.Leo.name())) {
            return new SelectStarItemBean(R.drawable.ic_leo_samll,
                    context.getResources().getString(R.string.star_leo_name_lower),
                    context.getResources().getString(R.string.star_leo_date));
        } else if (selectStar.equals(StarType.Virgo.name())) {
            return new SelectStarItemBean(R.drawable.ic_virgo_samll,
                    context.getResources().getString(R.string.star_virgo_name_lower),
                    context.getResources().getString(R.string.star_virgo_date));
        } else if (selectStar.equals(StarType.Libra.name())) {
            return new SelectStarItemBean(R.drawable.ic_libra_samll,
                    context.getResources().getString(R.string.star_libra_name_lower),
                    context.getResources().getString(R.string.star_libra_date));
        } else if (selectStar.equals(StarType.Scorpio.name())) {
            return new SelectStarItemBean(R.drawable.ic_scorpio_samll,
                    context.getResources().getString(R.string.star_scorpio_name_lower),
                    context.getResources().getString(R.string.star_scorpio_date));
        } else if (selectStar.equals(StarType.Sagittarius.name())) {
            return new SelectStarItemBean(R.drawable.ic_sagittarius_samll,
                    context.getResources().getString(R.string.star_sagittarius_name_lower),
                    context.getResources().getString(R.string.star_sagittarius_date));
        } else if (selectStar.equals(StarType.Capricorn.name())) {
            return new SelectStarItemBean(R.drawable.ic_capriconrn_samll,
                    context.getResources().getString(R.string.star_capricorn_name_lower),
                    context.getResources().getString(R.string.star_capricorn_date));
        } else if (selectStar.equals(StarType.Aquarius.name())) {
            return new SelectStarItemBean(R.drawable.ic_aquariusa_samll,
                    context.getResources().getString(R.string.star_aquarius_name_lower),
                    context.getResources().getString(R.string.star_aquarius_date));
        } else if (selectStar.equals(StarType.Pisces.name())) {
            return new SelectStarItemBean(R.drawable.ic_pisces_samll,
                    context.getResources().getString(R.string.star_pisces_name_lower),
                    context.getResources().getString(R.string.star_pisces_date));
        }
        // Reached for any name that matches no enum constant, including a different case such as
        // "aries", so callers cannot tell an unknown name apart from Aries.
        return new SelectStarItemBean(R.drawable.ic_aries_samll,
                context.getResources().getString(R.string.star_aries_name_lower),
                context.getResources().getString(R.string.star_aries_date));

    }

    /**
     * Tries a locale-specific asset first and then a locale-neutral one. With default language fr
     * and selectStar Leo, it reads zodiacInfos/fr/Leo.json and then zodiacInfos/Leo.json.
     */
    public static StarInfoBean getStarInfoBeanByName(Context context, String selectStar) {
        StarInfoBean starInfoBean = null;
        String path = "zodiacInfos/" + Locale.getDefault().getLanguage() + "/" + selectStar + ".json";
        String json = AssetReader.readAssets2String(context, path);
        // A null or empty read triggers the second path, so a language without its own folder
        // still gets the shared file.
        if (TextUtils.isEmpty(json)) {
            path = "zodiacInfos/" + selectStar + ".json";
            json = AssetReader.readAssets2String(context, path);
        }

        if (TextUtils.isEmpty(json)) {
            return null;
        } else {

            // Malformed JSON is printed and swallowed, leaving starInfoBean null, so callers get
            // null both for a missing asset and for an unreadable one.
            try {
                Gson gson = new Gson();
                starInfoBean = gson.fromJson(json, StarInfoBean.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        return starInfoBean;
    }


    /**
     * Parses yyyy-MM-dd text and delegates to the month/day overload; the year plays no part in
     * the result.
     */
    public static StarType getStarType(String date) {
        try {
            Date d = dateFormat.parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(d);
            // Calendar.MONTH counts from zero, so adding 1 gives the 1 to 12 range the overload
            // expects; March becomes 3.
            return getStarType(calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Unparsable text is treated as month 1 day 1, which the overload maps to Capricorn.
        return getStarType(1, 1);
    }


    /**
     * Uses the same case-sensitive matching as getStarBeanByName; empty, null and unmatched names
     * all return Aries.
     */
    public static StarType getStarTypeByName(String name) {
        if (TextUtils.isEmpty(name)) {
            return StarType.Aries;
        } else if (name.equals(StarType.Aries.name())) {
            return StarType.Aries;
        } else if (name.equals(StarType.Taurus.name())) {
            return StarType.Taurus;
        } else if (name.equals(StarType.Gemini.name())) {
            return StarType.Gemini;
        } else if (name.equals(StarType.Cancer.name())) {
            return StarType.Cancer;
        } else if (name.equals(StarType.Leo.name())) {
            return StarType.Leo;
        } else if (name.equals(StarType.Virgo.name())) {
            return StarType.Virgo;
        } else if (name.equals(StarType.Libra.name())) {
            return StarType.Libra;
        } else if (name.equals(StarType.Scorpio.name())) {
            return StarType.Scorpio;
        } else if (name.equals(StarType.Sagittarius.name())) {
            return StarType.Sagittarius;
        } else if (name.equals(StarType.Capricorn.name())) {
            return StarType.Capricorn;
        } else if (name.equals(StarType.Aquarius.name())) {
            return StarType.Aquarius;
        } else if (name.equals(StarType.Pisces.name())) {
            return StarType.Pisces;
        }
        return StarType.Aries;
    }


    /**
     * Picks three signs by index from values(), but returns the whole values() array whenever the
     * random picks cannot be used, so callers must not assume a length of three.
     */
    public static StarType[] getThreeRandomStar() {
        StarType[] starTypes = StarType.values();
        if (starTypes.length <= 3) {
            return starTypes;
        }
        // Any list shorter than three, or any index at or past the array length, falls back to the
        // full array in the checks below.
        List<Integer> randomNumList = RandomUtils.getRandomNumList(3, 0, starTypes.length);
        if (randomNumList.size() < 3) {
            return starTypes;
        } else {
            Integer first = randomNumList.get(0);
            Integer second = randomNumList.get(1);
            Integer thred = randomNumList.get(2);

            if (first < starTypes.length && second < starTypes.length && thred < starTypes.length)
                return new StarType[]{starTypes[first],
                        starTypes[second],
                        starTypes[thred],
                };
            else
                return starTypes;
        }
    }

    /**
     * Tests the sign ranges in calendar order and returns the first match. Each month is split at
     * a single cutoff, so every day value in months 1 to 12 matches some range, and day is not
     * checked against month length, so month 2 day 31 gives Pisces. Example: month 3 day 21 fails
     * the Aquarius and Pisces tests and matches Aries.
     */
    public static StarType getStarType(int month, int day) {
        if ((month == 1 && day >= 20) || (month == 2 && day <= 18)) {
            return StarType.Aquarius;
        }


        if ((month == 2 && day >= 19) || (month == 3 && day <= 20)) {
            return StarType.Pisces;
        }


        if ((month == 3 && day >= 21) || (month == 4 && day <= 19)) {
            return StarType.Aries;
        }


        if ((month == 4 && day >= 20) || (month == 5 && day <= 20)) {
            return StarType.Taurus;
        }


        if ((month == 5 && day >= 21) || (month == 6 && day <= 21)) {
            return StarType.Gemini;
        }


        if ((month == 6 && day >= 22) || (month == 7 && day <= 22)) {
            return StarType.Cancer;
        }

        if ((month == 7 && day >= 23) || (month == 8 && day <= 22)) {
            return StarType.Leo;
        }


        if ((month == 8 && day >= 23) || (month == 9 && day <= 22)) {
            return StarType.Virgo;
        }


        if ((month == 9 && day >= 23) || (month == 10 && day <= 23)) {
            return StarType.Libra;
        }


        if ((month == 10 && day >= 24) || (month == 11 && day <= 22)) {
            return StarType.Scorpio;
        }


        if ((month == 11 && day >= 23) || (month == 12 && day <= 21)) {
            return StarType.Sagittarius;
        }


        // Capricorn spans the year end, so it needs both a December clause and a January clause;
        // January days up to 19 land here.
        if ((month == 12 && day >= 22) || (month == 1 && day <= 19)) {
            return StarType.Capricorn;
        }


        // Reached only when month is outside 1 to 12, such as 0 or 13.
        return StarType.Aries;
    }

}
