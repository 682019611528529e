/*
 * Every field has a default, so a no-argument instance works; the last four fields are mutable.
 */
package com.talrevo.base.data

data class UserAccountBean(
    val coin: Int = 0,  //金币数量
    val coinRMB: String = "",  //当前金币折合人民币
    var bindWx: Boolean = false,  //是否绑定微信
    var isBindZfb: Boolean = false,
    var nick: String = "",       //昵称
    var pic: String = ""  //头像
)
