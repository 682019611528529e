/*
 * Pairs a time value with a count that defaults to 0.
 */
package com.talrevo.base.data.makemoneybean

data class AwardTimeAndNum(
    val time: Long,
    val number: Int? = 0
)
