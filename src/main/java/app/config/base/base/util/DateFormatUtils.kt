package app.config.base.base.util

import com.nlf.calendar.Solar
import java.util.Date
import util.calc.DateUtils

/** Date text of the weather screens: parse, format and re-format through util.calc.DateUtils, and the weekday. */
object DateFormatUtils {
    fun format(date: Date?, pattern: String): String = DateUtils.formatDate(date, pattern)

    fun parse(text: String?, pattern: String): Date = DateUtils.parseDate(text, pattern)

    /** A time in milliseconds as yyyy-MM-dd HH:mm ("" for none). */
    @JvmStatic
    fun formatTime(time: Long?): String = DateUtils.formatDate(time?.let { Date(it) }, "yyyy-MM-dd HH:mm")

    /** Re-formats a text that starts with yyyy-MM-dd. */
    fun convertDate(text: String?, pattern: String): String =
        DateUtils.formatDate(DateUtils.parseDate(text?.take(10), "yyyy-MM-dd"), pattern)

    /** "今天" for today, else 周一…周日, for a text that starts with yyyy-MM-dd. */
    fun getWeekDay(text: String?): String {
        val date = DateUtils.parseDate(text?.take(10), "yyyy-MM-dd") ?: return ""
        if (DateUtils.formatDate(date, "yyyy-MM-dd") == DateUtils.formatDate(Date(), "yyyy-MM-dd")) return "今天"
        return "周" + Solar.fromDate(date).weekInChinese
    }
}

/** The same date text under the name the city page and BKWeatherTools also import. */
typealias DateTimeUtils = DateFormatUtils
