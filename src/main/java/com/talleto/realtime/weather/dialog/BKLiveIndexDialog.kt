/*
 * Fills a titleless dialog with a transparent window from one BKLiveIndexBean. The title joins the
 * city name with the index name, and a close text dismisses the dialog.
 */
package com.talleto.realtime.weather.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import com.talleto.realtime.weather.R
import com.talleto.realtime.weather.bean.BKLiveIndexBean
import com.talleto.realtime.weather.bean.weather.BKHFForecastsDailyBean
import com.talleto.realtime.weather.bean.weather.BKMojiDataBean

/**
 * One life index of [cityName] in full: icon, name, status and advice.
 */
class BKLiveIndexDialog(
    activity: Activity,
    private val cityName: String,
    private val bean: BKLiveIndexBean?,
    hfDaily: List<BKHFForecastsDailyBean.DailyForecastsBean>?,
    mojiForecast: List<BKMojiDataBean.Forecast>?
) : Dialog(activity) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.bk_dialog_live_index)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // A null bean gives resource 0, which leaves the image empty, and an empty name, which
        // leaves only the city in the title.
        findViewById<ImageView>(R.id.iv_live_index_icon).setImageResource(bean?.resource ?: 0)
        findViewById<TextView>(R.id.tv_live_index_title).text = "$cityName ${bean?.name ?: ""}"
        // status and infro are set as they come; with a null bean both views show no text.
        findViewById<TextView>(R.id.tv_live_index_status).text = bean?.status
        findViewById<TextView>(R.id.tv_live_index_desc).text = bean?.infro
        findViewById<TextView>(R.id.tv_live_index_close).setOnClickListener { dismiss() }
    }
}
