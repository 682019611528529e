/*
 * Callbacks for a native ad's impression, click, close and video start, end and progress, keyed by
 * luckId; only impression, click and close also carry ATAdInfo.
 */
package com.talrevo.luck.listener

import com.anythink.core.api.ATAdInfo

interface OnNativeAdCallBack {
    fun onAdImpressed(luckId: String?, adInfo: ATAdInfo?)

    fun onAdClicked(luckId: String?, adInfo: ATAdInfo?)

    fun onAdVideoStart(luckId: String?)

    fun onAdVideoEnd(luckId: String?)

    fun onAdVideoProgress(luckId: String?, progress: Int)

    fun onAdClose(luckId: String?, adInfo: ATAdInfo?)
}
