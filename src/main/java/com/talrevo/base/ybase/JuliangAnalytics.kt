/*
 * Wraps the ThinkingAnalytics SDK as a process-wide singleton that tags every event with device,
 * user and ad-attribution identifiers. One of the sharedInstance overloads must run first. It
 * stores the SDK instance and registers super properties built from values kept in YMmkvUtils.
 * Until then every tracking method silently does nothing, because each call goes through a
 * null-safe sharedInstance. Later setters push single keys such as fid, oaid or user_id to the SDK
 * as they become known. Each tracking method packs its arguments into a JSON object, wraps it with
 * getBaseJson, adds a type and an event_cd, and sends it under a fixed event name.
 */
package com.talrevo.base.ybase

import android.content.Context
import android.util.Log

import cn.juliangdata.android.TDConfig
import cn.juliangdata.android.ThinkingAnalyticsSDK

import com.talrevo.base.JLJZConstant
import com.talrevo.base.mode.GamePass
import com.talrevo.base.mode.UserCashOut
import com.talrevo.base.mode.YConsumption
import com.talrevo.base.mode.YRejlxkc
import com.talrevo.base.yuts.TimeUtils
import com.talrevo.base.yuts.XDeviceUtil
import com.talrevo.base.yuts.YMmkvUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject

object JuliangAnalytics {


    /**
     * Null until one of the sharedInstance overloads runs, and the private setter means only those
     * overloads can replace it. startApp polls it for non-null.
     */
    var sharedInstance: ThinkingAnalyticsSDK? = null
        private set
    /**
     * These identifier fields are copied into every event by getBaseJson. Within this object only
     * fingerprint, oaid and user_id are ever assigned, by setFingerprint, updateOaid and
     * updateUserId. The rest keep their empty-string start values unless set from elsewhere, and a
     * null value makes JSONObject.put drop that key from the event.
     */
    var fingerprint: String? = ""
    var oaid: String? = ""
    var sn: String? = ""
    var imei: String? = ""
    var mac: String? = ""
    var idfa: String? = ""
    var ua: String? = ""
    var user_id: String? = ""
    var app_source: String? = ""
    var channel: String? = ""
    var platform: String? = ""
    /**
     * Fallback for adx_mode in getSuperProperties when nothing is stored under adx_mode.
     */
    var adx_mode: String = "self"
    var count = 0

    /**
     * Creates or fetches the SDK instance for the given config, stores it, then registers the
     * super properties. The order matters because setSuperProperties does nothing while
     * sharedInstance is null.
     */
    fun sharedInstance(tdConfig: TDConfig): ThinkingAnalyticsSDK? {
        sharedInstance = ThinkingAnalyticsSDK.sharedInstance(tdConfig)
        setSuperProperties()
        return sharedInstance
    }


    /**
     * Same as the TDConfig overload, but the config is built from the context with a fixed app id
     * and server URL.
     */
    fun sharedInstance(context: Context): ThinkingAnalyticsSDK? {
        val instance = TDConfig.getInstance(
            context, "YOUR_APP_ID", "https://applog.example"
        )
        sharedInstance = ThinkingAnalyticsSDK.sharedInstance(instance)
        setSuperProperties()
        return sharedInstance
    }


    /**
     * Rebuilds the full super property set from storage. Before the SDK instance exists this is a
     * no-op, so calling it too early sets nothing.
     */
    fun setSuperProperties() {
        sharedInstance?.setSuperProperties(getSuperProperties())
    }

    /**
     * Passes caller-built properties straight through, with the same no-op rule when the instance
     * is null.
     */
    fun setSuperProperties(properties: JSONObject) {
        sharedInstance?.setSuperProperties(properties)
    }

    /**
     * Every value is read from YMmkvUtils at call time rather than from this object's fields, so
     * the result reflects storage, not the fields updateOaid or updateUserId set. If a put throws,
     * the object built so far is returned without the remaining keys.
     */
    private fun getSuperProperties(): JSONObject {
        val properties = JSONObject()
        try {
            properties.put("user_id", YMmkvUtils.getString("app_user_id"))
            properties.put("fingerprint", XDeviceUtil.getDeviceId())
            // Unlike the oaid field that getBaseJson uses, this super property is read from
            // storage.
            properties.put("oaid", YMmkvUtils.getString("rT8gVjhtUHNr2pvVPRmDqQ=="))
            properties.put("channel", YMmkvUtils.getString("app_channel"))
            properties.put("app_source", YMmkvUtils.getString("app_source"))
            // fid, aid and adx_id fall back to an empty string and platform to "default" when not
            // stored. setMeta and getBaseJson use the same keys and fallbacks.
            properties.put("fid", YMmkvUtils.getString("fid", ""))
            properties.put("aid", YMmkvUtils.getString("aid", ""))
            properties.put("adx_id", YMmkvUtils.getString("adxId", ""))
            properties.put("adx_mode",  YMmkvUtils.getString("adx_mode", adx_mode))
            properties.put("platform", YMmkvUtils.getString("platform", "default"))

        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return properties
    }

    /**
     * Sends a properties object holding only the currently stored fid. The JSONException from put
     * is declared to callers rather than caught.
     */
    @Throws(JSONException::class)
    fun setFid() {
        val properties = JSONObject()
        properties.put("fid", YMmkvUtils.getString("fid", ""))
        sharedInstance?.setSuperProperties(properties)
    }



    /**
     * Updates both the oaid field used by getBaseJson and the SDK super property, so later events
     * carry the new value in both places.
     */
    @Throws(JSONException::class)
    fun updateOaid(oaid: String) {
        val properties = JSONObject()
        properties.put("oaid", oaid)
        this.oaid = oaid
        sharedInstance?.setSuperProperties(properties)
    }

    /**
     * Reads app_user_id from storage twice: once for the super property and once for the user_id
     * field copied into events.
     */
    @Throws(JSONException::class)
    fun updateUserId() {
        val properties = JSONObject()
        properties.put("user_id", YMmkvUtils.getString("app_user_id"))
        this.user_id = YMmkvUtils.getString("app_user_id")
        sharedInstance?.setSuperProperties(properties)
    }


    /**
     * Sets the fingerprint field from the stored DeviceId, or an empty string if absent, and
     * pushes it as a super property. getSuperProperties instead takes fingerprint from
     * XDeviceUtil.getDeviceId().
     */
    fun setFingerprint() {
        fingerprint = YMmkvUtils.getString("DeviceId", "")
        val properties = JSONObject()
        properties.put("fingerprint", fingerprint)
        sharedInstance?.setSuperProperties(properties)
    }

    /**
     * Re-sends the four stored attribution values together, using the same fallbacks as
     * getSuperProperties.
     */
    @Throws(JSONException::class)
    fun setMeta() {
        val properties = JSONObject()
        properties.put("fid", YMmkvUtils.getString("fid", ""))
        properties.put("aid", YMmkvUtils.getString("aid", ""))
        properties.put("adx_id", YMmkvUtils.getString("adxId", ""))
        properties.put("platform", YMmkvUtils.getString("platform", "default"))
        sharedInstance?.setSuperProperties(properties)
    }

    /**
     * Every ad method follows one pattern: wrap the caller's ad data with getBaseJson, mark type
     * iaa with a per-event code, and track it. Any exception is caught and printed, so a failure
     * drops the event instead of propagating to the ad callback.
     */
    fun ad_filled_success(jsonObject: JSONObject) {
        try {
            val property = getBaseJson(jsonObject)
            property.put("type", "iaa")
            property.put("event_cd", "400107")
            // Logs the complete event, identifiers included, under tag hh before sending.
            Log.i("hh",property.toString())
            sharedInstance?.track("ad_filled_success", property)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    fun ad_onLoad(jsonObject: JSONObject){
        try {
            val property = getBaseJson(jsonObject)
            property.put("type", "iaa")
            property.put("event_cd", "400101")
            Log.i("hh",property.toString())
            sharedInstance?.track("ad_onLoad", property)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    fun ad_show_success(jsonObject: JSONObject) {
        try {
            val property = getBaseJson(jsonObject)
            property.put("type", "iaa")
            property.put("event_cd", "400102")
            Log.i("hh",property.toString())
            sharedInstance?.track("ad_show_success", property)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The base JSON is built outside the try, but getBaseJson catches its own exceptions, so this
     * behaves like the other ad methods.
     */
    fun ad_play_end(jsonObject: JSONObject) {
        val property = getBaseJson(jsonObject)
        try {
            property.put("type", "iaa")
            property.put("event_cd", "400105")
            sharedInstance?.track("ad_play_end", property)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun ad_show_failed(jsonObject: JSONObject) {
        try {
            val property = getBaseJson(jsonObject)
            property.put("type", "iaa")
            property.put("event_cd", "400103")
            sharedInstance?.track("ad_show_failed", property)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun ad_click(jsonObject: JSONObject) {
        try {
            val property = getBaseJson(jsonObject)
            property.put("type", "iaa")
            property.put("event_cd", "400104")
            sharedInstance?.track("ad_click", property)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun ad_preload(jsonObject: JSONObject) {
        try {
            val property = getBaseJson(jsonObject)
            property.put("type", "iaa")
            property.put("event_cd", "400106")
            Log.i("hh",property.toString())
            sharedInstance?.track("ad_preload", property)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shares event_cd 400105 with ad_play_end, so the two events are told apart only by event
     * name.
     */
    fun ad_complete(jsonObject: JSONObject) {
        try {
            val property = getBaseJson(jsonObject)
            property.put("type", "iaa")
            property.put("event_cd", "400105")
            Log.i("hh",property.toString())
            sharedInstance?.track("ad_complete", property)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the common event body. The identifier values come from this object's fields, while
     * fid, aid, adx_id and platform are re-read from storage on every event. The caller's object
     * is combined by JsonHelper.combineJson with a base object holding ad_sdk 0 and nested under
     * prop. For example, ad_click with {"pos":1} yields a top-level ts and identifiers, plus a
     * prop built from ad_sdk and pos. A null argument leaves out prop entirely, and on an
     * exception the partly filled object is still returned.
     */
    private fun getBaseJson(jsonObject: JSONObject?): JSONObject {
        val baseProp = JSONObject()
        val property = JSONObject()
        try {
            property.put("ts", TimeUtils.getRealTime())
            property.put("fingerprint", fingerprint)
            property.put("oaid", oaid)
            property.put("sn", sn)
            property.put("imei", imei)
            property.put("mac", mac)
            property.put("idfa", idfa)
            property.put("ua", ua)
            property.put("user_id", user_id)
            property.put("app_source", app_source)
            property.put("channel", channel)
            property.put("platform", platform)
            property.put("fid", YMmkvUtils.getString("fid", ""))
            property.put("aid", YMmkvUtils.getString("aid", ""))
            property.put("adx_id", YMmkvUtils.getString("adxId", ""))
            // This replaces the platform put a few lines above, so events carry the stored value
            // (default "default") rather than the platform field.
            property.put("platform", YMmkvUtils.getString("platform", "default"))
            baseProp.put("ad_sdk", 0)

            if (jsonObject != null) {
                val prop = JsonHelper.combineJson(baseProp, jsonObject)
                property.put("prop", prop)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return property
    }

    //应用启动
    fun startApp() {
        // Each call launches a new main-thread coroutine. While the SDK is not ready, it waits
        // 2000 ms and calls startApp again, which launches another coroutine. The retry therefore
        // repeats every two seconds, with no limit, until sharedInstance is set.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                if (sharedInstance != null) {
                    val jsonObject = JSONObject()
                    val property = getBaseJson(jsonObject)
                    property.put("type", "ubh")
                    property.put("event_cd", "100000")
                    // The flag kept in JLJZConstant lets app_start fire only once. Later startApp
                    // calls build the JSON and discard it without tracking.
                    if (!JLJZConstant.getInstance().initAppStartOnceTrack) {
                        sharedInstance?.track("app_start", property)
                        JLJZConstant.getInstance().initAppStartOnceTrack = true
                    }
                } else {
                    delay(2000)
                    startApp()
                }
            } catch (e: JSONException) {
            }
        }
    }

    /**
     * Both ids are added with putOpt, which skips null values. bind_time comes from the same
     * real-time source as ts.
     */
    fun bindWechat(openId: String, unionid: String) {
        try {
            val params = JSONObject()
            params.putOpt("open_id", openId)
            params.putOpt("unionid", unionid)
            params.putOpt("bind_time", TimeUtils.getRealTime())
            val property = getBaseJson(params)
            property.put("type", "ubh")
            property.put("event_cd", "100102")
            sharedInstance?.track("user_bind_wechat", property)
        } catch (e: JSONException) {
        }
    }


    /**
     * Sent under the event name permission_value, with bind_time as the timestamp key, as in
     * bindWechat.
     */
    fun trackPermission(permission_value: String) {
        try {
            val params = JSONObject()
            params.putOpt("permission_value", permission_value)
            params.putOpt("bind_time", TimeUtils.getRealTime())
            val property = getBaseJson(params)
            property.put("type", "ubh")
            property.put("event_cd", "100106")
            sharedInstance?.track("permission_value", property)
        } catch (e: JSONException) {
        }
    }

    //用户登录
    fun login(register_time: String, phone: String, email: String?) {
        // email may be null, and putOpt then omits it instead of storing a JSON null. A
        // JSONException is swallowed without logging, so a failure drops the login event with no
        // trace.
        try {
            val params = JSONObject()
            params.putOpt("login_time", TimeUtils.getRealTime())
            params.putOpt("register_time", register_time)
            params.putOpt("phone", phone)
            params.putOpt("email", email)
            val property = getBaseJson(params)
            property.put("type", "ubh")
            property.put("event_cd", "100101")
            sharedInstance?.track("user_login", property)
        } catch (e: JSONException) {
        }
    }

    //闯关
    fun gamePass(gamePass: GamePass) {
        try {
            // game_level, is_pass and stay_time are copied from the model unchanged. A null value
            // makes put remove the key instead of storing it.
            val params = JSONObject()
            params.put("game_level", gamePass.gameLevel)
            params.put("is_pass", gamePass.isPass)
            params.put("stay_time", gamePass.stayTime)
            val property = getBaseJson(params)
            property.put("type", "ubh")
            property.put("event_cd", "100108")
            sharedInstance?.track("game_pass", property)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    //心跳
    fun trackKeepHeart() {
        try {
            val params = JSONObject()
            // usage_duration is always sent as 0, so the heartbeat carries no measured duration.
            params.put("usage_duration", 0)
            val property = getBaseJson(params)
            property.put("type", "ubh")
            property.put("event_cd", "100109")
            sharedInstance?.track("keepHeart", property)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }


    //提现
    fun userCashOut(userCashOut: UserCashOut) {
        try {
            // Money events use type iap. Values are copied from the model as-is, so a null field
            // makes put leave that key out.
            val params = JSONObject()
            params.put("amount", userCashOut.amount)
            params.put("act_cd", userCashOut.actCd)
            params.put("fin_cnt", userCashOut.finCnt)
            params.put("desc", userCashOut.desc)
            params.put("biz_id", userCashOut.bizId)
            val property = getBaseJson(params)
            property.put("type", "iap")
            property.put("event_cd", "100107")
            sharedInstance?.track("user_cash_out", property)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    //充值
    fun trackRejlxkc(yRejlxkc: YRejlxkc) {
        try {
            // Same shape as userCashOut, with payment and product details added.
            val params = JSONObject()
            params.put("amount", yRejlxkc.amount)
            params.put("act_cd", yRejlxkc.act_cd)
            params.put("pay_channel", yRejlxkc.pay_channel)
            params.put("desc", yRejlxkc.desc)
            params.put("launch_link_id", yRejlxkc.launch_link_id)
            params.put("launch_plan_id", yRejlxkc.launch_plan_id)
            params.put("product_id", yRejlxkc.product_id)
            params.put("product_name", yRejlxkc.product_name)
            params.put("product_value", yRejlxkc.product_value)
            params.put("biz_id", yRejlxkc.biz_id)
            val property = getBaseJson(params)
            property.put("type", "iap")
            property.put("event_cd", "100104")
            sharedInstance?.track("rejlxkc", property)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    //消费
    fun tracConsumption(yConsumption: YConsumption) {
        try {
            // Like trackRejlxkc, but without pay_channel and launch_link_id.
            val params = JSONObject()
            params.put("amount", yConsumption.amount)
            params.put("act_cd", yConsumption.act_cd)
            params.put("desc", yConsumption.desc)
            params.put("launch_plan_id", yConsumption.launch_plan_id)
            params.put("product_id", yConsumption.product_id)
            params.put("product_name", yConsumption.product_name)
            params.put("product_value", yConsumption.product_value)
            params.put("biz_id", yConsumption.biz_id)
            val property = getBaseJson(params)
            property.put("type", "iap")
            property.put("event_cd", "100105")
            sharedInstance?.track("consume", property)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }


    //PAGE浏览
    fun tracPageShow(page: String) {
        try {
            // Page and view impressions use type view, while tracPageViewClick uses type click.
            val params = JSONObject()
            params.putOpt("page", page)
            val property = getBaseJson(params)
            property.put("type", "view")
            property.put("event_cd", "900201")
            sharedInstance?.track("page_show", property)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    //View浏览
    fun tracPageViewShow(page: String, view: String) {
        try {
            val params = JSONObject()
            params.putOpt("page", page)
            params.putOpt("view", view)
            val property = getBaseJson(params)
            property.put("type", "view")
            property.put("event_cd", "900301")
            Log.i("hh",property.toString())
            sharedInstance?.track("view_show", property)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    //View点击
    fun tracPageViewClick(page: String, view: String, subView: String) {
        try {
            // sub_view names the clicked element inside view. All three strings are stored as
            // given, empty ones included.
            val params = JSONObject()
            params.putOpt("page", page)
            params.putOpt("view", view)
            params.putOpt("sub_view", subView)
            val property = getBaseJson(params)
            property.put("type", "click")
            property.put("event_cd", "900302")
            Log.i("hh",property.toString())
            sharedInstance?.track("view_click", property)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }


}
