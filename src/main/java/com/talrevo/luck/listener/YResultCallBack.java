/*
 * Callback base for ad events, keyed by placement id where a key is taken. Every method is an
 * empty no-op, so callers override only the events they need. APAdManager drives onAdLoadSuccess,
 * onFail, onAdShow and onAdClose. onFail takes no key, so APAdManager folds the key into the
 * YAdError through createFail.
 */
package com.talrevo.luck.listener;

import com.talrevo.base.mode.YATAdInfo;
import com.talrevo.base.mode.YAdError;

/**
 * Not abstract, so it can also be instantiated directly as a do-nothing listener.
 */
public class  YResultCallBack{
    public void onRequest(String key) {
        
    }

    // 入口广告加载成功
    public void onAdLoadSuccess(String key) {

    }

    // 入口 广告请求失败
    public void onAdLoadFail(String placementId, YAdError adError) {

    }

    // 请求失败
    public void onFail(YAdError adError) {

    }

    // 竞价开始
    public void onAdSourceBiddingAttempt( YATAdInfo entity) {
    }

    // 竞价填充成功
    public void onAdSourceBiddingFilled(YATAdInfo entity) {

    }

    // 竞价填充失败
    public void onAdSourceBiddingFail(YATAdInfo entity,  YAdError adError) {

    }

    //广告尝试开始加载
    public void onAdSourceAttempt( YATAdInfo entity) {
        
    }


    //广告加载填充成功
    public void onAdSourceLoadFilled( YATAdInfo entity) {
    }
    //广告加载失败
    public void onAdSourceLoadFail( YATAdInfo entity,  YAdError adError) {
    }

    // 回调用户点击“关闭广告”按钮
    public void onAdClose(String key , YATAdInfo entity) {

    }

    // 广告展示
    public void onAdShow(String key , YATAdInfo entity) {

    }

    // 广告点击
    public void onAdClick(String key , YATAdInfo entity) {
    }

    //奖励返回信息  
    public void onReward(String key , YATAdInfo entity) {
    }

    // 激励视频开始播放
    public void onAdVideoStart(String key) {
    }

    // 激励视频结束播放
    public void onAdVideoEnd(String key) {
    }

    //激励视频没有完全播放
    public void onRewardNoComplete(YATAdInfo entity) {
    }
    
}
