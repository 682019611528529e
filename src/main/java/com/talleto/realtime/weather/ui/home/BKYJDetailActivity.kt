/*
 * Finds the days in a chosen date range whose almanac entry contains the text passed in as
 * "content", looking in the day's dayYi list when "type" is 1 and in its dayJi list otherwise.
 * initView reads the extras, sets up the list, sets a default range from now to 90 days later and
 * runs a first search. The start and end pickers and the weekend switch change startDate, endDate
 * or isShowWeekend, then call initTime to refresh the labels and the year/month/day fields, then
 * search to rebuild the list. The pickers are seeded from those fields, so initTime must run
 * before either picker opens.
 */
package com.talleto.realtime.weather.ui.home

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.talleto.realtime.weather.R
import com.dorvonix.ui.adapter.BKYJAdapter
import com.dorvonix.ui.dialog.BKCalendarSelectDialog
import com.talleto.realtime.weather.ext.click
import com.talleto.realtime.weather.ui.base.BaseActivity
import com.talleto.realtime.weather.util.BKRxUtils
import com.dorvonix.ui.utils.BKStatusBarUtil

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

import lib.almanac.core.LunarCalendar
import lib.almanac.core.SolarDate
import util.calc.DateUtils

class BKYJDetailActivity : BaseActivity() {

    var type = 1//1是宜 2是忌
    /**
     * Compared by plain string equality against each dayYi or dayJi entry of a day.
     */
    var content: String? = null
    /**
     * initView sets this to true together with the switch, so by default only days whose weekDay
     * is 0 or 6 are listed.
     */
    var isShowWeekend = false//是否只显示周末

    override fun setLayoutId(): Int {
        return R.layout.activity_bkyj_detail
    }

    override fun initData() {
    }

    var adapter: BKYJAdapter? = null

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        // Any value other than 1 takes the "忌" path, both in the title and in search.
        type = intent.getIntExtra("type", 1)
        content = intent.getStringExtra("content")
        BKStatusBarUtil.setPaddingSmart(this, findViewById<RelativeLayout>(R.id.rl_top))
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_yj_title).text = (if (type == 1) "宜" else "忌") + content
        adapter = BKYJAdapter()
        findViewById<RecyclerView>(R.id.rl_day).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rl_day).isNestedScrollingEnabled = false
        findViewById<RecyclerView>(R.id.rl_day).adapter = adapter
        //初始化
        startDate = Date() //当前时间
        val ca: Calendar = Calendar.getInstance()
        ca.time = startDate
        //获取三个月之后的时间
        ca.add(Calendar.DATE, 90)
        endDate = ca.time
        // Fills startYear through endDay before the pickers can read them and before the first
        // search.
        initTime()
        BKRxUtils.doubleClick(findViewById<LinearLayout>(R.id.ll_start_time), object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                showDialogStart()
            }
        }, 1)
        BKRxUtils.doubleClick(findViewById<LinearLayout>(R.id.ll_end_time), object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                showDialogEnd()
            }
        }, 1)
        // The switch state and isShowWeekend must agree; the click handler keeps them in step by
        // flipping the switch and copying its new state into the flag.
        findViewById<ImageButton>(R.id.s_v).isSelected = true
        isShowWeekend = true
        findViewById<ImageButton>(R.id.s_v).click {
            findViewById<ImageButton>(R.id.s_v).isSelected =
                !findViewById<ImageButton>(R.id.s_v).isSelected
            if (findViewById<ImageButton>(R.id.s_v).isSelected) {
                isShowWeekend = true
                // The dates do not change here; initTime only redraws the labels before the list
                // is rebuilt.
                initTime()
                search()
            } else {
                isShowWeekend = false
                initTime()
                search()
            }
        }
        //开始搜索
        search()
    }

    private var startDate: Date? = null//开始时间
    private var endDate: Date? = null//结束时间

    /**
     * Overwritten by initTime in initView before any picker can use them.
     */
    private var startYear: Int = 2021
    private var startMonth = 5
    private var startDay = 20
    private var endYear: Int = 2021
    private var endMonth = 8
    private var endDay = 20

    /**
     * Splits startDate and endDate into solar year, month and day for the pickers, and writes each
     * label as year.month.day, weekday name, then lunar month and day.
     */
    private fun initTime() {
        var toDateTemp: SolarDate = SolarDate.from(startDate)
        startYear = toDateTemp.year;
        startMonth = toDateTemp.month;
        startDay = toDateTemp.day;
        val lunarCalendar2 = LunarCalendar.fromDate(startDate)
        findViewById<TextView>(R.id.tv_start_time).text =
            "${startYear}.${startMonth}.${startDay} 周${toDateTemp.weekdayName} ${lunarCalendar2.lunarMonth}月${lunarCalendar2.lunarDay}"

        toDateTemp = SolarDate.from(endDate)
        endYear = toDateTemp.year;
        endMonth = toDateTemp.month;
        endDay = toDateTemp.day;
        val lunarCalendar1 = LunarCalendar.fromDate(endDate)
        findViewById<TextView>(R.id.tv_end_time).text =
            "${endYear}.${endMonth}.${endDay} 周${toDateTemp.weekdayName} ${lunarCalendar1.lunarMonth}月${lunarCalendar1.lunarDay}"

    }

    @SuppressLint("SetTextI18n")
    private fun search() {
//查询的方式，开始时间要早于结束时间
        val c = Calendar.getInstance()
        // Reads startDate and endDate, so initView or a picker must have set both first.
        c.time = startDate
        dayList = ArrayList<Date>()
        // The cursor starts one day early because each pass advances it before reading the date, so
        // the loop runs while the cursor is still before the end day.
        c.add(Calendar.DATE, -1)
        // Example: start on day number 100 and end on 102. The cursor begins at 99; the passes
        // advance it to 100, 101 and 102, and then 102 > 102 fails. So both ends are checked,
        // whatever the time of day of either date.
        while (DateUtils.toDayNumber(endDate) > DateUtils.toDayNumber(c.time)) {
            c.add(Calendar.DATE, 1)
            // Each listed Date keeps the time of day of startDate.
            val searchDay = c.time
            val d = LunarCalendar.fromDate(searchDay)

            if (type == 1) {
                // When the weekend filter is on, a day whose weekDay is neither 0 nor 6 is skipped
                // before its entries are read.
                if (isShowWeekend && d.weekDay != 0 && d.weekDay != 6) {
                    continue
                }
                // The break stops at the first match, so a day is added at most once even if the
                // entry repeats.
                for (yi in d.dayYi) {
                    if (yi == content) {
                        dayList!!.add(searchDay)
                        break;
                    }
                }
            } else {
                if (isShowWeekend && d.weekDay != 0 && d.weekDay != 6) {
                    continue
                }
                for (ji in d.dayJi) {
                    if (ji == content) {
                        dayList!!.add(searchDay)
                        break;
                    }
                }
            }
        }

        // A new header view is inflated on each search, and its count reflects the current
        // dayList.
        val mCustomView: View =
            LayoutInflater.from(this).inflate(R.layout.widget_common_title, null, false)
        // Builds the header sentence with the number of matching days in a larger, colored font.
        SpanUtils.with(mCustomView.findViewById(R.id.tv_item_title))
            .append("近期" + (if (type == 1) "宜" else "忌") + content + "的日子共有 ")
            .append(dayList!!.size.toString())
            .setForegroundColor(Color.parseColor("#C49358"))
            .setFontSize(17, true)
            .append(" 天")
            .create()
        // Without removing the old header first, each new search would stack another header above
        // the list.
        adapter!!.removeAllHeaderView() //避免刷新误操作
        adapter!!.addHeaderView(mCustomView)
        // dayList is a new ArrayList on each search, and the adapter takes that list as its data.
        adapter!!.setNewInstance(dayList)
    }

    /**
     * Null until the first search; after that it always holds the latest results.
     */
    var dayList: MutableList<Date>? = null


    private var calendarSelectDialog //选择日期的弹窗
            : BKCalendarSelectDialog? = null

    /**
     * 选择开始时间
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun showDialogStart() {
        // A new dialog is built on each open, starting at the current start fields.
        calendarSelectDialog =
            BKCalendarSelectDialog(this@BKYJDetailActivity, startYear, startMonth, startDay)
        if (calendarSelectDialog != null) {
            calendarSelectDialog!!.setOnSelectButtonListener(object :
                BKCalendarSelectDialog.OnSelectButtonListener {
                override fun toDay() {

                    // "Today" sets the start to the present moment, with its time of day.
                    startDate = Date()
                    // If the range would pass 90 days or end before the start, the end is moved to
                    // start plus 90. Example: end at day 200 and new start at day 100 gives 100 >
                    // 90, so the end becomes day 190.
                    if (DateUtils.toDayNumber(endDate) - DateUtils.toDayNumber(startDate) > 90
                        || DateUtils.toDayNumber(endDate) < DateUtils.toDayNumber(
                            startDate
                        )
                    ) {
                        val ca: Calendar = Calendar.getInstance()
                        ca.time = startDate
                        //获取90天之后的时间
                        ca.add(Calendar.DATE, 90)
                        endDate = ca.time
                    }
                    initTime()
                    search()
                }

                override fun toDate(selectYear: Int, selectMonth: Int, selectDay: Int) {
                    // The chosen day is parsed into a Date at midnight and then goes through the
                    // same end-date check as "today".
                    startDate = DateUtils.parseDate(
                        "${selectYear}-${selectMonth}-${selectDay}",
                        "yyyy-MM-dd"
                    )
                    if (DateUtils.toDayNumber(endDate) - DateUtils.toDayNumber(startDate) > 90
                        || DateUtils.toDayNumber(endDate) < DateUtils.toDayNumber(
                            startDate
                        )
                    ) {
                        val ca: Calendar = Calendar.getInstance()
                        ca.time = startDate
                        //获取90天之后的时间
                        ca.add(Calendar.DATE, 90)
                        endDate = ca.time
                    }
                    initTime()
                    search()
                }
            })
        }
        calendarSelectDialog?.setOnDismissListener { dialog -> }
        calendarSelectDialog?.show()
    }


    private var calendarSelectDialog2 //选择日期的弹窗
            : BKCalendarSelectDialog? = null

    /**
     * 选择结束时间
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun showDialogEnd() {
        // Built from the end fields, so the picker opens on the current end date.
        calendarSelectDialog2 =
            BKCalendarSelectDialog(this@BKYJDetailActivity, endYear, endMonth, endDay)
        if (calendarSelectDialog2 != null) {
            calendarSelectDialog2!!.setOnSelectButtonListener(object :
                BKCalendarSelectDialog.OnSelectButtonListener {
                override fun toDay() {
                    // Formatting today and parsing it back drops the time of day, so date1 is
                    // today at midnight.
                    val endStr = DateUtils.formatDate(Date(), "yyyy-MM-dd")
                    val sim = SimpleDateFormat("yyyy-MM-dd")
                    val date1 = sim.parse(endStr)
                    // A rejected choice shows a toast and returns, so endDate, the labels and the
                    // list stay as they were.
                    if (DateUtils.daysBetween(startDate, date1) > 90) {//大于九十天
                        ToastUtils.showLong("抱歉，只能查询90天之内的信息，请重新选择")
                        return
                    }
                    // A negative count means today falls before the start, which is also refused.
                    if (DateUtils.daysBetween(startDate, date1) < 0) {//小于零天
                        ToastUtils.showLong("结束时间不能在开始时间之前，请重新选择")
                        return
                    }
                    endDate = date1
                    initTime()
                    search()
                }

                override fun toDate(selectYear: Int, selectMonth: Int, selectDay: Int) {
                    // Unlike the start picker, the end picker never shifts the other date; a
                    // choice more than 90 days after the start is refused.
                    if (DateUtils.daysBetween(
                            startDate,
                            DateUtils.parseDate(
                                "${selectYear}-${selectMonth}-${selectDay}",
                                "yyyy-MM-dd"
                            )
                        ) > 90
                    ) {//大于九十天
                        ToastUtils.showLong("抱歉，只能查询90天之内的信息，请重新选择")
                        return
                    }
                    // Compared by day number, so an end on the same calendar day as the start is
                    // accepted.
                    if (DateUtils.toDayNumber(DateUtils.parseDate(
                            "${selectYear}-${selectMonth}-${selectDay}",
                            "yyyy-MM-dd"
                        )) < DateUtils.toDayNumber(startDate)
                    ) {
                        ToastUtils.showLong("结束时间不能在开始时间之前，请重新选择")
                        return
                    }
                    // The end is stored at midnight, but search compares day numbers, so that day
                    // is still checked.
                    endDate = DateUtils.parseDate(
                        "${selectYear}-${selectMonth}-${selectDay}",
                        "yyyy-MM-dd"
                    )
                    initTime()
                    search()

                }
            })
        }
        calendarSelectDialog2?.setOnDismissListener { dialog -> }
        calendarSelectDialog2?.show()
    }


}
