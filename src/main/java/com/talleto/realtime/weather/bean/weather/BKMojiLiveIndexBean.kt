package com.talleto.realtime.weather.bean.weather

/**
 * One moji life index: a numeric code, a name, a short status and a longer description.
 */
class BKMojiLiveIndexBean {
    var code: Int = 0
    var name: String? = null
    var status: String? = null
    var desc: String? = null
}
