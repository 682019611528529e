/*
 * Corrects the device clock by an offset taken from a remote timestamp service. The first call to
 * getRealTime returns plain local time and starts a background fetch on the IO scope, which stores
 * serverTime minus localTime in the shared field time. Later calls add that offset to the local
 * clock. Until the offset is stored, every call starts another fetch.
 */
package com.talrevo.base.yuts

import android.util.Log

import com.talrevo.base.yapi.XApiConstants
import com.talrevo.base.ybase.YBastApp
import com.blankj.utilcode.util.LogUtils

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import org.json.JSONObject

object TimeUtils {
    /**
     * Offset in milliseconds between server and device clocks; -1 marks "not yet fetched".
     */
    var time :Long = -1

    /**
     * 获取真实时间
     */
    fun getRealTime():Long{
        val ti = System.currentTimeMillis()
        if (time == -1L){
            getTimes()
            return ti
        }
        // Example: with offset 500 and local time 2000000, this returns 2000500.
        return (time + ti)
    }
    /**
     * 获取某宝时间
     */
    private fun getTimes() {
        // This try covers only the launch call; failures inside the coroutine body go to
        // coroutineExceptionHandler instead.
        try {
            if (YBastApp.yApp == null){
                LogUtils.i("app is not init ")
                return
            }
            scope.launch {
                val client = OkHttpClient()
                val request = Request.Builder().url(XApiConstants.onServer("https://api.m.taobao.com/rest/api3.do?api=mtop.common.getTimestamp")).build()
                val response: Response? = client.newCall(request).execute()

                // use closes the response after reading, even when the body is not successful.
                response?.use {
                    if (response != null && response.isSuccessful) {
                        withContext(Dispatchers.Main){
                            val date = JSONObject(response.body?.string())
                            if (date.has("data")) {
                                val result = JSONObject(date.getString("data"))
                                val date = JSONObject(result.toString())
                                if (date.has("t")){
                                    // Example: server t 1000500 read when local time is 1000000
                                    // gives offset 500.
                                    time = date.get("t").toString().toLong() - System.currentTimeMillis()
                                    LogUtils.e("getTimes=" +System.currentTimeMillis())
                                    LogUtils.e("getTimes=" +date.get("t"))
                                    LogUtils.e("getTimes=" +time)
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    private val coroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Log.i("coroutineExceptionHandler", exception.toString())
        }

    }
    /**
     * SupervisorJob keeps the scope usable after one fetch fails, so later calls can launch again.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO+coroutineExceptionHandler)

    interface TimeCallBack{
        fun Result(result :String)
    }
}
