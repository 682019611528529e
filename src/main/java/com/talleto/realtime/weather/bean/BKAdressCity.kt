/*
 * Adds a nested area list of the same type, forming a tree.
 */
package com.talleto.realtime.weather.bean

class BKAdressCity : BKAdressBean() {
    var areaList: List<BKAdressCity>? = null
}
