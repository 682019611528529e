/*
 * init hands the config to YSkyBuild. deviceYActive registers the device on a background scope,
 * stores its fid and first registration time in MMKV, then loads the switch config through JLJZApi
 * and reports the register answer on the main thread. The remaining members read ids, channel,
 * version and flags from YConfig or YSkyBuild, or pass page and ad events to Analytics.
 */
package com.talrevo.base

import android.content.Context
import com.google.gson.Gson
import com.talrevo.base.data.YConfig
import com.talrevo.base.ext.XCallback
import com.talrevo.base.mode.YAdInfos
import com.talrevo.base.mode.YBean
import com.talrevo.base.mode.YConfigs
import com.talrevo.base.yapi.XRetrofitClient
import com.talrevo.base.yok.YOkCallBack
import com.talrevo.base.yok.YSwitchCallBack
import com.talrevo.base.mode.YLuckRelevantEntry
import com.talrevo.base.yuts.XDeviceUtil
import com.talrevo.base.yuts.YMmkvUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/** The SDK's entry point. */
object YSky {
    private const val SDK_VERSION = "1.0.0"
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later calls still run;
     * the work runs on IO.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Starts the SDK; cb.successful gets the register answer (with "fid"), cb.error a message. */
    @JvmStatic
    fun init(config: YConfigs, cb: XCallback) = YSkyBuild.getInstance().init(config, cb)

    /** Registers the device (track/v2/register), keeps its register id "fid", loads the switch config, then reports. */
    @JvmStatic
    fun deviceYActive(res: XCallback) {
        scope.launch {
            val registered = try {
                val data = XRetrofitClient(7).getService().deviceTrackRegiste(XDeviceUtil.getDeviceTrackRegiste()).apiData()
                JSONObject(Gson().toJson(data))
            } catch (e: Exception) {
                // A failed register reports the message and stops: no fid is stored and no switch
                // config is requested.
                withContext(Dispatchers.Main) { res.error(e.message ?: e.toString()) }
                return@launch
            }
            // optString gives an empty string when the answer has no fid.
            YMmkvUtils.set("fid", registered.optString("fid"))
            // Only the first registration sets this time; later ones keep it.
            if (YMmkvUtils.getString("register_fid_time").isEmpty()) {
                YMmkvUtils.set("register_fid_time", System.currentTimeMillis().toString())
            }
            withContext(Dispatchers.Main) {
                // Both outcomes report success with the register answer, so a failed switch load
                // never fails registration; JLJZApi calls these back on the main thread.
                JLJZApi.getInstance().reqYSwitch(-1, object : YSwitchCallBack {
                    override fun success(entry: YLuckRelevantEntry?) = res.successful(registered)
                    override fun error() = res.successful(registered)
                })
            }
        }
    }

    @JvmStatic
    fun getUserId(): String = YConfig.instance.getUserId()

    @JvmStatic
    fun getOaid(): String = YConfig.instance.getOAID()

    /** Hidden strings stay hidden: the argument comes back unchanged. */
    @JvmStatic
    fun decode(s: String?): String = s ?: ""

    /**
     * A null name is looked up as an empty string.
     */
    @JvmStatic
    fun findXBeanByPositionId(apName: String?): YBean? = YConfig.instance.findXBeanByPositionId(apName ?: "")

    @JvmStatic
    fun getPkg(): String = YSkyBuild.getInstance().pkg

    /**
     * The JvmName keeps this getter from clashing on the JVM with the static getPkg method.
     */
    val pkg: String
        @JvmName("pkgValue") get() = getPkg()

    @JvmStatic
    fun getYIsShow(): Boolean = YSkyBuild.getInstance().yIsShow

    /**
     * Same reason as pkg: the name avoids the static getYIsShow.
     */
    val yIsShow: Boolean
        @JvmName("yIsShowValue") get() = getYIsShow()

    @JvmStatic
    fun getRegisterId(): String = YConfig.instance.getRegisterId()

    @JvmStatic
    fun getSMId(): String = YConfig.instance.getSMId()

    @JvmStatic
    fun getCnl(): String = YSkyBuild.getInstance().cnl

    @JvmStatic
    fun getAppSource(): String = YConfig.instance.getAppSource()

    @JvmStatic
    fun getVersion(): String = YConfig.instance.getVersion()

    @JvmStatic
    fun getFingerprint(): String = YConfig.instance.getFigerprint()

    @JvmStatic
    fun getAdPlan(): String = YConfig.instance.getAdPlay()

    @JvmStatic
    fun getSDK_Version(context: Context): String = SDK_VERSION

    @JvmStatic
    fun isAdPlan(cb: YOkCallBack) = YConfig.instance.isAdPlan(cb)

    @JvmStatic
    fun isLogDebug(): Boolean = YConfig.instance.isLogDebug()

    @JvmStatic
    fun tracPageShow(page: String) = Analytics.tracPageShow(page)

    @JvmStatic
    fun trackAdShowSuccess(info: YAdInfos) = Analytics.adShowSuccess(info)
}
