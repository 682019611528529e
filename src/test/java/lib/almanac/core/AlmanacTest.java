package lib.almanac.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.nlf.calendar.util.LunarUtil;

import java.util.TimeZone;

import org.junit.Test;

import app.config.util.ChineseNumberUtils;
import util.calc.DateUtils;
import util.calc.HolidayUtils;

public class AlmanacTest {

    /** The almanac page of 2024-02-10 (甲辰年正月初一) as BKAlmanacActivity builds it. */
    @Test
    public void almanacOfNewYearsDay2024() {
        assertArrayEquals(new String[]{"正月", "初一"}, HolidayUtils.getLunarText(2024, 2, 10));
        LunarCalendar day = LunarCalendar.fromDate(DateUtils.parseDate("2024-2-10", "yyyy-MM-dd"));
        assertEquals("甲辰 丙寅 甲辰 龙 六", day.getGanzhiYear() + " " + day.getGanzhiMonth() + " "
                + day.getGanzhiDay() + " " + day.getZodiac() + " " + day.getWeekName());
        assertEquals("四七二一", ChineseNumberUtils.toChinese(day.getLunarYear() + 2697));
        assertTrue(day.getDayYi().contains("嫁娶") && day.getDayJi().contains("入宅"));
        // The 23:00-00:59 slot is sampled at 00:00; the hour list highlights it from the clock.
        LunarCalendar slot = LunarCalendar.fromDate(DateUtils.parseDate("2024-2-10 00:00", "yyyy-MM-dd HH:mm"));
        assertEquals(LunarUtil.convertTime("23:30"), slot.getHourZhi());
        assertEquals("甲子", slot.getHourGanZhi() + slot.getHourZhi());
    }

    /** A lucky-day row (BKYJAdapter) for 2025-01-29, 乙巳年正月初一, a Wednesday. */
    @Test
    public void resultRowOfNewYearsDay2025() {
        java.util.Date date = DateUtils.parseDate("2025-1-29", "yyyy-MM-dd");
        LunarCalendar lunar = LunarCalendar.fromDate(date);
        assertEquals("正月初一 乙巳 蛇", lunar.getLunarMonth() + "月" + lunar.getLunarDay() + " "
                + lunar.getGanzhiYear() + " " + lunar.getZodiac());
        assertEquals("三", SolarDate.from(date).getWeekdayName());
        assertEquals(3, SolarDate.from(date).getWeekday());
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

    /** The lucky-day search counts calendar days, whatever the time of day of its bounds. */
    @Test
    public void dayNumberIgnoresTimeOfDay() {
        long day = DateUtils.toDayNumber(DateUtils.parseDate("2024-2-10 23:59", "yyyy-MM-dd HH:mm"));
        assertEquals(day, DateUtils.toDayNumber(DateUtils.parseDate("2024-2-10", "yyyy-MM-dd")));
        assertEquals(day + 1, DateUtils.toDayNumber(DateUtils.parseDate("2024-2-11", "yyyy-MM-dd")));
    }
}
