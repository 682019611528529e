package app.config.holiday;

import java.util.Calendar;

public class CalendarDateUtils {
    /** Today on the device's clock: {year, month 1-12, day, weekday 0 = Sunday .. 6}. */
    public static int[] getToday() {
        Calendar c = Calendar.getInstance();
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.DAY_OF_WEEK) - 1};
    }
}
