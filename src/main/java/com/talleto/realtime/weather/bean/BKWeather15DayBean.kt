package com.talleto.realtime.weather.bean

/** One day of the 10/15-day list; type 1 = hf, 2 = moji. */
class BKWeather15DayBean {
    var time: String? = null
    var weekDay: String? = null
    var weatherText1: String? = null
    var weatherText2: String? = null
    var tempDay: Int = 0
    var tempNight: Int = 0
    var windLevel: String? = null
    var windDirection: String? = null
    var airLevel: String? = null
    var iconDay: Int = 0
    var iconNight: Int = 0
    var type: Int = 0
}
