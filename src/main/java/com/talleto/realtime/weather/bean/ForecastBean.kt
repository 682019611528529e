package com.talleto.realtime.weather.bean

/** One forecast day in the desktop-widget snapshot. */
class ForecastBean {
    var weatherIcon: Int = 0
    var temp: String? = null
    var time: String? = null
}
