/*
 * Loads AnyThink splash, rewarded video, interstitial and native ads for a placement id and relays
 * the SDK listener events to a YResultCallBack. Ad info and errors are wrapped through
 * YATAdInfoFactory together with that id. Each load method builds a fresh SDK object and an
 * anonymous listener that captures the key and the callback, then starts the request. The manager
 * keeps none of these objects, and no method here displays an ad. The readiness checks also build
 * new SDK objects per call, and the only shared state is the lazily created singleton.
 */
package com.talrevo.luck.ext;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialExListener;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashAdListener;
import com.blankj.utilcode.util.StringUtils;
import com.talrevo.luck.listener.YResultCallBack;
import com.talrevo.luck.mode.YATAdInfoFactory;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Map;

public class APAdManager {
    /**
     * Single shared instance, created on the first getInstance call and never reset.
     */
    private static APAdManager adManager;

    public static APAdManager getInstance() {
        if (adManager == null) {
            adManager = new APAdManager();
        }
        return adManager;
    }

    /**
     * 判断插屏广告位是否已经有广告。
     * @param id 广告位
     * @param context 上下文
     * @return true 有广告，  false 没有广告
     */
    public Boolean isAdReadyForInterstitial(String id, Context context) {
        // A new ATInterstitial is built on every call rather than reusing one from
        // loadInterstitial, so the answer comes from what the SDK reports for this placement id;
        // the primitive result is boxed and is never null.
        ATInterstitial mInterstitialAd = new ATInterstitial(context, id);
        return mInterstitialAd.isAdReady();
    }

    /** Whether a rewarded video is already cached for the placement. */
    public Boolean isAdReadyForReward(String id, Context context) {
        // Same pattern as the interstitial check: a throwaway ATRewardVideoAd is created per call
        // and queried once.
        return new ATRewardVideoAd(context, id).isAdReady();
    }

    /**
     * A load ends in either onAdLoadSuccess or onFail (timeout or no fill), followed later by
     * onAdShow and onAdClose for display and dismissal; clicks are not forwarded.
     */
    public void loadSplash(Activity context,  final String key , final YResultCallBack splashPreloaderListener) {
        // A null activity or a null or zero-length key returns without any callback, so the caller
        // gets neither success nor failure.
        if (context == null || StringUtils.isEmpty(key)) {
            return;
        }
        // The listener is created per call and captures this key and callback, so concurrent
        // splash loads each report under their own key.
        ATSplashAdListener mSplashAdListener = new ATSplashAdListener() {
            @Override
            public void onAdLoaded(boolean b) {
                // The boolean argument is ignored; every load result is reported as success.
                Log.e("APAdManager-", "广告 onAdLoaded"); //广告请求成功
                if (splashPreloaderListener != null) {
                    splashPreloaderListener.onAdLoadSuccess(key);
                }
            }

            @Override
            public void onAdLoadTimeout() {
                if (splashPreloaderListener != null) {
                    // A timeout has no SDK AdError, so createFail gets null and only the key
                    // identifies the failure.
                    splashPreloaderListener.onFail(YATAdInfoFactory.Companion.createFail(key, null));
                }
                Log.e("APAdManager-", "广告 onAdLoadTimeout");
            }

            @Override
            public void onNoAdError(AdError adError) {
                if (splashPreloaderListener != null) {
                    splashPreloaderListener.onFail(YATAdInfoFactory.Companion.createFail(key, adError));
                }
                Log.e("APAdManager-", "广告 onNoAdError"); // 广告没有满足请求，可以通过adError错误码区分原因
            }

            @Override
            public void onAdShow(ATAdInfo atAdInfo) {
                if (splashPreloaderListener != null) {
                    splashPreloaderListener.onAdShow(key ,  YATAdInfoFactory.Companion.create(key ,atAdInfo));
                }
                Log.e("APAdManager-", "广告 onAdShow"); //广告成功拉取，并且展示在您的手机上
            }

            @Override
            public void onAdClick(ATAdInfo atAdInfo) {
            }

            @Override
            public void onAdDismiss(ATAdInfo atAdInfo, ATSplashAdExtraInfo atSplashAdExtraInfo) {
                if (splashPreloaderListener != null) {
                    // Dismissal maps to onAdClose; the ATSplashAdExtraInfo is not passed on.
                    splashPreloaderListener.onAdClose(key ,  YATAdInfoFactory.Companion.create(key ,atAdInfo));
                }
                Log.e("APAdManager-", "广告 onAdDismiss"); // 广告被关闭
            }

        };

        // 超时时间 5000 毫秒
        new ATSplashAd(context, key, mSplashAdListener, 5000, "")
                .loadAd();
    }

    
    /**
     * Of the rewarded-video listener events, only load success, load failure and close reach the
     * callback; localExtra is attached to the ad object before the request starts.
     */
    public void loadRewardVideo(@Nullable Activity context, @NotNull final String key , @NotNull final YResultCallBack preloaderListener, Map<String, Object> localExtra) {
        // Same guard as loadSplash: a null activity or an empty key ends silently, even though the
        // callback is never told.
        if (context == null || StringUtils.isEmpty(key)) {
            return;
        }
        // A new ad object is created per call and not stored, so the listener set below is the
        // only link between this load and the callback.
        ATRewardVideoAd mRewardVideoAd = new ATRewardVideoAd(context, key);

        // 设置监听器
        mRewardVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() { // 视频广告加载成功，表示缓存可以播放的广告成功
                if (preloaderListener != null) {
                    preloaderListener.onAdLoadSuccess(key);
                }
                Log.e("APAdManager-", "广告 onRewardedVideoAdLoaded");
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) { // 视频广告加载失败
                if (preloaderListener != null) {
                    preloaderListener.onFail(YATAdInfoFactory.Companion.createFail(key, adError));
                }
                Log.e("APAdManager-", "广告 onRewardedVideoAdFailed");
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) { // 开始播放视频广告
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) { // 视频广告播放结束
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) { // 视频广告播放失败
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) { // 用户关闭视频广告
                // Close is forwarded whether or not a reward fired, so the callback cannot tell
                // from this event alone if the video was completed.
                if (preloaderListener != null) {
                    preloaderListener.onAdClose(key , YATAdInfoFactory.Companion.create(key ,atAdInfo));
                }
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) { // 用户点击某个视频资源
            }

            @Override
            public void onReward(ATAdInfo atAdInfo) { // 返回奖励信息(即是用户达到激励条件，触发发放奖励回调)
            }
        });

        // Set before load() so the extras are in place when the request starts; the map is passed
        // through as given.
        mRewardVideoAd.setLocalExtra(localExtra);
        //广告请求。不需要展示广告的场景可以使用load直接拉取完成加载即可
        mRewardVideoAd.load();
    }

    // 加载插屏广告。 直接加载广告。
    public void loadInterstitial(@Nullable Activity context, @NotNull final String key, @NotNull final YResultCallBack preloaderListener) {
        if (context == null || StringUtils.isEmpty(key)) {
            return;
        }
        // A fresh ATInterstitial is created per load and is not kept by the manager.
        ATInterstitial mInterstitialAd = new ATInterstitial(context, key);

        // ATInterstitialExListener adds deeplink and download-confirm hooks, and both are empty
        // here.
        mInterstitialAd.setAdListener(new ATInterstitialExListener() {
            @Override
            public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean b) {
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
            }

            // On this path onAdLoadSuccess, onAdShow and onAdClose are forwarded, and onFail is
            // sent from load failures and video errors.
            @Override
            public void onInterstitialAdLoaded() { // 插屏广告加载成功
                if (preloaderListener != null) {
                    preloaderListener.onAdLoadSuccess(key);
                }
                Log.e("APAdManager-", "广告 onInterstitialAdLoaded");
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                if (preloaderListener != null) {
                    preloaderListener.onFail(YATAdInfoFactory.Companion.createFail(key, adError));
                }
                Log.e("APAdManager-", "广告 onInterstitialAdLoadFail");
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo atAdInfo) {
                if (preloaderListener != null) {
                    preloaderListener.onAdShow(key , YATAdInfoFactory.Companion.create(key ,atAdInfo));
                }
                Log.e("APAdManager-", "广告 onInterstitialAdShow");
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                if (preloaderListener != null) {
                    preloaderListener.onAdClose(key , YATAdInfoFactory.Companion.create(key ,atAdInfo));
                }
                Log.e("APAdManager-", "广告 onInterstitialAdClose");
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {

            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {

            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                // A video error can come after a successful load, so one load may yield
                // onAdLoadSuccess followed by onFail on the same callback.
                if (preloaderListener != null) {
                    preloaderListener.onFail(YATAdInfoFactory.Companion.createFail(key, adError));
                }
                Log.e("APAdManager-", "广告 onInterstitialAdVideoError");
            }
        });
        mInterstitialAd.load();
    }

    /**
     * Requests native ads; the listener only has load success and load failure, and both are
     * forwarded with the key. The ATNative object is neither returned nor stored.
     */
    public void loadNative(@Nullable Activity context, @NotNull final String key , @NotNull final YResultCallBack preloaderListener) {
        if (context == null || StringUtils.isEmpty(key)) {
            return;
        }
        ATNative atNative = new ATNative(context, key, new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                if (preloaderListener != null) {
                    preloaderListener.onAdLoadSuccess(key);
                }
                Log.e("APAdManager-", "广告 onNativeAdLoaded");
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                if (preloaderListener != null) {
                    preloaderListener.onFail(YATAdInfoFactory.Companion.createFail(key, adError));
                }
                Log.e("APAdManager-", "广告 onNativeAdLoadFail");
            }
        });

        // makeAdRequest starts the request; results arrive only through the listener passed to the
        // constructor.
        atNative.makeAdRequest();
    }
}
