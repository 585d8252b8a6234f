package app.core;

import java.util.Calendar;

/**
 * Date helpers.
 */
public class TimeUtils {
    /**
     * Whether the given time in milliseconds falls on the current local day.
     */
    public static boolean isToday(long time) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        return now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR);
    }
}
