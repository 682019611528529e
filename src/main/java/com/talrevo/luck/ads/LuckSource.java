package com.talrevo.luck.ads;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.talrevo.base.data.YConfig;
import com.talrevo.base.mode.YATAdInfo;
import com.talrevo.base.mode.YAdError;
import com.talrevo.base.mode.YBean;
import com.talrevo.base.yuts.YMmkvUtils;
import com.talrevo.luck.ads.standard.YTONative;
import com.talrevo.luck.ads.standard.YTORewardVideo;
import com.talrevo.luck.ads.standard.YTOSplash;
import com.talrevo.luck.listener.YBaseParams;
import com.talrevo.luck.listener.YPostListener;
import com.talrevo.luck.listener.YResultCallBack;
import com.talrevo.luck.mode.YATAdInfoFactory;
import com.talrevo.luck.na_and_vi.YTOVideo;
import com.talrevo.luck.utils.NetworkUtils;

import java.util.Map;

/**
 * Builds one ad request from a Builder and relays the ad SDK callbacks to the caller's
 * YResultCallBack.
 */
public class LuckSource {

    private LuckSource(Builder builder) {
        this.activity = builder.activity;
        this.yBean = builder.yBean;
        this.viewGroup = builder.viewGroup;
        this.customMap = builder.mLocalCustomMap;
        this.yResultCallBack = builder.yResultCallBack;
        this.status = builder.status;
        this.type = builder.type;
        // This overwrites the field's "" default, so fromPage is null when setFromPage was never
        // called.
        this.fromPage = builder.mFromPage;
    }

    private final Activity activity;
    private final ViewGroup viewGroup;
    private Map<String, Object> customMap;
    private final YBean yBean;
    private final YResultCallBack yResultCallBack;
    private final int status;
    private final int type;
    private String fromPage = "";


    /**
     * Only the activity and yBean are required; ints left unset stay 0 and references stay null.
     */
    public static class Builder {
        public Builder(Activity activity, YBean yBean) {
            this.activity = activity;
            this.yBean = yBean;
        }

        private final Activity activity;
        private final YBean yBean;
        private ViewGroup viewGroup;
        private String mFromPage;

        private Map<String, Object> mLocalCustomMap;

        private YResultCallBack yResultCallBack;
        private int status;
        private int type;

        public Builder setViewGroup(ViewGroup viewGroup) {
            this.viewGroup = viewGroup;
            return this;
        }


        public Builder setFromPage(String mFromPage) {
            this.mFromPage = mFromPage;
            return this;
        }

        public Builder setCustomSetting(Map<String, Object> customMap) {
            this.mLocalCustomMap = customMap;
            return this;
        }

        public Builder setYResultCallBack(YResultCallBack yResultCallBack) {
            this.yResultCallBack = yResultCallBack;
            return this;
        }

        public Builder setStatus(int status) {
            this.status = status;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }


        /**
         * Each call returns a new LuckSource, so the same Builder can produce several requests.
         */
        public LuckSource builder() {
            return new LuckSource(this);
        }

    }


    /**
     * Every callback is forwarded only when a YResultCallBack was supplied; without one, events
     * are silently dropped.
     */
    private final YPostListener listener = new YPostListener() {

        @Override
        public void onRequest(String luckId) {
            if (yResultCallBack != null) {
                yResultCallBack.onRequest(luckId);
            }

        }

        @Override
        public void onAdLoadSuccess(String luckId) {
            if (yResultCallBack != null) {
                yResultCallBack.onAdLoadSuccess(luckId);
            }
        }

        // Raw SDK errors are wrapped into the caller's YATAdInfo type before forwarding.
        @Override
        public void onAdLoadFail(String luckId, AdError adError) {
            if (yResultCallBack != null) {
                yResultCallBack.onAdLoadFail(luckId, YATAdInfoFactory.Companion.createFail(luckId, adError)
                );
            }
        }

        // Only the error reaches the caller; the ad info passed here is not forwarded.
        @Override
        public void onFail(YAdError adError, YATAdInfo yAtAdInfo) {

            if (yResultCallBack != null) {
                yResultCallBack.onFail(adError);
            }
        }

        @Override
        public void onAdSourceBiddingAttempt(YATAdInfo yAtAdInfo) {
            if (yResultCallBack != null) {
                yResultCallBack.onAdSourceBiddingAttempt(yAtAdInfo);
            }
        }

        @Override
        public void onAdSourceBiddingFilled(YATAdInfo yAtAdInfo) {
            if (yResultCallBack != null) {
                yResultCallBack.onAdSourceBiddingFilled(yAtAdInfo);
            }
        }

        @Override
        public void onAdSourceBiddingFail(YATAdInfo yAtAdInfo, YAdError yAdError) {
            if (yResultCallBack != null) {
                yResultCallBack.onAdSourceBiddingFail(yAtAdInfo, yAdError);
            }
        }

        @Override
        public void onAdSourceAttempt(YATAdInfo yAtAdInfo) {
            if (yResultCallBack != null) {
                yResultCallBack.onAdSourceAttempt(yAtAdInfo);
            }
        }

        @Override
        public void onAdSourceLoadFilled(YATAdInfo yAtAdInfo) {
            if (yResultCallBack != null) {
                yResultCallBack.onAdSourceLoadFilled(yAtAdInfo);
            }

        }

        @Override
        public void onAdSourceLoadFail(YATAdInfo yAtAdInfo, YAdError yAdError) {
            if (yResultCallBack != null) {
                yResultCallBack.onAdSourceLoadFail(yAtAdInfo, yAdError);
            }
        }

        @Override
        public void onAdShow(YATAdInfo yAtAdInfo) {
            if (yResultCallBack != null) {
                // The "" prefix turns the id into a String; a null id arrives as "null".
                yResultCallBack.onAdShow("" + yAtAdInfo.getLuckId(), yAtAdInfo);
            }
        }

        @Override
        public void onAdClick(YATAdInfo yAtAdInfo) {
            if (yResultCallBack != null) {
                yResultCallBack.onAdClick("" + yAtAdInfo.getLuckId(), yAtAdInfo);
            }
        }

        // SDK "dismiss" is reported to the caller as onAdClose.
        @Override
        public void onAdDismiss(YATAdInfo yAtAdInfo) {
            if (yResultCallBack != null) {
                yResultCallBack.onAdClose("" + yAtAdInfo.getLuckId(), yAtAdInfo);
            }
        }

        @Override
        public void onRewardComplete(YATAdInfo ATAdInfo) {

        }

        @Override
        public void onRewardNoComplete(YATAdInfo ATAdInfo) {
            if (yResultCallBack != null) {
                yResultCallBack.onRewardNoComplete(ATAdInfo);
            }
        }

        // The raw ATAdInfo is converted with the place id before it is handed on.
        @Override
        public void onReward(String luckId, ATAdInfo atAdInfo) {

            if (yResultCallBack != null) {
                yResultCallBack.onReward(luckId, YATAdInfoFactory.Companion.create(luckId, atAdInfo));
            }

        }
    };

    /**
     * A null yBean fails at once with the same "-5" code and message as the blacklist check, and
     * nothing is requested.
     */
    public void load() {

        if (yBean == null) {
            if (yResultCallBack != null) {
                yResultCallBack.onFail(YATAdInfoFactory.Companion.createFail("",null,"黑名单拦截","-5"));
            }
            return;
        }
       if(yBean.getLuckTypeId()== typeCode("U1Nf9MTBe0yJ5K7DdZf/7g==")){
            //开屏广告
            requestStandardSource(yBean.getLuckTypeId(), yBean.getLuckId());
        } else {
            requestStandardSource(yBean.getLuckTypeId(), yBean.getLuckId());
        }
    }

    private YBaseParams yBaseParams;

    /**
     * The int type code behind a hidden literal. decode hands hidden literals back as they are, and
     * one that is not a number matches no type id, so the request ends in its failure path.
     */
    private static int typeCode(String hidden) {
        try {
            return Integer.parseInt(YConfig.getInstance().decode(hidden));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Returns the created request, or null after reporting exactly one onFail.
     */
    private YBaseParams requestStandardSource(int adTypeId, String adTypePlaceId) {

        // The MMKV "blackList" flag is checked before anything else, so a blocked user gets "-5"
        // even when offline or the activity is gone.
        if(YMmkvUtils.getBoolean("blackList",false)){
            Log.i("request source", "黑名单拦截");
            if (yResultCallBack != null) {
                yResultCallBack.onFail(YATAdInfoFactory.Companion.createFail(adTypePlaceId, null,"黑名单拦截" ,"-5"));
            }
            return null;
        }
        // An empty place id, a missing or finishing activity, or no network all fail without a
        // specific error.
        if (activity == null
                || activity.isFinishing()
                || !NetworkUtils.iConnected(activity)
                || TextUtils.isEmpty(adTypePlaceId)) {
            Log.i("request source", "参数缺失");
            if (yResultCallBack != null) {
                yResultCallBack.onFail(YATAdInfoFactory.Companion.createFail(adTypePlaceId, null));
            }
            return null;
        }

        // 无容器的类型
        if (viewGroup == null) {
            // The container decides which type ids are accepted: a type id that is valid with a
            // container fails here without one, and the reverse.
            if (adTypeId == typeCode("lqOVL7SkMR0F2TIXql6Suw==") ||
                    adTypeId == typeCode("yAjfg0Gh9PLCTxW7CLS9Fg==")) {
                yBaseParams = new YTOVideo();
            } else if (adTypeId == typeCode("FkAr7HtmW+iBD+q0cVx/EQ==")) {
                yBaseParams = new YTORewardVideo();
            } else {
                Log.i("request source", "资源Id没有");
                if (yResultCallBack != null) {
                    yResultCallBack.onFail(YATAdInfoFactory.Companion.createFail(adTypePlaceId, null));
                }
                return null;
            }

        } else {
            //原生、开屏
            if (adTypeId == typeCode("HnMlXKQu2v8X4zXXkWa17w==")) {
                yBaseParams = new YTONative();

            } else if (adTypeId == typeCode("U1Nf9MTBe0yJ5K7DdZf/7g==")) {
                yBaseParams = new YTOSplash();

            } else {
                Log.i("request source", "资源Id没有");
                if (yResultCallBack != null) {
                    yResultCallBack.onFail(YATAdInfoFactory.Companion.createFail(adTypePlaceId, null));
                }
                return null;
            }
        }

        // All setters must run before onLoad, which starts the request with these values.
        yBaseParams.setActivity(activity)
                .setViewGroup(viewGroup)
                .setYBean(yBean)
                .setLuckId(adTypePlaceId)
                .setLuckTypeId(adTypeId)
                .setYPostListener(listener)
                .setType(type)
                .setStatus(status)
                .onLoad();
        // Kept in a field so destory can recycle it later.
        return yBaseParams;
    }

    /**
     * Recycles the request made by the most recent successful load; does nothing if none
     * succeeded.
     */
    public void destory() {
        if (yBaseParams != null) {
            yBaseParams.onRecycle();
        }
    }
}
