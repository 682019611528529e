package com.talleto.realtime.weather.bean

/** One hour of the 24-hour list (time "HH", tem in °C); type 1 = hf, 2 = moji. */
class BKWeather24HBean {
    var time: String? = null
    var tem: Double = 0.0
    var weather: String? = null
    var windLevel: String? = null
    var windDirection: String? = null
    var weatherIcon: Int = 0
    var type: Int = 0
}
