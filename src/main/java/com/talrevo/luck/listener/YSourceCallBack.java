/*
 * Abstract base with empty hooks for placement-level load results and for per-source bidding and
 * loading events; subclasses override what they need.
 */
package com.talrevo.luck.listener;

import com.anythink.core.api.AdError;
import com.talrevo.base.mode.YATAdInfo;
import com.talrevo.base.mode.YAdError;

/**
 * Unlike YResultCallBack, onAdLoadFail here receives the raw SDK AdError rather than a YAdError.
 */
public abstract class YSourceCallBack {
    // 入口广告加载成功
    public void onAdLoadSuccess(String placementId) {
    }

    // 入口 广告请求失败
    public void onAdLoadFail(String placementId, AdError adError) {

    }

    // 竞价开始
    public void onAdSourceBiddingAttempt(YATAdInfo entity) {
    }

    // 竞价填充成功
    public void onAdSourceBiddingFilled(YATAdInfo entity) {
    }

    // 竞价填充失败
    public void onAdSourceBiddingFail(YATAdInfo entity, YAdError adError) {
    }

    //广告尝试开始加载
    public void onAdSourceAttempt(YATAdInfo entity) {
    }


    //广告加载填充成功
    public void onAdSourceLoadFilled(YATAdInfo entity) {
    }

    //广告加载失败
    public void onAdSourceLoadFail(YATAdInfo entity, YAdError adError) {
    }
}
