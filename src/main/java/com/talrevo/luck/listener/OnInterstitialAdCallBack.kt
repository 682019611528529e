/*
 * Declares the callbacks a caller implements to follow one interstitial ad through show, click,
 * video start and end, playback error and close. Each passes the caller's luckId, plus the
 * AnyThink ad info or, for the playback error, the AdError.
 */
package com.talrevo.luck.listener

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError

interface OnInterstitialAdCallBack {

    /**
     * 广告展示回调
     */
    fun onInterstitialAdShow(luckId: String?, adInfo: ATAdInfo?)


    /**
     * 广告关闭回调
     */
    fun onInterstitialAdClose(luckId: String?, adInfo: ATAdInfo?)

    /**
     * 广告点击回调
     */
    fun onInterstitialAdClicked(luckId: String?, adInfo: ATAdInfo?)

    /**
     * 广告开始播放视频回调
     */
    fun onInterstitialAdVideoStart(luckId: String?, adInfo: ATAdInfo?)

    /**
     * 广告播放结束回调
     */
    fun onInterstitialAdVideoEnd(luckId: String?, adInfo: ATAdInfo?)

    /**
     * 广告播放失败回调
     */
    fun onInterstitialAdVideoError(luckId: String?, adError: AdError?)
}
