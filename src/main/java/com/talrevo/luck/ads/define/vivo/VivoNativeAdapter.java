/*
 * Adapts the vivo unified native express ad to the mediation framework's custom native adapter,
 * for both client-side bidding and waterfall loading. Both entry points read app_id and unit_id
 * from the server extras, initialize the vivo SDK via LuckHelper and call loadNativeAd. That
 * method's listener reports success or failure to the bidding listener when one is given, and
 * otherwise to mLoadListener. A ready ad's express view is kept in expressView, replacing and
 * destroying any previous one, until destory releases it.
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
import com.anythink.nativead.unitgroup.api.CustomNativeAdapter;
import com.talrevo.luck.LuckHelper;
import com.talrevo.luck.listener.VivoInitCallback;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

import java.util.Map;

public class VivoNativeAdapter extends CustomNativeAdapter {

    /**
     * Both ids start as empty strings, so a key missing from every request leaves them empty, and
     * the waterfall path then rejects the empty unitId.
     */
    public String unitId = "";
    public String appId = "";
  public static final String logTag = VivoNativeAdapter.class.getSimpleName();
    /**
     * The ready ad view held by this adapter; it is destroyed when a newer ad replaces it or when
     * destory runs.
     */
    public VivoNativeExpressView expressView;
    public NativeResponse nativeResponse;

    public VivoNativeAdapter() {
        // the media listener is created but never attached to any ad
        new MediaListener() {
            @Override
            public void onVideoStart() {

            }

            @Override
            public void onVideoPause() {

            }

            @Override
            public void onVideoPlay() {

            }

            @Override
            public void onVideoCompletion() {

            }

            @Override
            public void onVideoError(VivoAdError i) {

            }

            @Override
            public void onVideoLoad() {

            }

            @Override
            public void onVideoCached() {

            }
        };
    }

    public static void loadAdFromAdapter(VivoNativeAdapter adapter, Context context, ATBiddingListener biddingListener) {
        adapter.loadNativeAd(context, biddingListener);
    }

    @Override
    public void destory() {
        if (nativeResponse != null) {
            nativeResponse = null;
        }
        // The view is destroyed before the reference is dropped so the SDK can release it; a
        // second destory finds null and does nothing.
        if (expressView != null) {
            expressView.destroy();
            expressView = null;
        }
    }

    @Override
    public boolean startBiddingRequest(final Context context, final Map<String, Object> serverExtra, final Map<String, Object> localExtra, final ATBiddingListener biddingListener) {
        Log.e(logTag,"startBiddingRequest---");

        // The keys are read in one try, so a present key mapped to null throws, is only printed,
        // and stops the reading of the keys after it.
        try { if (serverExtra.containsKey("app_id")) { appId = serverExtra.get("app_id").toString(); } if (serverExtra.containsKey("unit_id")) { unitId = serverExtra.get("unit_id").toString(); } if (serverExtra.containsKey("unit_type")) { serverExtra.get("unit_type").toString(); } } catch (Exception e) { e.printStackTrace(); }


        // Loading waits for init success; a throwable from the load, such as a non-Activity
        // context failing the cast, is returned as a failed bid.
        LuckHelper.INSTANCE.initVivoSdk(context.getApplicationContext(),appId,new VivoInitCallback() {
            @Override
            public void onSuccess() {
                try {
                    loadAdFromAdapter(VivoNativeAdapter.this, context,biddingListener);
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
        // True means the bid has started; the price or failure arrives later through
        // biddingListener.
        return true;
    }

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras) {
        Log.e(logTag,"loadCustomNetworkAd---");
        try {
            if (serverExtras.containsKey("app_id")) {
                appId = serverExtras.get("app_id").toString();
            }
            if (serverExtras.containsKey("unit_id")) {
                unitId = serverExtras.get("unit_id").toString();
            }
            if (serverExtras.containsKey("unit_type")) {
                serverExtras.get("unit_type").toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only the unit id is validated, so an empty appId is still passed to init.
        if (TextUtils.isEmpty(unitId)) {
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("", "vivo unitId is empty.");
            }
            return;
        }
        // Init runs without a callback, and the load is issued right after it.
        LuckHelper.INSTANCE.initVivoSdk(context.getApplicationContext(),appId,null);
        loadNativeAd(context, null);
    }

    /**
     * Routes results by whether biddingListener is null; the context must be an Activity because
     * of the cast when the SDK ad is created.
     */
    public final void loadNativeAd(final Context context, final ATBiddingListener biddingListener) {
        UnifiedVivoNativeExpressAdListener adListener = new UnifiedVivoNativeExpressAdListener() {
            @Override
            public void onAdShow(VivoNativeExpressView adView) {

            }

            @Override
            public void onAdClick(VivoNativeExpressView adView) {

            }

            @Override
            public void onAdClose(VivoNativeExpressView adView) {

            }

            @Override
            public void onAdFailed(VivoAdError error) {
                if (biddingListener != null) {
                    // Both paths build the same text: for example, code 5 with message timeout
                    // gives onAdFailed: 5 errorMsg: timeout. The waterfall path passes an empty
                    // code and carries the code only inside that text.
                    String errormsg = "onAdFailed: " + error.getCode() + " errorMsg: " + error.getMsg();
                    biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail(errormsg), null);
                }else if (mLoadListener != null) {
                   String errormsg = "onAdFailed: " + error.getCode() + " errorMsg: " + error.getMsg();
                    mLoadListener.onAdLoadError("", errormsg);
                }
            }

            @Override
            public void onAdReady(VivoNativeExpressView adView) {

                // A newer ready ad replaces the old view, which is destroyed first, so only one
                // view is held at a time.
                if (expressView != null) {
                    expressView.destroy();
                    expressView = null;
                }
                expressView = adView;
                if (biddingListener != null) {
                    // The price is read from the delivered view and bid in RMB cents, with the
                    // current millisecond time as the token.
                    biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.success(adView.getPrice(), "" + System.currentTimeMillis(), null, ATAdConst.CURRENCY.RMB_CENT), null);
                } else if (mLoadListener != null) {
                    mLoadListener.onAdCacheLoaded();
                }
            }
        };
        // The SDK ad object stays local to this method; only the view delivered to onAdReady is
        // kept.
        UnifiedVivoNativeExpressAd mVivoNativeAd = new UnifiedVivoNativeExpressAd((Activity) context, new AdParams.Builder(unitId).build(), adListener);
        mVivoNativeAd.loadAd();
    }


    @Override
    public String getNetworkName() {
        return "vivo";
    }

    @Override
    public boolean setUserDataConsent(Context context, boolean isConsentUserData, boolean over16) {
        return false;
    }

    @Override
    public String getNetworkPlacementId() {
        return unitId;
    }

    @Override
    public String getNetworkSDKVersion() {
        return "5.8.3.1";
    }


}
