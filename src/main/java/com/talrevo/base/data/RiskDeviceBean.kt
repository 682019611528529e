/*
 * Wraps one integer status value in an immutable data holder.
 */
package com.talrevo.base.data

data class RiskDeviceBean(
    val status: Int//状态
)
