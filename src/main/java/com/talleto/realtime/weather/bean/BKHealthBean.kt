/*
 * Holds a title, category and an integer resource, all defaulted.
 */
package com.talleto.realtime.weather.bean

class BKHealthBean(
    var title: String? = null,
    var category: String? = null,
    var resource: Int = 0,

)
