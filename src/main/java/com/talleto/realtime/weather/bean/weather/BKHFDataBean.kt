/*
 * Groups each kind of weather result in one holder; every field is null until set, with air
 * quality and the daily forecast as single objects and the rest as lists.
 */
package com.talleto.realtime.weather.bean.weather

class BKHFDataBean {
    var alerts: List<BKHFAlertsBean>? = null
    var airquality: BKHFAirqualityBean? = null
    var currentconditions: List<BKHFCurrentconditionsBean>? = null
    var forecastsHourly: List<BKHFForecastsHourlyBean>? = null
    var airquality1day: List<BKHFAirquality1dayBean>? = null
    var forecastsDaily: BKHFForecastsDailyBean? = null
    var indices: List<BKHFIndicesBean>? = null

}
