package com.dorvonix.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.NumberPicker
import com.nlf.calendar.Lunar
import com.nlf.calendar.LunarYear
import com.nlf.calendar.Solar
import util.calc.HolidayUtils
import java.util.Calendar

/**
 * Year, month and day wheels over one date, shown as a solar (公历) or a lunar (农历) date; the date is
 * kept and handed out as a solar Calendar.
 */
class BKGregorianLunarCalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    class CalendarData(val calendar: Calendar)

    private val yearPicker = NumberPicker(context)
    private val monthPicker = NumberPicker(context)
    private val dayPicker = NumberPicker(context)
    private var lunarMode = false
    private var listener: ((CalendarData) -> Unit)? = null

    var calendarData = CalendarData(Calendar.getInstance())
        private set

    init {
        orientation = HORIZONTAL
        for (picker in listOf(yearPicker, monthPicker, dayPicker)) {
            picker.descendantFocusability = FOCUS_BLOCK_DESCENDANTS
            picker.setOnValueChangedListener { _, _, _ -> onWheel() }
            addView(picker, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    fun setCalendar(calendar: Calendar) {
        calendarData = CalendarData(calendar)
        showDate()
    }

    fun setOnDateChangedListener(listener: (CalendarData) -> Unit) {
        this.listener = listener
    }

    fun switchToSolar() {
        lunarMode = false
        showDate()
    }

    fun switchToLunar() {
        lunarMode = true
        showDate()
    }

    /** Reads the wheels in the current mode; a day past the end of the new month becomes its last. */
    private fun onWheel() {
        val solar = if (lunarMode) {
            val months = LunarYear.fromYear(yearPicker.value).monthsInYear
            val month = months[minOf(monthPicker.value, months.size - 1)]
            Lunar.fromYmd(yearPicker.value, month.month, minOf(dayPicker.value, month.dayCount)).solar
        } else {
            val days = HolidayUtils.daysInMonth(yearPicker.value, monthPicker.value)
            Solar.fromYmd(yearPicker.value, monthPicker.value, minOf(dayPicker.value, days))
        }
        val calendar = Calendar.getInstance()
        calendar.set(solar.year, solar.month - 1, solar.day)
        calendarData = CalendarData(calendar)
        showDate()
        listener?.invoke(calendarData)
    }

    private fun showDate() {
        val c = calendarData.calendar
        val year = c[Calendar.YEAR]
        val month = c[Calendar.MONTH] + 1
        if (lunarMode) {
            val lunar = Solar.fromYmd(year, month, c[Calendar.DAY_OF_MONTH]).lunar
            val months = LunarYear.fromYear(lunar.year).monthsInYear
            val index = months.indexOfFirst { it.month == lunar.month }
            val days = months[index].dayCount
            show(yearPicker, 1900, 2100, lunar.year, null)
            show(monthPicker, 0, months.size - 1, index,
                months.map { Lunar.fromYmd(lunar.year, it.month, 1).monthInChinese + "月" })
            show(dayPicker, 1, days, lunar.day, (1..days).map { Lunar.fromYmd(lunar.year, lunar.month, it).dayInChinese })
        } else {
            show(yearPicker, 1900, 2100, year, null)
            show(monthPicker, 1, 12, month, null)
            show(dayPicker, 1, HolidayUtils.daysInMonth(year, month), c[Calendar.DAY_OF_MONTH], null)
        }
    }

    private fun show(picker: NumberPicker, min: Int, max: Int, value: Int, names: List<String>?) {
        picker.displayedValues = null
        picker.minValue = min
        picker.maxValue = max
        picker.displayedValues = names?.toTypedArray()
        picker.value = value
    }
}
