package com.talrevo.base.data

/**
 * Same fields as TokenBean except payModel.
 */
data class WeChatLoginBean(
    val token: String,  //获取用户信息的唯一标识
    val useDays: Int,  //剩余试用时长
    val userId: String//用户唯一标识
)
