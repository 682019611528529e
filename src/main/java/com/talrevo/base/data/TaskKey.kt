/*
 * Groups string constants: three setting key names, followed by numeric-string task identifiers
 * running from 1200 to 1209.
 */
package com.talrevo.base.data

object TaskKey {

    /**
     * These three hold camel-case key names, unlike the numeric task codes below.
     */
    const val MAX_DAY_RED_COUNT = "maxDayRedCount"
    const val MAX_DAY_AD_VIDEO_COUNT = "maxDayAdVideoCount"
    const val DAY_RED_SLEEP_TIME = "dayRedSleepTime"
    //领红包1
    const val RED_PACKAGE1 = "1200"
    //领红包2
    const val RED_PACKAGE2 = "1201"
    //领红包3
    const val RED_PACKAGE3 = "1202"
    //看广告视频
    const val WATCH_AD = "1203"
    //手机清理
    const val PHONE_CLEAN = "1204"
    //冷却
    const val jlxkc_COOL_DOWN = "1205"
    //手机加速
    const val PHONE_SPEED = "1206"
    //手机超级省电
    const val PHONE_POWER_SAVING = "1207"
    //手机杀毒
    const val PHONE_VIRUS_KILLING = "1208"
    //微信清理
    const val CLEAN_WX = "1209"
}
