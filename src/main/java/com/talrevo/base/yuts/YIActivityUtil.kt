package com.talrevo.base.yuts

import com.talleto.realtime.weather.util.XIActivityUtil

/** The SDK's name for the app's activity stack: one stack, so an activity added here can be found and finished there. */
object YIActivityUtil {
    @JvmStatic
    fun getInstance(): XIActivityUtil = XIActivityUtil.INSTANCE
}
