/*
 * A code-and-name entry that adds a list of cities under it.
 */
package com.talleto.realtime.weather.bean

class BKAdressProvince : BKAdressBean() {
    var cityList: List<BKAdressCity>? = null
}
