package com.talrevo.luck.listener

import com.anythink.core.api.ATAdInfo

/**
 * Splash ad events. Only click, show and dismiss are reported, and no failure callback exists
 * here.
 */
interface OnSplashAdCallBack {
    /**
     * 广告被点击事件回调方法
     * @param luckId ID
     * @param adInfo 广告信息
     */
    fun onAdClick(luckId: String?, adInfo: ATAdInfo?)

    /**
     * 广告展示事件回调方法
     * @param luckId ID
     * @param adInfo 广告信息
     */
    fun onAdShow(luckId: String?, adInfo: ATAdInfo?)

    /**
     * 广告关闭事件回调方法
     * @param luckId ID
     * @param adInfo 广告信息
     */
    fun onAdDismiss(luckId: String?, adInfo: ATAdInfo?)
}
