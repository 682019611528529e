/*
 * Static helpers that turn ad lifecycle events into flat JSON payloads and pass each one to a
 * matching JuliangAnalytics method. Every call builds a fresh JSONObject, so no payload is shared
 * between events. The only shared state is sdkType, which is stamped into every payload as ad_sdk.
 * Methods that receive an ATAdInfo first try to read wf_id from its string form, then copy its
 * network, placement, ecpm, scenario and channel fields. Exceptions thrown while building or
 * sending a payload are printed and not rethrown.
 */
package com.talrevo.luck.tracker

import com.anythink.core.api.ATAdInfo
import com.talrevo.base.mode.YAdError
import com.talrevo.base.ybase.JuliangAnalytics
import org.json.JSONObject

class AdTracker {

    companion object {

        /**
         * This is a mutable companion var, so one value is shared by all callers and read when
         * each event is built; changing it affects only events reported afterwards. It defaults to
         * 0.
         */
        var sdkType = 0


        /**
         * Reports a load request from caller-supplied identifiers only. The method takes no
         * ATAdInfo, so both placement fields are sent as empty strings.
         */
        @JvmStatic
        fun adLoad(activity: String,luckId:String,luckTypeId:Int) {
            try {
                var  jsonObj = JSONObject()
                jsonObj.putOpt("ad_sdk", sdkType)
                jsonObj.putOpt("ad_type", luckTypeId)
                jsonObj.putOpt("ad_page", activity)
                jsonObj.putOpt("ad_placement_name", "")
                jsonObj.putOpt("ad_placement_id", "")
                jsonObj.putOpt("ad_physical_id", luckId)
                JuliangAnalytics.ad_onLoad(jsonObj)

            } catch ( e:Exception) {
                // A failure while building or sending the payload is only printed, so the caller
                // carries on as if the event had been reported.
                e.printStackTrace()
            }
        }

        /**
         * Reports a fill. adInfo, fillTime and filled_source default to null, 0 and 2. A call with
         * only the three required arguments therefore sends ad_sdk, ad_type, ad_page,
         * ad_placement_name "", ad_physical_id, filled_source 2, wf_id "" and fill_time 0. Every
         * adInfo?.x is null in that case, and putOpt skips null values, so keys such as
         * ad_platform and ad_ecpm are left out rather than sent as null.
         */
        @JvmStatic
        fun adLoadSuzTracker(
            activity: String?,
            luckId: String,
            luckTypeId: Int,
            adInfo: ATAdInfo? = null,
            fillTime:Long?=0,
            filled_source:Int?=2
        ) {
            // wf_id starts empty and is replaced only when adInfo's string form parses as a JSON
            // object with a wf_id key. A null adInfo or non-JSON text makes the parse throw; the
            // empty catch swallows it and "" is sent.
            var wf_id = ""
            try {
                // The same string is parsed twice, once to test for the key and once to read it.
                // getString returns non-string values such as numbers as text.
                if (JSONObject(adInfo?.toString()).has("wf_id")) {
                    wf_id = JSONObject(adInfo?.toString()).getString("wf_id")
                }
            } catch (e: Exception) {
            }
            // A separate try block means that a failed wf_id lookup never stops the payload from
            // being built and sent.
            try {
                val jsonObj = JSONObject()
                jsonObj.putOpt("ad_sdk", sdkType)
                jsonObj.putOpt("ad_type", luckTypeId)
                // activity is nullable here, unlike in adLoad; a null page leaves the ad_page key
                // out of the payload.
                jsonObj.putOpt("ad_page", activity)
                jsonObj.putOpt("ad_placement_name", "")
                jsonObj.putOpt("ad_platform", adInfo?.networkFirmId)
                jsonObj.putOpt("ad_id", adInfo?.networkPlacementId)
                jsonObj.putOpt("ad_source_id", adInfo?.adsourceId)
                jsonObj.putOpt("ad_placement_id", adInfo?.topOnPlacementId)
                jsonObj.putOpt("ad_physical_id", luckId)
                jsonObj.putOpt("ad_ecpm", adInfo?.ecpm)
                jsonObj.putOpt("segment_id", adInfo?.segmentId)
                jsonObj.putOpt("scenario_id", adInfo?.scenarioId)
                jsonObj.putOpt("sub_channel", adInfo?.subChannel)
                jsonObj.putOpt("ad_channel", adInfo?.channel)
                jsonObj.putOpt("ab_test_id", adInfo?.abTestId)
                jsonObj.putOpt("scenario_reward_name", adInfo?.scenarioRewardName)
                jsonObj.putOpt("scenario_reward_number", adInfo?.scenarioRewardNumber)
                // The default of 2 applies only when the argument is omitted. An explicit null
                // makes putOpt drop the filled_source key entirely.
                jsonObj.putOpt("filled_source", filled_source)
                jsonObj.putOpt("wf_id", wf_id)
                // fillTime follows the same rule: it is 0 by default, and an explicit null omits
                // fill_time.
                jsonObj.putOpt("fill_time", fillTime)
                JuliangAnalytics.ad_filled_success(jsonObj)

            } catch ( e: Exception) {
                e.printStackTrace()
            }

        }

        /**
         * Reports a load failure without any ATAdInfo. Only error_info comes from the error.
         * Platform, id, placement and app name are sent as empty strings, and ecpm is sent as 0.
         */
        @JvmStatic
        fun adLoadFailedTracker(activity: String?, luckId: String, luckTypeId: Int, adError: YAdError?) {
            try {
                val jsonObj = JSONObject()
                jsonObj.putOpt("ad_sdk", sdkType)
                jsonObj.putOpt("ad_platform", "")
                jsonObj.putOpt("ad_id", "")
                jsonObj.putOpt("ad_type", luckTypeId)
                jsonObj.putOpt("ad_page", activity)
                jsonObj.putOpt("ad_placement_name", "")
                jsonObj.putOpt("ad_placement_id", "")
                jsonObj.putOpt("ad_physical_id", luckId)
                jsonObj.putOpt("ad_ecpm", 0)
                jsonObj.putOpt("ad_app_name", "")
                // If adError or its errorInfo is null, the payload goes out without an error_info
                // key.
                jsonObj.putOpt("error_info", adError?.errorInfo)
                JuliangAnalytics.ad_show_failed(jsonObj)
            } catch ( e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Reports a show. The payload has the same ATAdInfo fields as the fill event, plus h from
         * adFrom (default 0), complete false, duration 0 and show_time (default 0).
         */
        @JvmStatic
        fun adSuzTracker(
            activity: String?,
            luckId: String,
            luckTypeId: Int,
            adInfo: ATAdInfo?,
            filled_source:Int?=2,
            showTime:Long?=0,
             adFrom:Int?=0
        ) {
            var wf_id = ""
            try {
                if (JSONObject(adInfo?.toString()).has("wf_id")) {
                    wf_id = JSONObject(adInfo?.toString()).getString("wf_id")
                }
            } catch (e: Exception) {
            }
            try {

                val jsonObj = JSONObject()
                jsonObj.putOpt("ad_sdk", sdkType)
                jsonObj.putOpt("h", adFrom)
                jsonObj.putOpt("ad_platform", adInfo?.networkFirmId)
                jsonObj.putOpt("ad_id", adInfo?.networkPlacementId)
                jsonObj.putOpt("ad_source_id", adInfo?.adsourceId)
                jsonObj.putOpt("ad_placement_id", adInfo?.topOnPlacementId)
                var format: String? = adInfo?.topOnAdFormat
                jsonObj.putOpt("ad_type", luckTypeId)
                jsonObj.putOpt("ad_page", activity)
                jsonObj.putOpt("ad_placement_name","")
                jsonObj.putOpt("ad_physical_id", luckId)
                jsonObj.putOpt("ad_ecpm", adInfo?.ecpm)
                // complete is false here but true in the completion and preload payloads, and this
                // flag is one of the keys that tell the shown event apart from them.
                jsonObj.putOpt("complete", false)
                jsonObj.putOpt("duration", 0)
                jsonObj.putOpt("segment_id", adInfo?.segmentId)
                jsonObj.putOpt("scenario_id", adInfo?.scenarioId)
                jsonObj.putOpt("sub_channel", adInfo?.subChannel)
                jsonObj.putOpt("ad_channel", adInfo?.channel)
                jsonObj.putOpt("ab_test_id", adInfo?.abTestId)
                jsonObj.putOpt("scenario_reward_name", adInfo?.scenarioRewardName)
                jsonObj.putOpt("scenario_reward_number", adInfo?.scenarioRewardNumber)
                jsonObj.putOpt("filled_source", filled_source)
                jsonObj.putOpt("wf_id", wf_id)
                jsonObj.putOpt("show_time",showTime)
                JuliangAnalytics.ad_show_success(jsonObj)

            } catch ( e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Reports a click. Compared with the show payload, it has no h or complete key and adds
         * click_time, which defaults to 0. Omitting adInfo is not allowed here, but passing null
         * still yields a payload without the adInfo-derived keys.
         */
        @JvmStatic
        fun adClickTracker(activity: String?,
                              luckId: String, luckTypeId: Int,
                              adInfo: ATAdInfo?,
                              filled_source:Int?=2,
                              clickTime:Long?=0

                            ) {
            var wf_id = ""
            try {
                if (JSONObject(adInfo?.toString()).has("wf_id")) {
                    wf_id = JSONObject(adInfo?.toString()).getString("wf_id")
                }
            } catch (e: Exception) {
            }
            try {
                val jsonObj = JSONObject()
                jsonObj.putOpt("ad_sdk", sdkType)
                jsonObj.putOpt("ad_platform", adInfo?.networkFirmId)
                jsonObj.putOpt("ad_id", adInfo?.networkPlacementId)
                jsonObj.putOpt("ad_source_id", adInfo?.adsourceId)
                jsonObj.putOpt("ad_placement_id", adInfo?.topOnPlacementId)
                jsonObj.putOpt("ad_type", luckTypeId)
                jsonObj.putOpt("ad_page", activity)
                jsonObj.putOpt("ad_placement_name", "")
                jsonObj.putOpt("ad_physical_id", luckId)
                jsonObj.putOpt("ad_ecpm", adInfo?.ecpm)
                // duration is always sent as 0 in this payload; nothing passed to this method
                // feeds it.
                jsonObj.putOpt("duration", 0)

                jsonObj.putOpt("segment_id", adInfo?.segmentId)
                jsonObj.putOpt("scenario_id", adInfo?.scenarioId)
                jsonObj.putOpt("sub_channel", adInfo?.subChannel)
                jsonObj.putOpt("ad_channel", adInfo?.channel)
                jsonObj.putOpt("ab_test_id", adInfo?.abTestId)
                jsonObj.putOpt("scenario_reward_name", adInfo?.scenarioRewardName)
                jsonObj.putOpt("scenario_reward_number", adInfo?.scenarioRewardNumber)
                jsonObj.putOpt("filled_source", filled_source)
                jsonObj.putOpt("wf_id", wf_id)
                jsonObj.putOpt("click_time",clickTime)
                JuliangAnalytics.ad_click(jsonObj)


            } catch ( e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Reports completion. The keys match the show payload except that complete is true and
         * there is no h or show_time.
         */
        @JvmStatic
        fun adLoadCompleteTracker(
            activity: String?,
            luckId: String,
            luckTypeId: Int,
            adInfo: ATAdInfo?,
            filled_source:Int?=2

        ) {
        // wf_id is extracted the same way as in the other events, so a missing or unparsable
        // adInfo still sends wf_id "".
        var wf_id = ""
        try {
            if (JSONObject(adInfo?.toString()).has("wf_id")) {
                wf_id = JSONObject(adInfo?.toString()).getString("wf_id")
            }
        } catch (e: Exception) {
        }
        try {
            val jsonObj = JSONObject()
            jsonObj.putOpt("ad_sdk", sdkType)
            jsonObj.putOpt("ad_platform", adInfo?.networkFirmId)
            jsonObj.putOpt("ad_id", adInfo?.networkPlacementId)
            jsonObj.putOpt("ad_source_id", adInfo?.adsourceId)
            jsonObj.putOpt("ad_placement_id", adInfo?.topOnPlacementId)
            jsonObj.putOpt("ad_physical_id", luckId)
            jsonObj.putOpt("ad_type", luckTypeId)
            jsonObj.putOpt("ad_page", activity)
            jsonObj.putOpt("ad_placement_name","")
            jsonObj.putOpt("ad_ecpm", adInfo?.ecpm)
            jsonObj.putOpt("complete", true)
            jsonObj.putOpt("duration", 0)
            jsonObj.putOpt("segment_id", adInfo?.segmentId)
            jsonObj.putOpt("scenario_id", adInfo?.scenarioId)
            jsonObj.putOpt("sub_channel", adInfo?.subChannel)
            jsonObj.putOpt("ad_channel", adInfo?.channel)
            jsonObj.putOpt("ab_test_id", adInfo?.abTestId)
            jsonObj.putOpt("scenario_reward_name", adInfo?.scenarioRewardName)
            jsonObj.putOpt("scenario_reward_number", adInfo?.scenarioRewardNumber)
            jsonObj.putOpt("filled_source", filled_source)
            jsonObj.putOpt("wf_id", wf_id)
            JuliangAnalytics.ad_complete(jsonObj)
        } catch ( e: Exception) {
            e.printStackTrace()
        }
    }

        /**
         * Reports a preload. The payload matches adLoadCompleteTracker key for key, including
         * complete true and duration 0, and differs only in the JuliangAnalytics method that
         * receives it.
         */
        @JvmStatic
        fun adLoadPreloadTracker(
            activity: String?,
            luckId: String,
            luckTypeId: Int,
            adInfo: ATAdInfo?,
            filled_source:Int?=2
        ) {
            var wf_id = ""
            try {
                if (JSONObject(adInfo?.toString()).has("wf_id")) {
                    wf_id = JSONObject(adInfo?.toString()).getString("wf_id")
                }
            } catch (e: Exception) {
            }
            try {

                val jsonObj = JSONObject()
                jsonObj.putOpt("ad_sdk", sdkType)
                jsonObj.putOpt("ad_platform", adInfo?.networkFirmId)
                jsonObj.putOpt("ad_id", adInfo?.networkPlacementId)
                jsonObj.putOpt("ad_source_id", adInfo?.adsourceId)
                jsonObj.putOpt("ad_placement_id", adInfo?.topOnPlacementId)
                jsonObj.putOpt("ad_physical_id", luckId)
                jsonObj.putOpt("ad_type", luckTypeId)
                jsonObj.putOpt("ad_page", activity)
                jsonObj.putOpt("ad_placement_name","")
                jsonObj.putOpt("ad_ecpm", adInfo?.ecpm)
                jsonObj.putOpt("complete", true)
                jsonObj.putOpt("duration", 0)
                jsonObj.putOpt("segment_id", adInfo?.segmentId)
                jsonObj.putOpt("scenario_id", adInfo?.scenarioId)
                jsonObj.putOpt("sub_channel", adInfo?.subChannel)
                jsonObj.putOpt("ad_channel", adInfo?.channel)
                jsonObj.putOpt("ab_test_id", adInfo?.abTestId)
                jsonObj.putOpt("scenario_reward_name", adInfo?.scenarioRewardName)
                jsonObj.putOpt("scenario_reward_number", adInfo?.scenarioRewardNumber)
                jsonObj.putOpt("filled_source", filled_source)
                jsonObj.putOpt("wf_id", wf_id)
                // Any exception from building the payload or from ad_preload lands in the catch
                // below and is printed without being rethrown.
                JuliangAnalytics.ad_preload(jsonObj)
            } catch ( e: Exception) {
                e.printStackTrace()
            }
        }

    }


}
