/*
 * Hosts one calendar fragment in the perpetual_calendar container and sets a dark-font status bar
 * during initView.
 */
package com.talleto.realtime.weather.ui.calendar

import android.os.Bundle
import com.talleto.realtime.weather.R
import com.talleto.realtime.weather.ui.base.BaseActivity
import com.talleto.realtime.weather.ui.home.BKCalendarFragment
import com.gyf.immersionbar.ImmersionBar

class PerpetualCalendarActivity : BaseActivity() {
    private val calendarFragment by lazy { BKCalendarFragment() }

    override fun setLayoutId(): Int = R.layout.activity_perpetual_calendar

    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        val transaction = supportFragmentManager.beginTransaction()
        ImmersionBar.with(this).apply {
            statusBarDarkFont(true)
            init()
        }

        // When the activity is recreated, the fragment manager restores the earlier fragment into
        // the container, so this check stops a second calendar from being stacked on top.
        if (supportFragmentManager.findFragmentById(R.id.perpetual_calendar) == null) {
            transaction.add(R.id.perpetual_calendar, calendarFragment)
            transaction.commit()
        }
    }

}
