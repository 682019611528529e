package com.talrevo.base.data.makemoneybean

/**
 * @Description: 提现：用户我的账户的信息包含：昵称，头像，金币数量，人民币，是否绑定微信，是否绑定支付宝
 */
data class UserAccountBean(
    val coin: Int,
    val coinRMB: String,
    var bindWx: Boolean,
    var isBindZfb: Boolean,
    var nick: String,
    var pic: String
)
