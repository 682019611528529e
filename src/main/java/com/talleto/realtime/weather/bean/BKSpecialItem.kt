/*
 * Holds a required name, an integer account and a check flag, with no defaults.
 */
package com.talleto.realtime.weather.bean

class BKSpecialItem(
    var name: String,
    var account: Int,
    var isCheck: Boolean
)
