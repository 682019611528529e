/*
 * Loads and shows a splash ad for the placement luckId through ATSplashAd. It relays every load,
 * show, click, dismiss and per-source bidding event to yPostListener, and reports fill, show,
 * click and show-failure events to JuliangAnalytics. onLoad builds the ad with mTimeOut and the
 * container's size, then either shows it at once if it is cached or requests it.
 * mATSplashAdListener then shows the ad on load unless preload has run. The ad-source status
 * callbacks rewrite yatAdInfo, so failure reports carry the last source tried. Timeouts, no-fill,
 * setup exceptions and dismissal of a direct load end in onRecycle, which destroys mATSplashAd
 * before the base cleanup.
 */
package com.talrevo.luck.ads.standard

import android.util.Log
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdSourceStatusListener
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashAdListener
import com.talrevo.base.ybase.JuliangAnalytics
import com.talrevo.luck.listener.YBaseParams
import com.talrevo.luck.mode.YATAdInfoFactory
import org.json.JSONObject

class YTOSplash : YBaseParams() {
    //开屏广告实例
    private var mATSplashAd: ATSplashAd? = null
    private val TAG = "topon_Splash"

    /**
     * 开屏广告默认加载等待时常
     */
    private val mTimeOut = 5000//5 *1000
    /**
     * Only preload sets this, and nothing here clears it. While it is true, onAdLoaded skips
     * onShow, so a loaded ad waits for an explicit show.
     */
    private var isPreLoad = false


    /**
     * 开屏监听
     */
    private val mATSplashAdListener = object : ATSplashAdListener {
        override fun onAdLoaded(isTimeout: Boolean) {
            // Success is reported before the timeout check. A load that finished after the timeout
            // still reaches onAdLoadSuccess, but it is neither shown nor counted as filled.
            yPostListener?.onAdLoadSuccess(luckId)
            if (isTimeout) {
                return
            }
            if (!isPreLoad && mATSplashAd != null) {
                onShow()
            }
            try {
                // No network data exists at fill time, so platform, ids and ecpm are sent empty or
                // 0. The catch keeps an analytics error from breaking the load callback.
                val eventParams = JSONObject().apply {
                    putOpt("ad_platform", "")
                    putOpt("ad_id", "")
                    putOpt("ad_type", luckTypeId)
                    putOpt("ad_page", activity.javaClass.canonicalName)
                    putOpt("ad_placement_name", "")
                    putOpt("ad_placement_id", luckId)
                    putOpt("ad_ecpm", 0)
                }
                JuliangAnalytics.ad_filled_success(eventParams)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onAdLoadTimeout() {
            Log.i(TAG, "开屏广告加载超时.......")
            // Reports failure using the last source info recorded by adSourceStatusListener.
            // Unlike onNoAdError, no analytics event is sent for a timeout.
            yPostListener.onFail(
                YATAdInfoFactory.createFail(luckId, null),
                YATAdInfoFactory.create(luckId, yatAdInfo)
            )
            onRecycle()
        }

        override fun onNoAdError(adError: AdError?) {
            Log.d(TAG, "开屏广告加载错误......" + adError?.fullErrorInfo)
            yPostListener.onFail(
                YATAdInfoFactory.createFail(luckId, adError),
                YATAdInfoFactory.create(luckId, yatAdInfo)
            )
            // The show-failed event carries fullErrorInfo, so it is sent only for a non-null
            // error. The caller is notified and the ad is recycled either way.
            if (adError != null) {
                try {
                    val eventParams = JSONObject().apply {
                        putOpt("ad_platform", "")
                        putOpt("ad_id", "")
                        putOpt("ad_type", luckTypeId)
                        putOpt("ad_page", activity.javaClass.canonicalName)
                        putOpt("ad_placement_name", "")
                        putOpt("ad_placement_id", luckId)
                        putOpt("ad_ecpm", 0)
                        putOpt("complete", false)
                        putOpt("duration", 0)
                        putOpt("ad_app_name", "")
                        putOpt("error_info", adError.fullErrorInfo)
                    }
                    JuliangAnalytics.ad_show_failed(eventParams)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            onRecycle()
        }

        override fun onAdShow(entity: ATAdInfo?) {
            yPostListener.onAdShow(YATAdInfoFactory.create(luckId, entity))
            if (entity != null) {
                try {
                    // networkFirmId fills both ad_platform and ad_app_name, and ecpm comes from
                    // the ad that actually showed.
                    val eventParams = JSONObject().apply {
                        val ad_platform = entity.networkFirmId

                        putOpt("ad_platform", ad_platform)
                        val ad_id = entity.networkPlacementId

                        putOpt("ad_id", ad_id)
                        entity.topOnAdFormat

                        putOpt("ad_type", luckTypeId)
                        putOpt("ad_page", activity.javaClass.canonicalName)
                        putOpt("ad_placement_name", "")
                        putOpt("ad_placement_id", luckId)
                        putOpt("ad_ecpm", entity.ecpm)

                        putOpt("complete", false)
                        putOpt("duration", 0)
                        putOpt("ad_app_name", ad_platform)
                    }
                    JuliangAnalytics.ad_show_success(eventParams)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // When isPreload is set, the next splash ad starts loading as soon as this one is
            // shown.
            if (isPreload) {
                preload()
            }
        }

        override fun onAdClick(entity: ATAdInfo?) {
            yPostListener.onAdClick(YATAdInfoFactory.create(luckId, entity))
            if (entity != null) {
                try {
                    val eventParams = JSONObject().apply {
                        val ad_platform = entity.networkFirmId
                        putOpt("ad_platform", ad_platform)
                        val ad_id = entity.networkPlacementId
                        putOpt("ad_id", ad_id)
                        entity.topOnAdFormat
                        putOpt("ad_type", luckTypeId)
                        putOpt("ad_page", activity.javaClass.canonicalName)
                        putOpt("ad_placement_name", "")
                        putOpt("ad_placement_id", luckId)
                        putOpt("ad_ecpm", entity.ecpm)
                        putOpt("complete", false)
                        putOpt("duration", 0)
                        putOpt("ad_app_name", ad_platform)
                    }
                    JuliangAnalytics.ad_click(eventParams)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        override fun onAdDismiss(entity: ATAdInfo?, splashAdExtraInfo: ATSplashAdExtraInfo?) {
            Log.d(TAG, "onAdDismiss")
            // The caller is told first, then mATSplashAd is destroyed in onRecycle.
            yPostListener.onAdDismiss(YATAdInfoFactory.create(luckId, entity))
            onRecycle()
        }

    }

    /**
     * 各级广告源加载过程的状态监听
     */
    private val adSourceStatusListener = object : ATAdSourceStatusListener {
        // Each callback stores its source info in yatAdInfo before relaying it. A later onFail
        // from a timeout, no-fill or exception therefore reports the most recent source, and a
        // null p0 clears it.
        override fun onAdSourceBiddingAttempt(p0: ATAdInfo?) {
            this@YTOSplash.yatAdInfo = p0
            yPostListener?.onAdSourceBiddingAttempt(YATAdInfoFactory.create(luckId, p0))
        }

        override fun onAdSourceBiddingFilled(p0: ATAdInfo?) {
            this@YTOSplash.yatAdInfo = p0
            yPostListener?.onAdSourceBiddingFilled(YATAdInfoFactory.create(luckId, p0))
        }

        override fun onAdSourceBiddingFail(p0: ATAdInfo?, p1: AdError?) {
            this@YTOSplash.yatAdInfo = p0
            yPostListener?.onAdSourceBiddingFail(
                YATAdInfoFactory.create(luckId, p0),
                YATAdInfoFactory.createFail(luckId, p1)
            )
        }

        override fun onAdSourceAttempt(p0: ATAdInfo?) {
            this@YTOSplash.yatAdInfo = p0
            yPostListener?.onAdSourceAttempt(YATAdInfoFactory.create(luckId, p0))
        }

        override fun onAdSourceLoadFilled(p0: ATAdInfo?) {
            this@YTOSplash.yatAdInfo = p0
            yPostListener?.onAdSourceLoadFilled(YATAdInfoFactory.create(luckId, p0))
        }

        override fun onAdSourceLoadFail(p0: ATAdInfo?, p1: AdError?) {
            this@YTOSplash.yatAdInfo = p0
            yPostListener?.onAdSourceLoadFail(
                YATAdInfoFactory.create(luckId, p0),
                YATAdInfoFactory.createFail(luckId, p1)
            )

        }
    }

    override fun onLoad() {
        try {
            yPostListener.onRequest(luckId)
            mATSplashAd = ATSplashAd(activity, luckId, mATSplashAdListener, mTimeOut, "")
            // The status listener and the size extras are attached before show or loadAd is
            // called.
            mATSplashAd!!.setAdSourceStatusListener(adSourceStatusListener)
            // A null viewGroup throws here, and the catch turns that into onFail and onRecycle.
            // Width and height may be MATCH_PARENT (-1) or WRAP_CONTENT (-2) rather than pixels;
            // they are passed on unchanged.
            val layoutParams = viewGroup!!.layoutParams;
            val localExtra = HashMap<String, Any?>()
            localExtra["key_width"] = layoutParams.width
            localExtra["key_height"] = layoutParams.height
            mATSplashAd!!.setLocalExtra(localExtra)
            ATSplashAd.entryAdScenario(luckId, "")
            // An ad already cached for luckId is shown at once. Otherwise loadAd starts a request,
            // and onAdLoaded shows the ad when it arrives.
            if (mATSplashAd!!.isAdReady) {
                Log.i(TAG, "SplashAd is ready to show.")
                mATSplashAd!!.show(activity, viewGroup)
            } else {
                Log.i(TAG, "SplashAd isn't ready to show, start to request.")
                mATSplashAd!!.loadAd()
            }
        } catch (e: Exception) {
            // Any setup exception is reported as a failure with no AdError and ends in onRecycle.
            yPostListener.onFail(
                YATAdInfoFactory.createFail(luckId, null),
                YATAdInfoFactory.create(luckId, yatAdInfo)
            )
            onRecycle()
        }
    }

    override fun onShow() {
        // Does nothing before onLoad has created the ad. An instance built by preload is never
        // shown through here.
        if (mATSplashAd != null) {
            mATSplashAd!!.show(activity, viewGroup)
        }
    }

    /**
     * 预加载监听：加载结果与直接加载相同，失败只记录日志，不通知调用方也不回收当前广告
     */
    private val mPreloadListener = object : ATSplashAdListener {
        // Load and show events go to the direct-load listener, so a preload still reports
        // onAdLoadSuccess. Because isPreLoad is true, the ad is not shown automatically.
        override fun onAdLoaded(isTimeout: Boolean) = mATSplashAdListener.onAdLoaded(isTimeout)

        override fun onAdLoadTimeout() {
            Log.i(TAG, "splash preload timed out")
        }

        override fun onNoAdError(adError: AdError?) {
            Log.d(TAG, "splash preload error: " + adError?.fullErrorInfo)
        }

        override fun onAdShow(entity: ATAdInfo?) = mATSplashAdListener.onAdShow(entity)

        override fun onAdClick(entity: ATAdInfo?) = mATSplashAdListener.onAdClick(entity)

        // Dismissal runs the direct-load path, which recycles mATSplashAd rather than the
        // preloaded instance.
        override fun onAdDismiss(entity: ATAdInfo?, splashAdExtraInfo: ATSplashAdExtraInfo?) =
            mATSplashAdListener.onAdDismiss(entity, splashAdExtraInfo)
    }

    fun preload() {
        // Set before loadAd so the onAdLoaded check already sees it when the load completes.
        isPreLoad = true
        // A preload uses the SDK's default timeout rather than mTimeOut. Its load callbacks take
        // the same paths as a direct load, but its failures are only logged.
        val atSplashAd = ATSplashAd(activity, luckId, mPreloadListener)
        // Source events from the preload also overwrite yatAdInfo, replacing the info of the ad
        // currently held.
        atSplashAd.setAdSourceStatusListener(adSourceStatusListener)
        atSplashAd.loadAd()
    }

    override fun onRecycle() {
        // The guard lets a recycle that happens before onLoad reach super.onRecycle without a
        // destroy call.
        if (mATSplashAd != null) {
            mATSplashAd!!.onDestory()
        }
        // Base cleanup runs last, after the SDK ad has been destroyed.
        super.onRecycle()
    }


}
