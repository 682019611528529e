package com.talrevo.base.data

//提现信息
data class DoCashBean(
    val status: Int /*状态*/
)
