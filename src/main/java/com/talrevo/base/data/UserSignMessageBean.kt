/*
 * All fields are nullable and default to null, so absence differs from zero or false.
 */
package com.talrevo.base.data

data class UserSignMessageBean(
    val dayCount: Int? = null,     //连续签到天数
    val signed: Boolean? = null, //是否已经签到过
    val day: Int? = null//天
)
