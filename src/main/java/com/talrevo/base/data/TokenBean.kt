package com.talrevo.base.data

/**
 * Like WeChatLoginBean, but this one also carries payModel.
 */
data class TokenBean(
    val token: String,  //获取用户信息的唯一标识
    val useDays: Int,  //剩余试用时长
    val payModel: Int,  //付费模式
    val userId: String  //用户唯一标识

)
