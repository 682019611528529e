package com.talleto.realtime.weather.bean

/**
 * value is a non-null number defaulting to 0 (CO in mg/m³ has decimals); the others default to null.
 */
class BKQualityParameterBean(
    var name: String? = null,
    var type: String? = null,
    var value: Double = 0.0,
    var status: String? = null
) {
    constructor(name: String?, type: String?, value: Int, status: String?) : this(name, type, value.toDouble(), status)

    /** The value as shown: whole numbers without ".0". */
    val valueText: String get() = if (value % 1.0 == 0.0) value.toInt().toString() else value.toString()
}
