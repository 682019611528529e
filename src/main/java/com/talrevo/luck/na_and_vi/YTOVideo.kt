/*
 * Wraps one AnyThink interstitial placement, identified by luckId. onLoad builds an ATInterstitial
 * and attaches the ad listener and the ad-source status listener. It then shows an ad at once if
 * one is ready, or loads one and shows it from the loaded callback. Each SDK callback is forwarded
 * to yPostListener through YATAdInfoFactory and mirrored as a JSON event to JuliangAnalytics. The
 * status listener keeps the latest ATAdInfo in yatAdInfo for the failure reports, and failures and
 * closes end in onRecycle, which detaches the ad listener.
 */
package com.talrevo.luck.na_and_vi

import android.content.Context
import android.util.Log

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdSourceStatusListener
import com.anythink.core.api.ATNetworkConfirmInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.interstitial.api.ATInterstitialExListener
import com.talrevo.base.ybase.JuliangAnalytics
import com.talrevo.luck.listener.YBaseParams
import com.talrevo.luck.mode.YATAdInfoFactory

import org.json.JSONObject

class YTOVideo : YBaseParams() {
    private val TAG: String = "Inter_video"
    /**
     * Holds the instance made by onLoad; onShow and onRecycle act only on this instance.
     */
    private var mInterstitialAd: ATInterstitial? = null
    /**
     * Set by proload so its load completes without showing; onLoad clears it so a requested
     * load is shown.
     */
    private var isPreLoad = false


    /**
     * One listener object is shared by the instance built in onLoad and the one built in proload,
     * so both report through the same callbacks and read the same isPreLoad flag.
     */
    private var mATInterstitialExListener: ATInterstitialExListener =
        object : ATInterstitialExListener {
            override fun onInterstitialAdLoaded() {
                Log.d(TAG, "onInterstitialAdLoaded")
                yPostListener?.onAdLoadSuccess(luckId)
                // The same callback serves preloads; for a preload it only reports success, and
                // nothing is shown.
                if (!isPreLoad) {
                    this@YTOVideo.onShow()
                }
                // No ATAdInfo reaches this callback, so platform, ad id and eCPM are sent as empty
                // or 0. If activity is null, activity!! throws inside the try and the event is
                // skipped after a stack trace.
                try {
                    val jObj = JSONObject()
                    jObj.putOpt("ad_platform", "")
                    jObj.putOpt("ad_id", "")
                    jObj.putOpt("ad_type", luckTypeId)
                    jObj.putOpt("ad_page", activity!!.javaClass.canonicalName)
                    jObj.putOpt("ad_placement_name", "")
                    jObj.putOpt("ad_placement_id", luckId)
                    jObj.putOpt("ad_ecpm", 0)
                    JuliangAnalytics.ad_filled_success(jObj)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onInterstitialAdLoadFail(adError: AdError?) {
                Log.d(TAG, "广告加载失败==" + adError?.fullErrorInfo)
                // Reports with yatAdInfo, the info stored last by adSourceStatusListener, so the
                // report names the last ad source tried; it is null if no source callback ran.
                yPostListener.onFail(
                    YATAdInfoFactory.createFail(
                        luckId,
                        adError
                    ), YATAdInfoFactory.create(luckId, yatAdInfo)
                )
                // adError是广告加载失败的详细错误信息
                adError?.apply {
                    // The load failure is sent under ad_show_failed with complete false and
                    // duration 0, and only when adError is non-null.
                    try {
                        val jObj = JSONObject()
                        jObj.putOpt("ad_platform", "")
                        jObj.putOpt("ad_id", "")
                        jObj.putOpt("ad_type", luckTypeId)
                        jObj.putOpt("ad_page", activity!!.javaClass.canonicalName)
                        jObj.putOpt("ad_placement_name", "")
                        jObj.putOpt("ad_placement_id", luckId)
                        jObj.putOpt("ad_ecpm", 0)
                        jObj.putOpt("complete", false)
                        jObj.putOpt("duration", 0)
                        jObj.putOpt("ad_app_name", "")
                        jObj.putOpt("error_info", fullErrorInfo)
                        JuliangAnalytics.ad_show_failed(jObj)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Runs for every load failure, a null adError included, so the ad listener is
                // removed from mInterstitialAd.
                onRecycle()
            }

            override fun onInterstitialAdClicked(entity: ATAdInfo?) {
                Log.d(TAG, "onInterstitialAdClicked")
                //广告点击
                yPostListener.onAdClick(YATAdInfoFactory.create(luckId, entity))
                // Inside apply, networkFirmId, networkPlacementId and ecpm come from the clicked
                // ATAdInfo; networkFirmId fills both ad_platform and ad_app_name.
                entity?.apply {
                    try {
                        val jObj = JSONObject()
                        jObj.putOpt("ad_platform", networkFirmId)
                        jObj.putOpt("ad_id", networkPlacementId)
                        jObj.putOpt("ad_type", luckTypeId)
                        jObj.putOpt("ad_page", activity!!.javaClass.canonicalName)
                        jObj.putOpt("ad_placement_name", "")
                        jObj.putOpt("ad_placement_id", luckId)
                        jObj.putOpt("ad_ecpm", ecpm)
                        jObj.putOpt("complete", false)
                        jObj.putOpt("duration", 0)
                        jObj.putOpt("ad_app_name", networkFirmId)
                        JuliangAnalytics.ad_click(jObj)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onInterstitialAdShow(entity: ATAdInfo?) {
                Log.d(TAG, "onInterstitialAdShow $entity")
                //广告值回传
                yPostListener.onAdShow(YATAdInfoFactory.create(luckId, entity))
                // Sends the same fields as the click event to ad_show_success; a null entity still
                // reaches onAdShow above but sends no analytics.
                entity?.apply {

                    try {
                        val jObj = JSONObject()
                        jObj.putOpt("ad_platform", networkFirmId)
                        jObj.putOpt("ad_id", networkPlacementId)
                        jObj.putOpt("ad_type", luckTypeId)
                        jObj.putOpt("ad_page", activity!!.javaClass.canonicalName)
                        jObj.putOpt("ad_placement_name", "")
                        jObj.putOpt("ad_placement_id", luckId)
                        jObj.putOpt("ad_ecpm", ecpm)
                        jObj.putOpt("complete", false)
                        jObj.putOpt("duration", 0)
                        jObj.putOpt("ad_app_name", networkFirmId)
                        JuliangAnalytics.ad_show_success(jObj)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // isPreload is not the isPreLoad field above; when it is set, each show starts a
                // new proload so another ad loads in the background.
                if (isPreload) this@YTOVideo.proload()
            }

            override fun onInterstitialAdClose(entity: ATAdInfo?) {
                Log.d(TAG, "onInterstitialAdClose")
                yPostListener.onAdDismiss(YATAdInfoFactory.create(luckId, entity))
                // After the dismiss report, the ad listener is detached from mInterstitialAd and
                // the base cleanup runs.
                this@YTOVideo.onRecycle()
            }

            override fun onInterstitialAdVideoStart(p0: ATAdInfo?) {

            }

            override fun onInterstitialAdVideoEnd(p0: ATAdInfo?) {

            }

            override fun onInterstitialAdVideoError(error: AdError?) {
                Log.d(TAG, "onVideoError")
                // A null error, or code 5002, does nothing at all: no failure report, no analytics
                // event and no onRecycle, so the listener stays attached.
                error?.apply {
                    // platform code 5002 is not reported as a failure
                    if (platformCode != "5002") {
                        yPostListener.onFail(
                            YATAdInfoFactory.createFail(
                                luckId,
                                error
                            ), YATAdInfoFactory.create(luckId, yatAdInfo)
                        )
                        try {
                            val jObj = JSONObject()
                            jObj.putOpt("ad_platform", "")
                            jObj.putOpt("ad_id", "")
                            jObj.putOpt("ad_type", luckTypeId)
                            jObj.putOpt("ad_page", activity!!.javaClass.canonicalName)
                            jObj.putOpt("ad_placement_name", "")
                            jObj.putOpt("ad_placement_id", luckId)
                            jObj.putOpt("ad_ecpm", 0)
                            jObj.putOpt("complete", false)
                            jObj.putOpt("duration", 0)
                            jObj.putOpt("ad_app_name", "")
                            jObj.putOpt("error_info", fullErrorInfo)
                            JuliangAnalytics.ad_show_failed(jObj)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        onRecycle()
                    }
                }
            }

            override fun onDeeplinkCallback(atAdInfo: ATAdInfo?, isSuccess: Boolean) {

            }

            override fun onDownloadConfirm(
                activity: Context?,
                atAdInfo: ATAdInfo?,
                aTNetowrkConfirmInfo: ATNetworkConfirmInfo?
            ) {

            }
        }

    /**
     * Every callback first stores its info in yatAdInfo, overwriting the previous one, so the
     * failure paths report the most recent source. The calls are forwarded only if yPostListener
     * is non-null.
     */
    var adSourceStatusListener: ATAdSourceStatusListener = object : ATAdSourceStatusListener {
        override fun onAdSourceBiddingAttempt(info: ATAdInfo?) {
            yatAdInfo = info
            yPostListener?.onAdSourceBiddingAttempt(YATAdInfoFactory.create(luckId, info))
        }

        override fun onAdSourceBiddingFilled(info: ATAdInfo?) {
            yatAdInfo = info
            yPostListener?.onAdSourceBiddingFilled(YATAdInfoFactory.create(luckId, info))
        }

        override fun onAdSourceBiddingFail(
            info: ATAdInfo?,
            adError: AdError?
        ) {
            yatAdInfo = info
            yPostListener?.onAdSourceBiddingFail(
                YATAdInfoFactory.create(luckId, info),
                YATAdInfoFactory.createFail(luckId, adError)
            )
        }

        override fun onAdSourceAttempt(info: ATAdInfo?) {
            yatAdInfo = info
            yPostListener?.onAdSourceAttempt(YATAdInfoFactory.create(luckId, info))
        }

        override fun onAdSourceLoadFilled(info: ATAdInfo?) {
            yatAdInfo = info
            yPostListener?.onAdSourceLoadFilled(YATAdInfoFactory.create(luckId, info))

        }

        override fun onAdSourceLoadFail(
            info: ATAdInfo?,
            adError: AdError?
        ) {
            yatAdInfo = info
            yPostListener?.onAdSourceLoadFail(
                YATAdInfoFactory.create(luckId, info),
                YATAdInfoFactory.createFail(luckId, adError)
            )
        }

    }


    override fun onLoad() {
        //三方初始化
        try {
            // Cleared first so onInterstitialAdLoaded treats the coming load as one to show, not a
            // preload.
            isPreLoad = false
            yPostListener.onRequest(luckId)
            // A new instance replaces any previous one. Its listeners are set before show or load
            // so no callback from it is missed.
            mInterstitialAd = ATInterstitial(activity, luckId)
            mInterstitialAd?.apply {
                setAdListener(mATInterstitialExListener)
                setAdSourceStatusListener(adSourceStatusListener)
                // If the SDK already has an ad ready for this placement, it is shown at once and
                // load is skipped.
                if (mInterstitialAd?.isAdReady == true) {
                    Log.i(TAG, "InteractionAd is ready to show.")
                    mInterstitialAd?.show(activity)
                } else {
                    Log.i(TAG, "InteractionAd isn't ready to show, start to request.")

                    mInterstitialAd?.load()
                }
            }
        } catch (e: Exception) {
            // Any exception during setup is reported with a null error and the last stored
            // yatAdInfo, then the object is recycled.
            yPostListener.onFail(YATAdInfoFactory.createFail(luckId, null), YATAdInfoFactory.create(luckId,yatAdInfo))
            onRecycle()
        }
    }

    override fun onShow() {
        // Does nothing while mInterstitialAd is null, for example before onLoad has run.
        mInterstitialAd?.apply {
            show(activity)
        }
    }

    /**
     * Loads into a local ATInterstitial that is not stored in mInterstitialAd, so onShow and
     * onRecycle do not act on it. Its callbacks still go through the shared listeners with
     * isPreLoad set.
     */
    fun proload() {
        isPreLoad = true

        val insert = ATInterstitial(activity, luckId)
        insert.apply {
            setAdListener(mATInterstitialExListener)
            setAdSourceStatusListener(adSourceStatusListener)
            load()
        }

    }

    override fun onRecycle() {
        // Detaching the listener stops later SDK callbacks for this ad from reaching the shared
        // listener before the base cleanup runs.
        if (mInterstitialAd != null) {
            mInterstitialAd?.setAdListener(null)
        }
        super.onRecycle()
    }

}
