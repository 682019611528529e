/*
 * Abstract base whose two empty hooks, request and close, subclasses override as needed.
 */
package com.talrevo.luck.ext;

import com.talrevo.base.mode.YATAdInfo;

public abstract class GdCallBack {

    public void onRequest(String key) {

    }

    public void onAdClose(String key , YATAdInfo adInfo) {

    }
}
