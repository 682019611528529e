/*
 * Sends app, user and ad events to an analytics backend, mostly by handing them to
 * JuliangAnalytics. The initSdk overloads load stored identifiers from YMmkvUtils and device
 * values from XDeviceUtil into JuliangAnalytics fields. They then build a TDConfig and keep the
 * returned ThinkingAnalyticsSDK instance, which only appEnd reads. The ad methods each build a
 * JSONObject from a YAdInfos, pass it on, and catch every exception. The other methods pass their
 * arguments through unchanged.
 */
package com.talrevo.base

import android.content.Context

import cn.juliangdata.android.TDConfig
import cn.juliangdata.android.ThinkingAnalyticsSDK

import com.talrevo.base.mode.GamePass
import com.talrevo.base.mode.UnitType
import com.talrevo.base.mode.UserCashOut
import com.talrevo.base.mode.YAdInfos
import com.talrevo.base.mode.YConsumption
import com.talrevo.base.mode.YRejlxkc
import com.talrevo.base.yapi.XApiConstants
import com.talrevo.base.ybase.JuliangAnalytics
import com.blankj.utilcode.util.LogUtils
import com.talrevo.base.yuts.XDeviceUtil
import com.talrevo.base.yuts.YMmkvUtils

import org.json.JSONException
import org.json.JSONObject

/**
 * Singleton, so the SDK instance and the JuliangAnalytics fields set here are shared by every
 * caller in the process.
 */
object Analytics {

    /**
     * Assigned only by initSdk(context). appEnd reads it through a safe call, so appEnd does
     * nothing until initialization has run.
     */
    private var sharedInstance: ThinkingAnalyticsSDK? = null

    fun initSdk(
        context: Context,
    ) {
        LogUtils.d("数据埋点开始初始化")
        // These fields are all assigned before sharedInstance(config) is called, so any of them
        // that JuliangAnalytics reads during creation already hold this run's values.
        JuliangAnalytics.app_source = YMmkvUtils.getString("app_source")
        JuliangAnalytics.user_id = YMmkvUtils.getString("app_user_id")
        JuliangAnalytics.oaid = YMmkvUtils.getString("rT8gVjhtUHNr2pvVPRmDqQ==")
        JuliangAnalytics.fingerprint = XDeviceUtil.getDeviceId()
        JuliangAnalytics.mac = XDeviceUtil.getMac()
        JuliangAnalytics.imei = XDeviceUtil.getAzem()
        JuliangAnalytics.channel = YMmkvUtils.getString("app_channel")
        // The app id is a fixed string and the host comes from XApiConstants.getHost(7). The log
        // line below calls getHost again, so it reports the host as it is at that moment.
        val config: TDConfig =
            TDConfig.getInstance(context, "1234", XApiConstants.getHost(7))

        // The stored flag turns SDK track logging on or off, and it stays off when the flag was
        // never saved.
        ThinkingAnalyticsSDK.enableTrackLog(YMmkvUtils.getBoolean("app_is_log_debug", false))
        sharedInstance = JuliangAnalytics.sharedInstance(config)
        LogUtils.d("数据埋点初始化成功 ${XApiConstants.getHost(7)}")
    }

    /**
     * Writes the unit code before delegating, so the "analytice_unit" key is rewritten on every
     * call to this overload.
     */
    fun initSdk(
        context: Context,
        unit: UnitType?
    ) {
        // A null unit stores 0 instead of leaving the old value in place.
        if (unit != null) YMmkvUtils.set("analytice_unit", unit.unit) else {
            YMmkvUtils.set("analytice_unit", 0);
        }
        initSdk(context)
    }

    /**
     * Like the other one-line methods here, this adds no checks and catches no exceptions, so
     * failures from JuliangAnalytics reach the caller.
     */
    fun user_bind_wechat(
        open_id: String,
        unionid: String
    ) {
        JuliangAnalytics.bindWechat(open_id, unionid)
    }

    fun trackPermission(
        trackPermission: String,
    ) {
        JuliangAnalytics.trackPermission(trackPermission);
    }

    fun login(
        register_time: String,
        phone: String,
        email: String?
    ) {
        JuliangAnalytics.login(register_time, phone, email)
    }

    @Throws(JSONException::class)
    fun updateOaid(oaid: String) {
        JuliangAnalytics.updateOaid(oaid)
    }

    @Throws(JSONException::class)
    fun updateUserId() {
        JuliangAnalytics.updateUserId()
    }

    fun startApp() {
        JuliangAnalytics.startApp()
    }

    /**
     * JSONObject.putOpt skips a key when its value is null, so absent ad fields are left out
     * instead of being sent as null. Any exception while building or sending is caught and
     * dropped, so a tracking failure never reaches the ad flow.
     */
    fun adClick(adConfig: YAdInfos) {
        try {
            val json = JSONObject()
            json.putOpt("ad_platform", adConfig.networkFirmId)
            json.putOpt("ad_id", adConfig.networkPlacementId)
            json.putOpt("ad_type", adConfig.luckTypeId.temperature)
            json.putOpt("ad_page", adConfig.javaClass)
            json.putOpt("ad_placement_name", adConfig.ad_placement_name)
            json.putOpt("ad_placement_id", adConfig.luckId)
            json.putOpt("ad_ecpm", adConfig.ecpm)
            json.putOpt("complete", adConfig.complete)
            json.putOpt("duration", adConfig.duration)
            json.putOpt("ad_app_name", adConfig.networkFirmId)
            JuliangAnalytics.ad_click(json)
        } catch (e: java.lang.Exception) {

        }
    }

    /**
     * Same payload as adClick, reported through ad_play_end.
     */
    fun adComplete(adConfig: YAdInfos) {
        try {
            val json = JSONObject()
            json.putOpt("ad_platform", adConfig.networkFirmId)
            json.putOpt("ad_id", adConfig.networkPlacementId)
            json.putOpt("ad_type", adConfig.luckTypeId.temperature)
            json.putOpt("ad_page", adConfig.javaClass)
            json.putOpt("ad_placement_name", adConfig.ad_placement_name)
            json.putOpt("ad_placement_id", adConfig.luckId)
            json.putOpt("ad_ecpm", adConfig.ecpm)
            json.putOpt("complete", adConfig.complete)
            json.putOpt("duration", adConfig.duration)
            json.putOpt("ad_app_name", adConfig.networkFirmId)
            JuliangAnalytics.ad_play_end(json)
        } catch (e: java.lang.Exception) {

        }
    }

    /**
     * Same payload as adClick, reported through ad_show_success.
     */
    fun adShowSuccess(adConfig: YAdInfos) {
        try {
            val json = JSONObject()
            json.putOpt("ad_platform", adConfig.networkFirmId)
            json.putOpt("ad_id", adConfig.networkPlacementId)
            json.putOpt("ad_type", adConfig.luckTypeId.temperature)
            json.putOpt("ad_page", adConfig.javaClass)
            json.putOpt("ad_placement_name", adConfig.ad_placement_name)
            json.putOpt("ad_placement_id", adConfig.luckId)
            json.putOpt("ad_ecpm", adConfig.ecpm)
            json.putOpt("complete", adConfig.complete)
            json.putOpt("duration", adConfig.duration)
            json.putOpt("ad_app_name", adConfig.networkFirmId)
            JuliangAnalytics.ad_show_success(json)
        } catch (e: java.lang.Exception) {

        }
    }

    /**
     * The loaded event sends a smaller payload. The platform is an empty string, ecpm is fixed at
     * 0, and complete, duration and app name are left out.
     */
    fun adLoaded(adConfig: YAdInfos) {
        try {
            val json = JSONObject()
            json.putOpt("ad_platform", "")
            json.putOpt("ad_id", adConfig.networkPlacementId)
            json.putOpt("ad_type", adConfig.luckTypeId.temperature)
            json.putOpt("ad_page", adConfig.javaClass)
            json.putOpt("ad_placement_name", adConfig.ad_placement_name)
            json.putOpt("ad_placement_id", adConfig.luckId)
            json.putOpt("ad_ecpm", 0)
            JuliangAnalytics.ad_filled_success(json)
        } catch (e: java.lang.Exception) {

        }
    }

    /**
     * Same payload as adClick, plus error_info under the "ad_show_failed" key.
     */
    fun adShowFailed(adConfig: YAdInfos) {
        try {
            val json = JSONObject()
            json.putOpt("ad_platform", adConfig.networkFirmId)
            json.putOpt("ad_id", adConfig.networkPlacementId)
            json.putOpt("ad_type", adConfig.luckTypeId.temperature)
            json.putOpt("ad_page", adConfig.javaClass)
            json.putOpt("ad_placement_name", adConfig.ad_placement_name)
            json.putOpt("ad_placement_id", adConfig.luckId)
            json.putOpt("ad_ecpm", adConfig.ecpm)
            json.putOpt("complete", adConfig.complete)
            json.putOpt("duration", adConfig.duration)
            json.putOpt("ad_app_name", adConfig.networkFirmId)
            json.putOpt("ad_show_failed", adConfig.error_info)
            JuliangAnalytics.ad_show_failed(json)
        } catch (e: java.lang.Exception) {

        }
    }

    /**
     * Turns on automatic tracking for APP_END only, on the instance kept by initSdk.
     */
    fun appEnd() {
        val typeList: MutableList<ThinkingAnalyticsSDK.AutoTrackEventType> =
            ArrayList<ThinkingAnalyticsSDK.AutoTrackEventType>()
        typeList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_END)
        sharedInstance?.enableAutoTrack(typeList)
    }

    /**
     * From here to the end, each method forwards its argument to the matching JuliangAnalytics
     * call without reading sharedInstance.
     */
    fun gamePass(gamePass: GamePass) {
        JuliangAnalytics.gamePass(gamePass)
    }

    fun trackKeepHeart() {
        JuliangAnalytics.trackKeepHeart()
    }

    fun userCashOut(userCashOut: UserCashOut) {
        JuliangAnalytics.userCashOut(userCashOut)
    }

    fun trackRejlxkc(yRejlxkc: YRejlxkc) {
        JuliangAnalytics.trackRejlxkc(yRejlxkc)
    }

    fun tracConsumption(yConsumption: YConsumption) {
        JuliangAnalytics.tracConsumption(yConsumption)
    }
    /**
     * Page-level events: a page show, a view shown on a page, and a click on a sub-view within a
     * page view.
     */
    fun tracPageShow(page: String){
        JuliangAnalytics.tracPageShow(page)
    }
    fun tracPageViewShow(page: String,view: String){
        JuliangAnalytics.tracPageViewShow(page,view)
    }
    fun tracPageViewClick(page: String,view: String,subView: String){
        JuliangAnalytics.tracPageViewClick(page,view,subView)
    }
}
