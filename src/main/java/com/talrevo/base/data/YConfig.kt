package com.talrevo.base.data

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.text.TextUtils
import android.util.Log

import cn.shuzilm.core.Main

import com.talrevo.base.Analytics
import com.talrevo.base.JLJZConstant
import com.talrevo.base.YSky
import com.talrevo.base.ext.XCallback
import com.talrevo.base.ext.XResult
import com.talrevo.base.ext.decode as extDecode
import com.talrevo.base.ext.getList
import com.talrevo.base.ext.initDeviceId
import com.talrevo.base.mode.YBean
import com.talrevo.base.mode.YConfigs
import com.talrevo.base.mode.YPriceBean
import com.talrevo.base.oaid.MSAUtils
import com.talrevo.base.ybase.JuliangAnalytics
import com.talrevo.base.ybase.YBastApp
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.talrevo.base.yok.YOk
import com.talrevo.base.yok.YOkCallBack
import com.talrevo.base.yuts.BugLyUtils
import com.talrevo.base.yuts.TimeUtils
import com.talrevo.base.yuts.XDeviceUtil
import com.talrevo.base.yuts.YMmkvUtils
import com.tencent.mmkv.MMKV

import java.io.ObjectStreamException
import java.lang.reflect.Method

import kotlin.LazyThreadSafetyMode

import org.json.JSONException

class YConfig private constructor() {
    var isDevice = false
    var isOAid = false
    var isSM = false

    companion object {
        @JvmStatic
        val instance: YConfig by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { YConfig() }
    }


    @Throws(ObjectStreamException::class)
    private fun readResolve(): Any? {
        return instance
    }

    /**
     * 保存配置信息
     */
    fun setConfig(bean: YConfigs, res: XCallback) {
        MMKV.initialize(bean.getApplication());
        YMmkvUtils.set("app_source", bean.getAppSource() ?: "")
        YMmkvUtils.set("app_platform", bean.getPlatform() ?: 0)
        YMmkvUtils.set("app_package", bean.getAppPackage() ?: "")
        YMmkvUtils.set("app_type", bean.getAppType() ?: 0)
        YMmkvUtils.set("app_channel", bean.getAppChannel() ?: "")
        YMmkvUtils.set("app_version", bean.getAppVersion() ?: "")
        YMmkvUtils.set("app_user_id", bean.getUserId() ?: "")
        YMmkvUtils.set("app_env", bean.getEnv() ?: 1)
        YMmkvUtils.set("app_is_log_debug", bean.isLogDebug() ?: false)
        YMmkvUtils.set("app_clazz_name", bean.getClazzName() ?: "")
        YMmkvUtils.set("device_black_app_type", bean.getBlackAppType() ?: "")
        YMmkvUtils.set("adx_mode", bean.getAdxMode() ?: JuliangAnalytics.adx_mode)

        //Sdk基础初始化
        YBastApp.initApp(bean.getApplication())
        //Bugly初始化
        if (!TextUtils.isEmpty(bean.getBuglyAppId())) {
            LogUtils.e("bugly初始化");
            BugLyUtils.getInstance().initBugLy(bean.getApplication(), bean.getBuglyAppId());
        }
        LogUtils.d("SDKInit")
        initDevice(bean, res)
        initSm(bean, res)
        initOaid(bean, res)
    }

    fun next(bean: YConfigs, res: XCallback) {
        if (isDevice && isSM && isOAid) {
            Analytics.initSdk(bean.getApplication(), bean.getUnit());
            try {
                val packageInfo: PackageInfo =
                    bean.getApplication().packageManager.getPackageInfo(
                        bean.getApplication().packageName,
                        0
                    )
                val firstInstallTime = packageInfo.firstInstallTime
                setFirstInstallTime(firstInstallTime)
                TimeUtils.getRealTime()
                LogUtils.d("first install time : " + firstInstallTime)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            YSky.deviceYActive(res)
        }
    }

    fun initDevice(bean: YConfigs, res: XCallback) {
        LogUtils.d("指纹ID开始初始化")
        initDeviceId(object : XResult {
            override fun result(result: String) {
                LogUtils.d("指纹ID开始初始化成功" + result)
                isDevice = true
                next(bean, res)
            }
        })
    }

    fun initOaid(bean: YConfigs, res: XCallback) {
        if (!StringUtils.isEmpty(YSky.getOaid())) {
            LogUtils.d("OAID有缓存=" + YSky.getOaid())
            isOAid = true
            next(bean, res)
            return
        }
        LogUtils.d("OAID开始初始化")
        MSAUtils.getInstance().init(bean.getApplication()) { oaid ->
            LogUtils.d("OAID= $oaid")
            if (StringUtils.isEmpty(oaid)) {
                isOAid = true
                next(bean, res)
                LogUtils.d("OAID初始化失败")
                res.error("OAID初始化失败")
            } else {
                isOAid = true
                YMmkvUtils.set("rT8gVjhtUHNr2pvVPRmDqQ==", oaid)
                next(bean, res)
            }
        }
    }


    fun initSm(bean: YConfigs, res: XCallback) {
        if (StringUtils.isEmpty(bean.getSmKey())) {
            LogUtils.d("")
            isSM = true
            next(bean, res)
            return
        }
        LogUtils.d("数盟开始初始化")
        Main.init(bean.getApplication(), bean.getSmKey());
        Main.getQueryID(bean.getApplication(), "channel", "message", 1
        ) { result ->
            if (!StringUtils.isEmpty(result)) {
                YMmkvUtils.set("mmkv_fingerprint_sm", result)
                JLJZConstant.getInstance().sm_init = true
                LogUtils.d("" + result)
            } else {
                LogUtils.d("数盟初始化失败")
            }
            isSM = true
            next(bean, res)
        }
    }


    fun exitConfig(): Boolean {
        if (!TextUtils.isEmpty(getAppSource()) && !TextUtils.isEmpty(getPackage()) && !TextUtils.isEmpty(
                getChannel()
            ) && !TextUtils.isEmpty(getVersion())
        ) {
            return true
        }
        return false
    }

    fun getAppSource(): String {
        return YMmkvUtils.getString("app_source")
    }

    fun getClazzName(): String {
        return YMmkvUtils.getString("app_clazz_name")
    }

    fun getType(): Int {
        return YMmkvUtils.getInt("app_type")
    }

    fun getPlatform(): Int {
        return YMmkvUtils.getInt("app_platform")
    }

    fun getChannel(): String {
        return YMmkvUtils.getString("app_channel")
    }

    fun setDesktopFinshCountdown(desktop: Boolean) {
        YMmkvUtils.set("is_desktop_finsh_countdown", desktop)
    }

    fun isDesktopFinshCountdown(): Boolean {
        return YMmkvUtils.getBoolean("is_desktop_finsh_countdown")
    }

    /**
     * 版本号
     */
    fun getVersion(): String {
        return YMmkvUtils.getString("app_version")
    }

    fun getImeiMd5(): String {
        return YMmkvUtils.getString("Imei")
    }

    @Throws(JSONException::class)
    fun setUid(uid: String) {
        YMmkvUtils.set("app_user_id", uid)
        Analytics.updateUserId()
    }

    fun getEnv(): Int {
        return YMmkvUtils.getInt("app_env", 1)
    }

    fun isLogDebug(): Boolean {
        return YMmkvUtils.getBoolean("app_is_log_debug")
    }

    fun getIsShow(): Boolean {
        return (YMmkvUtils.getInt(
            "isshow_sum_switch",
            Integer.parseInt(extDecode(""))
        ) == Integer.parseInt(extDecode("")))
    }

    fun findXBeanByPositionId(positionId: String): YBean? {
        return YDetailHelper.findXBeanByPositionId(positionId)
    }

    fun setOAID(OAID: String) {
        YMmkvUtils.set("rT8gVjhtUHNr2pvVPRmDqQ==", OAID)
    }

    fun getOAID(): String {
        return YMmkvUtils.getString("rT8gVjhtUHNr2pvVPRmDqQ==")
    }

    fun getRegisterId(): String {
        return YMmkvUtils.getString("fid")
    }

    /***
     * 数盟ID
     */
    fun getSMId(): String {
        return YMmkvUtils.getString("mmkv_fingerprint_sm")
    }

    fun getAdPlay(): String {
        return YMmkvUtils.getString("aid")
    }

    fun getAdXId(): String {
        return YMmkvUtils.getString("adxId")
    }

    fun getAdPlatformId(): String {
        return YMmkvUtils.getString("platform")
    }

    fun setBlackList(blackList: Boolean) {
        YMmkvUtils.set("blackList", blackList)
    }

    fun getBlackList(): Boolean {
        return YMmkvUtils.getBoolean("blackList", false)
    }

    fun setFirstEcpm(firstEcpm: Double) {
        YMmkvUtils.set("firstEcpm", firstEcpm)
    }

    fun getFirstEcpm(): Double {
        return YMmkvUtils.getDouble("firstEcpm")
    }

    fun isAdPlan(yRequestCallBack: YOkCallBack) {
        YOk.isAdPlan(yRequestCallBack, 0)
    }


    fun getUserId(): String {
        return YMmkvUtils.getString("app_user_id")
    }

    fun setFirstInstallTime(firstInstallTime: Long) {
        YMmkvUtils.set("keyFirstInstallTime", firstInstallTime)
    }

    fun getFigerprint(): String {
        return YMmkvUtils.getString("DeviceId", "")
    }

    fun initAdPlay() {
        val trackRegisteTime = YMmkvUtils.getLong("key_track_registe_time", 0)
        if (trackRegisteTime == 0L) {
            YMmkvUtils.set("key_track_registe_time", System.currentTimeMillis())
        }
        if (!YMmkvUtils.getBoolean("key_is_gy", false)) {
            // Only within three days of the recorded registration time
            if (System.currentTimeMillis() < YMmkvUtils.getLong("key_track_registe_time", 0) + 3 * 24 * 60 * 60 * 1000) {
                YOk.getAdPlay()
            }
        }
    }

    fun getFirstInstallTime(): Long {
        return YMmkvUtils.getLong("keyFirstInstallTime", System.currentTimeMillis())
    }


    fun decode(decodeKey: String?): String? {
        return YSky.decode(decodeKey)
    }


    fun getLuckId(apName: String?): String? {
        val yBean = YSky.findXBeanByPositionId(apName)
        return yBean?.luckId ?: ""
    }


    /**
     * Calls IdProviderImpl.checkSelfOAIDPermission(Context) through reflection.
     */
    fun checkOAIDPermission(context: Context?): Boolean {
        var granted: Boolean
        try {
            val idProviderImplClass = Class.forName("com.android.id.impl.IdProviderImpl")
            val methods = idProviderImplClass.declaredMethods.filter { method ->
                "checkSelfOAIDPermission" == method.name && method.parameterTypes.size == 1 && Context::class.java == method.parameterTypes[0]
            }
            val checkSelfOAIDPermission = methods
            LogUtils.e("checkOAIDPermission---" + checkSelfOAIDPermission.size)
            granted = if (checkSelfOAIDPermission.isEmpty()) true else (checkSelfOAIDPermission[0] as Method).invoke(null, context) as Int == 0
        } catch (e: Exception) {
            granted = false
        } catch (e: Throwable) {
            granted = false
        }
        return granted
    }

    fun getPackage(): String {
        return YMmkvUtils.getString("app_package")
    }

    fun isDebug(): Boolean {
        return YMmkvUtils.getBoolean("app_is_debug")
    }


    fun getLightTime(): List<Int> {
        return if (YMmkvUtils.getString("light_time").isNullOrEmpty()) {
            getList(
                null, extDecode(
                    if (getType() == 0) "" else ""
                )
            )
        } else {
            getList("light_time", null)
        }
    }

    fun setLightTime(times: String) {
        YMmkvUtils.set("light_time", times)
    }

    fun getLightLoops(): List<Int> {
        return if (YMmkvUtils.getString("light_loops").isNullOrEmpty()) {
            getList(
                null, extDecode(
                    if (getType() == 0) "" else ""
                )
            )
        } else
            getList("light_loops", null)
    }

    fun setLightLoops(loops: String) {
        YMmkvUtils.set("light_loops", loops)
    }

    fun setLightInterTime(time: Int) {
        YMmkvUtils.set("light_inter_time", time)
    }

    fun getLightInterTime(): Int {
        return YMmkvUtils.getInt(
            "light_inter_time",
            Integer.parseInt(extDecode(""))
        )
    }

    fun setLightSwitch(lightSwitch: Int) {
        YMmkvUtils.set("light_bs_switch", lightSwitch)
    }

    fun getLightSwitch(): Boolean {
        return (Integer.parseInt(extDecode("")) == YMmkvUtils.getInt(
            "light_bs_switch",
            Integer.parseInt(extDecode(""))
        ))
    }


    /**
     * 首页
     */
    fun getHS(): Boolean {
        return (Integer.parseInt(extDecode("")) == YMmkvUtils.getInt(
            "home_switch",
            Integer.parseInt(extDecode(""))
        ))
    }

    fun setHS(homeSwitch: Int) {
        YMmkvUtils.set("home_switch", homeSwitch);
    }

    fun getHInterTime(): Int {
        return YMmkvUtils.getInt(
            "home_inter_time",
            Integer.parseInt(extDecode(""))
        )
    }

    fun setHInterTime(homeInterTime: Int) {
        YMmkvUtils.set("home_inter_time", homeInterTime)
    }

    fun getHDelayTime(): Int {
        return YMmkvUtils.getInt("home_delay_time", Integer.parseInt(extDecode("")));
    }

    fun setHDelayTime(homeDelayTime: Int) {
        YMmkvUtils.set("home_delay_time", homeDelayTime);
    }

    fun getHRules(): List<Int> {
        return if (YMmkvUtils.getString("home_rules").isNullOrEmpty()) {
            getList(
                null, extDecode(
                    if (getType() == 0) "" else ""
                )
            )
        } else
            getList("home_rules", null)
    }

    fun setHRules(homeRules: String) {
        YMmkvUtils.set("home_rules", homeRules)
    }


    fun getCS(): Boolean {
        return Integer.parseInt(extDecode("")) == YMmkvUtils.getInt(
            "jlxkc_switch",
            Integer.parseInt(extDecode(""))
        )
    }

    fun setCS(cSwitch: Int) {
        YMmkvUtils.set("jlxkc_switch", cSwitch);
    }

    fun getCInterTime(): Int {
        return YMmkvUtils.getInt(
            "jlxkc_inter_time",
            Integer.parseInt(extDecode(if (getType() == 0) "" else ""))
        )
    }

    fun setCInterTime(interTime: Int) {
        YMmkvUtils.set("jlxkc_inter_time", interTime)
    }

    fun getCOff(): List<Int> {
        return if (YMmkvUtils.getString("jlxkc_off_rules").isNullOrEmpty()) {
            getList(
                null, extDecode(
                    if (getType() == 0) "" else ""
                )
            )
        } else
            getList("jlxkc_off_rules", null)
    }

    fun setCOff(offRules: String) {
        YMmkvUtils.set("jlxkc_off_rules", offRules)
    }

    fun getCOn(): List<Int> {
        return if (YMmkvUtils.getString("jlxkc_on_rules").isNullOrEmpty()) {
            getList(
                null, extDecode(
                    if (getType() == 0) "" else ""
                )
            )
        } else
            getList("jlxkc_on_rules", null)
    }

    fun setCOn(onRules: String) {
        YMmkvUtils.set("jlxkc_on_rules", onRules)
    }

    fun getWS(): Boolean {
        return (Integer.parseInt(extDecode("")) == YMmkvUtils.getInt(
            "inter_switch",
            Integer.parseInt(extDecode(""))
        ))
    }

    fun setWS(interSwitch: Int) {
        YMmkvUtils.set("inter_switch", interSwitch)
    }

    fun getWInterTime(): Int {
        return YMmkvUtils.getInt(
            "inter_inter_time",
            Integer.parseInt(extDecode(""))
        )
    }

    fun setWInterTime(interInterTime: Int) {
        YMmkvUtils.set("inter_inter_time", interInterTime)
    }

    fun getWOff(): List<Int> {
        return if (YMmkvUtils.getString("inter_off_rules").isNullOrEmpty()) {
            getList(
                null, extDecode(
                    if (getType() == 0) "" else ""
                )
            )
        } else
            getList("inter_off_rules", null)
    }

    fun setWOff(offRules: String) {
        YMmkvUtils.set("inter_off_rules", offRules)
    }

    fun getWOn(): List<Int> {
        return if (YMmkvUtils.getString("inter_on_rules").isNullOrEmpty()) {
            getList(
                null, extDecode(
                    if (getType() == 0) "" else ""
                )
            )
        } else
            getList("inter_on_rules", null)
    }

    fun setWOn(onRules: String) {
        YMmkvUtils.set("inter_on_rules", onRules)
    }


    fun getIS(): Boolean {
        return Integer.parseInt(extDecode("")) == YMmkvUtils.getInt(
            "load_switch",
            Integer.parseInt(extDecode(""))
        )
    }

    fun setIS(cSwitch: Int) {
        YMmkvUtils.set("load_switch", cSwitch)
    }

    fun getIInterTime(): Int {
        return YMmkvUtils.getInt(
            "load_inter_time", Integer.parseInt(
                extDecode(
                    ""
                )
            )
        )
    }

    fun setIInterTime(loadInterTime: Int) {
        YMmkvUtils.set("load_inter_time", loadInterTime)
    }


    fun getIOff(): List<Int> {
        return if (YMmkvUtils.getString("load_off_rules").isNullOrEmpty()) {
            getList(
                null, extDecode(
                    if (getType() == 0) "" else ""
                )
            )
        } else
            getList("load_off_rules", null)
    }

    fun setIOff(offRules: String) {
        YMmkvUtils.set("load_off_rules", offRules)
    }

    fun getIOn(): List<Int> {
        return if (YMmkvUtils.getString("load_on_rules").isNullOrEmpty()) {
            getList(
                null, extDecode(
                    if (getType() == 0) "" else ""
                )
            )
        } else
            getList("load_on_rules", null)
    }

    fun setIOn(onRules: String) {
        YMmkvUtils.set("load_on_rules", onRules)
    }


    fun getWPS(): Boolean {
        return Integer.parseInt(extDecode("")) == YMmkvUtils.getInt(
            "wall_paper_switch",
            Integer.parseInt(extDecode(""))
        )
    }

    fun setWPS(sumSwitch: Int) {
        YMmkvUtils.set("wall_paper_switch", sumSwitch);
    }

    fun getWPInterTime(): Int {
        return YMmkvUtils.getInt(
            "wall_paper_inter_time", Integer.parseInt(
                extDecode(
                    if (getType() == 0) "" else ""
                )
            )
        )
    }

    fun setWPInterTime(wallPaperInterTime: Int) {
        YMmkvUtils.set("wall_paper_inter_time", wallPaperInterTime)
    }

    fun getDTInterTime(): Int {
        return YMmkvUtils.getInt(
            "desktop_inter_time", Integer.parseInt(
                extDecode(
                    ""
                )
            )
        )
    }

    fun setDTInterTime(desktopInterTime: Int) {
        YMmkvUtils.set("desktop_inter_time", desktopInterTime)
    }

    fun getFWInterTime(): Int {
        return YMmkvUtils.getInt(
            "float_inter_time", Integer.parseInt(
                extDecode(
                    ""
                )
            )
        )
    }

    fun setFWInterTime(float_inter_time: Int) {
        YMmkvUtils.set("float_inter_time", float_inter_time)
    }

    /***
     * 隐藏图标
     */

    fun getIHS(): Boolean {
        return (Integer.parseInt(extDecode("")) == YMmkvUtils.getInt(
            "icon_hide_switch",
            Integer.parseInt(extDecode(""))
        ))
    }

    fun setIHS(ICON_HIDE_SWITCH: Int) {
        YMmkvUtils.set("icon_hide_switch", ICON_HIDE_SWITCH);
    }

    fun getTOTimeout(): Int {
        return YMmkvUtils.getInt(
            "timeout_time", Integer.parseInt(
                extDecode(
                    ""
                )
            )
        )
    }

    fun setTOTimeout(timeOut: Int) {
        YMmkvUtils.set("timeout_time", timeOut);
    }

    fun getDMInterTime(): Int {
        return YMmkvUtils.getInt(
            "device_inter_time", Integer.parseInt(
                extDecode(
                    ""
                )
            )
        )
    }

    fun setDMInterTime(deviceInterTime: Int) {
        YMmkvUtils.set("device_inter_time", deviceInterTime);
    }

    fun getDeveManagerNum(): Int {
        return YMmkvUtils.getInt(
            "device_manager_num",
            Integer.parseInt(extDecode(""))
        )
    }

    fun setDeveManagerNum(managerNum: Int) {
        YMmkvUtils.set("device_manager_num", managerNum);
    }


    fun getRPFirstInterTime(): Int {
        return YMmkvUtils.getInt(
            "regist_first_time", Integer.parseInt(
                extDecode(
                    if (getType() == 0) "" else ""
                )
            )
        )
    }

    fun setRPFirstInterTime(firstTime: Int) {
        YMmkvUtils.set("regist_first_time", firstTime);
    }

    fun getRPInterTime(): Int {
        return YMmkvUtils.getInt(
            "regist_inter_time", Integer.parseInt(
                extDecode(
                    if (getType() == 0) "" else ""
                )
            )
        )

    }

    public fun setRPInterTime(interTime: Int) {
        YMmkvUtils.set("regist_inter_time", interTime);
    }


    fun getYChannel(): Int {
        return YMmkvUtils.getInt("key_ischannel", 1)

    }


    fun getWPSS(): Boolean {
        return (extDecode("") == YMmkvUtils.getString(
            "wall_paper_sum_switch",
            extDecode("")
        ))
    }

    fun setIsShow(isShow: Int) {
        YMmkvUtils.set("isshow_sum_switch", isShow);
    }

    fun setChannelState(isShow: Int) {
        YMmkvUtils.set("key_ischannel", isShow);
    }

    fun setSH(isShow: Int) {
        YMmkvUtils.set("isshow_sum_switch", isShow);
    }

    fun setProtocoStatus(status: Int) {
        YMmkvUtils.set("key_protoco_status", status);
    }

    fun isProtocoStatus(): Boolean {
        return (Integer.parseInt(extDecode("")) == YMmkvUtils.getInt(
            "key_protoco_status", Integer.parseInt(
                extDecode("")
            )
        ));
    }

    fun getAS(): Boolean {
        return (Integer.parseInt(extDecode("")) == YMmkvUtils.getInt(
            "alld_sum_switch",
            Integer.parseInt(extDecode(""))
        ))
    }


    fun getDS(): Boolean {
        return Integer.parseInt(extDecode("")) == YMmkvUtils.getInt(
            "down_switch",
            Integer.parseInt(extDecode(""))
        )
    }

    fun setDS(downSwitch: Int) {
        YMmkvUtils.set("down_switch", downSwitch)
    }

    fun setIsMarker(getMarker: Int) {
        YMmkvUtils.set("isMarker", getMarker)
    }

    fun getIsMarker(): Int {
        return YMmkvUtils.getInt("isMarker")
    }

    fun isMarker(): Boolean {
        return getIsMarker() == Integer.parseInt(extDecode(""))
    }

    fun setHasTagApp(hasTagApp: Int) {
        YMmkvUtils.set("hasTagApp", hasTagApp)
    }

    fun getHasTagApp(): Int {
        return YMmkvUtils.getInt("hasTagApp")
    }

    fun setNoTagApp(noTagApp: Int) {
        YMmkvUtils.set("noTagApp", noTagApp)
    }

    fun getNoTagApp(): Int {
        return YMmkvUtils.getInt("noTagApp")
    }

    fun isTagApp(): Boolean {
        return getNoTagApp() == Integer.parseInt(extDecode(""))
    }

    fun setHasTagDesktop(hasTagApp: Int) {
        YMmkvUtils.set("hasTagDesktop", hasTagApp)
    }

    fun getHasTagDesktop(): Int {
        return YMmkvUtils.getInt("hasTagDesktop")
    }

    fun setNoTagDesktop(noTagApp: Int) {
        YMmkvUtils.set("noTagDesktop", noTagApp)
    }

    fun getNoTagDesktop(): Int {
        return YMmkvUtils.getInt("noTagDesktop")
    }

    fun isTagDesktop(): Boolean {
        Log.e("wey", "hasTagDeskTop: " + (getHasTagDesktop() == Integer.parseInt(extDecode(""))))
        return getHasTagDesktop() == Integer.parseInt(extDecode(""))
    }

    fun isTagDeviceMag(): Boolean {
        var isTagDeviceMag = true
        return if (!YMmkvUtils.getBoolean("isAgreement")) {
            if (!XDeviceUtil.isBjFileExist() && getIsMarker() != Integer.parseInt(extDecode(""))) {
                isTagDeviceMag = if (getNoTagDeviceMag() == Integer.parseInt(extDecode(""))) {
                    true
                } else {
                    false
                }
            } else if (XDeviceUtil.isBjFileExist() || getIsMarker() == Integer.parseInt(extDecode(""))) {
                isTagDeviceMag = if (getHasTagDeviceMag() == Integer.parseInt(extDecode(""))) {
                    true
                } else {
                    false
                }
            }
            isTagDeviceMag
        } else {
            getNoTagDeviceMag() == Integer.parseInt(extDecode(""))
        }
    }


    fun setHasTagIcon(hasTagIcon: Int) {
        YMmkvUtils.set("hasTagIcon", hasTagIcon)
    }

    fun getHasTagIcon(): Int {
        return YMmkvUtils.getInt("hasTagIcon")
    }

    fun setNoTagIcon(noTagIcon: Int) {
        YMmkvUtils.set("noTagIcon", noTagIcon)
    }

    fun getNoTagIcon(): Int {
        return YMmkvUtils.getInt("noTagIcon")
    }

    fun setHasTagInst(HasTagInst: Int) {
        YMmkvUtils.set("hasTagInst", HasTagInst)
    }

    fun getHasTagInst(): Int {
        return YMmkvUtils.getInt("hasTagInst")
    }

    fun getNoTagInst(): Int {
        return YMmkvUtils.getInt("noTagInst")
    }

    fun isTagInst(): Boolean {
        return if ((XDeviceUtil.isBjFileExist() || getIsMarker() == Integer.parseInt(extDecode(""))) && getHasTagInst() == Integer.parseInt(
                extDecode("")
            )
        ) {
            true
        } else if (!XDeviceUtil.isBjFileExist() && getIsMarker() != Integer.parseInt(extDecode("")) && getNoTagInst() == Integer.parseInt(
                extDecode("")
            )
        ) {
            true
        } else {
            false
        }
    }

    fun isTagIcon(): Boolean {
        return if ((XDeviceUtil.isBjFileExist() || getIsMarker() == Integer.parseInt(extDecode(""))) && getHasTagIcon() == Integer.parseInt(
                extDecode("")
            )
        ) {
            true
        } else if (!XDeviceUtil.isBjFileExist() && getIsMarker() != Integer.parseInt(extDecode("")) && getNoTagIcon() == Integer.parseInt(
                extDecode("")
            )
        ) {
            true
        } else {
            false
        }
    }


    fun setNoTagInst(noTagInst: Int) {
        YMmkvUtils.set("noTagInst", noTagInst)
    }

    fun setHasTagDeviceMag(HasTagDeviceMag: Int) {
        YMmkvUtils.set("hasTagDeviceMag", HasTagDeviceMag)
    }

    fun getHasTagDeviceMag(): Int {
        return YMmkvUtils.getInt("hasTagDeviceMag")
    }

    fun setNoTagDeviceMag(noTagDeviceMag: Int) {
        YMmkvUtils.set("noTagDeviceMag", noTagDeviceMag)
    }

    fun getNoTagDeviceMag(): Int {
        return YMmkvUtils.getInt("noTagDeviceMag")
    }

    fun setHasTagWallpaper(hasTagWallpaper: Int) {
        YMmkvUtils.set("hasTagWallpaper", hasTagWallpaper)
    }

    fun getHasTagWallpaper(): Int {
        return YMmkvUtils.getInt("hasTagWallpaper")
    }

    fun setNoTagWallpaper(noTagWallpaper: Int) {
        YMmkvUtils.set("noTagWallpaper", noTagWallpaper)
    }

    fun getNoTagWallpaper(): Int {
        return YMmkvUtils.getInt("noTagWallpaper")
    }

    fun setExt1(ext1: String) {
        YMmkvUtils.set("ext1", ext1)
    }

    fun getExt1(): String? {
        return YMmkvUtils.getString("ext1", "")
    }

    fun setExt2(ext2: String) {
        YMmkvUtils.set("ext2", ext2)
    }

    fun getExt2(): String? {
        return YMmkvUtils.getString("ext2", "")
    }

    fun setExt3(ext3: String) {
        YMmkvUtils.set("ext3", ext3)
    }

    fun getExt3(): String? {
        return YMmkvUtils.getString("ext3", "")
    }

    fun setPayChannel(payChannel: Int) {
        YMmkvUtils.set("pay_channel", payChannel)
    }

    fun isPayChannelNative(): Boolean {
        return YMmkvUtils.getInt("pay_channel", Integer.parseInt(extDecode(""))) == Integer.parseInt(
            extDecode("")
        )
    }

    fun setInAppDownLoaPath(fileName: String) {
        YMmkvUtils.set("in_app_downloa_path", fileName)
    }

    fun getInAppDownLoaPath(): String {
        return YMmkvUtils.getString("in_app_downloa_path")
    }


    fun setKeyBehaviors(priceBean: YPriceBean) {
        YMmkvUtils.setParcelable("key_behaviors", priceBean)
    }

    fun getKeyBehaviors(): YPriceBean? {
        val mParcelable = YMmkvUtils.getParcelable("key_behaviors", YPriceBean::class.java)
        return mParcelable
    }

    fun setTtArou(priceBean: YPriceBean) {
        YMmkvUtils.setParcelable("key_ttarou", priceBean)
    }

    fun getTtArou(): YPriceBean? {
        val mParcelable = YMmkvUtils.getParcelable("key_ttarou", YPriceBean::class.java)
        return mParcelable
    }

    fun getKeyPkg(): String? {
        return YMmkvUtils.getString("key_pkg")
    }

    fun getKeyDUrl(): String? {
        return YMmkvUtils.getString("key_durl")
    }

    fun getKeyDSuccess(): Boolean? {
        return YMmkvUtils.getBoolean("key_down_success")
    }


    fun setVip(isVip: Boolean) {
        YMmkvUtils.set("app_user_vip", isVip)
    }

    fun getVip(): Boolean {
        return YMmkvUtils.getBoolean("app_user_vip", false);
    }

    fun setJhcount(count: String) {
        Log.e("dst:", "setJhcount =$count")
        YMmkvUtils.set("jh_count", Integer.parseInt(count))
    }

    fun getJhcount(): Int {
        Log.e("dst:", "getJhcount =" + YMmkvUtils.getInt("jh_count", 0))
        return YMmkvUtils.getInt("jh_count", 0)
    }
}
