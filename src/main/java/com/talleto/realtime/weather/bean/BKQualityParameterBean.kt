package com.talleto.realtime.weather.bean

/**
 * value is a non-null Int defaulting to 0; the others default to null.
 */
class BKQualityParameterBean(
    var name: String? = null,
    var type: String? = null,
    var value: Int = 0,
    var status: String? = null
)
