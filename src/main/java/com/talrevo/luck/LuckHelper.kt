/*
 * Sets up the ad SDKs and starts preloading ad slots. The four-argument init saves the custom-mode
 * flag in MMKV storage and then calls the three-argument init. That init turns on ATSDK
 * integration checking, the channel and network logging only when YSky reports debug logging, and
 * then calls ATSDK.init. preloadAd goes through a map of placement ids to ad types and passes each
 * supported type to APAdManager with a Preload listener. initVivoSdk builds the vivo config and
 * calls the SDK's init only while vInit is false, and the SDK's own callback is what sets vInit.
 */
package com.talrevo.luck

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.Log
import com.anythink.core.api.ATSDK
import com.talrevo.base.YSky
import com.talrevo.base.mode.LuckTypeId
import com.blankj.utilcode.util.LogUtils
import com.talrevo.base.yuts.YMmkvUtils
import com.talrevo.luck.ext.APAdManager
import com.talrevo.luck.listener.VivoInitCallback
import com.talrevo.luck.listener.YResultCallBack
import com.talrevo.luck.ts.Preload
import com.vivo.mobilead.manager.VInitCallback
import com.vivo.mobilead.manager.VivoAdManager
import com.vivo.mobilead.model.VAdConfig
import com.vivo.mobilead.model.VCustomController
import com.vivo.mobilead.model.VLocation
import com.vivo.mobilead.unified.base.VivoAdError
import java.util.HashMap

object LuckHelper {

    var sInit: Boolean = false
    /**
     * Only the vivo success callback sets this to true. While it is false, each initVivoSdk call
     * builds the config and calls init again.
     */
    private var vInit: Boolean = false

    @JvmStatic
    fun init(context: Context, appId: String, appKey: String, isCustom: Boolean) {
        // The flag is saved before init runs, so any later isCustom call returns it.
        setTopLaunchMode(isCustom)
        init(context, appId, appKey)
    }

    @JvmStatic
    fun init(context: Context, appId: String, appKey: String) {
        isCustom()
        // Debug-only steps. In release logging, only ATSDK.init runs.
        if (YSky.isLogDebug()) {
            ATSDK.integrationChecking(context)
            ATSDK.setChannel(YSky.getCnl())
            ATSDK.setNetworkLogDebug(true)
        }
        //初始化
        ATSDK.init(context, appId, appKey)
    }

    fun isCustom(): Boolean {
        // Returns true when custom_mode was never stored, for example when only the three-argument
        // init has ever been called.
        return YMmkvUtils.getBoolean("custom_mode", true)
    }

    private fun setTopLaunchMode(isCustom: Boolean) {
        YMmkvUtils.set("custom_mode", isCustom)
    }

    fun preloadAd(
        context: Activity?, mMap: Map<String, LuckTypeId>, adSourceLister: YResultCallBack
    ) {
        LogUtils.i("开始预加载")
        // One start time is taken before the loop and passed to every listener, so each slot's
        // fill time is measured from the same moment.
        val adFillTime = System.currentTimeMillis()
        // Each key is a placement id and each value is its ad type. Types other than the four
        // handled below fall into the empty else branch and are skipped with no log.
        for (it in mMap) {
            when (it.value) {
                // Only splash slots use the splash-specific listener. The other three types share
                // getPreloaderListener.
                LuckTypeId.SPLASH -> {
                    APAdManager.getInstance().loadSplash(
                        context,
                        it.key,
                        Preload.getSplashPreloaderListener(
                            context, adFillTime, it.value.temperature
                        )
                    )
                }

                LuckTypeId.REWARD -> {
                    // A new map is built for each reward slot. For source "store", channel "c1"
                    // and version "2.3", user_custom_data becomes "store,c1,2.3".
                    val localMap = HashMap<String, Any>()
                    val registerId = YSky.getRegisterId()

                    localMap.put("user_id", registerId)
                    localMap.put(
                        "user_custom_data",
                        YSky.getAppSource() + "," + YSky.getCnl() + "," + YSky.getVersion()
                    )
                    APAdManager.getInstance().loadRewardVideo(
                        context,
                        it.key,
                        Preload.getPreloaderListener(context, adFillTime, it.value.temperature),
                        localMap
                    )
                }

                LuckTypeId.INSERT -> {
                    APAdManager.getInstance().loadInterstitial(context,
                        it.key,
                        Preload.getPreloaderListener(context, adFillTime, it.value.temperature))
                }

                LuckTypeId.NATIVE -> {
                    APAdManager.getInstance().loadNative(
                        context, it.key,
                        Preload.getPreloaderListener(context, adFillTime, it.value.temperature)
                    )
                }

                else -> {
                }
            }
        }
    }

    fun initVivoSdk(
        context: Context, mediaId: String, callback: VivoInitCallback? = null
    ) {
        if (!vInit) {
            // Precondition: context must be the Application object itself. The cast in the init
            // call below throws ClassCastException for an Activity or any other Context.
            val vivoConfig = VAdConfig.Builder()
                //设置媒体ID
                .setMediaId(mediaId)
                //是否debug模式
                .setDebug(YSky.isLogDebug())
                .setCustomController(object : VCustomController() {
                    //1. 是否允许SDK主动使用地理位置信息
                    override fun isCanUseLocation(): Boolean {
                        return true
                    }

                    //2. 当isCanUseLocation=false时，可传入您获取到的地理位置信息，帮助提升广告投放精准度
                    override fun getLocation(): VLocation? {
                        return null
                    }


                    //3. 是否允许SDK主动使用手机硬件参数，如：imei
                    override fun isCanUsePhoneState(): Boolean {
                        return true
                    }

                    //4. 当isCanUsePhoneState=false时，可传入您的imei信息，帮助提升广告投放精准度
                    override fun getImei(): String? {
                        return null
                    }

                    //5. 是否允许SDK主动使用ACCESS_WIFI_STATE权限
                    override fun isCanUseWifiState(): Boolean {
                        return true
                    }

                    //6. 是否允许SDK主动使用WRITE_EXTERNAL_STORAGE权限
                    override fun isCanUseWriteExternal(): Boolean {
                        return true
                    }

                    //7. 是否允许SDK使用个性化推荐功能
                    override fun isCanPersonalRecommend(): Boolean {
                        return true
                    }

                    //8. 是否允许SDK使用IMSI参数
                    override fun isCanUseImsi(): Boolean {
                        return true
                    }

                    //9. 是否允许应用安装列表
                    override fun isCanUseApplist(): Boolean {
                        return true
                    }
                })
                .build()
            //初始化vivo广告SDK
            VivoAdManager.getInstance()
                .init(context as Application, vivoConfig, object : VInitCallback {
                    override fun suceess() {
                        Log.d("SDKInit", "suceess")
                        // After this, later calls skip the SDK and report success at once.
                        vInit = true
                        callback?.onSuccess()
                    }

                    override fun failed(vivoAdError: VivoAdError?) {
                        Log.e("SDKInit", "failed: $vivoAdError")
                        // Leaving the flag false lets the next call retry. onFail gets the error's
                        // string form, which is "null" when no error object is passed.
                        vInit = false
                        callback?.onFail("$vivoAdError")
                    }
                })
        } else {
            // When the SDK is already initialized, the callback runs right away on the caller's
            // thread.
            callback?.onSuccess()
        }
    }

}
