/*
 * Holds city, district, code and province, plus a state defaulting to zero.
 */
package com.talleto.realtime.weather.bean

class BKCityBean {
    var city: String? = null
    var district: String? = null
    var code: String? = null
    var province: String? = null
    var state: Int? = 0

}
