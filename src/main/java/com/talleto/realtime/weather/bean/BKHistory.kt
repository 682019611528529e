/*
 * Records one expression and its result, with an id, an optional time and a selection flag.
 */
package com.talleto.realtime.weather.bean

class BKHistory(
    var id: Int = 0,
    var expression: String? = null,
    var result: String? = null,
    var time: Long? = null,
    var isSelected: Boolean? = false
) {
    /**
     * Lists every constructor property, so log output shows the whole entry.
     */
    override fun toString(): String {
        return "History(id=$id, expression=$expression, result=$result, time=$time, isSelected=$isSelected)"
    }
}
