package lib.almanac.core;

import static org.junit.Assert.assertEquals;

import com.nlf.calendar.util.LunarUtil;

import java.util.TimeZone;

import org.junit.Test;

import util.calc.DateUtils;
import util.calc.HolidayUtils;

public class AlmanacTest {

    /** The almanac's hours of 2024-02-10: the 23:00-00:59 slot is sampled at 00:00; the hour list highlights it from the clock. */
    @Test
    public void midnightIsInTheZiSlot() {
        LunarCalendar slot = LunarCalendar.fromDate(DateUtils.parseDate("2024-2-10 00:00", "yyyy-MM-dd HH:mm"));
        assertEquals(LunarUtil.convertTime("23:30"), slot.getHourZhi());
        assertEquals("甲子", slot.getHourGanZhi() + slot.getHourZhi());
    }

    /** The library's own fromDate reads a Date as China time; the screens mean the device's clock. */
    @Test
    public void eveningOfNewYearsEveStaysOnNewYearsEve() {
        TimeZone saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            LunarCalendar eve = LunarCalendar.fromDate(DateUtils.parseDate("2024-2-9 20:00", "yyyy-MM-dd HH:mm"));
            assertEquals("腊三十", eve.getLunarMonth() + eve.getLunarDay());
            assertEquals("戌", eve.getHourZhi());
        } finally {
            TimeZone.setDefault(saved);
        }
    }

    /** The date picker's festival suffix; Mother's Day 2024 fell on 12 May, 护士节's date. */
    @Test
    public void festivalSuffix() {
        assertEquals("春节", HolidayUtils.getFestival(2024, 2, 10));
        assertEquals("母亲节", HolidayUtils.getFestival(2024, 5, 12));
        assertEquals("护士节", HolidayUtils.getFestival(2023, 5, 12));
    }
}
