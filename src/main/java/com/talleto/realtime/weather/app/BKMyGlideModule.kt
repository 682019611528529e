package com.talleto.realtime.weather.app

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import u401.u416.u413.u415_2
import u401.u416.u413.u41f.u414
import u401.u416.u413.u421.u413
import u401.u416.u413.u423.u417_2

class BKMyGlideModule : u413() {

    override fun isManifestParsingEnabled(): Boolean = false

    @SuppressLint("CheckResult")
    override fun applyOptions(context: Context, builder: u415_2) {
        val requestOptions = u417_2()
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Low-RAM devices prefer RGB_565 at 2 bytes per pixel instead of 4 for ARGB_8888, halving
        // bitmap memory.
        val format = if (activityManager.isLowRamDevice) u414.PREFER_RGB_565 else u414.PREFER_ARGB_8888
        requestOptions.swap(format, builder)
    }

    @SuppressLint("CheckResult")
    fun u417_2.swap(format: u414, builder: u415_2) {
        К(format)
        З()
        builder.Е(this)
    }

}
