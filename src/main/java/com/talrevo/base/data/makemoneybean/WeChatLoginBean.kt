package com.talrevo.base.data.makemoneybean

/**
 * @Description: 微信登录 获取用户凭证 tokens
 */
data class WeChatLoginBean(
    val token: String,
    val useDays: Int
)
