package app.config.base.base.util

import java.util.Calendar
import java.util.Date
import util.calc.DateUtils

/** Date text of the weather screens: parse and format through util.calc.DateUtils, and the weekday. */
object DateFormatUtils {
    fun format(date: Date?, pattern: String): String = DateUtils.formatDate(date, pattern)

    fun parse(text: String?, pattern: String): Date = DateUtils.parseDate(text, pattern)

    /** A time in milliseconds as yyyy-MM-dd HH:mm ("" for none). */
    @JvmStatic
    fun formatTime(time: Long?): String = DateUtils.formatDate(time?.let { Date(it) }, "yyyy-MM-dd HH:mm")

    /** "今天" for today, else 周一…周日, for a text that starts with yyyy-MM-dd. */
    fun getWeekDay(text: String?): String {
        val date = DateUtils.parseDate(text?.take(10), "yyyy-MM-dd") ?: return ""
        if (DateUtils.formatDate(date, "yyyy-MM-dd") == DateUtils.formatDate(Date(), "yyyy-MM-dd")) return "今天"
        val calendar = Calendar.getInstance().apply { time = date }
        return "周" + "日一二三四五六"[calendar.get(Calendar.DAY_OF_WEEK) - 1]
    }
}

/** Date text of the weather screens, second form: [convertDate] re-formats a text that starts with yyyy-MM-dd. */
object DateTimeUtils {
    fun format(date: Date?, pattern: String): String = DateUtils.formatDate(date, pattern)

    fun parse(text: String?, pattern: String): Date = DateUtils.parseDate(text, pattern)

    fun convertDate(text: String?, pattern: String): String =
        DateUtils.formatDate(DateUtils.parseDate(text?.take(10), "yyyy-MM-dd"), pattern)
}
