/*
 * Shows the almanac for one day and lets the user move between days. initView reads an optional
 * start date from the intent, wires the click handlers, then calls dealData. Every date change
 * (previous/next day, dialog pick, back to the start date) goes through dealData. dealData stores
 * the date in mYear/mMonth/mDay and fills the title and lunar text. getLunarData then fills the
 * almanac fields and rebuilds mData with twelve hourly entries. getHourYJ shows those entries in a
 * horizontal list, and the hourly detail screen receives the same mData.
 */
package com.dorvonix.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.LogUtils
import com.talrevo.luck.ext.showInterstitial
import com.dorvonix.ui.R
import com.dorvonix.ui.adapter.BKHourAdapter
import com.dorvonix.ui.base.BaseActivity
import com.dorvonix.ui.bean.BKTimeParameterBean
import com.dorvonix.ui.dialog.BKCalendarSelectDialog
import com.dorvonix.ui.utils.BKCalendarUtils
import com.dorvonix.ui.utils.BKRxUtils
import com.dorvonix.ui.utils.BKStatusBarUtil
import com.dorvonix.ui.utils.BKWebHelper

import java.util.Calendar
import java.util.Date

import kotlinx.android.synthetic.main.bk_activity_almanac.*

import org.jetbrains.anko.internals.AnkoInternals

import app.config.holiday.CalendarDateUtils
import app.config.util.ChineseNumberUtils
import util.calc.DateUtils
import util.calc.HolidayUtils
import lib.almanac.core.LunarCalendar

class BKAlmanacActivity : BaseActivity() {

    /**
     * Start date as an array read by index: [0] year, [1] month, [2] day. dealData takes the month
     * as 1-based. It is the date shown first and the target of the dialog's toDay, and it is
     * replaced by the intent's "time" array when one is given.
     */
    private var cDate = CalendarDateUtils.getToday()

    /**
     * Date currently shown, with a 1-based month. dealData writes these fields, and
     * toLastOrNextDay and showDialog read them.
     */
    private var mYear = 0
    private var mMonth = 0
    private var mDay = 0


    /**
     * Replaced by a new dialog on each showDialog call.
     */
    private var calendarSelectDialog: BKCalendarSelectDialog? = null

    /**
     * Twelve hourly entries for the shown date, in display order. It is null until getLunarData
     * first runs and is rebuilt on every date change. The hourly detail screen receives whatever
     * it holds at click time.
     */
    private var mData: ArrayList<BKTimeParameterBean>? = null


    /**
     * Shifts the shown date by index days using Calendar, so month and year boundaries roll over.
     * For example, 2021-1-31 with index 1 becomes 2021-2-1. Calendar.MONTH is 0-based, so 1 is
     * added before the value goes back to dealData.
     */
    private fun toLastOrNextDay(index: Int) {
        val calendar = Calendar.getInstance()
        calendar.time = DateUtils.parseDate("$mYear-$mMonth-$mDay", "yyyy-MM-dd")
        calendar.add(Calendar.DATE, index)
        dealData(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE))
    }

    override fun setLayoutId() = R.layout.bk_activity_almanac

    /**
     * Order matters: cDate must be replaced by the intent date before the final dealData call
     * renders it.
     */
    override fun initView(savedInstanceState: Bundle?) {
        LogUtils.e("lunar initView")
        val rlTop = findViewById<RelativeLayout>(R.id.rl_top)
        BKStatusBarUtil.setPaddingSmart(this, rlTop)
        findViewById<LinearLayout>(R.id.ll_al_bottom).visibility = View.GONE
        // extras must be present, or the !! throws. A "time" array, if present, needs at least
        // three elements because indices 0 to 2 are read.
        val time = intent.extras!!.getIntArray("time")
        if (time != null) {
            cDate = time
        }
        showInterstitial(this)
        /* 选择时间*/
        BKRxUtils.doubleClick(tv_title, object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                showDialog()
            }
        }, 1)
        /*  上一天  */
        BKRxUtils.doubleClick(iv_left, object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                toLastOrNextDay(-1)
            }
        }, 1)
        /*  下一天  */
        BKRxUtils.doubleClick(iv_right, object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                toLastOrNextDay(1)
            }
        }, 1)
        /*  吉日搜索  */
        BKRxUtils.doubleClick(tv_jr_search, object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                AnkoInternals.internalStartActivity(this@BKAlmanacActivity, BKYJSearchActivity::class.java, emptyArray())
            }
        }, 1)
        /*  每小时宜忌  */
        BKRxUtils.doubleClick(findViewById<LinearLayout>(R.id.ll_hour_yj), object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                BKHourYJDetailActivity.actionStart(this@BKAlmanacActivity, mData)
            }
        }, 1)

        // Each of these entries opens a web page through BKWebHelper with a fixed URL and a page
        // title. Unlike the handlers above, these calls pass no trailing argument to doubleClick.
        BKRxUtils.doubleClick(findViewById<ImageView>(R.id.iv_ljcs), object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                BKWebHelper.showWeb(this@BKAlmanacActivity, "https://service-a.example/yishengbazixiangpi/index?channel=YOUR_CHANNEL_ID", "热门测算")
            }
        })
        BKRxUtils.doubleClick(findViewById<LinearLayout>(R.id.ll_zgjm), object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                BKWebHelper.showWeb(this@BKAlmanacActivity, "https://service-b.example/forecastzhougongjiemengbundle/index.html?channel=YOUR_CHANNEL_ID", "周公解梦")
            }
        })
        BKRxUtils.doubleClick(findViewById<LinearLayout>(R.id.ll_cy), object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                BKWebHelper.showWeb(this@BKAlmanacActivity, "https://service-a.example/yishengcaiyun/index?channel=YOUR_CHANNEL_ID", "2021财运")
            }
        })
        BKRxUtils.doubleClick(findViewById<LinearLayout>(R.id.ll_xmpm), object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                BKWebHelper.showWeb(this@BKAlmanacActivity, "https://service-a.example/xingmingpiming/index?channel=YOUR_CHANNEL_ID", "姓名批命")
            }
        })
        BKRxUtils.doubleClick(findViewById<LinearLayout>(R.id.ll_zyyg), object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                BKWebHelper.showWeb(this@BKAlmanacActivity, "https://service-a.example/zhouyiyaogua/index?channel=YOUR_CHANNEL_ID", "周易摇卦")
            }
        })
        BKRxUtils.doubleClick(findViewById<LinearLayout>(R.id.ll_zyqm), object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                BKWebHelper.showWeb(this@BKAlmanacActivity, "https://service-c.example/zhouyiqiming/index?channel=YOUR_CHANNEL_ID", "周易起名")
            }
        })
        BKRxUtils.doubleClick(findViewById<LinearLayout>(R.id.ll_xzpd), object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                BKWebHelper.showWeb(this@BKAlmanacActivity, "https://service-a.example/xingzuopeidui/index?channel=YOUR_CHANNEL_ID", "星座配对")
            }
        })
        BKRxUtils.doubleClick(findViewById<LinearLayout>(R.id.ll_syxp), object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                BKWebHelper.showWeb(this@BKAlmanacActivity, "https://service-a.example/shiyexiangpi/index?channel=YOUR_CHANNEL_ID", "事业详批")
            }
        })
        BKRxUtils.doubleClick(findViewById<LinearLayout>(R.id.ll_sss), object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                BKWebHelper.showWeb(this@BKAlmanacActivity, "https://service-a.example/sanshengshi/index?channel=YOUR_CHANNEL_ID", "三生石")
            }
        })
        BKRxUtils.doubleClick(findViewById<ImageView>(R.id.iv_zwmgxp), object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                BKWebHelper.showWeb(this@BKAlmanacActivity, "https://service-a.example/ziweiminggexiangpi/index?channel=YOUR_CHANNEL_ID", "紫微命格详批")
            }
        })
        BKRxUtils.doubleClick(findViewById<ImageView>(R.id.iv_aisxyjy), object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                BKWebHelper.showWeb(this@BKAlmanacActivity, "https://service-d.example/shouxiangyanjiuyuan/index?channel=YOUR_CHANNEL_ID", "AI手相研究院")
            }
        })
        BKRxUtils.doubleClick(findViewById<ImageView>(R.id.iv_qcsqq), object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                BKWebHelper.showWeb(this@BKAlmanacActivity, "https://service-a.example/qiancaosi/index?channel=YOUR_CHANNEL_ID", "浅草寺求签")
            }
        })
        BKRxUtils.doubleClick(findViewById<ImageView>(R.id.iv_lapd), object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                BKWebHelper.showWeb(this@BKAlmanacActivity, "https://service-a.example/lianaipeidui/index?channel=YOUR_CHANNEL_ID", "恋爱配对")
            }
        })

        // First render, using the start date (the intent date or today).
        dealData(cDate[0], cDate[1], cDate[2])
    }

    /**
     * Left empty: all loading happens in initView.
     */
    override fun initData() {

    }


    /**
     * A fresh dialog is opened on the date now shown. Picking a date routes it through dealData.
     * toDay jumps back to cDate, which is the date the screen opened on and is not necessarily the
     * current day.
     */
    private fun showDialog() {
        calendarSelectDialog = BKCalendarSelectDialog(this@BKAlmanacActivity, mYear, mMonth, mDay)
        calendarSelectDialog?.setOnSelectButtonListener(object : BKCalendarSelectDialog.OnSelectButtonListener {
            override fun toDate(year: Int, month: Int, day: Int) {
                dealData(year, month, day)
            }

            override fun toDay() {
                dealData(cDate[0], cDate[1], cDate[2])
            }

        })
        calendarSelectDialog?.show()
    }

    /**
     * The date is stored before the view check. If the views are missing, later navigation still
     * starts from the new date, but nothing is drawn.
     */
    private fun dealData(year: Int, month: Int, day: Int) {
        mYear = year
        mMonth = month
        mDay = day
        if (tv_title == null || tv_lunarDay == null) {
            return
        }
        // For example, 2021, 2, 1 is shown with the year, month and day numbers separated by the
        // Chinese date markers.
        tv_title.text = "${mYear}年${mMonth}月${mDay}日"

        val temp = HolidayUtils.getLunarText(mYear, mMonth, mDay)
        // Only the first two elements of the lunar text (month, day) are joined for display.
        tv_lunarDay.text = "${temp[0]}${temp[1]}"
        // The string has no time part, so LunarCalendar is built for the start of the day.
        getLunarData(DateUtils.parseDate("$mYear-$mMonth-$mDay", "yyyy-MM-dd"))

    }

    /**
     * Fills every daily almanac field from one LunarCalendar built for the given date. It then
     * builds the hourly list from twelve more LunarCalendar instances for the same day.
     */
    private fun getLunarData(date: Date) {
        val ln = LunarCalendar.fromDate(date)
        // The week number comes from BKCalendarUtils using the stored year, month and day rather
        // than from date.
        tv_ganzhi_sx_week.text = "${ln.ganzhiYear}年 ${ln.ganzhiMonth}月 ${ln.ganzhiDay}日【属${ln.zodiac}】周${ln.weekName} " +
                "第${BKCalendarUtils.getNumberWeek(mYear, mMonth, mDay)}周"

        // The lunar year is offset by 2697 and written in Chinese numerals. For example, lunar
        // year 2021 becomes 4718.
        tv_hd_year.text = "黄帝纪元${ChineseNumberUtils.toChinese(ln.lunarYear + 2697)}年"
        // Old tags are removed first. Otherwise each date change would add the new tags after the
        // previous day's.
        if (fl_yi_text != null) {
            fl_yi_text.removeAllViews()
        }
        if (fl_ji_text != null) {
            fl_ji_text.removeAllViews()
        }
        // Each entry becomes its own bk_flow_txt view. It is inflated without a parent and then
        // added to the container.
        ln.dayYi.forEach {
            val inflate = LayoutInflater.from(this).inflate(R.layout.bk_flow_txt, null, false)
            val tv_value = inflate.findViewById<TextView>(R.id.tv_value)
            tv_value.text = it
            fl_yi_text.addView(inflate)
        }
        ln.dayJi.forEach {
            val inflate = LayoutInflater.from(this).inflate(R.layout.bk_flow_txt, null, false)
            val tv_value = inflate.findViewById<TextView>(R.id.tv_value)
            tv_value.text = it
            fl_ji_text.addView(inflate)
        }
        tv_wuxing.text = ln.wuXing
        tv_chongsha.text = "冲${ln.chong} 煞${ln.sha}"
        tv_zhishen.text = ln.zhiShen
        // The star name, its animal and its luck text are joined with no separator.
        tv_xingxiu.text = "${ln.xingXiu}${ln.xingXiuAnimal}${ln.xingXiuLuck}"
        tv_pengzu.text = "${ln.pengZuGan}${ln.pengZuZhi}"
        if (fl_jishenyiqu != null) {
            fl_jishenyiqu.removeAllViews()
        }
        ln.jiShenYiQu.forEach {
            val inflate = LayoutInflater.from(this).inflate(R.layout.bk_flow_txt, null, false)
            val tv_value = inflate.findViewById<TextView>(R.id.tv_value)
            tv_value.text = it
            fl_jishenyiqu.addView(inflate)
        }
        if (fl_xiongshenyiji != null) {
            fl_xiongshenyiji.removeAllViews()
        }
        ln.xiongShenYiJi.forEach {
            val inflate = LayoutInflater.from(this).inflate(R.layout.bk_flow_txt, null, false)
            val tv_value = inflate.findViewById<TextView>(R.id.tv_value)
            tv_value.text = it
            fl_xiongshenyiji.addView(inflate)
        }

        tv_jinritaishen.text = ln.jinRiTaiShen
        tv_jianchu.text = "${ln.jianChu}日"

        /*每小时宜忌*/
        mData = ArrayList<BKTimeParameterBean>()
        // Samples are taken at the even hours 00:00 to 22:00. Each is labelled with the two-hour
        // range that starts one hour earlier. For example, the 02:00 sample is labelled
        // 01:00-02:59, and the 00:00 sample is labelled 23:00-00:59.
        val time2300 = LunarCalendar.fromDate(DateUtils.parseDate("$mYear-$mMonth-$mDay 00:00", "yyyy-MM-dd HH:mm"))
        val time0100 = LunarCalendar.fromDate(DateUtils.parseDate("$mYear-$mMonth-$mDay 02:00", "yyyy-MM-dd HH:mm"))
        val time0300 = LunarCalendar.fromDate(DateUtils.parseDate("$mYear-$mMonth-$mDay 04:00", "yyyy-MM-dd HH:mm"))
        val time0500 = LunarCalendar.fromDate(DateUtils.parseDate("$mYear-$mMonth-$mDay 06:00", "yyyy-MM-dd HH:mm"))
        val time0700 = LunarCalendar.fromDate(DateUtils.parseDate("$mYear-$mMonth-$mDay 08:00", "yyyy-MM-dd HH:mm"))
        val time0900 = LunarCalendar.fromDate(DateUtils.parseDate("$mYear-$mMonth-$mDay 10:00", "yyyy-MM-dd HH:mm"))
        val time1100 = LunarCalendar.fromDate(DateUtils.parseDate("$mYear-$mMonth-$mDay 12:00", "yyyy-MM-dd HH:mm"))
        val time1300 = LunarCalendar.fromDate(DateUtils.parseDate("$mYear-$mMonth-$mDay 14:00", "yyyy-MM-dd HH:mm"))
        val time1500 = LunarCalendar.fromDate(DateUtils.parseDate("$mYear-$mMonth-$mDay 16:00", "yyyy-MM-dd HH:mm"))
        val time1700 = LunarCalendar.fromDate(DateUtils.parseDate("$mYear-$mMonth-$mDay 18:00", "yyyy-MM-dd HH:mm"))
        val time1900 = LunarCalendar.fromDate(DateUtils.parseDate("$mYear-$mMonth-$mDay 20:00", "yyyy-MM-dd HH:mm"))
        val time2100 = LunarCalendar.fromDate(DateUtils.parseDate("$mYear-$mMonth-$mDay 22:00", "yyyy-MM-dd HH:mm"))
        // The call order sets the order of entries in mData, and so the order of the list and of
        // the detail screen.
        getTimeHL("23:00-00:59", time2300)
        getTimeHL("01:00-02:59", time0100)
        getTimeHL("03:00-04:59", time0300)
        getTimeHL("05:00-06:59", time0500)
        getTimeHL("07:00-08:59", time0700)
        getTimeHL("09:00-10:59", time0900)
        getTimeHL("11:00-12:59", time1100)
        getTimeHL("13:00-14:59", time1300)
        getTimeHL("15:00-16:59", time1500)
        getTimeHL("17:00-18:59", time1700)
        getTimeHL("19:00-20:59", time1900)
        getTimeHL("21:00-22:59", time2100)
        // Runs after all twelve entries are added, so the adapter receives the full list.
        getHourYJ()

    }

    /**
     * Appends one entry built from the LunarCalendar for that hour. The parameter is named
     * time2300 but is used for every hour. The clash text combines timeChong, the clash stem and
     * branch in parentheses, and timeSha. The four deity lines each pair a fixed label with the
     * hour's value. This does nothing while mData is null.
     */
    private fun getTimeHL(time: String?, time2300: LunarCalendar) {
        if (mData != null) {
            mData!!.add(BKTimeParameterBean(
                time2300.hourGanZhi,
                time2300.hourZhi,
                time2300.hourZodiac,
                time, "冲${time2300.timeChong} (${time2300.chongGan}${time2300.chongZhi}) 煞${time2300.timeSha}",
                "财神—${time2300.caiShen}",
                "喜神—${time2300.xiShen}",
                "福神—${time2300.fuShen}",
                "阳贵—${time2300.yangGui}",
                time2300.timeYi,
                time2300.timeJi
            )
            )
        }

    }

    /**
     * Returns early if the list view is missing. Otherwise it creates a new adapter and horizontal
     * layout manager on every date change and hands the adapter the current mData.
     */
    private fun getHourYJ() {
        if (rcv_time_yj == null) {
            return
        }
        val mAdapter = BKHourAdapter()
        rcv_time_yj.layoutManager = LinearLayoutManager(this@BKAlmanacActivity, RecyclerView.HORIZONTAL, false)
        rcv_time_yj.adapter = mAdapter
        mAdapter.setNewInstance(mData)
        // A touch that ends on the list without dragging it is forwarded as a click on
        // ll_hour_yj, which opens the hourly detail screen. Returning false leaves the event
        // unconsumed, so horizontal scrolling still works.
        rcv_time_yj.setOnTouchListener { _, event ->
            if (event != null && event.action == MotionEvent.ACTION_UP && rcv_time_yj.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                ll_hour_yj.performClick()
            }
            false
        }

    }

}
