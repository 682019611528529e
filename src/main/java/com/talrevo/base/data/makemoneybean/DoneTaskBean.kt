/*
 * Immutable holder of two Int fields, a String field and a Long bizId.
 */
package com.talrevo.base.data.makemoneybean

data class DoneTaskBean(
    val awardCoin: Int,
    val coin: Int,
    val coinRMB: String,
    val bizId: Long
)
