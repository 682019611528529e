/*
 * Holds a name, text content and integer id, all defaulted.
 */
package com.talleto.realtime.weather.bean

class BKAQIBean(
    var name: String? = null,
    var content: String? = null,
    var id: Int = 0
)
