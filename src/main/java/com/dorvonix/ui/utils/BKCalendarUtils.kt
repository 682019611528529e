package com.dorvonix.ui.utils

import java.util.Calendar

object BKCalendarUtils {
    /** Week of the year of a date (month 1-12); weeks start on Monday, the one holding 1 January is week 1. */
    fun getNumberWeek(year: Int, month: Int, day: Int): Int {
        val calendar = Calendar.getInstance()
        calendar.firstDayOfWeek = Calendar.MONDAY
        calendar.minimalDaysInFirstWeek = 1
        calendar.set(year, month - 1, day)
        return calendar.get(Calendar.WEEK_OF_YEAR)
    }
}
