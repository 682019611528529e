/*
 * Shows a month calendar with details for the selected day: the title, a today button, the lunar
 * date, the week number with its 宜忌 text, and the ganzhi year and day with the zodiac. Each way of
 * changing the selection moves BKCalendarView first and then calls dealData: tapping a day, paging
 * months, the today button or the picker dialog. dealData stores the day in mYear/mMonth/mDay and
 * refreshes the text through getLunarDate. init wires all of this once, guarded by isInit.
 * isClickOrDialog keeps page changes from overriding a date chosen in the dialog until the dialog
 * is dismissed.
 */
package com.talleto.realtime.weather.ui.home

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.LogUtils
import com.talleto.realtime.weather.R
import com.talleto.realtime.weather.calendarcore.weiget.BKCalendarView
import com.dorvonix.ui.dialog.BKCalendarSelectDialog
import com.talleto.realtime.weather.ext.showXN
import com.talleto.realtime.weather.ui.base.BaseFragment
import com.talleto.realtime.weather.ui.mine.BKProtectActivity
import com.talleto.realtime.weather.ui.web.BKWebHelper
import com.dorvonix.ui.utils.BKCalendarUtils
import com.talleto.realtime.weather.util.BKRxUtils
import com.dorvonix.ui.utils.BKStatusBarUtil
import com.umeng.analytics.MobclickAgent

import org.jetbrains.anko.startActivity

import lib.almanac.core.LunarCalendar
import app.config.holiday.CalendarDateUtils
import util.calc.DateUtils
import util.calc.HolidayUtils

class BKCalendarFragment : BaseFragment(), DialogInterface.OnDismissListener {
    /**
     * Set on the first run of init, so later calls from initView or onHiddenChanged don't register
     * the listeners a second time.
     */
    private var isInit = false
    /**
     * True from the title tap until onDismiss; while it is set, the pager listener only records
     * the position and doesn't pick a day.
     */
    private var isClickOrDialog = false

    /**
     * Currently selected day, written only by dealData; it seeds the picker dialog and is sent to
     * BKAlmanacActivity.
     */
    private var mYear = 0
    private var mMonth = 0
    private var mDay = 0
    /**
     * Today's date, read once when the fragment is constructed; the code reads indices 0, 1 and 2
     * as year, month and day, and compares the selection against it.
     */
    private var cDate = CalendarDateUtils.getToday()
    private var calendarSelectDialog: BKCalendarSelectDialog? = null
    /**
     * Last pager position seen; starting at -1 means the first page change counts as a forward
     * move, since any page position is larger.
     */
    private var currentPosition = -1
    override fun setLayoutResId() = R.layout.bk_fragment_calendar

    override fun initView() {
        LogUtils.e("CalendarFragment initView")

        init()
    }

    /**
     * Runs its body only once per fragment instance; every listener registered here reads and
     * updates the shared selection fields.
     */
    private fun init() {
        if (isInit) {
            return
        }
        isInit = true

        //沉浸式状态栏（设置padding）
        BKStatusBarUtil.setPaddingSmart(requireActivity(), requireView().findViewById(R.id.rl_calendar_top))


        // Opens the calendar on today's month with today as the single chosen day, before any
        // listener exists; the strings are joined as year.month and year.month.day.
        requireView().findViewById<BKCalendarView>(R.id.calendarView)
            .setInitDate(cDate!![0].toString() + "." + cDate!![1])
            .setSingleDate(cDate!![0].toString() + "." + cDate!![1] + "." + cDate!![2]).init()
        requireView().findViewById<BKCalendarView>(R.id.calendarView)
            .setOnPagerChangeListener { position, date ->
                Log.e("position", position.toString())
                // currentPosition still follows the page while the dialog is in charge.
                if (isClickOrDialog) {
                    currentPosition = position
                    return@setOnPagerChangeListener
                }
                // Direction comes from comparing with the previous position: a smaller index
                // selects a default day as "past", a larger one as "future", and an equal index
                // selects nothing.
                if (position < currentPosition) {//向后翻
                    setDateDefault(date[0], date[1], "past")
                } else if (position > currentPosition) {//向前翻
                    setDateDefault(date[0], date[1], "future")
                }
                currentPosition = position
            }

        // A tapped day is jumped to explicitly, then stored and shown through dealData.
        requireView().findViewById<BKCalendarView>(R.id.calendarView)
            .setOnSingleChooseListener { view, date ->
                requireView().findViewById<BKCalendarView>(R.id.calendarView)
                    .toSpecifyDate(date.solarDate[0], date.solarDate[1], date.solarDate[2])
                dealData(date.solarDate[0], date.solarDate[1], date.solarDate[2])
            }

        requireView().findViewById<ImageView>(R.id.iv_today).setOnClickListener { v ->
            requireView().findViewById<BKCalendarView>(R.id.calendarView).today()
            dealData(cDate!![0], cDate!![1], cDate!![2])
        }
        // The flag is set before the dialog opens, so page changes caused by the dialog's toDate
        // jump aren't turned into a default day.
        requireView().findViewById<TextView>(R.id.tv_title).setOnClickListener { v ->
            isClickOrDialog = true
            showDialog()
        }
        requireView().findViewById<ImageView>(R.id.iv_setting).setOnClickListener{
            MobclickAgent.onEvent(requireActivity(), "setting")
            requireActivity().startActivity<BKProtectActivity>()
        }
        // Passes the selected day under "time" as an int array ordered year, month, day.
        requireView().findViewById<LinearLayout>(R.id.ll_lunarDay).setOnClickListener{
            val intent = Intent(activity, BKAlmanacActivity::class.java)
            val mBundle = Bundle()
            mBundle.putIntArray("time", intArrayOf(mYear, mMonth, mDay))
            intent.putExtras(mBundle)
            startActivity(intent)
        }
        // Fills the title and details for today on the first show.
        dealData(cDate!![0], cDate!![1], cDate!![2])
        if (getActivity() != null) {
        }

       requireView().findViewById<LinearLayout>(R.id.ll_botoom).visibility=View.GONE
        // Each tile below is registered through BKRxUtils.doubleClick and opens a fixed page in
        // BKWebHelper.showWeb under its own title.
        BKRxUtils.doubleClick(requireView().findViewById<LinearLayout>(R.id.ll_sm), object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                BKWebHelper.showWeb(requireActivity(), "https://fortune.example/yishengbazixiangpi/index?channel=YOUR_CHANNEL_ID", "八字算命")
            }
        })
        BKRxUtils.doubleClick(requireView().findViewById<LinearLayout>(R.id.ll_ys), object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                BKWebHelper.showWeb(requireActivity(), "https://fortune.example/bazijingpi/index?channel=YOUR_CHANNEL_ID", "2021运势")
            }
        })
        BKRxUtils.doubleClick(requireView().findViewById<LinearLayout>(R.id.ll_hh), object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                BKWebHelper.showWeb(requireActivity(), "https://fortune.example/bazihehun/index?channel=YOUR_CHANNEL_ID", "八字合婚")
            }
        })
        BKRxUtils.doubleClick(requireView().findViewById<LinearLayout>(R.id.ll_hy), object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                BKWebHelper.showWeb(requireActivity(), "https://fortune.example/baziyinyuan/index?channel=YOUR_CHANNEL_ID", "八字姻缘")
            }
        })
        BKRxUtils.doubleClick(requireView().findViewById<LinearLayout>(R.id.ll_bzcy), object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                BKWebHelper.showWeb(requireActivity(), "https://fortune.example/yishengcaiyun/index?channel=YOUR_CHANNEL_ID", "八字财运")
            }
        })
        BKRxUtils.doubleClick(requireView().findViewById<LinearLayout>(R.id.ll_xmfx), object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                BKWebHelper.showWeb(requireActivity(), "https://fortune.example/xingmingpiming/index?channel=YOUR_CHANNEL_ID", "姓名分析")
            }
        })
        BKRxUtils.doubleClick(requireView().findViewById<LinearLayout>(R.id.ll_hdxq), object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                BKWebHelper.showWeb(requireActivity(), "https://fortune.example/huangdaxian/index?channel=YOUR_CHANNEL_ID", "黄大仙签")
            }
        })
        BKRxUtils.doubleClick(requireView().findViewById<LinearLayout>(R.id.ll_zy), object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                BKWebHelper.showWeb(requireActivity(), "https://fortune.example/jingpinxingzuonianyun/index?channel=YOUR_CHANNEL_ID", "2021星座运")
            }
        })

        requireActivity().showXN(requireView().findViewById(R.id.fl_ad_container))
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
     * Builds a new dialog on every call, seeded with the current selection. Its two callbacks move
     * the calendar and call dealData like the other selection paths. The fragment is the dismiss
     * listener that clears isClickOrDialog.
     */
    private fun showDialog() {
        calendarSelectDialog = BKCalendarSelectDialog(activity!!, mYear, mMonth, mDay)
        calendarSelectDialog?.let {
            it.setOnSelectButtonListener(object : BKCalendarSelectDialog.OnSelectButtonListener {
                override fun toDay() {
                    requireView().findViewById<BKCalendarView>(R.id.calendarView).today()
                    dealData(cDate!![0], cDate!![1], cDate!![2])
                }

                override fun toDate(year: Int, month: Int, day: Int) {
                    requireView().findViewById<BKCalendarView>(R.id.calendarView)
                        .toSpecifyDate(year, month, day)
                    dealData(year, month, day)
                }
            })
        }
        calendarSelectDialog?.setOnDismissListener(this)
        calendarSelectDialog?.show()
    }

    /**
     * Picks the day to select after paging to year/month: today's day when it is today's month,
     * otherwise the last day for "past" or day 1 for "future", and nothing for any other type. For
     * example, paging back to month 2 of another year selects day HolidayUtils.daysInMonth(year,
     * 2), while paging forward to it selects day 1.
     */
    private fun setDateDefault(year: Int, month: Int, type: String) {
        if (cDate!![0] == year) {
            if (cDate!![1] == month) {
                //选择年月等于系统年月
                requireView().findViewById<BKCalendarView>(R.id.calendarView).today()
                dealData(cDate!![0], cDate!![1], cDate!![2])
            } else {
                if (type.equals("past")) {
                    //翻到更早的月份：选中该月最后一天
                    requireView().findViewById<BKCalendarView>(R.id.calendarView).toSpecifyDate(
                        year,
                        month,
                        HolidayUtils.daysInMonth(year, month)
                    )
                    dealData(year, month, HolidayUtils.daysInMonth(year, month))
                } else if (type.equals("future")) {
                    //翻到更晚的月份：选中该月1号
                    requireView().findViewById<BKCalendarView>(R.id.calendarView)
                        .toSpecifyDate(year, month, 1)
                    dealData(year, month, 1)
                }
            }
        } else {
            if (type.equals("past")) {
                //翻到更早的月份：选中该月最后一天
                requireView().findViewById<BKCalendarView>(R.id.calendarView).toSpecifyDate(
                    year,
                    month,
                    HolidayUtils.daysInMonth(year, month)
                )
                dealData(year, month, HolidayUtils.daysInMonth(year, month))
            } else if (type.equals("future")) {
                //翻到更晚的月份：选中该月1号
                requireView().findViewById<BKCalendarView>(R.id.calendarView)
                    .toSpecifyDate(year, month, 1)
                dealData(year, month, 1)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun dealData(year: Int, month: Int, day: Int) {
        mYear = year
        mMonth = month
        mDay = day
        if (cDate!![0] == mYear && cDate!![1] == mMonth) {
            if (cDate!![2] == mDay) {
                requireView().findViewById<ImageView>(R.id.iv_today).visibility = View.GONE
            } else {
                requireView().findViewById<ImageView>(R.id.iv_today).visibility = View.VISIBLE
            }
        } else
            requireView().findViewById<ImageView>(R.id.iv_today).visibility = View.VISIBLE
        if (requireView().findViewById<TextView>(R.id.tv_title) == null) {
            return
        }
        // The title holds only year and month, so it stays the same when another day of the same
        // month is picked.
        requireView().findViewById<TextView>(R.id.tv_title).text =
            "" + year + "年" + month + "月"

        // Must run after the fields are set, because getLunarDate reads mYear, mMonth and mDay
        // rather than taking parameters.
        getLunarDate()
    }

    @SuppressLint("SetTextI18n")
    private fun getLunarDate() {
        val temp = HolidayUtils.getLunarText(mYear, mMonth, mDay)
        if (requireView().findViewById<TextView>(R.id.tv_lunarDay) == null) {
            return
        }
        requireView().findViewById<TextView>(R.id.tv_lunarDay).text = temp[0] + temp[1]

        //周数 宜 忌
        requireView().findViewById<TextView>(R.id.tv_week).text =
            "第" + BKCalendarUtils.getNumberWeek(mYear, mMonth, mDay) + "周 " + DateUtils.getYi(
                mYear, mMonth, mDay
            ) + " 宜忌"
        // The date string is built from the plain ints, so single-digit months and days have no
        // leading zero before it is parsed with the yyyy-MM-dd pattern.
        val lunar: LunarCalendar =
            LunarCalendar.fromDate(DateUtils.parseDate("$mYear-$mMonth-$mDay", "yyyy-MM-dd"))
        //年、日与属相
        requireView().findViewById<TextView>(R.id.tv_attributes).text =
            "" + lunar.ganzhiYear + "年 " + lunar.ganzhiDay + "日[属" + lunar.getZodiac() + "]"
    }

    override fun initData() {

        LogUtils.e("calendar initData")
    }

    private fun showGuide() {
    }

    /**
     * Clears the flag set by the title tap, so later page changes choose a default day again.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        isClickOrDialog = false
    }

}
