package com.talrevo.base.data.makemoneybean

/**
 * @Description: 用户签到信息实体类。 当前的连续签到天数，当天是否签到以及本月的今天是星期几
 *
 */
data class UserSignMessageBean(
    val dayCount: Int? = null,
    val signed: Boolean? = false,
    val signDouble: Boolean? = false,
    val day: Int? = null
)
