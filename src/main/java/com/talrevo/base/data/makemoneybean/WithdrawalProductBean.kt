/*
 * Pairs an integer code with an integer count, both required and non-null.
 */
package com.talrevo.base.data.makemoneybean

data class WithdrawalProductBean(
    val code: Int,
    val count: Int,
)
