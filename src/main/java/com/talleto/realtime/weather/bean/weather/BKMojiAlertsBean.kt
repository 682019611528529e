/*
 * Holds one alert record; lacking @SerializedName, a field-name mapper like Gson needs JSON keys
 * spelled exactly as these properties.
 */
package com.talleto.realtime.weather.bean.weather

class BKMojiAlertsBean {
    var update_time: String? = null
    var infoid: Int = 0
    var level: String? = null
    var pub_time: String? = null
    var name: String? = null
    var title: String? = null
    var type: String? = null
    var port_defense_id: String? = null
    var content: String? = null
    var land_defense_id: String? = null
}
