/*
 * Shows Chinese almanac details for one Gregorian day and lets the user move between days.
 * dealData is the single entry point: it stores the day in mYear/mMonth/mDay, fills the title and
 * lunar text, then calls getLunarData. getLunarData fills every detail view and rebuilds mData
 * with twelve two-hour entries, which getHourYJ binds to a horizontal list. The start date comes
 * from cDate, either today or the intent's "time" array, and the arrows and the date dialog all go
 * back through dealData. The hour detail screen is always handed the mData of the day being shown.
 */
package com.talleto.realtime.weather.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.LogUtils
import com.talleto.realtime.weather.R
import com.dorvonix.ui.adapter.BKHourAdapter
import com.dorvonix.ui.bean.BKTimeParameterBean
import com.dorvonix.ui.dialog.BKCalendarSelectDialog
import com.talleto.realtime.weather.ui.base.BaseActivity
import com.talleto.realtime.weather.ui.web.BKWebHelper
import com.dorvonix.ui.utils.BKCalendarUtils
import com.talleto.realtime.weather.util.BKRxUtils
import com.dorvonix.ui.utils.BKStatusBarUtil
import com.umeng.analytics.MobclickAgent

import java.util.ArrayList
import java.util.Calendar
import java.util.Date

import kotlinx.android.synthetic.main.bk_activity_almanac.*

import org.jetbrains.anko.startActivity

import app.config.holiday.CalendarDateUtils
import app.config.util.ChineseNumberUtils
import lib.almanac.core.LunarCalendar
import util.calc.DateUtils
import util.calc.HolidayUtils

class BKAlmanacActivity : BaseActivity() {

    /**
     * Read as year, month and day; dealData uses index 1 as a month from 1 to 12. It sets the
     * first day shown and is the day the dialog's toDay button returns to.
     */
    private var cDate: IntArray? = CalendarDateUtils.getToday()
    /**
     * The day on screen, with a month from 1 to 12, written only by dealData; all three are zero
     * until the first dealData call in initView.
     */
    private var mYear = 0
    private var mMonth = 0
    private var mDay = 0
    private var calendarSelectDialog: BKCalendarSelectDialog? = null
    /**
     * Twelve hour entries for the shown day, in period order; replaced with a new list on every
     * getLunarData call and null before the first one.
     */
    private var mData: ArrayList<BKTimeParameterBean>? = null

    // 获取日期的上一天/下一天... toLastOrNextDay(-1)表示上一天，toLastOrNextDay(1)表示下一天
    private fun toLastOrNextDay(now: Int) {
        // Rebuilds a Calendar from the stored day, so stepping always starts from what is on
        // screen.
        val instance = Calendar.getInstance()
        instance.setTime(DateUtils.parseDate("$mYear-$mMonth-$mDay", "yyyy-MM-dd"))
        // Calendar carries over month and year ends; the last day of a December plus 1 gives YEAR
        // of the next year, MONTH 0 and DAY_OF_MONTH 1.
        instance.add(Calendar.DATE, now)
        // Calendar.MONTH counts from 0, so 1 is added to keep the month from 1 to 12 that dealData
        // and the date parsing expect.
        dealData(instance.get(Calendar.YEAR), instance.get(Calendar.MONTH) + 1, instance.get(Calendar.DAY_OF_MONTH))
    }

    override fun setLayoutId(): Int = R.layout.bk_activity_almanac

    override fun initData() {
    }

    /**
     * Wires every tap handler first and renders the starting day last.
     */
    override fun initView(savedInstanceState: Bundle?) {
        LogUtils.e("lunar initView")
        BKStatusBarUtil.setPaddingSmart(this, rl_top)
        ll_al_bottom.visibility = View.GONE

        // A "time" array from the caller replaces today, so the screen opens on that day and the
        // dialog's toDay button returns to it.
        if (intent.extras!!.getIntArray("time") != null) {
            cDate = intent.extras!!.getIntArray("time")!!
        }
        // Tapping the title opens the date picker seeded with the day on screen.
        BKRxUtils.doubleClick(tv_title, object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                showDialog()
            }

        }, 1)

        // The left and right arrows step the shown day back or forward by one through
        // toLastOrNextDay.
        BKRxUtils.doubleClick(iv_left, object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                toLastOrNextDay(-1)
            }
        }, 1)

        BKRxUtils.doubleClick(iv_right, object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                toLastOrNextDay(1)
            }
        }, 1)

        // Logs an analytics event under its key before opening the search screen.
        BKRxUtils.doubleClick(tv_jr_search, object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                MobclickAgent.onEvent(this@BKAlmanacActivity, "jrcx")
                startActivity<BKYJSearchActivity>()
            }
        }, 1)

        // Passes the current mData, so the detail screen shows the hours of the day on screen.
        BKRxUtils.doubleClick(ll_hour_yj, object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                MobclickAgent.onEvent(this@BKAlmanacActivity, "scyj")
                BKHourYJDetailActivity.actionStart(this@BKAlmanacActivity, mData)
            }
        }, 1)

        // Each of these handlers opens the given page in the app's web screen, titled with the
        // second string.
        BKRxUtils.doubleClick(iv_ljcs, object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                BKWebHelper.showWeb(this@BKAlmanacActivity, "https://zx.tengzhibb.com/yishengbazixiangpi/index?channel=sw_amr9_00001", "热门测算")
            }
        })

        // 周公解梦
        BKRxUtils.doubleClick(ll_zgjm, object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                BKWebHelper.showWeb(this@BKAlmanacActivity, "https://zxcs.linghitml.com/forecastzhougongjiemengbundle/index.html?channel=sw_amr9_00001", "周公解梦")
            }
        })
        // 2021财运
        BKRxUtils.doubleClick(ll_cy, object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                BKWebHelper.showWeb(this@BKAlmanacActivity, "https://zx.tengzhibb.com/yishengcaiyun/index?channel=sw_amr9_00001", "2021财运")
            }
        })
        // 姓名批命
        BKRxUtils.doubleClick(ll_xmpm, object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                BKWebHelper.showWeb(this@BKAlmanacActivity, "https://zx.tengzhibb.com/xingmingpiming/index?channel=sw_amr9_00001", "姓名批命")
            }
        })
        // 周易摇卦
        BKRxUtils.doubleClick(ll_zyyg, object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                BKWebHelper.showWeb(this@BKAlmanacActivity, "https://zx.tengzhibb.com/zhouyiyaogua/index?channel=sw_amr9_00001", "周易摇卦")
            }
        })
        // 周易起名
        BKRxUtils.doubleClick(ll_zyqm, object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                BKWebHelper.showWeb(this@BKAlmanacActivity, "https://zx.caijiexinxi.cn/zhouyiqiming/index?channel=sw_amr9_00001", "周易起名")
            }
        })
        // 星座配对
        BKRxUtils.doubleClick(ll_xzpd, object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                BKWebHelper.showWeb(this@BKAlmanacActivity, "https://zx.tengzhibb.com/xingzuopeidui/index?channel=sw_amr9_00001", "星座配对")
            }
        })
        // 事业详批
        BKRxUtils.doubleClick(ll_syxp, object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                BKWebHelper.showWeb(this@BKAlmanacActivity, "https://zx.tengzhibb.com/shiyexiangpi/index?channel=sw_amr9_00001", "事业详批")
            }
        })
        // 三生石
        BKRxUtils.doubleClick(ll_sss, object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                BKWebHelper.showWeb(this@BKAlmanacActivity, "https://zx.tengzhibb.com/sanshengshi/index?channel=sw_amr9_00001", "三生石")
            }
        })
        // 紫微命格详批
        BKRxUtils.doubleClick(iv_zwmgxp, object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                BKWebHelper.showWeb(this@BKAlmanacActivity, "https://zx.tengzhibb.com/ziweiminggexiangpi/index?channel=sw_amr9_00001", "紫微命格详批")
            }
        })
        // AI手相研究院
        BKRxUtils.doubleClick(iv_aisxyjy, object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                BKWebHelper.showWeb(this@BKAlmanacActivity, "https://zx.tengzhioo.com/shouxiangyanjiuyuan/index?channel=sw_amr9_00001", "AI手相研究院")
            }
        })
        // 浅草寺求签
        BKRxUtils.doubleClick(iv_qcsqq, object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                BKWebHelper.showWeb(this@BKAlmanacActivity, "https://zx.tengzhibb.com/qiancaosi/index?channel=sw_amr9_00001", "浅草寺求签")
            }
        })
        // 恋爱配对
        BKRxUtils.doubleClick(iv_lapd, object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                BKWebHelper.showWeb(this@BKAlmanacActivity, "https://zx.tengzhibb.com/lianaipeidui/index?channel=sw_amr9_00001", "恋爱配对")
            }
        })

        // First render; until this runs, mYear, mMonth, mDay and mData hold no day.
        dealData(cDate!![0], cDate!![1], cDate!![2])
    }

    private fun showDialog() {
        // A new dialog is built on every tap so that it starts at the day currently shown.
        calendarSelectDialog = BKCalendarSelectDialog(this, mYear, mMonth, mDay)

        calendarSelectDialog?.setOnSelectButtonListener(object : BKCalendarSelectDialog.OnSelectButtonListener {
            override fun toDay() {
                // Goes back to cDate, which is the intent's day when one was supplied, not always
                // the device's current day.
                dealData(cDate!![0], cDate!![1], cDate!![2])
            }

            override fun toDate(year: Int, month: Int, day: Int) {
                dealData(year, month, day)
            }
        })
        calendarSelectDialog?.show()
    }

    /**
     * Stores the day before touching any view, because getLunarData and its helpers build their
     * date strings from mYear/mMonth/mDay and not from the arguments.
     */
    private fun dealData(year: Int, month: Int, day: Int) {
        mYear = year
        mMonth = month
        mDay = day

        // When either view is missing, only the stored day changes and nothing is redrawn.
        if (tv_title != null && tv_lunarDay != null) {
            tv_title.setText(year.toString() + "年" + month + "月" + day + "日")
            val result = HolidayUtils.getLunarText(mYear, mMonth, mDay)
            // The lunar text is the first two elements of the returned array joined with no
            // separator.
            tv_lunarDay.setText(result[0] + result[1]) // 农历时间
            // The same day is turned into a Date at midnight for LunarCalendar.
            val date: Date = DateUtils.parseDate("$mYear-$mMonth-$mDay", "yyyy-MM-dd")
            getLunarData(date)
        }
    }

    private fun getLunarData(date: Date) {
        val lunar = LunarCalendar.fromDate(date)
        // Joins the year, month and day stem-branch names, the zodiac animal, the weekday and the
        // week number from BKCalendarUtils into one line.
        tv_ganzhi_sx_week.text = lunar.ganzhiYear + "年 " + lunar.ganzhiMonth + "月 " + lunar.ganzhiDay + "日【属" + lunar.zodiac + "】周" + lunar.weekName + " 第" + BKCalendarUtils.getNumberWeek(mYear, mMonth, mDay) + "周"
        // Adds 2697 to the lunar year and writes the result in Chinese numerals; a lunar year of
        // 2020 gives 4717.
        tv_hd_year.text = "黄帝纪元" + ChineseNumberUtils.toChinese(lunar.lunarYear + 2697) + "年"

        // Each tag area is emptied before it is refilled, so moving between days does not stack
        // old tags.
        if (fl_yi_text != null) {
            fl_yi_text.removeAllViews()
        }
        if (fl_ji_text != null) {
            fl_ji_text.removeAllViews()
        }

        // One bk_flow_txt view is inflated for each string, with its text placed in tv_value.
        for (s in lunar.dayYi) {
            val view = LayoutInflater.from(this).inflate(R.layout.bk_flow_txt, null, false)
            view.findViewById<TextView>(R.id.tv_value).setText(s)
            fl_yi_text.addView(view)
        }

        for (s in lunar.dayJi) {
            val view: View = LayoutInflater.from(this).inflate(R.layout.bk_flow_txt, null, false)
            view.findViewById<TextView>(R.id.tv_value).setText(s)
            fl_ji_text.addView(view)
        }

        tv_wuxing.text = lunar.wuXing
        tv_chongsha.text = "冲" + lunar.chong + " 煞" + lunar.sha
        tv_zhishen.text = lunar.zhiShen
        tv_xingxiu.text = lunar.xingXiu + lunar.xingXiuAnimal + lunar.xingXiuLuck
        tv_pengzu.text = lunar.pengZuGan + lunar.pengZuZhi

        if (fl_jishenyiqu != null) {
            fl_jishenyiqu.removeAllViews()
        }

        for (s in lunar.jiShenYiQu) {
            val view: View = LayoutInflater.from(this).inflate(R.layout.bk_flow_txt, null, false)
            view.findViewById<TextView>(R.id.tv_value).setText(s)
            fl_jishenyiqu.addView(view)
        }

        if (fl_xiongshenyiji != null) {
            fl_xiongshenyiji.removeAllViews()
        }

        for (s in lunar.xiongShenYiJi) {
            val view: View = LayoutInflater.from(this).inflate(R.layout.bk_flow_txt, null, false)
            view.findViewById<TextView>(R.id.tv_value).setText(s)
            fl_xiongshenyiji.addView(view)
        }

        tv_jinritaishen.text = lunar.jinRiTaiShen
        // The twelve-day officer name gets a "日" suffix.
        tv_jianchu.text = lunar.jianChu + "日"

        // A new list, so entries from the day shown before never mix with this day.
        mData = ArrayList()

        // Samples the shown day at each even hour from 00:00 to 22:00. Each time falls inside the
        // two-hour period paired with it below; 02:00 lies in 01:00-02:59, and 00:00 in
        // 23:00-00:59.
        val d1 = LunarCalendar.fromDate(DateUtils.parseDate("$mYear-$mMonth-$mDay 00:00", "yyyy-MM-dd HH:mm"))
        val d2 = LunarCalendar.fromDate(DateUtils.parseDate("$mYear-$mMonth-$mDay 02:00", "yyyy-MM-dd HH:mm"))
        val d3 = LunarCalendar.fromDate(DateUtils.parseDate("$mYear-$mMonth-$mDay 04:00", "yyyy-MM-dd HH:mm"))
        val d4 = LunarCalendar.fromDate(DateUtils.parseDate("$mYear-$mMonth-$mDay 06:00", "yyyy-MM-dd HH:mm"))
        val d5 = LunarCalendar.fromDate(DateUtils.parseDate("$mYear-$mMonth-$mDay 08:00", "yyyy-MM-dd HH:mm"))
        val d6 = LunarCalendar.fromDate(DateUtils.parseDate("$mYear-$mMonth-$mDay 10:00", "yyyy-MM-dd HH:mm"))
        val d7 = LunarCalendar.fromDate(DateUtils.parseDate("$mYear-$mMonth-$mDay 12:00", "yyyy-MM-dd HH:mm"))
        val d8 = LunarCalendar.fromDate(DateUtils.parseDate("$mYear-$mMonth-$mDay 14:00", "yyyy-MM-dd HH:mm"))
        val d9 = LunarCalendar.fromDate(DateUtils.parseDate("$mYear-$mMonth-$mDay 16:00", "yyyy-MM-dd HH:mm"))
        val d10 = LunarCalendar.fromDate(DateUtils.parseDate("$mYear-$mMonth-$mDay 18:00", "yyyy-MM-dd HH:mm"))
        val d11 = LunarCalendar.fromDate(DateUtils.parseDate("$mYear-$mMonth-$mDay 20:00", "yyyy-MM-dd HH:mm"))
        val d12 = LunarCalendar.fromDate(DateUtils.parseDate("$mYear-$mMonth-$mDay 22:00", "yyyy-MM-dd HH:mm"))

        // The order of these calls is the order of the list, so the first item is the 23:00-00:59
        // period.
        getTimeHL("23:00-00:59", d1)
        getTimeHL("01:00-02:59", d2)
        getTimeHL("03:00-04:59", d3)
        getTimeHL("05:00-06:59", d4)
        getTimeHL("07:00-08:59", d5)
        getTimeHL("09:00-10:59", d6)
        getTimeHL("11:00-12:59", d7)
        getTimeHL("13:00-14:59", d8)
        getTimeHL("15:00-16:59", d9)
        getTimeHL("17:00-18:59", d10)
        getTimeHL("19:00-20:59", d11)
        getTimeHL("21:00-22:59", d12)

        //设置RecyclerView点击监听
        getHourYJ()
    }

    /**
     * Turns one hour sample into a list entry: stem-branch, branch, animal, the period label, a
     * clash line such as "冲X (GZ) 煞Y", the four direction lines with their prefixes, and the
     * hour's good and bad activities. The entry is appended to mData.
     */
    private fun getTimeHL(time: String, d: LunarCalendar) {
        val bean = BKTimeParameterBean(
            d.hourGanZhi,
            d.hourZhi,
            d.hourZodiac,
            time,
            "冲" + d.timeChong + " (" + d.chongGan + d.chongZhi + ") 煞" + d.timeSha,
            "财神—" + d.caiShen,
            "喜神—" + d.xiShen,
            "福神—" + d.fuShen,
            "阳贵—" + d.yangGui,
            d.timeYi,
            d.timeJi)
        // mData is set in getLunarData just before these calls, so the entry is appended to the
        // current day's list.
        mData?.add(bean)
    }

    /**
     * Builds a new horizontal adapter on each refresh and hands it the current mData list; if the
     * list view is missing, nothing is bound.
     */
    private fun getHourYJ() {
        if (rcv_time_yj == null) {
            return
        }
        val hourAdapter = BKHourAdapter()
        rcv_time_yj.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        rcv_time_yj.adapter = hourAdapter
        hourAdapter.setNewInstance(mData)
        // When a touch on the hour list ends without dragging it, it is forwarded as a click on
        // ll_hour_yj, which opens the hour detail screen. Returning false leaves the event to the
        // list, so it still scrolls.
        rcv_time_yj.setOnTouchListener { v, event ->
            if (event != null) {
                if (event.action == MotionEvent.ACTION_UP && rcv_time_yj.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    ll_hour_yj.performClick()
                }
            }
            false
        }
    }
}
