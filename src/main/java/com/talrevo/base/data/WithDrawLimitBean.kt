/*
 * Wraps a mutable list of LimitNumbersBean entries as withdrawalProductNumbers.
 */
package com.talrevo.base.data

data class WithDrawLimitBean(
    val withdrawalProductNumbers: MutableList<LimitNumbersBean>
)
