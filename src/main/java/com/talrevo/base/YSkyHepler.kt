package com.talrevo.base

import com.talrevo.base.data.YConfig
import com.talrevo.base.ext.XCallback
import com.talrevo.base.mode.YBean
import com.talrevo.base.mode.YConfigs

/** YSkyBuild's back end: init, user id, positions, and the config values by number. */
object YSkyHepler {
    @JvmStatic
    fun init(config: YConfigs, callback: XCallback) = YConfig.instance.setConfig(config, callback)

    @JvmStatic
    fun setUserId(userId: String) = YConfig.instance.setUid(userId)

    @JvmStatic
    fun getYPositionDetailBean(apName: String): YBean? = YConfig.instance.findXBeanByPositionId(apName)

    /**
     * The config value number n, or null when there is none (YSkyBuild then uses its default). A getter whose
     * hidden default cannot be read (a blank literal parsed as a number) counts as none.
     */
    @JvmStatic
    fun invoke(n: Int): Any? {
        val c = YConfig.instance
        return try {
            when (n) {
                5 -> c.getLightTime(); 6 -> c.getLightLoops(); 7 -> c.getLightInterTime(); 8 -> c.getLightSwitch()
                9 -> c.getHS(); 10 -> c.getHInterTime(); 11 -> c.getHDelayTime(); 12 -> c.getHRules()
                13 -> c.getCS(); 14 -> c.getCInterTime(); 15 -> c.getCOn(); 16 -> c.getCOff()
                17 -> c.getWS(); 18 -> c.getWInterTime(); 19 -> c.getWOn(); 20 -> c.getWOff()
                21 -> c.getIS(); 22 -> c.getIInterTime(); 23 -> c.getIOn(); 24 -> c.getIOff()
                25 -> c.getWPS(); 26 -> c.getWPInterTime(); 27 -> c.getDTInterTime(); 28 -> c.getFWInterTime()
                29 -> c.getIHS(); 30 -> c.getTOTimeout(); 31 -> c.getDMInterTime(); 32 -> c.getRPInterTime()
                33 -> c.getWPSS(); 34 -> c.getIsShow(); 35 -> c.isProtocoStatus(); 36 -> c.getAS(); 37 -> c.getDS()
                38 -> c.isTagApp(); 39 -> c.isTagDesktop(); 42 -> c.isTagDeviceMag(); 44 -> c.isPayChannelNative()
                45 -> c.getInAppDownLoaPath(); 46 -> c.isMarker(); 47 -> c.getKeyBehaviors(); 48 -> c.getKeyPkg()
                49 -> c.getKeyDUrl(); 50 -> c.getKeyDSuccess(); 51 -> c.getVip(); 53 -> c.getRPFirstInterTime()
                55 -> c.getTtArou(); 60 -> c.getExt1(); 61 -> c.getExt2(); 62 -> c.getExt3()
                63 -> c.getYChannel() == 1
                else -> null
            }
        } catch (e: NumberFormatException) {
            null
        }
    }
}
