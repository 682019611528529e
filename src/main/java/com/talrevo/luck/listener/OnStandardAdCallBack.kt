/*
 * Format-independent ad events that take the base module's YATAdInfo, with separate callbacks for
 * rewards completed or not completed.
 */
package com.talrevo.luck.listener

import com.talrevo.base.mode.YATAdInfo

interface OnStandardAdCallBack {
    fun onAdShow(adInfo: YATAdInfo?)
    fun onAdClick(adInfo: YATAdInfo?)
    fun onRewardNoComplete(adInfo: YATAdInfo?)
    fun onRewardComplete(adInfo: YATAdInfo?)
    fun onAdDismiss(adInfo: YATAdInfo?)
}
