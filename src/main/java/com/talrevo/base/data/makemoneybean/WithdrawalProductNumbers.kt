/*
 * Wraps a required, non-null list of WithdrawalProductBean entries.
 */
package com.talrevo.base.data.makemoneybean

data class WithdrawalProductNumbers(
    val withdrawTimesList: List<WithdrawalProductBean>,
)
