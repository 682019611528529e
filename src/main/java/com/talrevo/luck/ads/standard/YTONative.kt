/*
 * Loads an AnyThink native ad for the placement `luckId`, renders it into the inherited
 * `viewGroup` and reports its lifecycle to `yPostListener` and its fill, show, failure and click
 * events to `JuliangAnalytics`. `onLoad` creates one `ATNative` and sizes the ad. If an ad is
 * already available it shows it; otherwise it requests one, and `mATNativeNetworkListener` calls
 * `onShow` when the ad arrives. `showNativeAd` chooses between template rendering and the
 * self-render layout built by `bindSelfRenderView`, then calls `prepare`. The `isPreLoad` flag
 * decides whether load callbacks show, fail and recycle or stay silent, and
 * `adSourceStatusListener` keeps `yatAdInfo` current for the failure reports.
 */
package com.talrevo.luck.ads.standard

import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdSourceStatusListener
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeDislikeListener
import com.anythink.nativead.api.ATNativeEventListener
import com.anythink.nativead.api.ATNativeImageView
import com.anythink.nativead.api.ATNativeMaterial
import com.anythink.nativead.api.ATNativeNetworkListener
import com.anythink.nativead.api.ATNativePrepareExInfo
import com.anythink.nativead.api.ATNativePrepareInfo
import com.anythink.nativead.api.NativeAd
import com.talrevo.base.ybase.JuliangAnalytics
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.talrevo.luck.listener.YBaseParams
import com.talrevo.luck.mergedep.R
import com.talrevo.luck.mode.YATAdInfoFactory
import com.talrevo.luck.utils.SizeUtil
import org.json.JSONObject

class YTONative : YBaseParams() {
    private val TAG: String = "topon_Native"
    /**
     * Created once in `onLoad` and reused on later loads, so its network and source listeners are
     * attached only once.
     */
    private var atNatives: ATNative? = null
    /**
     * The ad currently being shown, which `onRecycle` destroys. It is set only in `showNativeAd`.
     */
    private var mNativeAd: NativeAd? = null
    /**
     * The container the ad is rendered into. The template path creates a fresh one, and the
     * self-render path takes it from the inflated layout.
     */
    private var atNativeAdView: ATNativeAdView? = null
    private var adViewWidth: Int = 0
    private var adViewHeight: Int = 0
    /**
     * When true, load success does not show the ad, and load failure neither reports to
     * `yPostListener` nor recycles. `onLoad` clears it and `preload` sets it.
     */
    private var isPreLoad = false
    /**
     * An ad taken from `atNatives` in `onLoad`. `showNativeAd` uses it first and then clears it,
     * so the same ad is not handed out twice.
     */
    private var mPreNativeAd: NativeAd? = null
    /**
     * Reports the request first, so `yPostListener` sees a request before any show or fail. Any
     * exception recycles the views and is reported as a failure with no `AdError`.
     */
    override fun onLoad() {
        try {
            yPostListener.onRequest(luckId)
            // Resets any earlier preload state so that the coming load callback will display the
            // ad.
            isPreLoad = false
            if (atNatives == null) {
                atNatives = ATNative(activity, luckId, mATNativeNetworkListener)
                atNatives!!.setAdSourceStatusListener(adSourceStatusListener)
            }
            // Width and height must be set before either branch below, because both the request
            // extras and the template container use them.
            initWH()
            // A non-null value means an ad is already available, so it is shown at once and no new
            // request is made.
            mPreNativeAd = atNatives?.nativeAd
            if (mPreNativeAd != null) {
                Log.i(TAG, "NativeAd is ready to show.")
                showNativeAd()
            } else {
                Log.i(TAG, "NativeAd isn't ready to show, start to request.")
                loadNativeAd()
            }
        } catch (e: Exception) {
            onRecycle()
            yPostListener.onFail(YATAdInfoFactory.createFail(luckId,null),YATAdInfoFactory.create(luckId,yatAdInfo))
        }
    }

    /**
     * Delegates to `showNativeAd`, which reads the ad from `mPreNativeAd` or `atNatives`.
     */
    override fun onShow() {
        showNativeAd()
    }

    /**
     * Shared by the `ATNative` from `onLoad` and by the one built in `preload`. The `isPreLoad`
     * flag at callback time decides which behaviour applies.
     */
    private var mATNativeNetworkListener: ATNativeNetworkListener = object : ATNativeNetworkListener {
        override fun onNativeAdLoaded() {
            yPostListener?.onAdLoadSuccess(luckId)
            Log.i(TAG, "onNativeAdLoaded")
            // Shows at once only for a normal load. A preloaded ad stays with the SDK until a
            // later `onLoad` finds it through `atNatives?.nativeAd`.
            if(!isPreLoad) onShow()
            try {
                val json = JSONObject()
                json.putOpt("ad_platform", "")
                json.putOpt("ad_id", "")
                json.putOpt("ad_type", luckTypeId)
                json.putOpt("ad_page", activity.javaClass.canonicalName)
                json.putOpt("ad_placement_name", "")
                json.putOpt("ad_placement_id", luckId)
                json.putOpt("ad_ecpm", 0)
                // Network, ad id and eCPM are not yet known at this point, so they are sent as
                // empty strings and 0.
                JuliangAnalytics.ad_filled_success(json)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onNativeAdLoadFail(config: AdError) {
            Log.i(TAG, "onNativeAdLoadFail:" + config.fullErrorInfo)
            // During a preload the failure is only logged to analytics, and the caller's listener
            // is not told.
            if (!isPreLoad) yPostListener.onFail(YATAdInfoFactory.createFail(luckId,config),YATAdInfoFactory.create(luckId,yatAdInfo))
            try {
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
                json.putOpt("error_info", config.fullErrorInfo)
                JuliangAnalytics.ad_show_failed(json)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Recycling runs after the analytics event is sent, and only for a normal load, so a
            // failed preload does not tear down the ad being shown.
            if (!isPreLoad) onRecycle()
        }
    }

    /**
     * Does nothing if `onLoad` has not created `atNatives`. The extras carry the computed width, a
     * zero image height and `WRAP_CONTENT` as the height, and they must be set before
     * `makeAdRequest`.
     */
    private fun loadNativeAd() {

        if (atNatives != null) {
            val localMap: MutableMap<String, Any> = HashMap()
            localMap["key_width"] = adViewWidth
            val imageSize = 0
            localMap["tt_image_height"] = imageSize
            localMap["gdtad_height"] = ViewGroup.LayoutParams.WRAP_CONTENT
            atNatives!!.setLocalExtra(localMap)
            atNatives!!.makeAdRequest()
        }
    }
    /**
     * Renders the ad, then calls `prepare` with the container and, for self-render only, the
     * prepare info. A null ad makes the `!!` throw, and the catch turns that into recycle plus
     * `onFail`.
     */
    private fun showNativeAd() {
        try {
            if (atNatives == null) return
            // Prefers the ad taken in `onLoad`, and otherwise asks `atNatives` again, as happens
            // after `onNativeAdLoaded`.
            mNativeAd = mPreNativeAd ?: atNatives!!.nativeAd
            mPreNativeAd = null
            mNativeAd!!.setNativeEventListener(mATNativeEventListener)
            mNativeAd!!.setDislikeCallbackListener(mATNativeDislikeListener)
            var atNativePrepareInfo:ATNativePrepareInfo? = null
            // Template ads draw their own layout, so they get a new empty `ATNativeAdView` sized
            // `adViewWidth` × `adViewHeight` and no prepare info.
            if (mNativeAd!!.isNativeExpress) {
                LogUtils.e("模版渲染")
                // Destroys the previous container and clears the host before the new view is
                // added, so only one ad is shown in `viewGroup`.
                atNativeAdView?.destory()
                viewGroup?.removeAllViews()
                atNativeAdView = ATNativeAdView(activity)
                atNativeAdView?.removeAllViews()
                if (atNativeAdView?.parent == null) {
                    viewGroup?.addView(
                        atNativeAdView, FrameLayout.LayoutParams(
                            adViewWidth, adViewHeight
                        )
                    )
                }
                // A null self-render view is passed here because the template path uses no custom
                // layout.
                mNativeAd!!.renderAdContainer(atNativeAdView, null)
            } else {
                LogUtils.e("自渲染")
                // `bindSelfRenderView` fills this info and replaces `atNativeAdView`, so it must
                // run before the `prepare` call below.
                atNativePrepareInfo = ATNativePrepareInfo()
                val adMaterial = mNativeAd!!.adMaterial
                bindSelfRenderView(adMaterial, atNativePrepareInfo)
            }
            mNativeAd!!.prepare(atNativeAdView, atNativePrepareInfo)
        }catch (e:Exception){
            // Also catches exceptions rethrown from `bindSelfRenderView`.
            onRecycle()
            yPostListener.onFail(YATAdInfoFactory.createFail(luckId,null),YATAdInfoFactory.create(luckId,yatAdInfo))
        }
    }

    /**
     * Sends impressions and clicks to `yPostListener` and to analytics. Analytics runs only when
     * the SDK supplies an `ATAdInfo`.
     */
    private val mATNativeEventListener: ATNativeEventListener = object : ATNativeEventListener {
        override fun onAdImpressed(view: ATNativeAdView?, entity: ATAdInfo?) {
            yPostListener.onAdShow(YATAdInfoFactory.create(luckId,entity))
            // After an impression, a new ad may be requested in the background through `preload`,
            // depending on the inherited flag.
            if(isPreload) preload()
            if (entity != null) {
                try {
                    val json = JSONObject()
                    json.putOpt("ad_platform", entity.networkFirmId)
                    json.putOpt("ad_id", entity.networkPlacementId)
                    json.putOpt("ad_type", entity.topOnAdFormat)
                    // This second `putOpt` on the same key replaces the format written on the line
                    // above, so `ad_type` carries `luckTypeId`.
                    json.putOpt("ad_type", luckTypeId)
                    json.putOpt("ad_page", activity.javaClass.canonicalName)
                    json.putOpt("ad_placement_name", "")
                    json.putOpt("ad_placement_id", luckId)
                    json.putOpt("ad_ecpm", entity.getEcpm())
                    json.putOpt("complete", false)
                    json.putOpt("duration", 0)
                    json.putOpt("ad_app_name", entity.networkFirmId)
                    JuliangAnalytics.ad_show_success(json)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // Mirrors `onAdImpressed`, but sends a click event. It never starts a preload.
        override fun onAdClicked(view: ATNativeAdView?, entity: ATAdInfo?) {
            yPostListener.onAdClick(YATAdInfoFactory.create(luckId,entity))
            Log.d(TAG, "onAClick")
            if (entity != null) {
                try {
                    val json = JSONObject()
                    json.putOpt("ad_platform", entity.networkFirmId)
                    json.putOpt("ad_id", entity.networkPlacementId)
                    json.putOpt("ad_type", entity.topOnAdFormat)
                    json.putOpt("ad_type", luckTypeId)
                    json.putOpt("ad_page", activity.javaClass.canonicalName)
                    json.putOpt("ad_placement_name", "")
                    json.putOpt("ad_placement_id", luckId)
                    json.putOpt("ad_ecpm", entity.getEcpm())
                    json.putOpt("complete", false)
                    json.putOpt("duration", 0)
                    json.putOpt("ad_app_name", entity.networkFirmId)
                    JuliangAnalytics.ad_click(json)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // Video progress events are received but not acted on.
        override fun onAdVideoStart(nativeAdView: ATNativeAdView?) {}
        override fun onAdVideoProgress(nativeAdView: ATNativeAdView?, progress: Int) {}
        override fun onAdVideoEnd(nativeAdView: ATNativeAdView?) {}
    }

    /**
     * Handles the close button by only hiding the ad view. The ad is not destroyed here; that
     * happens in `onRecycle`.
     */
    private class MATNativeDislikeListener : ATNativeDislikeListener() {
        override fun onAdCloseButtonClick(atNativeAdView: ATNativeAdView, entity: ATAdInfo) {
            atNativeAdView.visibility = View.GONE
        }
    }

    /**
     * One instance is reused for every ad shown by this object.
     */
    private var mATNativeDislikeListener: MATNativeDislikeListener = MATNativeDislikeListener()

    /**
     * 自渲染 需要开发者自己完成view的布局
     * @param adMaterial
     * @param prepareInfoForCustomRender
     */
    private fun bindSelfRenderView(
        adMaterial: ATNativeMaterial?,
        prepareInfoForCustomRender: ATNativePrepareInfo
    ) {
        try {
            // `status` 1 picks the second layout. 0 and every other value fall back to the first.
            val layoutId = when (status) {
                0 -> R.layout.y_top_style_native
                1 -> R.layout.y_top_style_native2
                else -> R.layout.y_top_style_native
            }
            // The layout is inflated without a parent. It is attached to `viewGroup` only at the
            // end, after rendering.
            val selfRenderView = LayoutInflater.from(activity).inflate(layoutId, null, false)
            // Replaces the field, so the later `prepare` call in `showNativeAd` uses the
            // `ATNativeAdView` from this layout.
            atNativeAdView = selfRenderView.findViewById(R.id.atNativeAdView)
            val mSelfRenderView: RelativeLayout? = selfRenderView.findViewById(R.id.mSelfRenderView)
            val titleView: TextView = selfRenderView.findViewById(R.id.custom_g_title)
            val closeView: ImageView = selfRenderView.findViewById(R.id.custom_g_dislike)
            val contentArea = selfRenderView.findViewById<FrameLayout>(R.id.custom_t_fl_video)
            val iconArea = selfRenderView.findViewById<FrameLayout>(R.id.custom_t_logo)
            val descView: TextView = selfRenderView.findViewById(R.id.custom_t_desc)
            val ctaView: TextView = selfRenderView.findViewById(R.id.custom_t_btn)
            val shakeViewContainer = selfRenderView.findViewById<FrameLayout>(R.id.native_ad_shake_view_container)
            // Each element that is shown is added here and becomes clickable through the prepare
            // info. Hidden elements stay out of the list.
            val clickViewList: MutableList<View> = ArrayList()
            var title: String? = null
            if (adMaterial != null) {
                title = adMaterial.title
            }
            // An empty or null title hides the view and keeps it out of both the prepare info and
            // the click list. Description and call-to-action follow the same rule.
            if (!TextUtils.isEmpty(title)) {
                titleView.text = title
                prepareInfoForCustomRender.titleView = titleView
                clickViewList.add(titleView)
                titleView.visibility = View.VISIBLE
            } else {
                titleView.visibility = View.GONE
            }
            var desc: String? = null
            if (adMaterial != null) {
                desc = adMaterial.descriptionText
            }
            if (!TextUtils.isEmpty(desc)) {
                descView.text = desc
                prepareInfoForCustomRender.descView = descView
                clickViewList.add(descView)
                descView.visibility = View.VISIBLE
            } else {
                descView.visibility = View.GONE
            }
            // The icon slot prefers a ready view from the network, then an image loaded from a
            // URL. With neither, it becomes `INVISIBLE` rather than `GONE`, so it still keeps its
            // space.
            val adIconView: View? = adMaterial?.adIconView
            val iconImageUrl: String? = adMaterial?.iconImageUrl
            iconArea.removeAllViews()
            val iconImageView = ATNativeImageView(activity)
            if (adIconView != null) {
                iconArea.addView(adIconView)
                prepareInfoForCustomRender.iconView = adIconView
                clickViewList.add(adIconView)
                iconArea.visibility = View.VISIBLE
            } else if (!TextUtils.isEmpty(iconImageUrl)) {
                iconArea.addView(iconImageView)
                iconImageView.setImage(iconImageUrl)
                prepareInfoForCustomRender.iconView = iconImageView
                clickViewList.add(iconImageView)
                iconArea.visibility = View.VISIBLE
            } else {
                iconArea.visibility = View.INVISIBLE
            }
            var ctaText: String? = null
            if (adMaterial != null) {
                ctaText = adMaterial.callToActionText
            }
            if (!TextUtils.isEmpty(ctaText)) {
                ctaView.text = ctaText
                prepareInfoForCustomRender.ctaView = ctaView
                clickViewList.add(ctaView)
                ctaView.visibility = View.VISIBLE
            } else {
                ctaView.visibility = View.GONE
            }
            // May be a video or another network-supplied view. When it is null, the main image URL
            // is used instead.
            val mediaView =
                adMaterial?.getAdMediaView(contentArea) //支持视频，这里是视频的view
            val mainHeight = adMaterial?.mainImageHeight
            val mainWidth = adMaterial?.mainImageWidth
            val screenWidth = activity.resources.displayMetrics.widthPixels
            // The main media is 10 dp narrower than the screen. For example, a 1080 px screen at
            // density 3 gives 1080 − 30 = 1050 px.
            val realMainImageWidth = screenWidth - SizeUtils.dp2px(10f)
            val mainImageParam =
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
            /**
             * 主图和主视频宽度为屏幕宽度减10dp间距，横图按图片自身宽高比计算高度
             * 其他情况宽度满布局，高度按1024:600的比例计算
             */
            if ((mainWidth ?: 0) > 0 && (mainHeight ?: 0) > 0 && (mainWidth ?: 0) > (mainHeight
                    ?: 0)
            ) {
                // For landscape material the variable holds the scaled height: 720 × 1050 / 1280 =
                // 590 px for a 1280×720 image, with integer division rounding down.
                val mainImageRealWidth = (mainHeight ?: 0) * realMainImageWidth / (mainWidth ?: 0)
                mainImageParam.width = realMainImageWidth
                mainImageParam.height = mainImageRealWidth
            } else {
                mainImageParam.width = ViewGroup.LayoutParams.MATCH_PARENT
                // Portrait, square or unknown sizes use a fixed 1024:600 ratio: 1050 × 600 / 1024
                // = 615 px.
                mainImageParam.height = realMainImageWidth * 600 / 1024
            }
            contentArea.removeAllViews()
            if (mediaView != null) {
                // The media view may already have a parent, so it is detached first, because
                // `addView` throws when a view already has one.
                if (mediaView.parent != null) {
                    (mediaView.parent as ViewGroup).removeView(mediaView)
                }
                mainImageParam.gravity = Gravity.CENTER
                mediaView.layoutParams = mainImageParam
                contentArea.addView(mediaView, mainImageParam)
                clickViewList.add(mediaView)
                contentArea.visibility = View.VISIBLE
            } else if (!TextUtils.isEmpty(adMaterial!!.mainImageUrl)) {
                val mainImageView = ATNativeImageView(activity)
                mainImageView.setImage(adMaterial.mainImageUrl)
                mainImageView.layoutParams = mainImageParam
                contentArea.addView(mainImageView, mainImageParam)
                prepareInfoForCustomRender.mainImageView = mainImageView
                clickViewList.add(mainImageView)
                contentArea.visibility = View.VISIBLE
            } else {
                // With no media and no image URL, the content area is collapsed.
                contentArea.removeAllViews()
                contentArea.visibility = View.GONE
            }

            /**
             * for interaction view
             */
            val shakeViewWidth = SizeUtils.dp2px(100f)
            val shakeViewHeight = SizeUtils.dp2px(100f)
            // Requests a 100×100 dp interaction view. It is added only when both the view and its
            // container exist, and the callback is left empty.
            val shakeView =
                adMaterial!!.getShakeView(shakeViewWidth, shakeViewHeight) { }
            if (shakeView != null && shakeViewContainer != null) {
                shakeViewContainer.visibility = View.VISIBLE
                shakeViewContainer.removeAllViews()
                val shakeParams = FrameLayout.LayoutParams(
                    shakeViewWidth,
                    shakeViewHeight
                )
                shakeParams.gravity = Gravity.CENTER
                shakeViewContainer.addView(
                    shakeView,
                    shakeParams
                )
            }

            //set choice icon view
            val params = FrameLayout.LayoutParams(SizeUtils.dp2px(40f), SizeUtils.dp2px(10f))
            // Places the choice icon, 40×10 dp, at the bottom-right of the ad.
            params.gravity = Gravity.BOTTOM or Gravity.RIGHT
            prepareInfoForCustomRender.choiceViewLayoutParams = params
            prepareInfoForCustomRender.closeView = closeView
            // The close view is registered with the SDK here. Its click reaches
            // `MATNativeDislikeListener`.
            prepareInfoForCustomRender.clickViewList = clickViewList
            // Only the extended prepare info supports a creative-click list, and it gets only the
            // call-to-action button.
            if (prepareInfoForCustomRender is ATNativePrepareExInfo) {
                val clickViewList1: MutableList<View> = ArrayList()
                clickViewList1.add(ctaView)
                prepareInfoForCustomRender.creativeClickViewList = clickViewList1
            }
            // Renders into the `ATNativeAdView` found in the layout, using the inner
            // `RelativeLayout` as the self-render view.
            if (mNativeAd != null) {
                mNativeAd!!.renderAdContainer(
                    atNativeAdView,
                    mSelfRenderView
                )
            }
            // The host is cleared before the new layout is added, so it ends up holding only this
            // ad.
            viewGroup?.removeAllViews()
            viewGroup?.addView(selfRenderView)
        } catch (e: Exception) {
            // Failures here are logged and passed on to showNativeAd, which recycles and reports
            // them to yPostListener.
            Log.e(TAG, e.toString())
            // Rethrown so that `showNativeAd` handles it by recycling and reporting `onFail`.
            throw e
        }
    }

    /**
     * Sets `isPreLoad` before requesting, so the shared network listener neither shows the ad nor
     * reports a failure for this request.
     */
    fun preload() {
        isPreLoad=true
        // This is a local `ATNative` that is not stored in the field, but it uses the same
        // placement and the same listeners as `onLoad`.
        val atNatives = ATNative(activity, luckId, mATNativeNetworkListener)
        atNatives.setAdSourceStatusListener(adSourceStatusListener)
        // Unlike `loadNativeAd`, these extras also send `key_height`, which `initWH` sets to
        // `WRAP_CONTENT`.
        val localMap: MutableMap<String, Any> = HashMap()
        localMap["key_width"] = adViewWidth
        localMap["key_height"] = adViewHeight
        val imageSize = 0
        localMap["tt_image_height"] = imageSize
        localMap["gdtad_height"] = ViewGroup.LayoutParams.WRAP_CONTENT
        atNatives.setLocalExtra(localMap)
        atNatives.makeAdRequest()
    }
    /**
     * For `type` 0 the ad is the screen width minus 20 dp. For any other type it is 80% of the
     * screen, so 1080 px gives 864. The height is always `WRAP_CONTENT`.
     */
    private fun  initWH(){
        adViewWidth = if (type == 0)
            SizeUtil.getScreenWidth(activity) - SizeUtils.dp2px(20f)
        else
            (SizeUtil.getScreenWidth(activity) * 0.8).toInt()
        adViewHeight = ViewGroup.LayoutParams.WRAP_CONTENT
    }
    /**
     * Each callback stores the latest source info in `yatAdInfo` before forwarding it, so later
     * `onFail` reports carry the most recent source.
     */
    var adSourceStatusListener: ATAdSourceStatusListener = object : ATAdSourceStatusListener{
        override fun onAdSourceBiddingAttempt(p0: ATAdInfo?) {
            yatAdInfo = p0
            yPostListener?.onAdSourceBiddingAttempt(YATAdInfoFactory.create(luckId,p0))
        }

        override fun onAdSourceBiddingFilled(p0: ATAdInfo?) {
            yatAdInfo = p0
            yPostListener?.onAdSourceBiddingFilled(YATAdInfoFactory.create(luckId,p0))
        }

        override fun onAdSourceBiddingFail(p0: ATAdInfo?, p1: AdError?) {
            yatAdInfo = p0
            yPostListener?.onAdSourceBiddingFail(YATAdInfoFactory.create(luckId,p0),YATAdInfoFactory.createFail(luckId,p1))
        }

        override fun onAdSourceAttempt(p0: ATAdInfo?) {
            yatAdInfo = p0
            yPostListener?.onAdSourceAttempt(YATAdInfoFactory.create(luckId,p0))
        }

        override fun onAdSourceLoadFilled(p0: ATAdInfo?) {
            yatAdInfo = p0
            yPostListener?.onAdSourceLoadFilled(YATAdInfoFactory.create(luckId,p0))
        }

        override fun onAdSourceLoadFail(p0: ATAdInfo?, p1: AdError?) {
            yatAdInfo = p0
            yPostListener?.onAdSourceLoadFail(YATAdInfoFactory.create(luckId,p0),YATAdInfoFactory.createFail(luckId,p1))
        }
    }

    /**
     * Destroys the current container and ad and clears the ad reference, then lets the base class
     * release its own state. `atNatives` is kept for reuse.
     */
    override fun onRecycle() {
        if (atNativeAdView != null) {
            atNativeAdView?.destory()
        }
        mNativeAd?.destory()
        mNativeAd = null
        super.onRecycle()
    }
}
