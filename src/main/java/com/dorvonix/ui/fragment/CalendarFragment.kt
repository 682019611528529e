/*
 * Drives a month calendar screen: a BKCalendarView pager, a title showing the selected year and
 * month, lunar and week text, a today button, and a set of entries that open web pages. Every way
 * of changing the date (tapping a day, paging months, the today button or the picker dialog) first
 * moves the calendar view and then calls dealData. dealData stores the date in mYear/mMonth/mDay
 * and refreshes the labels through getLunarDate. The picker dialog and the almanac screen later
 * read those fields. All wiring happens once in init, which is reached from initView or when the
 * fragment is shown again.
 */
package com.dorvonix.ui.fragment

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import com.talrevo.base.YSky
import com.blankj.utilcode.util.LogUtils
import com.dorvonix.ui.R
import com.dorvonix.ui.activity.BKAlmanacActivity
import com.dorvonix.ui.base.BaseFragment
import com.dorvonix.ui.dialog.BKCalendarSelectDialog
import com.dorvonix.ui.utils.BKCalendarUtils
import com.dorvonix.ui.utils.BKRxUtils
import com.dorvonix.ui.utils.BKStatusBarUtil
import com.dorvonix.ui.utils.BKWebHelper
import com.talleto.realtime.weather.calendarcore.weiget.BKCalendarView
import org.greenrobot.eventbus.EventBus
import app.message.Message2
import app.config.holiday.CalendarDateUtils
import util.calc.DateUtils
import util.calc.HolidayUtils
import lib.almanac.core.LunarCalendar

/**
 * Also acts as the dismiss listener for its own picker dialog, so onDismiss can end the window in
 * which pager changes are ignored.
 */
class CalendarFragment : BaseFragment(), DialogInterface.OnDismissListener {
    private var calendarSelectDialog: BKCalendarSelectDialog? = null
    /**
     * True from a title tap until the picker dialog is dismissed. While it is set, the pager
     * listener only records positions.
     */
    private var isClickOrDialog = false
    /**
     * Makes init run once. It is set before any wiring, so a later call from onHiddenChanged
     * returns at once.
     */
    private var isInit = false
    /**
     * Today's date as read when the fragment is created, indexed [0]=year, [1]=month, [2]=day.
     * Comparisons against it decide whether the today button shows and whether paging lands on
     * today.
     */
    private var cDate = CalendarDateUtils.getToday()
    /**
     * Together with mMonth and mDay, this holds the currently selected date. Only dealData writes
     * these fields, and they stay zero until init's first dealData call.
     */
    private var mYear = 0
    private var mMonth = 0
    private var mDay = 0
    override fun setLayoutResId(): Int {
        return R.layout.bk_fragment_calendar
    }

    override fun initView() {
        LogUtils.e("CalendarFragment initView")
        init()
    }

    /**
     * Pager position of the month last seen, compared with each new position to tell backward
     * paging from forward paging. Because it starts at -1, any first reported position of zero or
     * more counts as forward.
     */
    private var currentPosition = -1
    private fun init() {
        if (isInit) {
            return
        }
        isInit = true
        BKStatusBarUtil.setPaddingSmart(requireActivity(), requireView().findViewById(R.id.rl_calendar_top))
        // setInitDate takes "year.month" and setSingleDate takes "year.month.day". For example,
        // today 2024-5-10 gives "2024.5" and "2024.5.10", without zero padding.
        var time = cDate[0].toString() + "." + cDate[1]
        requireView().findViewById<BKCalendarView>(R.id.calendarView).setInitDate(time).setSingleDate(cDate[0].toString() + "." + cDate[1] + "." + cDate[2]).init()
        requireView().findViewById<BKCalendarView>(R.id.calendarView).setOnPagerChangeListener { position: Int, date: IntArray ->
            Log.e("position", position.toString())
            // While the picker dialog is open, pager changes are ignored, so paging caused by the
            // dialog's own jump does not override the date the user picked. The early return still
            // records the new position in currentPosition. onDismiss clears the flag.
            if (isClickOrDialog) {
                currentPosition = position
                return@setOnPagerChangeListener
            }
            // Equal positions fall through both tests, so nothing is selected and only the
            // position is stored.
            if (position < currentPosition) {
                setDateDefault(date[0], date[1], "past")
            } else if (position > currentPosition) {
                setDateDefault(date[0], date[1], "future")
            }
            currentPosition = position
        }
        // Tapping a day moves the view to that date and makes it the stored selection.
        requireView().findViewById<BKCalendarView>(R.id.calendarView).setOnSingleChooseListener { view, date ->
            requireView().findViewById<BKCalendarView>(R.id.calendarView).toSpecifyDate(date.solarDate[0], date.solarDate[1], date.solarDate[2])
            dealData(date.solarDate[0], date.solarDate[1], date.solarDate[2])
        }
        // Resets both the view and the stored selection to cDate, which also hides this button
        // again.
        requireView().findViewById<View>(R.id.iv_today).setOnClickListener {
            requireView().findViewById<BKCalendarView>(R.id.calendarView).today()
            dealData(cDate[0], cDate[1], cDate[2])
        }
        // The flag must be set before the dialog opens, so pager changes caused while it is up do
        // not pick a day of their own.
        requireView().findViewById<View>(R.id.tv_title).setOnClickListener {
            isClickOrDialog = true
            showDialog()
        }
        requireView().findViewById<View>(R.id.iv_setting).setOnClickListener { }
        // The almanac screen receives the stored selection as an int array under the key "time",
        // ordered [year, month, day].
        requireView().findViewById<View>(R.id.ll_lunarDay).setOnClickListener {
            YSky.tracPageShow("sjwfzs_almanac")
            val intent = Intent(activity, BKAlmanacActivity::class.java)
            val bundle = Bundle()
            bundle.putIntArray("time", intArrayOf(mYear, mMonth, mDay))
            intent.putExtras(bundle)
            startActivity(intent)
        }
        // The first selection is today, so the labels are filled and the today button starts
        // hidden.
        dealData(cDate[0], cDate[1], cDate[2])
        // The bottom section is made visible only when YSky.getYIsShow() returns true. Otherwise
        // it keeps its layout visibility.
        if (YSky.getYIsShow()) {
            requireView().findViewById<View>(R.id.ll_botoom).setVisibility(View.VISIBLE)
        }
        // Each entry from here down wraps its handler with BKRxUtils.doubleClick and follows the
        // same steps: post an "interstitial" message on the default EventBus, record a page name
        // with YSky.tracPageShow, then open a web page with the given title.
        BKRxUtils.doubleClick(requireView().findViewById(R.id.ll_sm), object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                YSky.tracPageShow("sjwfzs_luck_bzsm")
                EventBus.getDefault().post(Message2.create("interstitial"))
                BKWebHelper.showWeb(requireActivity(),
                    "https://zx.fortune.example/yishengbazixiangpi/index?channel=" + "CHANNEL_ID",
                    "八字算命")
            }
        })
        BKRxUtils.doubleClick(requireView().findViewById(R.id.ll_ys), object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                EventBus.getDefault().post(Message2.create("interstitial"))
                YSky.tracPageShow("sjwfzs_luck_nys")
                BKWebHelper.showWeb(requireActivity(),
                    "https://zx.fortune.example/bazijingpi/index?channel=" + "CHANNEL_ID",
                    "2023运势")
            }
        })
        BKRxUtils.doubleClick(requireView().findViewById(R.id.ll_hh), object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                EventBus.getDefault().post(Message2.create("interstitial"))
                YSky.tracPageShow("sjwfzs_luck_bzhh")
                BKWebHelper.showWeb(requireActivity(),
                    "https://zx.fortune.example/bazihehun/index?channel=" + "CHANNEL_ID",
                    "八字合婚")
            }
        })
        BKRxUtils.doubleClick(requireView().findViewById(R.id.ll_hy), object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                EventBus.getDefault().post(Message2.create("interstitial"))
                YSky.tracPageShow("sjwfzs_luck_bzhy")
                BKWebHelper.showWeb(requireActivity(),
                    "https://zx.fortune.example/baziyinyuan/index?channel=" + "CHANNEL_ID",
                    "八字姻缘")
            }
        })
        BKRxUtils.doubleClick(requireView().findViewById(R.id.ll_bzcy), object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                EventBus.getDefault().post(Message2.create("interstitial"))
                YSky.tracPageShow("sjwfzs_luck_bzcy")
                BKWebHelper.showWeb(requireActivity(),
                    "https://zx.fortune.example/yishengcaiyun/index?channel=" + "CHANNEL_ID",
                    "八字财运")
            }
        })
        BKRxUtils.doubleClick(requireView().findViewById(R.id.ll_xmfx), object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                EventBus.getDefault().post(Message2.create("interstitial"))
                YSky.tracPageShow("sjwfzs_luck_xmfx")
                BKWebHelper.showWeb(requireActivity(),
                    "https://zx.fortune.example/xingmingpiming/index?channel=" + "CHANNEL_ID",
                    "姓名分析")
            }
        })
        BKRxUtils.doubleClick(requireView().findViewById(R.id.ll_hdxq), object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                EventBus.getDefault().post(Message2.create("interstitial"))
                YSky.tracPageShow("sjwfzs_luck_hdxq")
                BKWebHelper.showWeb(requireActivity(),
                    "https://zx.fortune.example/huangdaxian/index?channel=" + "CHANNEL_ID",
                    "黄大仙签")
            }
        })
        BKRxUtils.doubleClick(requireView().findViewById(R.id.ll_zy), object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                EventBus.getDefault().post(Message2.create("interstitial"))
                YSky.tracPageShow("sjwfzs_luck_xzny")
                BKWebHelper.showWeb(requireActivity(),
                    "https://zx.fortune.example/jingpinxingzuonianyun/index?channel=" + "CHANNEL_ID",
                    "2023星座运")
            }
        })
    }

    /**
     * Showing the fragment again calls init, which returns at once after its first run.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        LogUtils.e("CalendarFragment onHiddenChanged $hidden")
        if (!hidden) {
            init()
        }
    }

    /**
     * Builds a new dialog on each call, seeded with the stored selection, so it opens on the date
     * currently shown.
     */
    private fun showDialog() {
        calendarSelectDialog = BKCalendarSelectDialog(requireActivity(), mYear, mMonth, mDay)
        if (calendarSelectDialog != null) {
            calendarSelectDialog!!.setOnSelectButtonListener(object : BKCalendarSelectDialog.OnSelectButtonListener {
                // Same effect as the today button: the view and the selection both return to
                // cDate.
                override fun toDay() {
                    requireView().findViewById<BKCalendarView>(R.id.calendarView).today()
                    dealData(cDate[0], cDate[1], cDate[2])
                }

                override fun toDate(year: Int, month: Int, day: Int) {
                    requireView().findViewById<BKCalendarView>(R.id.calendarView).toSpecifyDate(year, month, day)
                    dealData(year, month, day)
                }
            })
        }
        if (calendarSelectDialog != null) {
            // Registering this fragment is what clears isClickOrDialog. Without it, pager changes
            // would stay ignored after the first dialog.
            calendarSelectDialog!!.setOnDismissListener(this)
        }
        if (calendarSelectDialog != null) {
            calendarSelectDialog!!.show()
        }
    }

    /**
     * Picks the day to select after the pager lands on year/month. Landing on the current month
     * selects today. Otherwise, backward paging selects the month's last day as given by
     * HolidayUtils.daysInMonth, and forward paging selects day 1. For example, paging from June
     * 2024 forward to July selects July 1. A type other than "past" or "future" selects nothing.
     */
    private fun setDateDefault(year: Int, month: Int, type: String) {
        if (cDate[0] == year) {
            if (cDate[1] == month) {
                requireView().findViewById<BKCalendarView>(R.id.calendarView).today()
                dealData(cDate[0], cDate[1], cDate[2])
            } else {
                if (type == "past") {
                    requireView().findViewById<BKCalendarView>(R.id.calendarView).toSpecifyDate(
                        year,
                        month,
                        HolidayUtils.daysInMonth(year, month)
                    )
                    dealData(year, month, HolidayUtils.daysInMonth(year, month))
                } else if (type == "future") {
                    requireView().findViewById<BKCalendarView>(R.id.calendarView).toSpecifyDate(year, month, 1)
                    dealData(year, month, 1)
                }
            }
        } else {
            // For a different year the same past/future rule applies. The year test only serves to
            // spot the current month.
            if (type == "past") {
                requireView().findViewById<BKCalendarView>(R.id.calendarView).toSpecifyDate(
                    year,
                    month,
                    HolidayUtils.daysInMonth(year, month)
                )
                dealData(year, month, HolidayUtils.daysInMonth(year, month))
            } else if (type == "future") {
                requireView().findViewById<BKCalendarView>(R.id.calendarView).toSpecifyDate(year, month, 1)
                dealData(year, month, 1)
            }
        }
    }

    /**
     * The single place that records the selection and refreshes the header, so every date-changing
     * path ends here.
     */
    private fun dealData(year: Int, month: Int, day: Int) {
        mYear = year
        mMonth = month
        mDay = day
        // The today button is hidden only when year, month and day all equal cDate. Any difference
        // shows it, e.g. 2024-5-11 against a cDate of 2024-5-10.
        if (cDate[0] == mYear) {
            if (cDate[1] == mMonth) {
                if (cDate[2] == mDay) {
                    requireView().findViewById<View>(R.id.iv_today).visibility = View.GONE
                } else {
                    requireView().findViewById<View>(R.id.iv_today).visibility = View.VISIBLE
                }
            } else {
                requireView().findViewById<View>(R.id.iv_today).visibility = View.VISIBLE
            }
        } else {
            requireView().findViewById<View>(R.id.iv_today).visibility = View.VISIBLE
        }
        val tvTitle = requireView().findViewById<TextView>(R.id.tv_title) ?: return
        // The title shows year and month only, e.g. "2024年5月". Nothing here changes when only the
        // day differs.
        requireView().findViewById<TextView>(R.id.tv_title).text = "${year}年${month}月"
        getLunarDate()
    }

    /**
     * 获取当前农历
     */
    private fun getLunarDate() {
        // Reads lunar text for the stored date. Its first two elements are joined for the
        // lunar-day label, so the result must hold at least two entries.
        val temp = HolidayUtils.getLunarText(mYear, mMonth, mDay)
        val tvLunarDay = requireView().findViewById<TextView>(R.id.tv_lunarDay) ?: return
        requireView().findViewById<TextView>(R.id.tv_lunarDay).text = temp[0] + temp[1]
        // The week label combines the week number from BKCalendarUtils with the text from
        // DateUtils.getYi for the same date.
        requireView().findViewById<TextView>(R.id.tv_week).text = "第" + BKCalendarUtils.getNumberWeek(mYear, mMonth, mDay) + "周 " +
                DateUtils.getYi(mYear, mMonth, mDay) + " 宜忌"
        //显示农历 属相
        val lunar = LunarCalendar.fromDate(DateUtils.parseDate(mYear.toString() + "-" + mMonth + "-" + mDay, "yyyy-MM-dd"))
        // The LunarCalendar comes from a string such as "2024-5-7" with no zero padding, parsed
        // with the pattern yyyy-MM-dd. It supplies the lunar year, lunar day and zodiac shown
        // here.
        requireView().findViewById<TextView>(R.id.tv_attributes).text = lunar.lunarYear.toString() + "年 " + lunar.lunarDay + "日[属" + lunar.zodiac + "]"
    }

    override fun initData() {
        LogUtils.e("calendar initData")
    }

    private fun showGuide() {}

    /**
     * Any dismissal, whether a selection or a cancel, ends the ignore window, so later swipes
     * again pick a day.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        isClickOrDialog = false
    }
}
