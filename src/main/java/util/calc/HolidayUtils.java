/*
 * Names holidays for a solar date with month 1–12. getHoliday matches fixed dates first, then
 * works out Qingming, Mother's Day and Father's Day from a Qingming formula and Sunday arithmetic.
 * getFestival ranks lunar festivals and solar terms from the lunar calendar library ahead of
 * these. firstWeekdayOfMonth takes a zero-based month, so callers subtract 1.
 */
package util.calc;

import android.text.TextUtils;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import java.util.Calendar;

public class HolidayUtils {
	/**
	 * 根据日期获取节日
	 * @param year
	 * @param month
	 * @param day
	 * @return
	 */
	public static String getHoliday(int year, int month, int day) {
		// Packs month and day into one key by shifting the month past the day's digits: May 12
		// gives 5*100+12 = 512, and Jan 1 gives 1*10+1 = 11.
		int md = (int) (month * Math.pow(10, (day >= 10 ? 2 : 1)) + day);

		String holiday = "";
		switch (md) {
		case 11:
			holiday = "元旦";
			break;
		case 214:
			holiday = "情人节";
			break;
		case 315:
			holiday = "消费者日";
			break;
		case 38:
			holiday = "妇女节";
			break;
		case 312:
			holiday = "植树节";
			break;
		case 41:
			holiday = "愚人节";
			break;
		case 51:
			holiday = "劳动节";
			break;
		case 54:
			holiday = "青年节";
			break;
		case 512:
			// In a year whose second Sunday of May is the 12th (2024), it is Mother's Day.
			holiday = day == getNthSundayOfMonth(year, month, 1) ? "母亲节" : "护士节";
			break;
		case 61:
			holiday = "儿童节";
			break;
		case 71:
			holiday = "建党节";
			break;
		case 81:
			holiday = "建军节";
			break;
		case 910:
			holiday = "教师节";
			break;
		case 101:
			holiday = "国庆节";
			break;
		case 1111:
			holiday = "光棍节";
			break;
		case 1224:
			holiday = "平安夜";
			break;
		case 1225:
			holiday = "圣诞节";
			break;
		}
		// A fixed-date match returns at once, so the month rules below only see the remaining
		// days.
		if (!TextUtils.isEmpty(holiday)) {
			return holiday;
		}

		// 清明节、母亲节、父亲节
		if (month == 4) {
			holiday = getQingmingHoliday(year, day);
		} else if (month == 5) {
			if (day == getNthSundayOfMonth(year, month, 1)) {
				holiday = "母亲节";
			}
		} else if (month == 6) {
			if (day == getNthSundayOfMonth(year, month, 2)) {
				holiday = "父亲节";
			}
		}
		return holiday;
	}

	public static int getNthSundayOfMonth(int year, int month, int delta) {
		// 获取当月第一天是星期几
		int f = firstWeekdayOfMonth(year, month - 1);
		// 转换下获得与平常思维方式一致的顺序
		f = (f == 0 ? 7 : f);
		// With f running from 1 for Monday to 7 for Sunday, 8 - f is the date of the first Sunday,
		// and delta adds whole weeks: June 2024 starts on a Saturday (f=6), so delta 2 gives 2 +
		// 14 = 16.
		int sdays_of_first_week = 7 - f + 1;
		return sdays_of_first_week + delta * 7;

	}

	public static String getQingmingHoliday(int year, int day) {
		String holiday = "";
		if (day >= 4 && day <= 6) {
			if (year <= 1999) {
				// (year - 1900)/4 is integer division: 1990 gives 5.59 + 21.798 - 22 = 5.388, cut
				// to 5.
				int compare = (int) (5.59 + 0.2422 * (year - 1900) - (year - 1900) / 4);
				if (compare == day) {
					holiday = "清明节";
				}
			} else {
				// 2024 gives 4.81 + 5.8128 - 6 = 4.6228, cut to the 4th.
				int compare = (int) (4.81 + 0.2422 * (year - 2000) - (year - 2000) / 4);
				if (compare == day) {
					holiday = "清明节";
				}
			}
		}
		return holiday;
	}

	public static int daysInMonth(int year, int month) {

		switch (month) {
		case 1:
		case 3:
		case 5:
		case 7:
		case 8:
		case 10:
		case 12:
			return 31;
		case 4:
		case 6:
		case 9:
		case 11:
			return 30;
		case 2:
			// Gregorian leap rule: 2000 gives 29 and 1900 gives 28; a month outside 1–12 gives -1.
			if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
				return 29;
			} else {
				return 28;
			}
		default:
			return -1;
		}
	}

	public static int firstWeekdayOfMonth(int year, int month) {
		Calendar calendar = Calendar.getInstance();
		calendar.set(year, month, 1);
		// DAY_OF_WEEK starts at 1 for Sunday, so this returns 0 for Sunday through 6 for Saturday.
		return calendar.get(Calendar.DAY_OF_WEEK) - 1;
	}

	/**
	 * Lunar month and day of a solar date, e.g. 2024-02-10 gives {"正月", "初一"} (a leap month
	 * "闰四月").
	 */
	public static String[] getLunarText(int year, int month, int day) {
		Lunar lunar = Solar.fromYmd(year, month, day).getLunar();
		return new String[]{lunar.getMonthInChinese() + "月", lunar.getDayInChinese()};
	}

	/**
	 * The day's lunar festival (春节, 中秋节 …), else its solar term (清明 …), else its solar holiday;
	 * "" when it has none.
	 */
	public static String getFestival(int year, int month, int day) {
		Lunar lunar = Solar.fromYmd(year, month, day).getLunar();
		// When a day has several festivals, only the first is returned.
		if (!lunar.getFestivals().isEmpty()) {
			return lunar.getFestivals().get(0);
		}
		return lunar.getJieQi().isEmpty() ? getHoliday(year, month, day) : lunar.getJieQi();
	}

}
