/*
 * Callbacks that follow a rewarded video through play start, play failure, play end, click, reward
 * grant and close, each tagged with the caller's luckId. Play failure is the only callback that
 * passes both an AdError and the ATAdInfo.
 */
package com.talrevo.luck.listener

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError

interface OnRewordAdCallBack {

    /**
     * 广告开始播放
     */
    fun onRewardedVideoAdPlayStart(luckId: String?, adInfo: ATAdInfo?)

    /**
     * 广告播放失败
     */
    fun onRewardedVideoAdPlayFailed(luckId: String?, adError: AdError?, adInfo: ATAdInfo?)

    /**
     * 广告播放完毕
     */
    fun onRewardedVideoAdPlayEnd(luckId: String?, adInfo: ATAdInfo?)

    /**
     * 播放广告时，用户点击了广告
     */
    fun onRewardedVideoAdPlayClicked(luckId: String?, adInfo: ATAdInfo?)

    /**
     * 广告播放完毕，发放奖励时触发该回调（一般不会使用）
     */
    fun onReward(luckId: String?, adInfo: ATAdInfo?)

    /**
     * 激励视频患关闭的时候回调该方法
     */
    fun onRewardedVideoAdClosed(luckId: String?, adInfo: ATAdInfo?)
}
