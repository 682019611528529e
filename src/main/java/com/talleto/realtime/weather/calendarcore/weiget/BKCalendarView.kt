/*
 * Pages through months on a ViewPager whose index counts months from January 1900; each page is a
 * 6×7 grid of cells with a day number over a second text. fillMonth paints a page from the shared
 * CalendarConfig, and pages keeps the attached pages so that a new choice can repaint them all.
 * Callers set the start and chosen dates first, then call init, which installs the adapter and
 * jumps to the start month.
 */
package com.talleto.realtime.weather.calendarcore.weiget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.calendar.model.CalendarConfig
import app.calendar.model.DayInfo
import app.config.holiday.CalendarDateUtils
import com.nlf.calendar.Solar
import util.calc.HolidayUtils

/**
 * Month calendar: one page per month from 1900.1 to 2100.12, weeks from Sunday; each day shows its
 * number and, under it, its festival, solar term or lunar day. The chosen day (config.singleDate)
 * gets config.dayBg.
 */
class BKCalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {
    private val config = CalendarConfig()
    private var pagerChangeListener: ((Int, IntArray) -> Unit)? = null
    private var singleChooseListener: ((View, DayInfo) -> Unit)? = null
    /**
     * Holds the pages currently attached, keyed by position. instantiateItem adds them and
     * destroyItem removes them, so repaints touch only live pages.
     */
    private val pages = HashMap<Int, LinearLayout>()

    /** "2024.2": the month shown first. */
    fun setInitDate(date: String): BKCalendarView {
        // Splits on dots and parses each part, so "year.month" gives [year, month]; a non-numeric
        // part throws NumberFormatException.
        config.startDate = date.split(".").map { it.toInt() }.toIntArray()
        return this
    }

    /** "2024.2.10": the chosen day. */
    fun setSingleDate(date: String): BKCalendarView {
        config.singleDate = date.split(".").map { it.toInt() }.toIntArray()
        return this
    }

    fun init() {
        adapter = MonthAdapter()
        addOnPageChangeListener(object : SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                pagerChangeListener?.invoke(position, monthOf(position))
            }
        })
        // startDate is read here, so setInitDate must be called before init to open on the wanted
        // month.
        currentItem = positionOf(config.startDate[0], config.startDate[1])
    }

    /** Gets (page, [year, month]) on each page change, and once for the page shown when it is set. */
    fun setOnPagerChangeListener(listener: (Int, IntArray) -> Unit) {
        pagerChangeListener = listener
        // Fires at once only if init has already installed the adapter. Otherwise the first call
        // comes with the next page change.
        if (adapter != null) listener(currentItem, monthOf(currentItem))
    }

    fun setOnSingleChooseListener(listener: (View, DayInfo) -> Unit) {
        singleChooseListener = listener
    }

    /** Chooses the day and shows its month. */
    fun toSpecifyDate(year: Int, month: Int, day: Int) {
        config.singleDate = intArrayOf(year, month, day)
        // Repaints every cached page before jumping, so the old choice loses its highlight on any
        // page that shows it; the jump itself is not animated.
        pages.forEach { (position, page) -> fillMonth(page, position) }
        setCurrentItem(positionOf(year, month), false)
    }

    fun today() {
        val today = CalendarDateUtils.getToday()
        toSpecifyDate(today[0], today[1], today[2])
    }

    /**
     * Counts months since January 1900: (1900, 1) gives 0, (1901, 3) gives 14, and (2100, 12)
     * gives 2411, the last page.
     */
    private fun positionOf(year: Int, month: Int) = (year - 1900) * 12 + month - 1

    /**
     * Inverse of positionOf: 14 gives [1901, 3] and 2411 gives [2100, 12].
     */
    private fun monthOf(position: Int) = intArrayOf(1900 + position / 12, position % 12 + 1)

    private fun fillMonth(page: LinearLayout, position: Int) {
        val (year, month) = monthOf(position)
        // offset is the number of blank cells before day 1. The month is passed zero-based here
        // but one-based to daysInMonth.
        val offset = HolidayUtils.firstWeekdayOfMonth(year, month - 1)
        val days = HolidayUtils.daysInMonth(year, month)
        // All 42 cells are visited. With offset 5 and 31 days, cells 0–4 and 36–41 are hidden,
        // cell 5 shows day 1 and cell 35 shows day 31.
        for (cell in 0 until 42) {
            val view = (page.getChildAt(cell / 7) as ViewGroup).getChildAt(cell % 7) as LinearLayout
            val day = cell - offset + 1
            // INVISIBLE rather than GONE keeps the empty cells' weighted share of the row, so the
            // seven columns stay aligned.
            view.visibility = if (day in 1..days) View.VISIBLE else View.INVISIBLE
            if (day !in 1..days) continue
            val info = dayInfo(year, month, day)
            // contentEquals compares the [year, month, day] arrays by value; a null singleDate
            // means no day is chosen.
            val chosen = config.singleDate?.contentEquals(info.solarDate) == true
            val solar = view.getChildAt(0) as TextView
            val lunar = view.getChildAt(1) as TextView
            solar.text = day.toString()
            solar.setTextColor(if (chosen) config.colorChoose else config.colorSolar)
            // The first match wins: lunar festival, then solar holiday, then solar term, then the
            // lunar day text. On 初一, the first of a lunar month, lunar[0] is shown in place of
            // lunar[1].
            lunar.text = when {
                config.showHoliday && !info.lunarHoliday.isNullOrEmpty() -> info.lunarHoliday
                config.showHoliday && info.solarHoliday.isNotEmpty() -> info.solarHoliday
                config.showTerm && info.term.isNotEmpty() -> info.term
                !config.showLunar -> ""
                info.lunar[1] == "初一" -> info.lunar[0]
                else -> info.lunar[1]
            }
            // The color follows the day's kind without checking the show flags, so a holiday
            // hidden by showHoliday still tints the lunar-day text.
            lunar.setTextColor(when {
                chosen -> config.colorChoose
                !info.lunarHoliday.isNullOrEmpty() || info.solarHoliday.isNotEmpty() -> config.colorHoliday
                info.term.isNotEmpty() -> config.colorTerm
                else -> config.colorLunar
            })
            // The background is reset on every paint, so the previously chosen cell loses it when
            // the choice moves.
            if (chosen) view.setBackgroundResource(config.dayBg) else view.background = null
            view.setOnClickListener { v ->
                config.singleDate = info.solarDate
                // Repaints all cached pages before notifying, so the new highlight is already in
                // place when the listener runs. Unlike toSpecifyDate, this does not change the
                // page.
                pages.forEach { (cachedPosition, cachedPage) -> fillMonth(cachedPage, cachedPosition) }
                singleChooseListener?.invoke(v, info)
            }
        }
    }

    private fun dayInfo(year: Int, month: Int, day: Int): DayInfo {
        // Lunar festivals and the solar term come from the lunar-calendar library's Lunar object;
        // the lunar text and solar holidays come from HolidayUtils.
        val lunarDate = Solar.fromYmd(year, month, day).lunar
        return DayInfo().apply {
            setSolarDate(year, month, day)
            lunar = HolidayUtils.getLunarText(year, month, day)
            solarHoliday = HolidayUtils.getHoliday(year, month, day)
            lunarHoliday = lunarDate.festivals.firstOrNull()
            term = lunarDate.jieQi
        }
    }

    private inner class MonthAdapter : PagerAdapter() {
        /**
         * Pages 0 through 2411, which is 2412 months in all.
         */
        override fun getCount() = positionOf(2100, 12) + 1

        override fun isViewFromObject(view: View, item: Any) = view === item

        /**
         * Builds a fresh grid for each attached position, paints it and records it in pages. No
         * grid is reused across positions.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val page = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            repeat(6) {
                val row = LinearLayout(context)
                repeat(7) {
                    row.addView(LinearLayout(context).apply {
                        orientation = LinearLayout.VERTICAL
                        gravity = Gravity.CENTER
                        addView(TextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_SP, config.sizeSolar.toFloat()) })
                        addView(TextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_SP, config.sizeLunar.toFloat()) })
                    }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f))
                }
                page.addView(row, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            }
            fillMonth(page, position)
            pages[position] = page
            container.addView(page)
            return page
        }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            // Removing the page here keeps later repaints limited to the pages still attached.
            pages.remove(position)
            container.removeView(item as View)
        }
    }
}
