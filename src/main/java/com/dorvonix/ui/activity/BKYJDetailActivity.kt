/*
 * Lists the days in a chosen date range whose almanac entries contain a given term. Each day is
 * read from LunarCalendar, and either its dayYi or its dayJi list is checked, depending on the
 * type extra. initView reads the extras, sets the range to today through 90 days ahead, wires the
 * two date pickers and the weekend toggle, and runs a first search. Every change to the range or
 * the toggle goes through initTime and then search. initTime refreshes the two date labels and the
 * year/month/day fields that seed the pickers, and search rebuilds dayList and the count header.
 * startDate and endDate are the shared state that the dialogs change and search reads.
 */
package com.dorvonix.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.talrevo.luck.ext.showInterstitial
import com.dorvonix.ui.R
import com.dorvonix.ui.adapter.BKYJAdapter
import com.dorvonix.ui.base.BaseActivity
import com.dorvonix.ui.dialog.BKCalendarSelectDialog
import com.dorvonix.ui.utils.BKRxUtils
import com.dorvonix.ui.utils.BKStatusBarUtil
import kotlinx.android.synthetic.main.activity_bkyj_detail.*

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import lib.almanac.core.LunarCalendar
import lib.almanac.core.SolarDate
import util.calc.DateUtils

class BKYJDetailActivity : BaseActivity() {
    override fun setLayoutId(): Int = R.layout.activity_bkyj_detail

    /**
     * A value of 1 selects the dayYi list and the 宜 title prefix; any other value selects dayJi
     * and 忌.
     */
    var type = 1
    var content: String? = null
    var adapter: BKYJAdapter? = null
    /**
     * Rebuilt from scratch by every search and handed to the adapter as its new data.
     */
    var dayList: MutableList<Date>? = null
    override fun initView(savedInstanceState: Bundle?) {
        type = intent.getIntExtra("type", 1)
        content = intent.getStringExtra("content")
        BKStatusBarUtil.setPaddingSmart(this, findViewById(R.id.rl_top))
        iv_back.setOnClickListener { finish() }
        tv_yj_title.text = "${if (type == 1) "宜" else "忌"}${content}"
        showInterstitial(this)
        adapter = BKYJAdapter()
        rl_day.layoutManager=LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rl_day.isNestedScrollingEnabled = false
        rl_day.adapter = adapter
        // startDate keeps the current time of day, and the end is found by adding 90 days with
        // Calendar so that month lengths are handled.
        startDate = Date()
        val ca = Calendar.getInstance()
        ca.time = startDate
        ca.add(Calendar.DAY_OF_MONTH, 90)
        endDate = ca.time
        initTime()
        // Tapping either date box opens the matching calendar dialog, whose listener writes the
        // chosen date back and reruns the search.
        BKRxUtils.doubleClick(ll_start_time, object :BKRxUtils.OnEvent{
            override fun onEventClick() {
                showDialogStart()
            }
        }, 1)
        BKRxUtils.doubleClick(ll_end_time, object :BKRxUtils.OnEvent{
            override fun onEventClick() {
                showDialogEnd()
            }
        }, 1)
        // The toggle starts selected. Each tap flips it, copies the new state into isShowWeekend
        // and reruns the search over the same range.
        s_v.isSelected = true
        isShowWeekend = true
        s_v.setOnClickListener {
            s_v.isSelected = !s_v.isSelected
            if (s_v.isSelected) {
                isShowWeekend = true
                initTime()
                search()
            } else {
                isShowWeekend = false
                initTime()
                search()
            }
        }
        search()
    }


    override fun initData() {

    }

    private var startDate: Date? = null
    private var endDate: Date? = null
    /**
     * Reads startDate and endDate, which initView sets before its first call. Each label shows the
     * solar date, the weekday name, and the lunar month and day.
     */
    private fun initTime() {
        val solarStart = SolarDate.from(startDate)
        // These fields are copied here so that the next picker opens on the date currently shown.
        startYear = solarStart.year
        startMonth = solarStart.month
        startDay = solarStart.day
        val lunarStart = LunarCalendar.fromDate(startDate)

        tv_start_time.text =
                "${startYear}.${startMonth}.${startDay} 周${solarStart.weekdayName} ${lunarStart.lunarMonth}月${lunarStart.lunarDay}"
        val solarEnd = SolarDate.from(endDate)
        endYear = solarEnd.year
        endMonth = solarEnd.month
        endDay = solarEnd.day
        val lunarEnd = LunarCalendar.fromDate(endDate)

        tv_end_time.text =
                "${endYear}.${endMonth}.${endDay} 周${solarEnd.weekdayName} ${lunarEnd.lunarMonth}月${lunarEnd.lunarDay}"
    }

    var isShowWeekend = false

    private fun search() {
        // 将选择的时间放入集合
        val c = Calendar.getInstance()
        c.time = startDate
        dayList = mutableListOf()
        // Stepping back one day lets the loop add a day before each test, so the first day tested
        // is startDate itself. Example: with start at day number 100 and end at 102, c goes 99,
        // then 100, 101 and 102, and the loop stops once c reaches 102, so all three days are
        // checked.
        c.add(Calendar.DAY_OF_MONTH, -1);//向前走一天
        while (DateUtils.toDayNumber(endDate) > DateUtils.toDayNumber(c.time)) {
            c.add(Calendar.DAY_OF_MONTH, 1)
            val searchDay = c.time
            val d = LunarCalendar.fromDate(searchDay)
            if (type == 1) {
                //说明是宜的状态
                if (isShowWeekend&&d.weekDay == 0 || d.weekDay == 6) {
                    // break stops at the first matching entry, so a day is added at most once.
                    for (yi in d.dayYi) {
                        if (yi == content) {
                            dayList!!.add(searchDay)
                            break
                        }
                    }
                } else if(!isShowWeekend) {
                    for (yi in d.dayYi) {
                        if (yi == content) {
                            dayList!!.add(searchDay)
                            break
                        }
                    }
                }
            } else {
                if (isShowWeekend&&d.weekDay == 0 || d.weekDay == 6) {
                    for (ji in d.dayJi) {
                        if (ji == content) {
                            dayList!!.add(searchDay)
                            break
                        }
                    }
                } else if(!isShowWeekend){
                    for (ji in d.dayJi) {
                        if (ji == content) {
                            dayList!!.add(searchDay)
                            break
                        }
                    }
                }
            }
        }
        // A fresh header view is built on each search, with the number of matching days drawn at
        // 17dp in an accent color.
        val mCustomView = LayoutInflater.from(this).inflate(R.layout.widget_common_title, null, false)
        val tv = mCustomView.findViewById<TextView>(R.id.tv_item_title)
        SpanUtils.with(tv)
                .append("近期${if (type == 1) "宜" else "忌"}${content}的日子共有 ").apply {
                    append("${dayList!!.size}").setForegroundColor(Color.parseColor("#C49358"))
                            .setFontSize(17, true)
                }
                .append(" 天")
                .create()
        // Removing the old header first keeps exactly one header across repeated searches.
        adapter!!.removeAllHeaderView()
        adapter!!.addHeaderView(mCustomView)
        adapter!!.setNewInstance(dayList)
    }

    /**
     * initTime overwrites these in initView before any dialog can open.
     */
    private var startYear = 2021
    private var startMonth = 5
    private var startDay = 20

    private var endYear = 2021
    private var endMonth = 8
    private var endDay = 20

    private var calendarSelectDialog: BKCalendarSelectDialog? = null
    /**
     * Builds a new dialog each time it opens, starting at the date currently shown as the start.
     */
    private fun showDialogStart() {
        calendarSelectDialog = BKCalendarSelectDialog(this, startYear, startMonth, startDay)
        calendarSelectDialog?.setOnSelectButtonListener(object :BKCalendarSelectDialog.OnSelectButtonListener{
            override fun toDay() {
                startDate= Date()
                //如果开始时间在结束时间之后
                //如果开始时间和结束时间的时间差大于90天
                if ((DateUtils.toDayNumber(endDate) - DateUtils.toDayNumber(startDate) > 90) || (DateUtils.toDayNumber(endDate) < DateUtils.toDayNumber(startDate))) {
                    // Reached when the new start leaves endDate more than 90 day numbers after it,
                    // or before it. Example: a start at day number 100 and an end at 195 differ by
                    // 95, so endDate becomes the day 90 after the new start; otherwise the end is
                    // kept.
                    val ca = Calendar.getInstance()
                    ca.time = startDate
                    ca.add(Calendar.DAY_OF_MONTH, 90)
                    endDate = ca.time
                }
                initTime()
                search()
            }
            override fun toDate(year: Int, month: Int, day: Int) {
                // The same range repair as the today choice is then applied to the picked date.
                startDate = DateUtils.parseDate("$year-$month-$day", "yyyy-MM-dd")
                //如果开始时间在结束时间之后
                //如果开始时间和结束时间的时间差大于90天
                if ((DateUtils.toDayNumber(endDate) - DateUtils.toDayNumber(startDate) > 90) || (DateUtils.toDayNumber(endDate) < DateUtils.toDayNumber(startDate))) {
                    val ca = Calendar.getInstance()
                    ca.time = startDate
                    ca.add(Calendar.DAY_OF_MONTH, 90)
                    endDate = ca.time
                }
                initTime()
                search()
            }

        })

        calendarSelectDialog?.setOnDismissListener {
            // 不用理
        }
        calendarSelectDialog?.show()
    }

    //選擇結束時間
    private var calendarSelectDialog2: BKCalendarSelectDialog? = null
    /**
     * Unlike the start picker, an out-of-range end is refused with a toast and leaves endDate as
     * it was, instead of moving the other date.
     */
    private fun showDialogEnd() {
        calendarSelectDialog2 = BKCalendarSelectDialog(this, endYear, endMonth, endDay)
        calendarSelectDialog2?.setOnSelectButtonListener(object :BKCalendarSelectDialog.OnSelectButtonListener{
            override fun toDay() {
                // Parsing the yyyy-MM-dd text with SimpleDateFormat yields midnight of that day,
                // so the time of day is dropped from the end date.
                val today = DateUtils.formatDate(Date(), "yyyy-MM-dd")
                val sim = SimpleDateFormat("yyyy-MM-dd")
                val date1 = sim.parse(today)
                if (DateUtils.daysBetween(
                                startDate,
                                date1
                        ) > 90
                ) {
                    ToastUtils.showLong("抱歉，只能查询90天之内的信息，请重新选择")
                    return
                }
                if ((DateUtils.daysBetween(
                                startDate,
                                date1
                        )) < 0
                ) {
                    ToastUtils.showLong("结束时间不能在开始时间之前，请重新选择")
                    return
                }
                // Reached only when the span is at most 90 and not negative.
                endDate = date1
                initTime()
                search()
            }

            // Checks the span first and then the order; either failure returns before endDate
            // changes.
            override fun toDate(year: Int, month: Int, day: Int) {
                if (DateUtils.daysBetween(
                                startDate,
                                DateUtils.parseDate("$year-$month-$day", "yyyy-MM-dd")
                        ) > 90
                ) {
                    ToastUtils.showLong("抱歉，只能查询90天之内的信息，请重新选择")
                    return
                }
                // Day numbers are compared, so an end on the same day as the start gets through.
                if (DateUtils.toDayNumber(DateUtils.parseDate("$year-$month-$day", "yyyy-MM-dd")) < DateUtils.toDayNumber(startDate)) {
                    ToastUtils.showLong("结束时间不能在开始时间之前，请重新选择")
                    return
                }
                endDate = DateUtils.parseDate("$year-$month-$day", "yyyy-MM-dd")
                initTime()
                search()

            }
        })
        calendarSelectDialog2?.setOnDismissListener {
            // 不用理
        }
        calendarSelectDialog2?.show()
    }

}
