/*
 * Read-only value holder; data-class equality compares all five constructor properties.
 */
package com.talrevo.base.data.makemoneybean

data class DeviceIdBean(
    val token: String,
    val useDays: Int,
    val payModel: Int,
    val userId: Long,
    val createTime: String
)
