package com.talrevo.luck.ads.standard

import android.util.Log

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdSourceStatusListener
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoListener
import com.talrevo.base.YSky
import com.talrevo.base.mode.YAdError
import com.talrevo.base.ybase.JuliangAnalytics
import com.talrevo.luck.listener.YBaseParams
import com.talrevo.luck.mode.YATAdInfoFactory

import org.json.JSONObject

//激励视频
class YTORewardVideo : YBaseParams() {

    private val TAG = "Reward_Ad"
    private var mRewardVideoAd: ATRewardVideoAd? = null

    /**
     * Set only by preload() and never cleared in this class, so once it is true, later successful
     * loads no longer show on their own and onShow must be called.
     */
    private var isPreLoad: Boolean = false //是否预加载

    /**
     * Attaches both listeners before any ready check or load, so no callback for this request is
     * missed. A ready ad is shown at once; otherwise the loaded callback shows it later, unless
     * isPreLoad is set.
     */
    override fun onLoad() {
        try {
            yPostListener.onRequest(luckId)
            mRewardVideoAd = ATRewardVideoAd(activity, luckId)
            mRewardVideoAd!!.setAdSourceStatusListener(adSourceStatusListener)
            mRewardVideoAd!!.setAdListener(mATRewardVideoListener)
            if (mRewardVideoAd!!.isAdReady) {
                Log.i(TAG, "RewardAd is ready to show.")
                mRewardVideoAd!!.show(activity)
            } else {
                Log.i(TAG, "load RewardAd is ready to show.")
                loadRewardAd()
            }
        } catch (e: Exception) {
            yPostListener.onFail(YAdError(luckId, "-1", e.message), YATAdInfoFactory.create(luckId, yatAdInfo))
            onRecycle()
        }
    }

    /**
     * The extras are set before load() so they go with this request. The custom data joins three
     * values with commas, so source "a", channel "b" and version "1.0" give "a,b,1.0".
     */
    private fun loadRewardAd() {
        val localMap = HashMap<String, Any>()
        localMap["user_id"] = YSky.getRegisterId()
        localMap["user_custom_data"] = YSky.getAppSource() + "," + YSky.getCnl() + "," + YSky.getVersion()
        mRewardVideoAd?.setLocalExtra(localMap)
        mRewardVideoAd?.load()
    }

    /**
     * Does nothing if no ad object has been created yet.
     */
    override fun onShow() {
        mRewardVideoAd?.show(activity)
    }

    //预请求
    fun preload() {
        isPreLoad = true
        mRewardVideoAd = ATRewardVideoAd(activity, luckId)
        mRewardVideoAd!!.setAdSourceStatusListener(adSourceStatusListener)
        mRewardVideoAd!!.setAdListener(mATRewardVideoListener)
        loadRewardAd()
    }

    /**
     * Set by onReward or by play end and read on close to pick complete or not complete. It is
     * cleared after each close so the next ad starts unrewarded.
     */
    private var isReward: Boolean = false //是否完整看完广告
    private var click: Int = 0

    /**
     * One listener instance serves every ad object this class creates, so callbacks from an ad
     * still playing after preload() has replaced mRewardVideoAd also arrive here.
     */
    private var mATRewardVideoListener: ATRewardVideoListener = object : ATRewardVideoListener {
        override fun onRewardedVideoAdLoaded() {
            yPostListener?.onAdLoadSuccess(luckId)
            Log.d(TAG, "onRewardedVideoAdLoaded")
            // Auto-show happens only in the onLoad path. In the preload path the ad stays loaded
            // until onShow is called.
            if (!isPreLoad) {
                if (mRewardVideoAd != null) {
                    onShow()
                }
            }
            // This callback carries no ad info, so the fill event reports an eCPM of 0. A
            // reporting error is printed and swallowed so it cannot block the show above.
            try {
                val json = JSONObject()
                json.putOpt("ad_platform", "")
                json.putOpt("ad_id", "")
                json.putOpt("ad_type", luckTypeId)
                json.putOpt("ad_page", activity.javaClass.canonicalName)
                json.putOpt("ad_placement_name", "")
                json.putOpt("ad_placement_id", luckId)
                json.putOpt("ad_ecpm", 0)
                JuliangAnalytics.ad_filled_success(json);
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onRewardedVideoAdFailed(adError: AdError?) {
            Log.d(TAG, "onRewardedVideoAdFailed" + adError?.fullErrorInfo)
            // The caller is told first. The analytics event follows only when an error object is
            // present, and the listener is detached last so this object sends no further
            // callbacks.
            yPostListener.onFail(YATAdInfoFactory.createFail(luckId, adError), YATAdInfoFactory.create(luckId, yatAdInfo))
            //adError 以供回传
            try {
                if (adError != null) {
                    val json = JSONObject()
                    json.putOpt("ad_platform", "")
                    json.putOpt("ad_id", "")
                    json.putOpt("ad_type", luckTypeId)
                    json.putOpt("ad_page", activity.javaClass.canonicalName)
                    json.putOpt("ad_placement_name", "")
                    json.putOpt("ad_placement_id", luckId)
                    json.putOpt("ad_ecpm", 0)
                    json.putOpt("complete", false)
                    json.putOpt("duration", 0)
                    json.putOpt("ad_app_name", "")
                    json.putOpt("error_info", adError.fullErrorInfo)
                    JuliangAnalytics.ad_show_failed(json);
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            onRecycle()
        }

        // Playback start is the first callback with real ad info, so the show event can carry the
        // network id, network placement id and eCPM. The base-class status goes under key "h".
        override fun onRewardedVideoAdPlayStart(adInfo: ATAdInfo?) {
            Log.d(TAG, "onRewardedVideoAdPlayStart")
            yPostListener.onAdShow(YATAdInfoFactory.create(luckId, adInfo))
            try {
                if (adInfo != null) {
                    val json = JSONObject()
                    val ad_platform = adInfo.networkFirmId
                    json.putOpt("ad_platform", ad_platform)

                    val ad_id = adInfo.networkPlacementId
                    json.putOpt("ad_id", ad_id)

                    val adType = adInfo.topOnAdFormat
                    json.putOpt("ad_type", luckTypeId)
                    json.putOpt("h", status)
                    json.putOpt("ad_page", activity.javaClass.canonicalName)
                    json.putOpt("ad_placement_name", "")
                    json.putOpt("ad_placement_id", luckId)
                    json.putOpt("ad_ecpm", adInfo.ecpm)
                    json.putOpt("complete", false)
                    json.putOpt("duration", 0)
                    json.putOpt("ad_app_name", ad_platform)
                    JuliangAnalytics.ad_show_success(json)
                }
            } catch (e : Exception) {
                e.printStackTrace()
            }

            //开启预加载下一个
            if (isPreload) {
                preload()
            }
        }

        // Play end alone counts as earning the reward, even if onReward never fires.
        override fun onRewardedVideoAdPlayEnd(adInfo: ATAdInfo?) {
            Log.d(TAG, "onRewardedVideoAdPlayEnd")
            isReward = true
        }

        override fun onRewardedVideoAdPlayFailed(adError: AdError?, adInfo: ATAdInfo?) {
            Log.d(TAG, "onRewardedVideoAdPlayFailed")
            // Reports with the ad info from the failed play itself rather than the stored
            // yatAdInfo, then detaches the listener from the current ad object.
            yPostListener.onFail(YATAdInfoFactory.createFail(luckId, adError), YATAdInfoFactory.create(luckId, adInfo))
            onRecycle()
        }

        // If onReward or play end came first, close sends onRewardComplete and a play-end event
        // with complete true. Otherwise it sends onRewardNoComplete. In both cases onAdDismiss
        // follows.
        override fun onRewardedVideoAdClosed(adInfo: ATAdInfo?) {
            Log.d(TAG, "onRewardedVideoAdClosed")
            if (isReward) {
                yPostListener.onRewardComplete(YATAdInfoFactory.create(luckId, adInfo))
                //play_end 上报
                try {
                    if (adInfo != null) {
                        val json = JSONObject()
                        val ad_platform = adInfo.networkFirmId
                        json.putOpt("ad_platform", ad_platform)

                        val ad_id = adInfo.networkPlacementId
                        json.putOpt("ad_id", ad_id)

                        json.putOpt("ad_type", luckTypeId)
                        json.putOpt("ad_page", activity.javaClass.canonicalName)
                        json.putOpt("ad_placement_name", "")
                        json.putOpt("ad_placement_id", luckId)
                        json.putOpt("ad_ecpm", adInfo.ecpm)
                        json.putOpt("complete", true)
                        json.putOpt("duration", 0)
                        json.putOpt("ad_app_name", ad_platform)
                        JuliangAnalytics.ad_play_end(json)
                    }
                } catch (e : Exception) {
                    e.printStackTrace()
                }

            } else {
                yPostListener.onRewardNoComplete(YATAdInfoFactory.create(luckId, adInfo))
            }
            yPostListener.onAdDismiss(YATAdInfoFactory.create(luckId, adInfo))
            isReward = false
        }

        // The click is reported only to analytics, not to yPostListener, and is skipped when the
        // ad info is null.
        override fun onRewardedVideoAdPlayClicked(adInfo: ATAdInfo?) {
            Log.d(TAG, "onRewardedVideoAdPlayClicked")
            click = 1

            //上报点击事件
            try {
                if (adInfo != null) {
                    val json = JSONObject()
                    val ad_platform = adInfo.networkFirmId
                    json.putOpt("ad_platform", ad_platform)

                    val ad_id = adInfo.networkPlacementId
                    json.putOpt("ad_id", ad_id)

                    val adType = adInfo.topOnAdFormat
                    json.putOpt("ad_type", luckTypeId)
                    json.putOpt("ad_page", activity.javaClass.canonicalName)
                    json.putOpt("ad_placement_name", "")
                    json.putOpt("ad_placement_id", luckId)
                    json.putOpt("ad_ecpm", adInfo.ecpm)
                    json.putOpt("complete", false)
                    json.putOpt("duration", 0)
                    json.putOpt("ad_app_name", ad_platform)
                    JuliangAnalytics.ad_click(json)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        // The caller gets the raw SDK ad info here, unlike the other callbacks, which wrap it
        // through YATAdInfoFactory.
        override fun onReward(adInfo: ATAdInfo?) {
            Log.d(TAG, "onReward")
            isReward = true
            yPostListener.onReward(luckId, adInfo)
        }
    }

    /**
     * Each callback saves its adInfo into yatAdInfo before forwarding, so a failure reported from
     * onLoad or from a load failure carries the last source tried, even when the SDK gives none
     * itself.
     */
    var adSourceStatusListener: ATAdSourceStatusListener = object : ATAdSourceStatusListener {
        /**
         * @param adInfo   the source informance of this load attempting.
         */
        override fun onAdSourceBiddingAttempt(adInfo: ATAdInfo?) {
            yatAdInfo = adInfo
            yPostListener?.onAdSourceBiddingAttempt(YATAdInfoFactory.create(luckId, adInfo))
        }

        override fun onAdSourceBiddingFilled(adInfo: ATAdInfo?) {
            yatAdInfo = adInfo
            yPostListener?.onAdSourceBiddingFilled(YATAdInfoFactory.create(luckId, adInfo))
        }

        override fun onAdSourceBiddingFail(adInfo: ATAdInfo?, adError: AdError?) {
            yatAdInfo = adInfo
            yPostListener?.onAdSourceBiddingFail(YATAdInfoFactory.create(luckId, adInfo), YATAdInfoFactory.createFail(luckId, adError))
        }

        override fun onAdSourceAttempt(adInfo: ATAdInfo?) {
            yatAdInfo = adInfo
            yPostListener?.onAdSourceAttempt(YATAdInfoFactory.create(luckId, adInfo))
        }

        override fun onAdSourceLoadFilled(adInfo: ATAdInfo?) {
            yatAdInfo = adInfo
            yPostListener?.onAdSourceLoadFilled(YATAdInfoFactory.create(luckId, adInfo))
        }

        override fun onAdSourceLoadFail(adInfo: ATAdInfo?, adError: AdError?) {
            yatAdInfo = adInfo
            yPostListener?.onAdSourceLoadFail(YATAdInfoFactory.create(luckId, adInfo), YATAdInfoFactory.createFail(luckId, adError))
        }
    }

    /**
     * Only the ad listener is removed before the base cleanup. The source status listener stays
     * attached to the ad object.
     */
    override fun onRecycle() {
        if (mRewardVideoAd != null) {
            mRewardVideoAd!!.setAdListener(null)
        }
        super.onRecycle()
    }

}
