package com.talrevo.base.data.makemoneybean

/**
 * @Description: 试玩赚钱，预领取红包对应的领取状态以及领取数量
 */
data class RedStatus(
    var red1Status:Int,
    var red1AwardNumber:Int,
    var left1Time:Long,
    var red2Status:Int,
    var red2AwardNumber:Int,
    var left2Time:Long,
    var red3Status:Int,
    var red3AwardNumber:Int,
    var left3Time:Long
)
