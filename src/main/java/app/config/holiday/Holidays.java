/*
 * Maps a Gregorian date to a Chinese holiday name, or to an empty string when none applies.
 * getHolidayName first looks the date up in a table of fixed month-day holidays. If that misses,
 * it applies date rules for Qingming in April, Mother's Day in May and Father's Day in June. The
 * Sunday rules go through getSundayOfMonth, which reads the weekday of the month's first day from
 * java.util.Calendar via getFirstWeekday. All methods are static and share no state, and
 * getDaysInMonth is used by none of the others.
 */
package app.config.holiday;

import android.text.TextUtils;

import java.util.Calendar;

public class Holidays {

    /**
     * Month and day are 1-based, and an empty string means no match. Fixed dates win over computed
     * ones, except that a Mother's Day on 12 May returns 母亲节.
     */
    public static String getHolidayName(int year, int month, int day) {

        String holidayName = "";
        // Packs month and day into one key by shifting the month past the day's digits: 1 January
        // gives 1*10+1 = 11, and 12 May gives 5*100+12 = 512.
        int md = (int) (month * Math.pow(10, (day < 10 ? 1 : 2)) + day);
        switch (md) {
            case 11:
                holidayName = "元旦";
                break;
            case 512:
                // In a year whose second Sunday of May is the 12th (2024), it is Mother's Day.
                holidayName = day == getSundayOfMonth(year, month, 1) ? "母亲节" : "护士节";
                break;
            case 51:
                holidayName = "劳动节";
                break;
            case 54:
                holidayName = "青年节";
                break;
            case 61:
                holidayName = "儿童节";
                break;
            case 71:
                holidayName = "建党节";
                break;
            case 81:
                holidayName = "建军节";
                break;
            case 910:
                holidayName = "教师节";
                break;
            case 101:
                holidayName = "国庆节";
                break;
            case 1224:
                holidayName = "平安夜";
                break;
            case 1225:
                holidayName = "圣诞节";
                break;
            case 1111:
                holidayName = "光棍节";
                break;
            case 38:
                holidayName = "妇女节";
                break;
            case 41:
                holidayName = "愚人节";
                break;
            case 315:
                holidayName = "消费者日";
                break;
            case 214:
                holidayName = "情人节";
                break;
            case 312:
                holidayName = "植树节";
                break;
        }

        if (!TextUtils.isEmpty(holidayName)) {
            return holidayName;
        } else if (month == 4) {
            holidayName = getQingmingDay(year, day);
        } else if (month == 5) {
            // The week index is zero-based, so 1 asks for the second Sunday of May and 2 below
            // asks for the third Sunday of June.
            if (day == getSundayOfMonth(year, month, 1))
                holidayName = "母亲节";
        } else if (month == 6) {
            if (day == getSundayOfMonth(year, month, 2))
                holidayName = "父亲节";
        }
        return holidayName;
    }

    /**
     * Month is 1-based and week zero-based. (7 - dayNumber + 1) is the first Sunday, and each week
     * adds 7. May 2024 starts on a Wednesday (dayNumber 3), so week 1 gives 5 + 7 = 12. A month
     * starting on Sunday is mapped to 7 so that its first Sunday is the 1st, not the 8th.
     */
    public static int getSundayOfMonth(int year, int month, int week) {
        int dayNumber = getFirstWeekday(year, month - 1);
        if (dayNumber == 0) {
            dayNumber = 7;
        }

        int date = (7 - dayNumber + 1) + 7 * week;
        return date;
    }

    /**
     * Only days 4 to 6 can match, and the month is not checked; getHolidayName calls this for
     * April only. For 2024 the sum is 4.81 + 0.2422*24 - 6 = 4.62, where 24/4 is integer division;
     * this truncates to 4, so 4 April matches.
     */
    public static String getQingmingDay(int year, int day) {
        String holidayName = "";
        int qingming = 0;
        switch (day) {
            case 4:
            case 5:
            case 6:
                if (year <= 1999)
                    qingming = (int) (5.59 + 0.2422 * (year - 1900) - (year - 1900) / 4);
                else
                    qingming = (int) (4.81 + 0.2422 * (year - 2000) - (year - 2000) / 4);
                if (qingming == day)
                    holidayName = "清明节";
                break;
            default:
                break;
        }
        return holidayName;
    }

    /**
     * Month is 1-based, and -1 comes back outside 1 to 12. February follows the Gregorian leap
     * rule: 2000 gives 29 and 1900 gives 28.
     */
    public static int getDaysInMonth(int year, int month) {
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
                if (((year % 4 == 0) && !(year % 100 == 0)) || (year % 400 == 0))
                    return 29;
                else
                    return 28;
            default:
                return -1;
        }
    }

    /**
     * Month is 0-based, as Calendar expects. The result runs from 0 for Sunday to 6 for Saturday.
     */
    public static int getFirstWeekday(int year, int month) {
        Calendar cal = Calendar.getInstance();
        cal.set(year, month, 1);
        return cal.get(Calendar.DAY_OF_WEEK) - 1;
    }
}
