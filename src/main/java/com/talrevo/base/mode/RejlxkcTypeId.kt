/*
 * Two payment channels, each with a pay_channel string equal to its own name.
 */
package com.talrevo.base.mode

enum class RejlxkcTypeId (val pay_channel: String) {
    ALIPAY("ALIPAY"),
    WECHAT("WECHAT")
}
