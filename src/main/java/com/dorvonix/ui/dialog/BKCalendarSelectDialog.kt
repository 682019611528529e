/*
 * Shows a centred, cancelable date picker that displays a calendar view in solar or lunar mode and
 * reports the pick through OnSelectButtonListener. The constructor date seeds the view, and the
 * view's change callback writes each new date back into the same fields and rebuilds the summary
 * line. The two mode tabs restyle themselves and switch the view, while the today and confirm
 * buttons call any listener and then dismiss.
 */
package com.dorvonix.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.dorvonix.ui.R
import com.dorvonix.ui.utils.BKCalendarUtils
import com.dorvonix.ui.view.BKGregorianLunarCalendarView
import util.calc.HolidayUtils
import java.util.Calendar

/**
 * year, month and day are mutable because the calendar callback overwrites them; month here is
 * 1-based (1 to 12), unlike java.util.Calendar.
 */
class BKCalendarSelectDialog(
    private val activity: Activity,
    private var year: Int,
    private var month: Int,
    private var day: Int
) : Dialog(activity, R.style.UpdateDialog) {

    interface OnSelectButtonListener {
        fun toDate(year: Int, month: Int, day: Int)
        fun toDay()
    }

    var listener: OnSelectButtonListener? = null

    /**
     * Starts false, so the dialog opens in solar mode; tapping tv_solar sets it back to false.
     */
    private var isShowSolar = false

    private var tvSolar: TextView? = null
    private var tvLunar: TextView? = null
    private var tvSelectTime: TextView? = null

    private var calendarView: BKGregorianLunarCalendarView? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bk_dialog_calendar_select)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        window!!.apply {
            attributes.gravity = Gravity.CENTER
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        initView()
    }

    private fun initView() {
        tvSolar = findViewById(R.id.tv_solar)
        tvLunar = findViewById(R.id.tv_lunar)
        tvSelectTime = findViewById(R.id.tv_select_time)
        calendarView = findViewById(R.id.calendar_view)

        // Each button gets its own mClickListener instance; the instances hold no state of their
        // own and dispatch on the view id.
        findViewById<View>(R.id.tv_solar).setOnClickListener(mClickListener())
        findViewById<View>(R.id.tv_lunar).setOnClickListener(mClickListener())
        findViewById<View>(R.id.tv_today).setOnClickListener(mClickListener())
        findViewById<View>(R.id.tv_sure).setOnClickListener(mClickListener())

        val customizedCalendar = Calendar.getInstance()
        // Calendar months are 0-based, so a constructor month of 3 becomes 2 here and the view
        // opens on March; the time-of-day fields keep the current time from getInstance.
        customizedCalendar.set(year, month - 1, day)
        calendarView!!.setCalendar(customizedCalendar)

        getSelectTime()
        // Each change converts the month back to 1-based so the fields match what getSelectTime
        // and its helpers are given.
        calendarView!!.setOnDateChangedListener { calendarData ->
            val calendar = calendarData.calendar
            year = calendar[Calendar.YEAR]
            month = calendar[Calendar.MONTH] + 1
            day = calendar[Calendar.DAY_OF_MONTH]
            getSelectTime()
        }
    }

    /**
     * Builds the summary from the fields: the year, then either the solar month and day or the two
     * lunar parts, then the week number in brackets and any festival text.
     */
    private fun getSelectTime() {
        // This flag becomes true only after tv_lunar is tapped. In that state the year is followed
        // by the lunar month and day from getLunarText instead of the solar ones.
        if (isShowSolar) {
            val temp = HolidayUtils.getLunarText(year, month, day)
            tvSelectTime!!.text =
                year.toString() + "年" + temp[0] + temp[1] + " [" + BKCalendarUtils.getNumberWeek(
                    year,
                    month,
                    day
                ) + "周]" + HolidayUtils.getFestival(
                    year, month, day
                )
        } else {
            // Solar form: the numbers are printed as stored, without zero padding.
            tvSelectTime!!.text =
                year.toString() + "年" + month + "月" + day + "日 [" + BKCalendarUtils.getNumberWeek(
                    year,
                    month,
                    day
                ) + "周]" + HolidayUtils.getFestival(
                    year, month, day
                )
        }
    }

    fun setOnSelectButtonListener(listener: OnSelectButtonListener?) {
        this.listener = listener
    }

    inner class mClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            when (v.id) {
                R.id.tv_solar -> {
                    // The guard makes a tap on the already active tab do nothing; the summary is
                    // rebuilt before the calendar view switches mode.
                    if (isShowSolar) {
                        isShowSolar = false
                        tvSolar!!.setTextColor(Color.parseColor("#FFFFFF"))
                        tvSolar!!.setBackgroundResource(R.drawable.shape_calendar_red_left_2)
                        tvLunar!!.setTextColor(Color.parseColor("#BE4943"))
                        tvLunar!!.setBackgroundResource(R.drawable.shape_calendar_right_2)

                        getSelectTime()
                        calendarView!!.switchToSolar()
                    }
                }

                R.id.tv_lunar -> {
                    if (!isShowSolar) {
                        isShowSolar = true
                        tvSolar!!.setTextColor(Color.parseColor("#BE4943"))
                        tvSolar!!.setBackgroundResource(R.drawable.shape_calendar_left_2)
                        tvLunar!!.setTextColor(Color.parseColor("#FFFFFF"))
                        tvLunar!!.setBackgroundResource(R.drawable.shape_calendar_red_right_2)

                        getSelectTime()
                        calendarView!!.switchToLunar()
                    }
                }

                R.id.tv_today -> {
                    // Reports no date; the listener decides what today means.
                    if (listener != null) listener!!.toDay()
                    dismiss()
                }

                R.id.tv_sure -> {
                    // Reads the date from the view rather than from the year, month and day
                    // fields, converting the month to 1-based.
                    val calendarData = calendarView!!.calendarData
                    val calendar = calendarData.calendar
                    if (listener != null) listener!!.toDate(
                        calendar[Calendar.YEAR],
                        calendar[Calendar.MONTH] + 1,
                        calendar[Calendar.DAY_OF_MONTH]
                    )
                    dismiss()
                }
            }
        }
    }
}
