/*
 * Plain holder for today's widget weather. Temperature and time are kept as text, and the
 * air-quality index as a number.
 */
package com.talleto.realtime.weather.bean

/** Today's weather in the desktop-widget snapshot. */
class ConditionBean {
    var address: String? = null
    var weatherIcon: Int = 0
    var temp: String? = null
    var weatherText: String? = null
    var time: String? = null
    var airQualityIndex: Int = 0
    var isLocation: Boolean = false
}
