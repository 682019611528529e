/*
 * Loads an AnyThink banner into a host container, reports each SDK lifecycle event to
 * yPostListener, and sends analytics events. onLoad reports the request and creates or reuses
 * mBannerView. It then sizes the view, attaches it to viewGroup, registers both listeners and
 * starts loadAd. A successful load calls onShow unless preloading. Load failure, refresh failure
 * and close all end in onRecycle, which tears down mBannerView so the next onLoad starts fresh.
 */
package com.talrevo.luck.ads.standard

import android.content.Context
import android.util.Log
import android.view.ViewGroup
import android.widget.FrameLayout

import com.anythink.banner.api.ATBannerExListener
import com.anythink.banner.api.ATBannerView
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdSourceStatusListener
import com.anythink.core.api.ATNetworkConfirmInfo
import com.anythink.core.api.AdError
import com.talrevo.base.ybase.JuliangAnalytics
import com.talrevo.luck.listener.YBaseParams
import com.talrevo.luck.mode.YATAdInfoFactory
import com.talrevo.luck.utils.SizeUtil

import org.json.JSONObject

class YTOBanner : YBaseParams() {
    /**
     * While false (its initial value), onBannerLoaded calls onShow as soon as the banner loads.
     */
    private var isPreLoad = false
    private val TAG = "Banner_Ad"
    /**
     * Shared by onLoad and onRecycle: onLoad reuses it while it is non-null, and onRecycle
     * destroys it and clears it to null.
     */
    private var mBannerView: ATBannerView? = null
    /**
     * Registered on the banner in onLoad before loadAd, so it receives every callback from that
     * load.
     */
    private var mATBannerExListener = object : ATBannerExListener {
        override fun onBannerLoaded() {
            Log.i(TAG, "banner load success ")
            if (!isPreLoad) {
                onShow()
            }
            yPostListener?.onAdLoadSuccess(luckId)
            // The loaded callback gets no ATAdInfo, so the network, id and ecpm fields are filled
            // with fixed defaults and only the type, page and placement id vary.
            try {
                val jo = JSONObject()
                jo.putOpt("ad_platform", "")
                jo.putOpt("ad_id", "")
                jo.putOpt("ad_type", luckTypeId)
                jo.putOpt("ad_page", activity.javaClass.canonicalName)
                jo.putOpt("ad_placement_name", "")
                jo.putOpt("ad_placement_id", luckId)
                jo.putOpt("ad_ecpm", 0)
                JuliangAnalytics.ad_filled_success(jo)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onBannerFailed(p0: AdError?) {
            Log.e(TAG, "load banner ad error : " + p0!!.fullErrorInfo)
            // Reports the SDK error together with the base class's current yatAdInfo, both tagged
            // with the placement id.
            yPostListener.onFail(
                YATAdInfoFactory.createFail(
                    luckId,
                    p0
                ), YATAdInfoFactory.create(luckId, yatAdInfo)
            )
            // A load failure is reported to analytics as a show failure, with complete false and
            // the SDK's error text.
            try {
                val jo = JSONObject()
                jo.putOpt("ad_platform", "")
                jo.putOpt("ad_id", "")
                jo.putOpt("ad_type", luckTypeId)
                jo.putOpt("ad_page", activity.javaClass.canonicalName)
                jo.putOpt("ad_placement_name", "")
                jo.putOpt("ad_placement_id", luckId)
                jo.putOpt("ad_ecpm", 0)
                jo.putOpt("complete", false)
                jo.putOpt("duration", 0)
                jo.putOpt("ad_app_name", "")
                jo.putOpt("error_info", p0.fullErrorInfo)
                JuliangAnalytics.ad_show_failed(jo)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Recycled after reporting, so the failed view is detached and destroyed and a later
            // onLoad builds a new one.
            onRecycle()
        }

        override fun onBannerClicked(p1: ATAdInfo?) {
            // The listener is notified even when p1 is null; only the analytics event below needs
            // the ad info.
            yPostListener.onAdClick(YATAdInfoFactory.create(luckId, p1))
            try {
                p1?.let {
                    val jo = JSONObject()
                    jo.putOpt("ad_platform", it.networkFirmId)
                    jo.putOpt("ad_id", it.networkPlacementId)
                    jo.putOpt("ad_type", luckTypeId)
                    jo.putOpt("ad_page", activity.javaClass.canonicalName)
                    jo.putOpt("ad_placement_name", "")
                    jo.putOpt("ad_placement_id", luckId)
                    jo.putOpt("ad_ecpm", it.ecpm)
                    jo.putOpt("complete", false)
                    jo.putOpt("duration", 0)
                    jo.putOpt("ad_app_name", it.networkFirmId)
                    JuliangAnalytics.ad_click(jo)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onBannerShow(p1: ATAdInfo?) {
            yPostListener.onAdShow(YATAdInfoFactory.create(luckId, p1))
            try {
                // Unlike the load event, this one carries the network firm, network placement id
                // and ecpm taken from the shown ad's info.
                p1?.let {
                    val jo = JSONObject()
                    jo.putOpt("ad_platform", it.networkFirmId)
                    jo.putOpt("ad_id", it.networkPlacementId)
                    it.topOnAdFormat
                    jo.putOpt("ad_type", luckTypeId)
                    jo.putOpt("ad_page", activity.javaClass.canonicalName)
                    jo.putOpt("ad_placement_name", "")
                    jo.putOpt("ad_placement_id", luckId)
                    jo.putOpt("ad_ecpm", it.ecpm)
                    jo.putOpt("complete", false)
                    jo.putOpt("duration", 0)
                    jo.putOpt("ad_app_name", it.networkFirmId)
                    JuliangAnalytics.ad_show_success(jo)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onBannerClose(p1: ATAdInfo?) {
            // Closing the banner ends its life: the view is removed and destroyed right after the
            // dismiss is reported.
            yPostListener.onAdDismiss(YATAdInfoFactory.create(luckId, p1))
            onRecycle()
        }

        // Successful auto-refreshes are ignored, but a failed refresh is handled like a load
        // failure and tears the banner down.
        override fun onBannerAutoRefreshed(p0: ATAdInfo?) {}
        override fun onBannerAutoRefreshFail(p0: AdError?) {
            yPostListener.onFail(
                YATAdInfoFactory.createFail(
                    luckId,
                    p0
                ), YATAdInfoFactory.create(luckId, yatAdInfo)
            )
            onRecycle()
        }

        override fun onDeeplinkCallback(p0: Boolean, p1: ATAdInfo?, p2: Boolean) {}
        override fun onDownloadConfirm(p0: Context?, p1: ATAdInfo?, p2: ATNetworkConfirmInfo?) {}
    }
    /**
     * Forwards per-source bidding and loading events to yPostListener, each tagged with the
     * placement id. It sends no analytics.
     */
    var adSourceStatusListener: ATAdSourceStatusListener =
        object : ATAdSourceStatusListener {
            override fun onAdSourceBiddingAttempt(p0: ATAdInfo?) {
                yPostListener?.onAdSourceBiddingAttempt(
                    YATAdInfoFactory.create(
                        luckId,
                        p0
                    )
                )
            }

            override fun onAdSourceBiddingFilled(p0: ATAdInfo?) {
                yPostListener?.onAdSourceBiddingFilled(
                    YATAdInfoFactory.create(
                        luckId,
                        p0
                    )
                )
            }

            override fun onAdSourceBiddingFail(p0: ATAdInfo?, p1: AdError?) {
                yPostListener?.onAdSourceBiddingFail(
                    YATAdInfoFactory.create(
                        luckId,
                        p0
                    ),
                    YATAdInfoFactory.createFail(luckId, p1)
                )
            }

            override fun onAdSourceAttempt(p0: ATAdInfo?) {
                yPostListener?.onAdSourceAttempt(YATAdInfoFactory.create(luckId, p0))
            }

            override fun onAdSourceLoadFilled(p0: ATAdInfo?) {
                yPostListener?.onAdSourceLoadFilled(YATAdInfoFactory.create(luckId, p0))
            }

            override fun onAdSourceLoadFail(p0: ATAdInfo?, p1: AdError?) {
                yPostListener?.onAdSourceLoadFail(
                    YATAdInfoFactory.create(
                        luckId,
                        p0
                    ),
                    YATAdInfoFactory.createFail(luckId, p1)
                )
            }
        }

    override fun onLoad() {
        try {
            yPostListener.onRequest(luckId)
            // Keeps an existing view across repeated loads and only builds one after construction
            // or onRecycle.
            if (mBannerView == null) {
                mBannerView = ATBannerView(activity)
            }
            mBannerView?.run {
                setPlacementId(luckId)
            }
            // Type 0 uses the full screen width, and any other type uses 80 percent of it,
            // truncated. For example, a width of 1080 gives 864.
            val bannerWidth: Int
            bannerWidth = if (type == 0) {
                SizeUtil.getScreenWidth(activity) //默认最大宽度
            } else {
                (SizeUtil.getScreenWidth(activity) * 0.8).toInt()
            }
            // Height wraps content, so the loaded creative decides the banner's height.
            val bannerHeight = ViewGroup.LayoutParams.WRAP_CONTENT
            mBannerView?.layoutParams = FrameLayout.LayoutParams(bannerWidth, bannerHeight)
            (mBannerView?.parent as? ViewGroup)?.removeView(mBannerView)
            // The view was detached from any earlier parent just above, because Android throws
            // when adding a view that already has a parent. If viewGroup is null, the banner still
            // loads but is never attached.
            viewGroup?.addView(mBannerView)
            //注意不需要AdSourceStatusListener功能时，勿对其调用setAdSourceStatusListener
            mBannerView?.run {
                // Both listeners are set before loadAd so no callback from this request is missed.
                setAdSourceStatusListener(adSourceStatusListener)
                setBannerAdListener(mATBannerExListener)
                loadAd()
            }
        } catch (e: Exception) {
            // Any exception during setup is reported as a failure with no SDK error, and the
            // half-built banner is recycled.
            yPostListener.onFail(
                YATAdInfoFactory.createFail(luckId, null),
                YATAdInfoFactory.create(luckId, yatAdInfo)
            )
            onRecycle()
        }
    }

    override fun onRecycle() {
        mBannerView?.run {
            // The listener is cleared first, so this object stops receiving banner callbacks
            // before the view is removed and destroyed.
            setBannerAdListener(null)
            (parent as? ViewGroup)?.removeView(this)
            destroy()
        }
        // Clearing the field makes the next onLoad create a new ATBannerView instead of reusing a
        // destroyed one.
        mBannerView = null
        // The base class's own cleanup runs only after the banner view has been released.
        super.onRecycle()
    }


}
