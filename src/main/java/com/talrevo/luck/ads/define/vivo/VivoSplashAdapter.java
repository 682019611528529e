/*
 * Adapts the vivo unified splash ad to the mediation framework's custom splash adapter, for both
 * client-side bidding and waterfall loading. Both entry points read app_id and unit_id from the
 * server extras, initialize the vivo SDK via LuckHelper and call loadSplashAd, which builds the ad
 * with the framework's fetch timeout and starts loading. When the SDK hands over the splash view,
 * the view is stored first. Success then goes to the bidding listener if one is given, and
 * otherwise to mLoadListener. show puts that view into the caller's container, and show, skip,
 * time-over and click events go to mImpressListener.
 */
package com.talrevo.luck.ads.define.vivo;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.splashad.unitgroup.api.CustomSplashAdapter;
import com.talrevo.luck.LuckHelper;
import com.talrevo.luck.listener.VivoInitCallback;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;

import java.util.Map;
import java.util.UUID;

public class VivoSplashAdapter extends CustomSplashAdapter {
    public static final String logTag = VivoSplashAdapter.class.getSimpleName();
    public UnifiedVivoSplashAd splashAd;
    /**
     * The view delivered by onAdReady; isAdReady and show treat its presence as a loaded ad.
     */
    public View splashView;
    public String unitId = "";
    public String appId = "";

    public static void loadAdFromAdapter(VivoSplashAdapter adapter, Context context, ATBiddingListener biddingListener) {
        adapter.loadSplashAd(context, biddingListener);
    }

    @Override
    public boolean startBiddingRequest(final Context context, final Map<String, Object> serverExtra, final Map<String, Object> localExtra, final ATBiddingListener biddingListener) {
        Log.e(logTag,"startBiddingRequest---");
        // Both keys are read in one try, so a present key mapped to null stops the reading and the
        // exception is only printed.
        try { if (serverExtra.containsKey("app_id")) { appId = serverExtra.get("app_id").toString(); } if (serverExtra.containsKey("unit_id")) { unitId = serverExtra.get("unit_id").toString(); } } catch (Exception e) { e.printStackTrace(); }
        // The load runs only after init success; any throwable, such as a non-Activity context
        // failing the cast, becomes a failed bid.
        LuckHelper.INSTANCE.initVivoSdk(context.getApplicationContext(),appId,new VivoInitCallback() {
            @Override
            public void onSuccess() {
                try {
                    loadAdFromAdapter(VivoSplashAdapter.this, context,biddingListener);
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
        Log.e(logTag,"loadCustomNetworkAd---");

        try {
            if (serverExtras.containsKey("app_id")) {
                appId = serverExtras.get("app_id").toString();
            }
            if (serverExtras.containsKey("unit_id")) {
                unitId = serverExtras.get("unit_id").toString();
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
        // Init is started with no callback, and the load is issued immediately.
        LuckHelper.INSTANCE.initVivoSdk(context.getApplicationContext(),appId,null);
        loadSplashAd(context,null);
    }

    public final void loadSplashAd(final Context context,final ATBiddingListener biddingListener) {
        UnifiedVivoSplashAdListener splashAdListener = new UnifiedVivoSplashAdListener() {
            @Override
            public void onAdReady(View view) {
                // The view is stored before anything is reported, so isAdReady is already true
                // when the framework reacts.
                splashView = view;
                if (biddingListener != null) {
                    // The SDK price is bid in RMB cents, with a random UUID string as the token.
                    biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.success(splashAd.getPrice(), UUID.randomUUID().toString(), null, ATAdConst.CURRENCY.RMB_CENT), null);
                } else if (mLoadListener != null) {
                    mLoadListener.onAdCacheLoaded();
                }
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                if (biddingListener != null) {
                    String errormsg = "onAdFailed: " + vivoAdError.getCode() + " errorMsg: " + vivoAdError.getMsg();
                    biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail(errormsg), null);
                }else if (mLoadListener != null) {
                    String errormsg = "onAdFailed: " + vivoAdError.getCode() + " errorMsg: " + vivoAdError.getMsg();
                    // The waterfall path sends an empty code and folds the code and message into
                    // the text; for example, code 3 with message timeout gives onAdFailed: 3
                    // errorMsg: timeout.
                    mLoadListener.onAdLoadError("", errormsg);
                }

            }

            @Override
            public void onAdShow() {
                if (mImpressListener != null) {
                    mImpressListener.onSplashAdShow();
                }
            }

            @Override
            public void onAdSkip() {
                if (mImpressListener != null) {
                    // Skipping and running out the countdown both end the splash, so both report a
                    // dismiss.
                    mImpressListener.onSplashAdDismiss();
                }
            }

            @Override
            public void onAdTimeOver() {
                if (mImpressListener != null) {
                    mImpressListener.onSplashAdDismiss();
                }
            }

            @Override
            public void onAdClick() {
                if (mImpressListener != null) {
                    mImpressListener.onSplashAdClicked();
                }
            }
        };

        AdParams.Builder builder = new AdParams.Builder(unitId);
        // mFetchAdTimeout comes from the framework's base class, so the SDK fetch uses the
        // framework's timeout.
        builder.setFetchTimeout(mFetchAdTimeout);
        builder.setSplashOrientation(1);
        AdParams adParams = builder.build();
        splashAd = new UnifiedVivoSplashAd((Activity) context, splashAdListener, adParams);
        splashAd.loadAd();
    }

    @Override
    public boolean isAdReady() {

        // Both the ad object and its delivered view must exist; after destory the view is null, so
        // this returns false.
        return splashAd != null && splashView != null;
    }


    @Override
    public void show(Activity activity, ViewGroup parent) {
        // Any existing children of parent are removed so the splash view becomes its only content;
        // nothing happens if no view has arrived yet.
        if (splashView != null) {
            parent.setVisibility(View.VISIBLE);
            parent.removeAllViews();
            parent.addView(splashView);
        }

    }

    @Override
    public String getNetworkName() {
        return "vivo";
    }


    @Override
    public void destory() {
        // The view is hidden before its reference is dropped, and then the SDK ad is destroyed
        // while splashAd itself stays referenced.
        if (splashView != null) {
            splashView.setVisibility(View.GONE);
            splashView = null;
        }
        if (splashAd != null) {
            splashAd.destroy();
        }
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
