/*
 * One forecast entry: date and publish time strings plus an integer value.
 */
package com.talleto.realtime.weather.bean.weather

class BKMojiAqiForecastBean {
    var date: String? = null
    var publishTime: String? = null
    var value: Int = 0
}
