package com.talrevo.base

import com.google.gson.Gson
import com.talrevo.base.data.YDetailHelper
import com.talrevo.base.ext.decode
import com.talrevo.base.mode.YLuckRelevantEntry
import com.talrevo.base.yapi.XRetrofitClient
import com.talrevo.base.yok.YSwitchCallBack
import com.talrevo.base.yok.YTrackTagCallBack
import com.talrevo.base.yuts.XDeviceUtil
import com.talrevo.base.yuts.YLogUtils
import com.talrevo.base.yuts.YMmkvUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/** The SDK's config calls: the switch config (zero/v1/luck/load) and the track tags (track/tags). Callbacks run on the main thread. */
object JLJZApi {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @JvmStatic
    fun getInstance(): JLJZApi = this

    /** Fetches the switch config and keeps it: each switch under its MMKV key, the position list in YDetailHelper. */
    fun reqYSwitch(type: Int, cb: YSwitchCallBack) {
        scope.launch {
            val entry = try {
                val map = HashMap(XDeviceUtil.getChannelTag(YSky.getOaid()))
                map["type"] = type
                val text = XRetrofitClient(2).getService().reqSwitch(map).apiData()
                Gson().fromJson(decode(text), YLuckRelevantEntry::class.java)
            } catch (e: Exception) {
                YLogUtils.e("reqYSwitch: $e")
                null
            }
            if (entry != null) save(entry)
            withContext(Dispatchers.Main) {
                if (entry != null) cb.success(entry) else cb.error()
            }
        }
    }

    private fun save(entry: YLuckRelevantEntry) {
        entry.switches?.forEach { (key, value) ->
            // Gson reads JSON numbers as Double; the switches are ints.
            YMmkvUtils.set(key, if (value is Double && value % 1 == 0.0) value.toInt() else value)
        }
        entry.positions?.let { YDetailHelper.setXList(it) }
    }

    fun getTrackTags(cb: YTrackTagCallBack) {
        scope.launch {
            try {
                val data = XRetrofitClient(7).getService().trackTags(XDeviceUtil.getChannelTag(YSky.getOaid())).apiData()
                val json = JSONObject(Gson().toJson(data))
                withContext(Dispatchers.Main) { cb.success(json) }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { cb.error(e.message ?: e.toString()) }
            }
        }
    }
}
