/*
 * Adapts the vivo unified reward video ad to the mediation framework's custom reward video
 * adapter, for both client-side bidding and waterfall loading. The entry points take app_id and
 * unit_id from the server extras, initialize the vivo SDK via LuckHelper and call
 * loadRewardVideoAd. That method creates the ad, attaches the shared media listener and starts
 * loading. Load results go to the bidding listener when one is given, and otherwise to
 * mLoadListener. Playback, click, close and reward events go to mImpressionListener, and show
 * plays the ad only after onAdReady has set adReady.
 */
package com.talrevo.luck.ads.define.vivo;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.Nullable;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.rewardvideo.unitgroup.api.CustomRewardVideoAdapter;
import com.talrevo.luck.LuckHelper;
import com.talrevo.luck.listener.VivoInitCallback;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

import java.util.Map;

public class VivoRewardVideoAdapter extends CustomRewardVideoAdapter {
    public static final String logTag = VivoRewardVideoAdapter.class.getSimpleName();
    /**
     * Replaced on each load and cleared by destory; null means not ready.
     */
    public UnifiedVivoRewardVideoAd  rewardVideoAd;
    public String appId;
    public String unitId;
    /**
     * Set by onAdReady and not cleared here; isAdReady trusts it only while rewardVideoAd is
     * non-null.
     */
    public boolean adReady;
    /**
     * One final listener is shared by every ad this adapter loads; it maps video start, completion
     * and error to the impression listener.
     */
    public final MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            if (mImpressionListener != null) {
                mImpressionListener.onRewardedVideoAdPlayStart();
            }
        }

        @Override
        public void onVideoPause() {

        }

        @Override
        public void onVideoPlay() {

        }

        @Override
        public void onVideoCompletion() {
            // Completion reports the play end and then grants the reward, so the reward follows
            // the video reaching completion, not the ad being closed.
            if (mImpressionListener != null) {
                mImpressionListener.onRewardedVideoAdPlayEnd();
            }
            if (mImpressionListener != null) {
                mImpressionListener.onReward();
            }
        }

        @Override
        public void onVideoError(VivoAdError error) {
            if (mImpressionListener != null) {
                mImpressionListener.onRewardedVideoAdPlayFailed("" + error.getCode(), error.getMsg());
            }
        }

        @Override
        public void onVideoLoad() {

        }

        @Override
        public void onVideoCached() {

        }
    };

    public static void loadAdFromAdapter(VivoRewardVideoAdapter adapter, Context context, ATBiddingListener biddingListener) {
        adapter.loadRewardVideoAd(context, biddingListener);
    }

    @Override
    public boolean startBiddingRequest(final Context context, final Map<String, Object> serverExtra, final Map<String, Object> localExtra, final ATBiddingListener biddingListener) {
        Log.d(logTag,"startBiddingRequest---");
        // The values are cast, not converted, so a non-String value throws ClassCastException out
        // of this method, and a missing key leaves the field null.
        appId = (String) serverExtra.get("app_id");
        unitId = (String) serverExtra.get("unit_id");
        // Loading starts only when init reports success. A throwable from the load becomes a
        // failed bid, and an init failure passes on its message, which may be null.
        LuckHelper.INSTANCE.initVivoSdk(context.getApplicationContext(),appId,new VivoInitCallback() {
            @Override
            public void onSuccess() {
                try {
                    loadAdFromAdapter(VivoRewardVideoAdapter.this, context,biddingListener);
                } catch (Throwable e) {
                    if (biddingListener != null) {
                        biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail(e.getMessage()), null);
                    }
                }
            }

            @Override
            public void onFail(@Nullable String e) {
                if (biddingListener != null) {
                    biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail(e), null);
                }
            }
        });
        return true;
    }
    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras) {
        Log.d(logTag,"loadCustomNetworkAd---");
        // Only key presence is checked, so a key mapped to null or to an empty string passes.
        // Because unit_id is checked before app_id, only the unit id error is reported when both
        // keys are missing.
        if (serverExtras.containsKey("unit_id")) {
            unitId = (String) serverExtras.get("unit_id");
        } else {
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("", "vivo unitId is empty.");
            }
            return;
        }

        if (serverExtras.containsKey("app_id")) {
            appId = (String) serverExtras.get("app_id");
        } else {
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("", "vivo app_id is empty.");
            }
            return;
        }
        // Init is started without a callback, and the load follows at once.
        LuckHelper.INSTANCE.initVivoSdk(context.getApplicationContext(),appId,null);

        loadRewardVideoAd(context,null);
    }



    /**
     * Routes results by whether biddingListener is null; here the context goes to the SDK without
     * an Activity cast.
     */
    public final void loadRewardVideoAd(Context context,final ATBiddingListener biddingListener) {
        UnifiedVivoRewardVideoAdListener adListener = new UnifiedVivoRewardVideoAdListener() {
            @Override
            public void onAdReady() {
                adReady = true;
                if (biddingListener != null) {
                    // The SDK price is bid in RMB cents, with the current millisecond time as the
                    // token.
                    biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.success(rewardVideoAd.getPrice(), "" + System.currentTimeMillis(), null, ATAdConst.CURRENCY.RMB_CENT), null);
                } else if (mLoadListener != null) {
                    mLoadListener.onAdCacheLoaded();
                }
            }

            @Override
            public void onAdFailed(VivoAdError error) {
                if (biddingListener != null) {
                    String errormsg = "onAdFailed: " + error.getCode() + " errorMsg: " + error.getMsg();
                    biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail(errormsg), null);
                }else if (mLoadListener != null) {
                    String errormsg = "onAdFailed: " + error.getCode() + " errorMsg: " + error.getMsg();
                    // On the waterfall path the code is passed on its own and is also repeated
                    // inside the message text.
                    mLoadListener.onAdLoadError("" + error.getCode(), errormsg);
                }
            }

            @Override
            public void onAdShow() {
                if (mImpressionListener != null) {
                    // A show is reported as play start, the same event the media listener sends on
                    // video start.
                    mImpressionListener.onRewardedVideoAdPlayStart();
                }
            }

            @Override
            public void onAdClose() {
                // Closing reports play end before closed; the media listener also reports play end
                // when the video completes.
                if (mImpressionListener != null) {
                    mImpressionListener.onRewardedVideoAdPlayEnd();
                }
                if (mImpressionListener != null) {
                    mImpressionListener.onRewardedVideoAdClosed();
                }
            }

            @Override
            public void onAdClick() {
                if (mImpressionListener != null) {
                    mImpressionListener.onRewardedVideoAdPlayClicked();
                }
            }
        };


        rewardVideoAd = new UnifiedVivoRewardVideoAd(context, new AdParams.Builder(unitId)
                .build(), adListener);
        // The media listener is attached before loadAd so that video events from this ad reach the
        // framework.
        rewardVideoAd.setMediaListener(mediaListener);
        rewardVideoAd.loadAd();
        }
    @Override
    public boolean isAdReady() {
        if(rewardVideoAd==null){
            return false;
        }
        return adReady;
    }



    @Override
    public boolean setUserDataConsent(Context context, boolean requiredUserDataConsent, boolean consent) {
        return false;
    }

    
    @Override
    public void show(Activity activity) {
        // Does nothing unless a loaded, ready ad exists; the activity is handed to the SDK to
        // present the ad.
        if (rewardVideoAd !=null&&isAdReady()) {
            rewardVideoAd.showAd(activity);
        }
    }

    @Override
    public void destory() {

        try {
            if (rewardVideoAd != null) {
                // The listener is detached before the ad is dropped, and any exception is ignored;
                // afterwards isAdReady returns false.
                rewardVideoAd.setMediaListener(null);
                rewardVideoAd = null;
            }
        } catch (Exception e) {
        }

    }

    @Override
    public String getNetworkSDKVersion() {
        return "5.8.3.1";
    }

    @Override
    public String getNetworkName() {
        return "vivo";
    }

    @Override
    public String getNetworkPlacementId() {
        return unitId;
    }
}
