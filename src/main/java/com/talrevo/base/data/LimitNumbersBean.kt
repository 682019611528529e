package com.talrevo.base.data

/**
 * Pairs a type code with its quota count; no codes are listed here.
 */
data class LimitNumbersBean(
    val code: Int,//类型
    val count: Int//额度
)
