/*
 * Adapts the vivo unified interstitial ad to the mediation framework's custom interstitial
 * adapter, for both client-side bidding and a plain waterfall load. Both entry points copy app_id,
 * unit_id and unit_type from the server extras into fields, initialize the vivo SDK through
 * LuckHelper and then call loadInterstitialAd. The ad listener reports a ready or failed ad to the
 * bidding listener when one was passed, and otherwise to mLoadListener. Show, click, close and
 * video events go to mImpressListener. The unitType field decides, at load and again at show,
 * whether the SDK's image calls or its video calls are used.
 */
package com.talrevo.luck.ads.define.vivo;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.interstitial.unitgroup.api.CustomInterstitialAdapter;
import com.talrevo.luck.LuckHelper;
import com.talrevo.luck.listener.VivoInitCallback;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

import java.util.Map;

public class VivoInterstitialAdapter extends CustomInterstitialAdapter {
    /**
     * Replaced on each load and cleared by destory; isAdReady and show both treat null as not
     * ready.
     */
    public UnifiedVivoInterstitialAd interstitialAd;
    public static final String logTag = VivoInterstitialAdapter.class.getSimpleName();
    /**
     * Filled from the server extras and kept across calls, so a key absent on a later request
     * leaves the earlier value in place.
     */
    public String unitId,appId,unitType;
    /**
     * Set true when the SDK reports onAdReady and not reset here; isAdReady honours it only while
     * interstitialAd is non-null.
     */
    public boolean adReady;
    /**
     * Attached to each new ad in loadInterstitialAd so that video start, completion and error
     * reach the impression listener; pause, play, load and cached events are ignored.
     */
    public MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            if (mImpressListener != null) {
                mImpressListener.onInterstitialAdVideoStart();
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
            if (mImpressListener != null) {
                mImpressListener.onInterstitialAdVideoEnd();
            }
        }

        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            if (mImpressListener != null) {
                mImpressListener.onInterstitialAdVideoError("" + vivoAdError.getCode(), vivoAdError.getMsg());
            }
        }

        @Override
        public void onVideoLoad() {

        }

        @Override
        public void onVideoCached() {

        }
    };

    public static void loadAdFromAdapter(VivoInterstitialAdapter adapter, Context context, ATBiddingListener biddingListener) {
        adapter.loadInterstitialAd(context, biddingListener);
    }

    @Override
    public boolean startBiddingRequest(final Context context, final Map<String, Object> serverExtra, final Map<String, Object> localExtra, final ATBiddingListener biddingListener) {
        Log.d(logTag,"startBiddingRequest---");
        // All three keys are read in one try, so a present key mapped to null throws, is only
        // printed, and leaves the keys after it unread; for example, a null app_id leaves unitId
        // and unitType as they were.
        try { if (serverExtra.containsKey("app_id")) { appId = serverExtra.get("app_id").toString(); } if (serverExtra.containsKey("unit_id")) { unitId = serverExtra.get("unit_id").toString(); } if (serverExtra.containsKey("unit_type")) { unitType = serverExtra.get("unit_type").toString(); } } catch (Exception e) { e.printStackTrace(); }
        // Loading starts only after the init callback reports success; any throwable from the
        // load, such as a context that is not an Activity, is turned into a failed bid.
        LuckHelper.INSTANCE.initVivoSdk(context.getApplicationContext(),appId,new VivoInitCallback() {
            @Override
            public void onSuccess() {
                try {
                    loadAdFromAdapter(VivoInterstitialAdapter.this, context,biddingListener);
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
        // Returns true at once to say the bid has started; the price or failure arrives later
        // through biddingListener.
        return true;
    }
    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras) {
        Log.d(logTag,"loadCustomNetworkAd---");
        try {

            if (serverExtras.containsKey("app_id")) {
                appId = serverExtras.get("app_id").toString();
            }
            if (serverExtras.containsKey("unit_id")) {
                unitId = serverExtras.get("unit_id").toString();
            }
            if (serverExtras.containsKey("unit_type")) {
                unitType = serverExtras.get("unit_type").toString();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The waterfall path checks the unit id before loading and reports an empty error code
        // with a fixed message.
        if (TextUtils.isEmpty(unitId)) {
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("", "vivo unitId is empty.");
            }
            return;
        }
        // Init is started with no callback, and the load is issued right after it without waiting
        // for the init result.
        LuckHelper.INSTANCE.initVivoSdk(context.getApplicationContext(),appId,null);
        // Passing a null bidding listener makes the ad listener report to mLoadListener instead.
        loadInterstitialAd(context,null);
    }

    /**
     * Builds a listener that routes each outcome by whether biddingListener is null, then creates
     * and loads a new ad that replaces any earlier interstitialAd. The context must be an
     * Activity, or the cast throws ClassCastException.
     */
    public final void loadInterstitialAd(final Context context,final ATBiddingListener biddingListener) {
        UnifiedVivoInterstitialAdListener adListener = new UnifiedVivoInterstitialAdListener() {
            @Override
            public void onAdReady() {
                adReady = true;
                if (biddingListener != null) {
                    // The SDK price is bid in RMB cents, with the current time in milliseconds as
                    // the token string.
                    double price = interstitialAd.getPrice();
                    biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.success(price, "" + System.currentTimeMillis(), null, ATAdConst.CURRENCY.RMB_CENT), null);
                    // Returning here keeps a bidding load from also firing onAdCacheLoaded.
                    return;
                }
                if (mLoadListener != null) {
                    mLoadListener.onAdCacheLoaded();
                }
            }

            @Override
            public void onAdClick() {
                if (mImpressListener != null) {
                    mImpressListener.onInterstitialAdClicked();
                }
            }

            @Override
            public void onAdShow() {
                if (mImpressListener != null) {
                    mImpressListener.onInterstitialAdShow();
                }
            }

            @Override
            public void onAdClose() {
                if (mImpressListener != null) {
                    mImpressListener.onInterstitialAdClose();
                }
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                // A bid failure carries only the prefixed message, while the waterfall path passes
                // the code and the message separately.
                if (biddingListener != null) {
                    String errormsg = "onAdFailed: " + vivoAdError.getMsg();
                    biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail(errormsg), null);
                    return;
                }
                if (mLoadListener != null) {
                    mLoadListener.onAdLoadError("" + vivoAdError.getCode(), vivoAdError.getMsg());
                }
            }
        };

        interstitialAd = new UnifiedVivoInterstitialAd((Activity) context, new AdParams.Builder(unitId).build(), adListener);
        interstitialAd.setMediaListener(mediaListener);
        // Only the exact string image selects the image load. Null, empty or any other value, such
        // as video, falls through to loadVideoAd, and the isEmpty check keeps equals from being
        // called on null.
        if(!TextUtils.isEmpty(unitType)&&unitType.equals("image")){
            interstitialAd.loadAd();
        }else{
            interstitialAd.loadVideoAd();
        }
    }

    @Override
    public boolean isAdReady() {
        // A destroyed or never-loaded adapter is not ready, even if adReady is still true from an
        // earlier load.
        if(interstitialAd==null){
            return false;
        }
        return adReady;
    }

    @Override
    public void destory() {
        try {
            if (interstitialAd != null) {
                // The media listener is detached before the reference is dropped, so this ad sends
                // no further video callbacks here; any exception is swallowed.
                interstitialAd.setMediaListener(null);
                interstitialAd = null;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public boolean setUserDataConsent(Context context, boolean requiredUserDataConsent, boolean consent) {
        return false;
    }
  
    
    @Override
    public void show(Activity activity) {
        // Does nothing unless a ready ad exists, and it repeats the image-or-video choice made at
        // load, based on the current unitType.
        if (interstitialAd !=null&&isAdReady()) {
            if(!TextUtils.isEmpty(unitType)&&unitType.equals("image")){
               interstitialAd.showAd();
            }else{
                interstitialAd.showVideoAd(activity);
            }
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
