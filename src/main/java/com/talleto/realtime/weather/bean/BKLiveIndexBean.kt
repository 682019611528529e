/*
 * Holds a named status entry with text, an integer resource and a sort value.
 */
package com.talleto.realtime.weather.bean

class BKLiveIndexBean(
    var name: String? = null,
    var status: String? = null,
    var resource: Int = 0,
    var infro: String? = null,
    var sort: Int? = 0
)
