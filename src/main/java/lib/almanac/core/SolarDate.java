package lib.almanac.core;

import com.nlf.calendar.Solar;

import java.util.Calendar;
import java.util.Date;

/** The solar (Gregorian) side of a date, on the device's clock. */
public class SolarDate {
    private final Calendar calendar = Calendar.getInstance();

    private SolarDate(Date date) {
        calendar.setTime(date);
    }

    public static SolarDate from(Date date) {
        return new SolarDate(date);
    }

    public int getYear() { return calendar.get(Calendar.YEAR); }
    public int getMonth() { return calendar.get(Calendar.MONTH) + 1; }
    public int getDay() { return calendar.get(Calendar.DAY_OF_MONTH); }

    /** 0 = Sunday .. 6 = Saturday, and its name 日, 一 .. 六. */
    public int getWeekday() { return calendar.get(Calendar.DAY_OF_WEEK) - 1; }
    public String getWeekdayName() { return Solar.fromCalendar(calendar).getWeekInChinese(); }
}
