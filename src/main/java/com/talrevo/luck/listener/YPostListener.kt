package com.talrevo.luck.listener

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.talrevo.base.mode.YATAdInfo
import com.talrevo.base.mode.YAdError

/**
 * What a YBaseParams request reports to LuckSource: request and load results, the per-source
 * progress, and (from OnStandardAdCallBack) show, click, dismiss and reward completion.
 */
interface YPostListener : OnStandardAdCallBack {
    fun onRequest(luckId: String?)
    fun onAdLoadSuccess(luckId: String?)
    fun onAdLoadFail(luckId: String?, adError: AdError?)
    fun onFail(adError: YAdError?, yAtAdInfo: YATAdInfo?)
    fun onAdSourceBiddingAttempt(yAtAdInfo: YATAdInfo?)
    fun onAdSourceBiddingFilled(yAtAdInfo: YATAdInfo?)
    fun onAdSourceBiddingFail(yAtAdInfo: YATAdInfo?, yAdError: YAdError?)
    fun onAdSourceAttempt(yAtAdInfo: YATAdInfo?)
    fun onAdSourceLoadFilled(yAtAdInfo: YATAdInfo?)
    fun onAdSourceLoadFail(yAtAdInfo: YATAdInfo?, yAdError: YAdError?)
    fun onReward(luckId: String?, atAdInfo: ATAdInfo?)
}
