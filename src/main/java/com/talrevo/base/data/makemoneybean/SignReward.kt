package com.talrevo.base.data.makemoneybean

/**
 * @Description: 提现：今日签到的奖励类型以及当天签到奖励的数量（红包，现金等）
 */
data class SignReward(
    val rewardInt:Int,
    val rewardType:Int
)
