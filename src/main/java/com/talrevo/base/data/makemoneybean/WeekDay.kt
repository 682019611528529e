/*
 * Numbers weekdays Monday to Sunday as 1 to 7, read through day.
 */
package com.talrevo.base.data.makemoneybean

/**
 * @Description: 每个月星期几
 */
enum class WeekDay(private val dayNumber: Int?) {
    MON(1), TUES(2), WED(3), THURS(4), FRI(5), SATE(6), SUN(7);

    val day: Int
        get() = dayNumber!!
}
