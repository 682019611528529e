/*
 * Immutable holder whose equality also compares lastClickValidTime list elements in order.
 */
package com.talrevo.base.data.makemoneybean

data class IpRegion(
    val windowEnable: Boolean,
    val flag: Boolean,
    val lastClickValidTime: List<Long>,
    val ts: String
)
