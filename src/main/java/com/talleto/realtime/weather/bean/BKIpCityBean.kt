/*
 * Holds three nullable strings: cip, cname and cid.
 */
package com.talleto.realtime.weather.bean

class BKIpCityBean {
    var cip: String? = null
    var cname: String? = null
    var cid: String? = null

}
