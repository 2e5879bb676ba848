package britera.mmca.daikuan.util;

import java.util.Calendar;

public class DateDiffUtil {

    /**
     * Whole calendar days from the day of millis to today: positive when past, 0 today.
     */
    public static float daysSince(long millis) {
        // Rounded, so a 23- or 25-hour daylight-saving day still counts as one.
        return Math.round((startOfDay(System.currentTimeMillis()) - startOfDay(millis)) / 86400000d);
    }

    private static long startOfDay(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }
}
