package com.talrevo.luck.listener;

import android.app.Activity;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.talrevo.base.mode.YBean;

/**
 * One ad request of one format: LuckSource sets it up through the chained setters, then calls
 * onLoad. Subclasses read the fields directly.
 */
public abstract class YBaseParams {
    protected Activity activity;
    protected ViewGroup viewGroup;
    protected YBean yBean;
    protected String luckId;
    protected int luckTypeId;
    protected YPostListener yPostListener;
    protected int type;
    protected int status;
    /** The last ad source the SDK reported, carried into failure reports. */
    protected ATAdInfo yatAdInfo;
    /** When set, a shown ad starts loading the next one. */
    protected boolean isPreload;

    public YBaseParams setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public YBaseParams setViewGroup(ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
        return this;
    }

    public YBaseParams setYBean(YBean yBean) {
        this.yBean = yBean;
        return this;
    }

    public YBaseParams setLuckId(String luckId) {
        this.luckId = luckId;
        return this;
    }

    public YBaseParams setLuckTypeId(int luckTypeId) {
        this.luckTypeId = luckTypeId;
        return this;
    }

    public YBaseParams setYPostListener(YPostListener yPostListener) {
        this.yPostListener = yPostListener;
        return this;
    }

    public YBaseParams setType(int type) {
        this.type = type;
        return this;
    }

    public YBaseParams setStatus(int status) {
        this.status = status;
        return this;
    }

    /** Starts the request with the values set above. */
    public abstract void onLoad();

    /** Shows a loaded ad; formats that show from their own load callback leave it as is. */
    public void onShow() {
    }

    /** Lets go of the container and the last source info; the listener stays for late reports. */
    public void onRecycle() {
        viewGroup = null;
        yatAdInfo = null;
    }
}
