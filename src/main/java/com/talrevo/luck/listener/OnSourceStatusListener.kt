/*
 * Reports per-ad-source progress during loading: attempt, bidding attempt, bid fill or failure,
 * and load fill or failure. Unlike the ad callbacks, none of these takes a luckId.
 */
package com.talrevo.luck.listener

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError

interface OnSourceStatusListener {

    fun onAdSourceAttempt( adInfo:ATAdInfo?)

    fun onAdSourceBiddingAttempt( adInfo:ATAdInfo?)

    fun onAdSourceBiddingFilled( adInfo:ATAdInfo?)

    fun onAdSourceBiddingFail( adInfo:ATAdInfo?,adError:AdError?)

    fun onAdSourceLoadFilled( adInfo:ATAdInfo?)

    fun onAdSourceLoadFail( adInfo:ATAdInfo?,msg:AdError?)
}
