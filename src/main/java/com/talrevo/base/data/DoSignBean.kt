package com.talrevo.base.data

/**
 * Sign-in result: coin is an Int count, while coinRMB is a String.
 */
data class DoSignBean(
    val coin: Int, //签到成功增加金币数
    val dayCount: Int, //连续签到天数
    val coinRMB: String, //当前金币折合人民币
    val signReward: SignReward //签到奖励
)
