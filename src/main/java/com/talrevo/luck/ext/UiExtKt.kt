/*
 * Provides top-level Android helpers: small view, color and string utilities, plus functions that
 * pick an ad placement, wrap its luckId in a YBean of the matching LuckTypeId and load it through
 * LuckSource.Builder. Each show function first checks the global YSky.yIsShow switch. It then
 * resolves a placement with YDetailHelper.findXBeanByPositionId and attaches a YResultCallBack
 * that forwards or translates events to the caller's lambdas or callback. The reward and
 * callback-taking interstitial paths prefer a placement that APAdManager reports as ready, and
 * queue a LuckHelper.preloadAd request when they fall back. Module-level state is shared:
 * countDownTimer and isDoFinish belong to setCountTime, and sp is one SPUtils instance.
 */
@file:JvmName("UiExtKt")

package com.talrevo.luck.ext

import android.app.Activity
import android.content.Context
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.anythink.splashad.api.ATSplashAd
import com.talrevo.base.YSky
import com.talrevo.base.data.YDetailHelper
import com.talrevo.base.mode.LuckTypeId
import com.talrevo.base.mode.YATAdInfo
import com.talrevo.base.mode.YAdError
import com.talrevo.base.mode.YBean
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.talrevo.base.yuts.YIActivityUtil
import com.talrevo.luck.LuckHelper
import com.talrevo.luck.ads.LuckSource
import com.talrevo.luck.listener.YResultCallBack
import com.talrevo.luck.mode.YATAdInfoFactory
import kotlin.properties.Delegates

const val IN_MAIN_XV_BACK: String = ""
const val IN_MAIN_XV: String = ""

/**
 * Delegates.notNull makes a read before the first assignment throw IllegalStateException.
 * setCountTime sets it to true before starting a timer, so onFinish can safely read it and runs
 * its block only while it is true.
 */
private var isDoFinish by Delegates.notNull<Boolean>()
const val IN_SPLASH: String = ""
const val IN_KEY_BATTERY_BANNER: String = ""
const val IN_KEY_BATTERY_VIDEO: String = ""
const val IN_WIFI_SPEED_TEST_BANNER: String = ""
const val IN_WIFI_SPEED_TEST_VIDEO: String = ""
const val IN_NOW_SPEED_BANNER: String=""
const val IN_NOW_SPEED_VIDEO: String =""
const val IN_PHONE_COOLING_BANNER: String=""
const val IN_PHONE_COOLING_VIDEO: String=""

const val IN_WIFI_RUBBING_NET_BANNER: String = ""
const val IN_WIFI_RUBBING_NET_VIDEO: String = ""
const val IN_DEEP_BANNER: String=""
const val IN_DEEP_VIDEO:String = ""
/**
 * The ALL ids are passed straight to findXBeanByPositionId, without YSky.decode.
 * showInterstitialAll and preload(Activity) use them, trying ALL, then ALL2, then ALL3.
 */
const val IN_DEEP_VIDEO_ALL: String = "63"
const val IN_DEEP_VIDEO_ALL2: String = "64"
const val IN_DEEP_VIDEO_ALL3: String = "65"
/**
 * Holds the last timer started by setCountTime. A new call only replaces this reference, so a
 * timer that is already running keeps going and still invokes its own block.
 */
private var countDownTimer: CountDownTimer? = null
/**
 * Initialised once, when this file's class is first used, and shared by every caller.
 */
val sp = SPUtils.getInstance()
/**
 * ContextCompat resolves the color against this context's theme on versions that support themed
 * colors.
 */
fun Context.color(@ColorRes colorRes: Int): Int {
    return ContextCompat.getColor(this, colorRes)
}

fun View.color(@ColorRes colorRes: Int): Int {
    return context.color(colorRes)
}

/**
 * The cast throws if the view has no MarginLayoutParams, for example when it is not yet attached
 * or its parent uses plain LayoutParams. Left, right and bottom margins are reset to 0 here, not
 * kept.
 */
fun setTitleCardMarginTop(statusBarHeight: Int, view: View) {
    val layout = view.layoutParams as ViewGroup.MarginLayoutParams
    layout.setMargins(0, statusBarHeight, 0, 0)
    view.setLayoutParams(layout)
}

/**
 * The fixed 10 px is added on top of the navigation height, so naviHeight 48 gives bottomMargin
 * 58. The other three margins keep their values, and setLayoutParams triggers a new layout pass.
 */
fun setViewMarginBottom(view: View, naviHeight: Int) {
    val layout = view.layoutParams as ViewGroup.MarginLayoutParams
    layout.bottomMargin = naviHeight + 10
    view.setLayoutParams(layout)
}

/**
 * Uses the default locale, and text needs exactly one placeholder for amount. A missing argument
 * for an extra placeholder throws MissingFormatArgumentException.
 */
fun stringFormat(text: String, amount: String): String {
    return String.format(text, amount)
}

fun Context.getFormatString(stringID: Int, first: String, second: String): String {
    return this.resources.getString(stringID, first, second)
}
/**
 * Returns the formatted text with the half-open index range of the amount, for a span over the
 * number. For example, copy "Got %s coins" with amount "120" gives "Got 120 coins" with range 4 to
 * 7. indexOf finds the first match, so digits earlier in the copy can shift the range. If the
 * amount is absent, the start is -1.
 */
private fun countRenderTextIndex(goldAmount: String, completeCopy: String): Triple<String, Int, Int> {

    val totalAmount = String.format(completeCopy, goldAmount)
    val numStartIndex = totalAmount.indexOf(goldAmount)
    val numLastIndex = goldAmount.length + numStartIndex
    return Triple(totalAmount, numStartIndex, numLastIndex)
}

/**
 * GONE removes the view from layout entirely, unlike INVISIBLE, which keeps its space.
 */
fun setControlShow(isShow: Boolean, view: View) {
    view.visibility = if (isShow) (View.VISIBLE) else (View.GONE)
}

/**
 * Shows a native banner in viewGroup when ads are enabled. While YSky.yIsShow is false, the
 * function returns before touching the container, so its visibility stays as the layout set it.
 */
fun setAdBanner(
    activity: Activity,
    viewGroup: ViewGroup,
    isShowAd: Boolean? = true,
    isGoAttribution: Boolean? = true
) {
    if (!YSky.yIsShow) {
        return
    }
    // isShowAd!! throws NullPointerException if null is passed explicitly. Passing false hides the
    // container with INVISIBLE, so the banner's space stays reserved.
    if (isShowAd!!) {
        if (YSky.yIsShow) {
            viewGroup.visibility = View.VISIBLE

            // The empty adType goes through YSky.decode inside showXNAd to find the placement.
            showXNAd(activity, viewGroup, "", isGoAttribution = isGoAttribution)
        } else {
            viewGroup.visibility = View.INVISIBLE
        }

    } else {
        viewGroup.visibility = View.INVISIBLE
    }
}



/**
 * Loads a native ad into viewGroup and calls adFinished when that ad is closed. With ads off,
 * noReview runs only when isGoAttribution is false. When isGoAttribution is true, the function
 * returns and neither lambda runs. A null isGoAttribution throws on the !!.
 */
fun showXNAd(
    activity: Activity, viewGroup: ViewGroup, adType: String, adFinished: () -> Unit = {},
    noReview: () -> Unit = {}, isGoAttribution: Boolean? = true
) {
    if (isGoAttribution!! && !YSky.yIsShow) {
        return
    }
    if (YSky.yIsShow) {
        var xBean = YDetailHelper.findXBeanByPositionId(YSky.decode(adType))
        // If no placement matches, nothing loads, and neither adFinished nor noReview is called.
        if (xBean != null)
            LuckSource.Builder(
                activity,
                YBean(LuckTypeId.NATIVE, xBean.luckId)
            ).setViewGroup(viewGroup)
                .setYResultCallBack(object : YResultCallBack() {
                    override fun onAdLoadSuccess(luckId: String?) {
                        super.onAdLoadSuccess(luckId)
                    }

                    // adFinished runs before the base handler, so the caller's continuation comes
                    // first. Every other override here only delegates to YResultCallBack.
                    override fun onAdClose(luckId: String?, adInfo: YATAdInfo?) {
                        adFinished()
                        super.onAdClose(luckId, adInfo)
                    }

                    override fun onAdSourceBiddingAttempt(yAtAdInfo: YATAdInfo?) {
                        super.onAdSourceBiddingAttempt(yAtAdInfo)
                    }

                    override fun onAdSourceBiddingFilled(yAtAdInfo: YATAdInfo?) {
                        super.onAdSourceBiddingFilled(yAtAdInfo)
                    }

                    override fun onAdSourceBiddingFail(
                        yAtAdInfo: YATAdInfo?,
                        yAdError: YAdError?
                    ) {
                        super.onAdSourceBiddingFail(yAtAdInfo, yAdError)
                    }

                    override fun onAdSourceAttempt(yAtAdInfo: YATAdInfo?) {
                        super.onAdSourceAttempt(yAtAdInfo)
                    }

                    override fun onAdSourceLoadFilled(yAtAdInfo: YATAdInfo?) {
                        super.onAdSourceLoadFilled(yAtAdInfo)
                    }

                    override fun onAdSourceLoadFail(
                        yAtAdInfo: YATAdInfo?,
                        yAdError: YAdError?
                    ) {
                        super.onAdSourceLoadFail(yAtAdInfo, yAdError)
                    }
                })
                .builder()?.load()
    } else {
        noReview()
    }
}

/**
 * Shows a rewarded ad and reports the outcome through block, which receives the ecpm text after a
 * reward or an empty string otherwise. isGoAttribution decides when block fires. If true, block
 * fires at reward time. If false, block fires at close time with the saved ecpm. In both cases, a
 * close without a reward gives block(""). With ads off and isGoAttribution false, nothing is
 * called at all.
 */
fun showAdvertisement(
    activity: Activity,
    isGoAttribution: Boolean = true,
    block: (String) -> Unit = {},
    yResultCallBack: YResultCallBack? = null
) {
    if (isGoAttribution && !YSky.yIsShow) {
        // The caller's callback gets a close with an info object built by YATAdInfoFactory, so its
        // flow continues as if an ad had been dismissed.
        yResultCallBack?.onAdClose("", YATAdInfoFactory.create("", null))
        return
    }
    // Both values are captured by the callback below. onReward writes them and onAdClose reads
    // them to decide what block receives.
    var isSuccess = false
    var ecpm = ""
    if (YSky.yIsShow) {
        var xBean: YBean? = null
        // First choice: a placement whose reward ad APAdManager already reports as ready is used
        // as is, with no preload.
        if (YDetailHelper.findXBeanByPositionId(YSky.decode("")) != null) {
            if (APAdManager.getInstance().isAdReadyForReward(
                    YDetailHelper.findXBeanByPositionId(YSky.decode(""))?.luckId,
                    activity
                )

            ) {
                xBean = YBean(
                    LuckTypeId.REWARD,
                    YDetailHelper.findXBeanByPositionId(YSky.decode(""))!!.luckId
                )
            }
        }
        // Runs only when the first pass produced nothing. It repeats the readiness check and, if
        // that now passes, queues a preload of the same id before taking it.
        if (xBean == null) {
            if (YDetailHelper.findXBeanByPositionId(YSky.decode("")) != null) {
                if (APAdManager.getInstance().isAdReadyForReward(
                        YDetailHelper.findXBeanByPositionId(YSky.decode(""))?.luckId,
                        activity
                    )
                ) {
                    val hashMapOf = mutableMapOf(
                        (YDetailHelper.findXBeanByPositionId(YSky.decode(""))?.luckId
                            ?: "") to LuckTypeId.REWARD
                    )
                    preload(activity, hashMapOf)
                        xBean = YBean(
                            LuckTypeId.REWARD,
                            YDetailHelper.findXBeanByPositionId(YSky.decode(""))!!.luckId
                        )
                }
            }
        }

        // Last resort: use the placement even though it is not ready, and queue a preload for it.
        // When no placement exists, the function returns without calling block or yResultCallBack,
        // so the caller gets no signal.
        if (xBean == null) {
            xBean = YDetailHelper.findXBeanByPositionId(YSky.decode(""))?.luckId?.let {
                YBean(
                    LuckTypeId.REWARD,
                    it
                )
            }
            if (xBean == null) {
                return
            }
            val hashMapOf = mutableMapOf(
                (YDetailHelper.findXBeanByPositionId(YSky.decode(""))?.luckId
                    ?: "") to LuckTypeId.REWARD
            )
            preload(activity, hashMapOf)
        }

        LuckSource.Builder(activity, xBean)
            .setYResultCallBack(object : YResultCallBack() {
                override fun onAdShow(luckId: String?, adInfo: YATAdInfo?) {
                    yResultCallBack?.onAdShow(luckId, adInfo)
                }

                override fun onReward(luckId: String?, adInfo: YATAdInfo?) {
                    isSuccess = true
                    // If adInfo is null, toString on the null receiver produces the text "null",
                    // not an empty string. That text is what block receives in this case.
                    ecpm = adInfo?.ecpm.toString()
                    Log.e("wey", "xv ad is reward verify")
                    if (isGoAttribution)
                        block(adInfo?.ecpm.toString())
                    yResultCallBack?.onReward(luckId, adInfo)
                }

                // For example, with isGoAttribution true, a reward then a close calls block once,
                // at reward time. With it false, the same sequence calls block once here with the
                // saved ecpm.
                override fun onAdClose(luckId: String?, adInfo: YATAdInfo?) {
                    if (isSuccess) {
                        if (!isGoAttribution) block(ecpm)
                    } else {
                        block("")
                    }
                    yResultCallBack?.onAdClose(luckId, adInfo)
                }

                // A failed load or play ends the ad without a reward, as a close without one does.
                override fun onFail(adError: YAdError?) {
                    block("")
                    yResultCallBack?.onFail(adError)
                }
            })
            ?.builder()?.load()
    }
}


/**
 * Waits 1000 ms, then shows a rewarded ad with isGoAttribution false and the default no-op block.
 * So when ads are off, nothing happens.
 */
fun countShowReward(activity: Activity) {
    setCountTime(1000L) {
        showAdvertisement(activity, false)
    }
}

/**
 * With one argument, this call resolves to the single-parameter showInterstitial. Kotlin prefers
 * the overload that needs no default values.
 */
fun countInterstitial(activity: Activity) {
    setCountTime(500 * 1L) {
        showInterstitial(activity)
    }
}

/**
 * Runs block once when time milliseconds have passed, ticking every second. CountDownTimer posts
 * through a Handler created on the calling thread, so call this from a thread with a Looper,
 * normally the main thread; block then runs on that thread.
 */
fun setCountTime(time: Long, block: () -> Unit = {}) {
    isDoFinish = true
    countDownTimer = object : CountDownTimer(time, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            val minutes = millisUntilFinished / 1000 / 60 % 60
            val seconds = millisUntilFinished / 1000 % 60
        }

        override fun onFinish() {
            if (isDoFinish) {
                block()
            }
        }
    }.start()
}

/**
 * Fire-and-forget interstitial: it finishes any tracked RewardActivity under YSky.pkg, then loads
 * the decoded insert placement with no readiness check and no result reported to the caller.
 */
fun showInterstitial(activity: Activity) {
    Log.e("wey", "showInterstitial()")
    if (!YSky.yIsShow) {
        return
    }
    try {
        // Class.forName throws if the class is missing from the package. The catch prints the
        // trace and the function carries on to the ad load.
        val rewardActivity =
            YIActivityUtil.getInstance()
                .getActivity(Class.forName("""${YSky.pkg}.ui.RewardActivity"""))
        LogUtils.e("ON_STOPON_1")
        if (rewardActivity != null) {
            LogUtils.e("ON_STOPON_2")
            YIActivityUtil.getInstance().finishActivity(rewardActivity)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
  // Any exception from lookup, building or loading is swallowed without a log.
  try {  if (YSky.yIsShow) {
        YDetailHelper.findXBeanByPositionId(YSky.decode(""))?.let {
            Log.e(
                "wey",
                "luckId: " + it.luckId + " , luckAppId: " + it.luckAppId + ", " + "positionName: " + it.positionName + " "
            )
        }
        // Both guards return quietly, so the builder below is never given a YBean without a
        // luckId.
        if (YDetailHelper.findXBeanByPositionId(YSky.decode("")) == null) {
            return
        }
        if (YDetailHelper.findXBeanByPositionId(YSky.decode(""))?.luckId == null) {
            return
        }

        LuckSource.Builder(
            activity,
            YDetailHelper.findXBeanByPositionId(YSky.decode(""))?.luckId
                ?.let { YBean(LuckTypeId.INSERT, it) }
        ).setYResultCallBack(object : YResultCallBack() {

            override fun onAdLoadSuccess(luckId: String?) {
                super.onAdLoadSuccess(luckId)
                Log.e("wey", "onAdLoadSuccess")
            }

            override fun onAdLoadFail(placementId: String?, adError: YAdError?) {
                super.onAdLoadFail(placementId, adError)
                Log.e("wey", "onAdLoadFail")
            }

            override fun onFail(adError: YAdError?) {
                Log.e("wey", "onFail")
            }

            override fun onAdSourceBiddingAttempt(yAtAdInfo: YATAdInfo?) {
                super.onAdSourceBiddingAttempt(yAtAdInfo)
                Log.e("wey", "onAdSourceBiddingAttempt")
            }

            override fun onAdSourceBiddingFilled(yAtAdInfo: YATAdInfo?) {
                super.onAdSourceBiddingFilled(yAtAdInfo)
                Log.e("wey", "onAdSourceBiddingFilled")
            }

            override fun onAdSourceBiddingFail(
                yAtAdInfo: YATAdInfo?,
                yAdError: YAdError?
            ) {
                super.onAdSourceBiddingFail(yAtAdInfo, yAdError)
                Log.e("wey", "onAdSourceBiddingFail")
            }

            override fun onAdSourceAttempt(yAtAdInfo: YATAdInfo?) {
                super.onAdSourceAttempt(yAtAdInfo)
                Log.e("wey", "onAdSourceAttempt")
            }

            override fun onAdSourceLoadFilled(yAtAdInfo: YATAdInfo?) {
                super.onAdSourceLoadFilled(yAtAdInfo)
                Log.e("wey", "onAdSourceLoadFilled")
            }

            override fun onAdSourceLoadFail(
                yAtAdInfo: YATAdInfo?,
                yAdError: YAdError?
            ) {
                super.onAdSourceLoadFail(yAtAdInfo, yAdError)
                Log.e("wey", "onAdSourceLoadFail")
            }
        }).builder()?.load()
    }}catch (e:Exception){}
}

/**
 * Shows an interstitial and reports to xCallBack. Every early exit calls onAdClose("", null), so a
 * waiting caller can continue. Like showAdvertisement, it tries ready placements first, queuing a
 * preload in the later passes. An exception anywhere is swallowed, and then xCallBack hears
 * nothing unless a callback had already fired.
 */
fun showInterstitial(activity: Activity, isClick: Boolean? = false, xCallBack: YResultCallBack? = null) {
    Log.e("wey", "showInterstitial()")
    if (!YSky.yIsShow) {
        xCallBack?.onAdClose("", null)
        return
    }
    try {
        if (YDetailHelper.findXBeanByPositionId(YSky.decode("")) == null) {
            xCallBack?.onAdClose("", null)
            return
        }
        if (YDetailHelper.findXBeanByPositionId(YSky.decode(""))?.luckId == null) {
            xCallBack?.onAdClose("", null)
            return
        }
        var xBean: YBean? = null
        if (YDetailHelper.findXBeanByPositionId(YSky.decode("")) != null) {
            if (APAdManager.getInstance().isAdReadyForInterstitial(
                    YDetailHelper.findXBeanByPositionId(YSky.decode(""))?.luckId,
                    activity
                )
            ) {
                xBean = YBean(
                    LuckTypeId.INSERT,
                    YDetailHelper.findXBeanByPositionId(YSky.decode(""))!!.luckId
                )
                LogUtils.e("插屏有缓存")
            } else {
                LogUtils.e("插屏无缓存")
            }
        } else {
            LogUtils.e("插屏无缓存")
        }
        if (xBean == null) {
            if (YDetailHelper.findXBeanByPositionId(YSky.decode("")) != null) {
                if (APAdManager.getInstance().isAdReadyForInterstitial(
                        YDetailHelper.findXBeanByPositionId(YSky.decode(""))?.luckId,
                        activity
                    )
                ) {
                    LogUtils.e("插屏有缓存")
                    val hashMapOf = mutableMapOf(
                        (YDetailHelper.findXBeanByPositionId(YSky.decode(""))?.luckId
                            ?: "") to LuckTypeId.INSERT
                    )
                    preload(activity, hashMapOf)
                        xBean = YBean(
                            LuckTypeId.INSERT,
                            YDetailHelper.findXBeanByPositionId(YSky.decode(""))!!.luckId
                        )

                }
            }
        }

        if (xBean == null) {
            if (YDetailHelper.findXBeanByPositionId(YSky.decode("")) != null) {
                if (APAdManager.getInstance().isAdReadyForInterstitial(
                        YDetailHelper.findXBeanByPositionId(YSky.decode(""))?.luckId,
                        activity
                    )
                ) {
                    LogUtils.e("插屏有缓存")
                    val hashMapOf = mutableMapOf(
                        (YDetailHelper.findXBeanByPositionId(YSky.decode(""))?.luckId
                            ?: "") to LuckTypeId.INSERT
                    )
                    preload(activity, hashMapOf)
                    xBean = YBean(
                        LuckTypeId.INSERT,
                        YDetailHelper.findXBeanByPositionId(YSky.decode(""))!!.luckId
                    )

                }
            }
        }
        // No cached ad: preload all interstitial placements. A click-driven call then reports a
        // close at once instead of waiting. Otherwise, it loads the placement directly.
        if (xBean == null) {
            preload(activity)
            if (isClick == true){
                xCallBack?.onAdClose("",null)
                return
            }
            xBean = YBean(
                LuckTypeId.INSERT,
                YDetailHelper.findXBeanByPositionId(YSky.decode(""))!!.luckId
            )
        }
        // Once the ad has shown, later load failures or errors are not forwarded, so the caller
        // never gets a failure after a show.
        var isShow = false
        LuckSource.Builder(
            activity,
            xBean
        ).setYResultCallBack(object : YResultCallBack() {
            override fun onAdLoadSuccess(luckId: String?) {
                super.onAdLoadSuccess(luckId)
                Log.e("wey", "onAdLoadSuccess")
            }

            override fun onAdShow(luckId: String?, adInfo: YATAdInfo?) {
                isShow = true
                xCallBack?.onAdShow(luckId, adInfo)
            }

            override fun onAdClose(luckId: String?, adInfo: YATAdInfo?) {
                xCallBack?.onAdClose(luckId, adInfo)
            }

            override fun onAdLoadFail(placementId: String?, adError: YAdError?) {
                super.onAdLoadFail(placementId, adError)
                Log.e("wey", "onAdLoadFail")
                if (!isShow) {
                    // A load failure before showing is translated into a close. The string
                    // template turns a null placementId into the text "null" for the info object.
                    xCallBack?.onAdClose(placementId, YATAdInfoFactory.create("$placementId", null))
                }
            }

            override fun onFail(adError: YAdError?) {
                Log.e("wey", "onFail")
                if (!isShow) {
                    xCallBack?.onFail(adError)
                }
            }

            override fun onAdSourceBiddingAttempt(yAtAdInfo: YATAdInfo?) {
                super.onAdSourceBiddingAttempt(yAtAdInfo)
                Log.e("wey", "onAdSourceBiddingAttempt")
            }

            override fun onAdSourceBiddingFilled(yAtAdInfo: YATAdInfo?) {
                super.onAdSourceBiddingFilled(yAtAdInfo)
                Log.e("wey", "onAdSourceBiddingFilled")
            }

            override fun onAdSourceBiddingFail(
                yAtAdInfo: YATAdInfo?,
                yAdError: YAdError?
            ) {
                super.onAdSourceBiddingFail(yAtAdInfo, yAdError)
                Log.e("wey", "onAdSourceBiddingFail")
            }

            override fun onAdSourceAttempt(yAtAdInfo: YATAdInfo?) {
                super.onAdSourceAttempt(yAtAdInfo)
                Log.e("wey", "onAdSourceAttempt")
            }

            override fun onAdSourceLoadFilled(yAtAdInfo: YATAdInfo?) {
                super.onAdSourceLoadFilled(yAtAdInfo)
                Log.e("wey", "onAdSourceLoadFilled")
            }

            override fun onAdSourceLoadFail(
                yAtAdInfo: YATAdInfo?,
                yAdError: YAdError?
            ) {
                super.onAdSourceLoadFail(yAtAdInfo, yAdError)
                Log.e("wey", "onAdSourceLoadFail")
            }
        }).builder()?.load()
    }catch (e:Exception){}
}

/**
 * Tries the raw placements ALL, ALL2 and ALL3 in that order, using the first one APAdManager
 * reports as ready. In this function's own callback, lister hears only onAdClose: both a failure
 * and a close end up as onAdClose. If the ALL placement is missing, the whole call is handed to
 * showInterstitial with the same arguments.
 */
fun showInterstitialAll(activity: Activity, isClick: Boolean? = false, lister: YResultCallBack? = null) {
    Log.e("wey", "showInterstitial()")
    if (!YSky.yIsShow) {
        lister?.onAdClose("",null)
        return
    }
    try {
    if (YDetailHelper.findXBeanByPositionId(IN_DEEP_VIDEO_ALL) == null) {
        showInterstitial(activity,isClick,lister)
        return
    }
        LogUtils.e("showInterstitialAll")
    var xBean: YBean? = null
    if (YDetailHelper.findXBeanByPositionId(IN_DEEP_VIDEO_ALL) != null) {
        if (APAdManager.getInstance().isAdReadyForInterstitial(
                YDetailHelper.findXBeanByPositionId(IN_DEEP_VIDEO_ALL)?.luckId,
                activity
            )
        ) {
            LogUtils.e("插屏有缓存")
            xBean = YBean(
                LuckTypeId.INSERT,
                YDetailHelper.findXBeanByPositionId(IN_DEEP_VIDEO_ALL)!!.luckId
            )

        }
    }
    if (xBean == null) {
        if (YDetailHelper.findXBeanByPositionId(IN_DEEP_VIDEO_ALL2) != null) {
            if (APAdManager.getInstance().isAdReadyForInterstitial(
                    YDetailHelper.findXBeanByPositionId(IN_DEEP_VIDEO_ALL2)?.luckId,
                    activity
                )
            ) {
                LogUtils.e("插屏有缓存")
                // The preload queued here is for ALL, the higher-priority placement that was not
                // ready, while the ad shown comes from ALL2. The ALL3 pass below likewise preloads
                // ALL2.
                val hashMapOf = mutableMapOf(
                    (YDetailHelper.findXBeanByPositionId(IN_DEEP_VIDEO_ALL)?.luckId
                        ?: "") to LuckTypeId.INSERT
                )
                preload(activity, hashMapOf)
                xBean = YBean(
                    LuckTypeId.INSERT,
                    YDetailHelper.findXBeanByPositionId(IN_DEEP_VIDEO_ALL2)!!.luckId
                )
            }
        }
    }
    if (xBean == null) {
        if (YDetailHelper.findXBeanByPositionId(IN_DEEP_VIDEO_ALL3) != null) {
            if (APAdManager.getInstance().isAdReadyForInterstitial(
                    YDetailHelper.findXBeanByPositionId(IN_DEEP_VIDEO_ALL3)?.luckId,
                    activity
                )
            ) {
                LogUtils.e("插屏有缓存")
                val hashMapOf = mutableMapOf(
                    (YDetailHelper.findXBeanByPositionId(IN_DEEP_VIDEO_ALL2)?.luckId
                        ?: "") to LuckTypeId.INSERT
                )
                preload(activity,hashMapOf)
                    xBean = YBean(
                        LuckTypeId.INSERT,
                        YDetailHelper.findXBeanByPositionId(IN_DEEP_VIDEO_ALL3)!!.luckId
                    )
            }
        }
    }
    // None ready: preload every interstitial placement. A click then falls back to
    // showInterstitial. Otherwise, it loads ALL directly, whose placement was confirmed to exist
    // on entry.
    if (xBean == null) {
        preload(activity)
        if (isClick == true){
            showInterstitial(activity,isClick,lister)
            return
        }
        xBean = YBean(
            LuckTypeId.INSERT,
            YDetailHelper.findXBeanByPositionId(IN_DEEP_VIDEO_ALL)!!.luckId
        )
    }
    var isShow = false
        LuckSource.Builder(
        activity,
        xBean
    ).setYResultCallBack(object : YResultCallBack() {
        override fun onAdLoadSuccess(luckId: String?) {
            super.onAdLoadSuccess(luckId)
            Log.e("wey", "onAdLoadSuccess")
        }

        override fun onAdLoadFail(placementId: String?, adError: YAdError?) {
            super.onAdLoadFail(placementId, adError)
            Log.e("wey", "onAdLoadFail")
            if (!isShow)
                lister?.onAdClose(placementId,null)
        }

        override fun onFail(adError: YAdError?) {
            super.onFail(adError)
            Log.e("wey", "onFail")
            if (!isShow)
                // A null error or luckId becomes the text "null" through toString. This id goes
                // into both the close call and the info object.
                lister?.onAdClose(adError?.luckId.toString()+"", YATAdInfoFactory.create(adError?.luckId.toString()+"",null))
        }

        // isShow is recorded only to suppress later failure closes. The show event itself is not
        // passed to lister.
        override fun onAdShow(luckId: String?, adInfo: YATAdInfo?) {
            isShow= true
        }

        override fun onAdClose(luckId: String?, adInfo: YATAdInfo?) {
            lister?.onAdClose(luckId, adInfo)
        }

        override fun onAdSourceBiddingAttempt(yAtAdInfo: YATAdInfo?) {
            super.onAdSourceBiddingAttempt(yAtAdInfo)
            Log.e("wey", "onAdSourceBiddingAttempt")
        }

        override fun onAdSourceBiddingFilled(yAtAdInfo: YATAdInfo?) {
            super.onAdSourceBiddingFilled(yAtAdInfo)
            Log.e("wey", "onAdSourceBiddingFilled")
        }

        override fun onAdSourceBiddingFail(
            yAtAdInfo: YATAdInfo?,
            yAdError: YAdError?
        ) {
            super.onAdSourceBiddingFail(yAtAdInfo, yAdError)
            Log.e("wey", "onAdSourceBiddingFail")
        }

        override fun onAdSourceAttempt(yAtAdInfo: YATAdInfo?) {
            super.onAdSourceAttempt(yAtAdInfo)
            Log.e("wey", "onAdSourceAttempt")
        }

        override fun onAdSourceLoadFilled(yAtAdInfo: YATAdInfo?) {
            super.onAdSourceLoadFilled(yAtAdInfo)
            Log.e("wey", "onAdSourceLoadFilled")
        }

        override fun onAdSourceLoadFail(
            yAtAdInfo: YATAdInfo?,
            yAdError: YAdError?
        ) {
            super.onAdSourceLoadFail(yAtAdInfo, yAdError)
            Log.e("wey", "onAdSourceLoadFail")
        }
    }).builder()?.load()
    }catch (e:Exception){}
}

/**
 * Adapts a GdCallBack caller: only onAdClose is relayed, since the wrapper overrides nothing else.
 */
fun showInterstitialAll(activity: Activity, isClick: Boolean? = false, lister: GdCallBack? = null) {
 // The anonymous object is typed YResultCallBack, so this call resolves to the other overload
 // rather than calling itself.
 showInterstitialAll(activity,isClick,object :YResultCallBack(){
     override fun onAdClose(luckId: String?, adInfo: YATAdInfo?) {
         lister?.onAdClose(luckId, adInfo)
     }
 })
}

/**
 * Collects the luckId of each interstitial placement that exists, including the three ALL ids,
 * mapped to INSERT, and preloads them in one request. mutableMapOf builds a LinkedHashMap, so
 * insertion order is kept, and a luckId shared by several positions appears once.
 */
fun preload(context: Activity) {
    try {

        val hashMapOf = mutableMapOf(
            (YDetailHelper.findXBeanByPositionId(YSky.decode(""))?.luckId
                ?: "") to LuckTypeId.INSERT
        )
        if (YDetailHelper.findXBeanByPositionId(YSky.decode("")) != null) {
            hashMapOf.put(
                YDetailHelper.findXBeanByPositionId(YSky.decode(""))!!.luckId,
                LuckTypeId.INSERT
            )
        }
        if (YDetailHelper.findXBeanByPositionId(YSky.decode("")) != null) {
            hashMapOf.put(
                YDetailHelper.findXBeanByPositionId(YSky.decode(""))!!.luckId,
                LuckTypeId.INSERT
            )
        }
        if (YDetailHelper.findXBeanByPositionId(IN_DEEP_VIDEO_ALL) != null) {
            hashMapOf.put(
                YDetailHelper.findXBeanByPositionId(IN_DEEP_VIDEO_ALL)!!.luckId,
                LuckTypeId.INSERT
            )
        }
        if (YDetailHelper.findXBeanByPositionId(IN_DEEP_VIDEO_ALL2) != null) {
            hashMapOf.put(
                YDetailHelper.findXBeanByPositionId(IN_DEEP_VIDEO_ALL2)!!.luckId,
                LuckTypeId.INSERT
            )
        }
        if (YDetailHelper.findXBeanByPositionId(IN_DEEP_VIDEO_ALL3) != null) {
            hashMapOf.put(
                YDetailHelper.findXBeanByPositionId(IN_DEEP_VIDEO_ALL3)!!.luckId,
                LuckTypeId.INSERT
            )
        }
        // The empty callback means preload results are ignored. Exceptions from building the map
        // or from the call are printed and dropped.
        LuckHelper.preloadAd(context, hashMapOf, object : YResultCallBack() {})
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Queues a single rewarded placement for preloading through preload(Activity, Map).
 */
fun proloadReward(context: Activity) {
    val hashMapOf = mutableMapOf(
        (YDetailHelper.findXBeanByPositionId(YSky.decode(""))?.luckId
            ?: "") to LuckTypeId.REWARD
    )
    preload(context, hashMapOf)
}

/**
 * Queues a single native placement for preloading the same way.
 */
fun proloadXN(context: Activity) {
    val hashMapOf = mutableMapOf(
        (YDetailHelper.findXBeanByPositionId(YSky.decode(""))?.luckId
            ?: "") to LuckTypeId.NATIVE
    )
    preload(context, hashMapOf)
}

/**
 * For each splash placement found, it creates an ATSplashAd with no listener and starts a load
 * only when none is ready, so completion is not observed here. Any exception ends the function
 * quietly.
 */
fun proloadSplash(context: Activity) {
    try {
        if (YDetailHelper.findXBeanByPositionId(YSky.decode("")) != null) {
            val atSplashAd =
                ATSplashAd(
                    context,
                    YDetailHelper.findXBeanByPositionId(YSky.decode(""))!!.luckId,
                    null
                )
            if (!atSplashAd.isAdReady()) {
                atSplashAd.loadAd()
            }
        }
        if (YDetailHelper.findXBeanByPositionId(YSky.decode("")) != null) {
            val atSplashAd =
                ATSplashAd(
                    context,
                    YDetailHelper.findXBeanByPositionId(YSky.decode(""))!!.luckId,
                    null
                )
            if (!atSplashAd.isAdReady()) {
                atSplashAd.loadAd()
            }
        }
    }catch (e:Exception){
        return
    }
}

/**
 * A thin wrapper over LuckHelper.preloadAd that ignores results. Unlike preload(Activity), it
 * drops exceptions without printing them.
 */
fun preload(context: Activity, idMap: Map<String, LuckTypeId>) {
    try {
        LuckHelper.preloadAd(context, idMap, object : YResultCallBack() {
        })
    } catch (e: Exception) {
    }
}

/**
 * Loads a splash ad into viewGroup. When ads are off, it calls only noReview. A failure, a load
 * failure or a close each calls noReview then adFinished, so callers must tolerate both running.
 * An exception calls noReview alone.
 */
fun showSplashAd(
    activity: Activity, viewGroup: ViewGroup, adFinished: () -> Unit = {},
    noReview: () -> Unit = {},
) {
    try {
        var xBean: YBean? = null
        if (!YSky.yIsShow) {
            noReview()
            return
        }
        var adType = ""
        // The ATSplashAd is created only to ask whether a splash is already cached; no load is
        // started from it here.
        if (YDetailHelper.findXBeanByPositionId(YSky.decode("")) != null) {
            val atSplashAd =
                ATSplashAd(
                    activity,
                    YDetailHelper.findXBeanByPositionId(YSky.decode(""))!!.luckId,
                    null
                )
            if (!atSplashAd.isAdReady()) {
                adType = ""
            }
        }
        val decode = YSky.decode(adType)
        // If no placement matches, xBean stays null and is still handed to the builder.
        xBean = YDetailHelper.findXBeanByPositionId(decode)
            ?.let { YBean(LuckTypeId.SPLASH, it.luckId) }
        LuckSource.Builder(activity, xBean)
            .setViewGroup(viewGroup)
            .setYResultCallBack(object : YResultCallBack() {
                override fun onFail(adError: YAdError?) {
                    noReview()
                    adFinished()
                }

                override fun onAdLoadFail(placementId: String?, adError: YAdError?) {
                    noReview()
                    adFinished()
                }

                override fun onAdClose(luckId: String?, adInfo: YATAdInfo?) {
                    noReview();adFinished();
                }

                // A successful load is only logged. The caller hears nothing until the splash
                // closes or fails.
                override fun onAdLoadSuccess(luckId: String?) {
                    super.onAdLoadSuccess(luckId)
                    Log.e("wey", "onAdLoadSuccessonAdLoadSuccess")
                }
            })
            .builder()?.load()
    } catch (e: Exception) {
        noReview()
    }
}
