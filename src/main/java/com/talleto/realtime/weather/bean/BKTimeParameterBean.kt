/*
 * Holds nullable text fields plus two mutable string lists, yi and ji; every property defaults to
 * null, so it can be built empty or partly filled.
 */
package com.talleto.realtime.weather.bean

class BKTimeParameterBean(
    var gan: String? = null,
    var hour: String? = null,
    var type: String? = null,
    var time: String? = null,
    var chongType: String? = null,
    var cs: String? = null,//彭祖百忌
    var xs: String? = null,//时辰煞向
    var fs: String? = null,//吉神方位
    var yg: String? = null,//纳音
    var yi: MutableList<String>? = null,//适宜
    var ji: MutableList<String>? = null,//忌讳
)
