/*
 * Immutable holder of two Ints, a String, a Boolean and a nested SignReward.
 */
package com.talrevo.base.data.makemoneybean

data class DoSignBean(

    val coin: Int,
    val dayCount: Int,
    val coinRMB: String,
    val signDouble: Boolean,
    val signReward: SignReward
)
