/*
 * Converts AnyThink SDK ad info and error objects into the base module's YATAdInfo and YAdError,
 * tagging each with the caller's luckId. create copies the ATAdInfo fields one by one and reads
 * wf_id out of the info's JSON text. A null input gives a placeholder built from empty strings and
 * zeros. The error builders copy the code, full error info and platform code and message when an
 * AdError exists. When it is null, they fall back to caller-supplied or fixed values.
 */
package com.talrevo.luck.mode

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.talrevo.base.mode.YATAdInfo
import com.talrevo.base.mode.YAdError

import org.json.JSONObject

class YATAdInfoFactory {
    companion object {

        /**
         * With a non-null adInfo, the constructor receives placement id, ad source id, ecpm and
         * network firm id, and every other field is copied afterwards. With null, the result is
         * YATAdInfo(luckId, "", "", 0.0, 0).
         */
        fun create(luckId: String,adInfo: ATAdInfo?): YATAdInfo {
            if (adInfo != null) {
                val ytInfo = YATAdInfo(luckId,
                    adInfo.networkPlacementId,
                    adInfo.adsourceId,
                    adInfo.ecpm,
                    adInfo.networkFirmId)
                ytInfo.tpBidId = adInfo.tpBidId
                ytInfo.topOnPlacementId = adInfo.topOnPlacementId
                ytInfo.localExtra = adInfo.localExtra
                ytInfo.scenarioRewardNumber = adInfo.scenarioRewardNumber
                ytInfo.subChannel = adInfo.subChannel
                ytInfo.rewardUserCustomData = adInfo.rewardUserCustomData
                ytInfo.adsourceId = adInfo.adsourceId
                ytInfo.abTestId = adInfo.aBTestId
                ytInfo.showId = adInfo.showId
                ytInfo.adNetworkType = adInfo.adNetworkType
                ytInfo.adsourceIndex = adInfo.adsourceIndex
                ytInfo.channel = adInfo.channel
                ytInfo.country = adInfo.country
                ytInfo.currency = adInfo.currency
                ytInfo.customRule = adInfo.customRule
                ytInfo.dismissType = adInfo.dismissType
                ytInfo.ecpmLevel = adInfo.ecpmLevel
                ytInfo.ecpmPrecision = adInfo.ecpmPrecision
                ytInfo.extInfoMap = adInfo.extInfoMap
                ytInfo.isHeaderBiddingAdsource =
                    adInfo.isHeaderBiddingAdsource
                ytInfo.publisherRevenue = adInfo.publisherRevenue
                ytInfo.scenarioId = adInfo.scenarioId
                ytInfo.scenarioRewardName = adInfo.scenarioRewardName
                ytInfo.segmentId = adInfo.segmentId
                ytInfo.topOnAdFormat = adInfo.topOnAdFormat
                // wf_id is read by parsing adInfo.toString() as a JSON object, so text that does
                // not parse makes JSONObject throw a JSONException out of create. The text is
                // parsed once for has and again for getString. A missing key sets wfId to an empty
                // string.
                if (JSONObject(adInfo.toString()).has("wf_id")) {
                    ytInfo.wfId =
                        JSONObject(adInfo.toString()).getString("wf_id")
                } else {
                    ytInfo.wfId = ""
                }
                return ytInfo
            } else {
                return YATAdInfo(luckId, "", "", 0.0, 0)
            }
        }

        /**
         * The SDK error wins: with a non-null adError, msg and code are ignored. They are used
         * only when adError is null. For example, createFail(id, null, "timeout", "1001") yields
         * YAdError(id, "1001", "timeout") with platform fields unset.
         */
        fun createFail(luckId: String,adError: AdError?,msg:String?,code:String):YAdError{
            if(adError!=null){
                val yAdError=YAdError(luckId,adError.code,adError.fullErrorInfo)
                yAdError.platformCode=adError.platformCode
                yAdError.platformMSG=adError.platformMSG
                return yAdError
            }else{
                val yAdError=YAdError(luckId,code,msg)
                return yAdError
            }
        }

        /**
         * Builds the same mapping as the two-argument createFail. A null adError gives code "-1"
         * and an empty message.
         */
        fun createExInfo(luckId: String,adError: AdError?):YAdError{
            if(adError!=null){
                val yAdError=YAdError(luckId,adError.code,adError.fullErrorInfo)
                yAdError.platformCode=adError.platformCode
                yAdError.platformMSG=adError.platformMSG
                return yAdError
            }else{
                val yAdError=YAdError(luckId,"-1","")
                return yAdError
            }
        }

        /**
         * Works like the four-argument overload but without caller fallbacks. A null adError
         * always yields code "-1" and an empty message, leaving platformCode and platformMSG
         * unset.
         */
        fun createFail(luckId: String,adError: AdError?):YAdError{
            if(adError!=null){
                val yAdError=YAdError(luckId,adError.code,adError.fullErrorInfo)
                yAdError.platformCode=adError.platformCode
                yAdError.platformMSG=adError.platformMSG
                return yAdError
            }else{
                val yAdError=YAdError(luckId,"-1","")
                return yAdError
            }
        }
    }
}
