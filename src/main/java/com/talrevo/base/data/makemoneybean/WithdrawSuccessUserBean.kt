/*
 * Holds a user's picture, nick and barrage fields, all defaulting to null except user, which
 * defaults to false.
 */
package com.talrevo.base.data.makemoneybean

data class WithdrawSuccessUserBean(
    var pic: String? = null,
    var nick: String? = null,
    var barrageType: Int? = null,
    var barrageValue: String? = null,
    var barrageTime: String? = null,
    var barrageValueType: Int? = null,
    var user: Boolean? = false,
)
