/*
 * Mirrors the moji weather JSON as mutable, nullable properties, so a field absent from the
 * response stays null. The nested Condition, Forecast and Hourly types hold the current reading,
 * the daily entries and the hourly entries. Callers must parse the numeric strings themselves and
 * null-check each list before use.
 */
package com.talleto.realtime.weather.bean.weather

/**
 * The moji shape of the weather data; numbers come as strings, times as "yyyy-MM-dd HH:mm:ss".
 * forecast[1] is today.
 */
class BKMojiDataBean {
    var condition: Condition? = null
    var aqi: BKMojiAqiBean? = null
    var aqiForecast: List<BKMojiAqiForecastBean>? = null
    var forecast: List<Forecast>? = null
    var hourly: List<Hourly>? = null
    var alert: List<BKMojiAlertsBean>? = null
    /**
     * Life-index entries grouped under string keys, each key mapping to a list of entries.
     */
    var liveIndex: Map<String, List<BKMojiLiveIndexBean>>? = null

    class Condition {
        var icon: String? = null
        var temp: String? = null
        var condition: String? = null
        var humidity: String? = null
        var tips: String? = null
        var updatetime: String? = null
        var sunRise: String? = null
        var sunSet: String? = null
    }

    class Forecast {
        var predictDate: String? = null
        var updatetime: String? = null
        var conditionIdDay: String? = null
        var conditionIdNight: String? = null
        var conditionDay: String? = null
        var conditionNight: String? = null
        var tempDay: String? = null
        var tempNight: String? = null
        var windDirDay: String? = null
        var windLevelDay: String? = null
    }

    class Hourly {
        var hour: String? = null
        var temp: String? = null
        var condition: String? = null
        var windlevel: String? = null
        var windDir: String? = null
        var updatetime: String? = null
        /**
         * Each hour carries both a day icon code and a night icon code; choosing between them is
         * left to the caller.
         */
        var iconDay: String? = null
        var iconNight: String? = null
    }
}
