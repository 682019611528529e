/*
 * Rebuilds every outgoing request through getCommonHeaders with the map given at construction,
 * sends it down the OkHttp chain and returns the response; any exception from proceed is rethrown
 * to the caller.
 */
package com.talleto.realtime.weather.api

import android.os.Build

import androidx.annotation.RequiresApi

import com.blankj.utilcode.util.LogUtils

import java.io.IOException
import java.net.UnknownHostException

import com.talrevo.base.yapi.XRequestHeaderHelper.getCommonHeaders

import okhttp3.Interceptor

import org.json.JSONException
import org.json.JSONObject

/**
 * headMap must not be null, because the !! below throws NullPointerException on the first request.
 */
class BKHttpCommonInterceptor(private val headMap: Map<String, Any>?) : Interceptor {

    companion object {
        private const val TAG = "okhttp"
    }

    @Throws(IOException::class)
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        // Both !! assertions make a null map or a null builder fail before anything is sent.
        val request = getCommonHeaders(chain.request(), headMap!!)!!.build()
        var proceed: okhttp3.Response? = null
        try {
            proceed = chain.proceed(request)
        } catch (e: Exception) {
            // An UnknownHostException (no network) is rethrown like every other exception, so the
            // caller gets the IOException.
            when (e) {
                is UnknownHostException -> {
                    val body = proceed?.body
                    if (body != null) {
                        val resp = body.string()
                        try {
                            val jsonObject = JSONObject(resp)
                            LogUtils.e(
                                ">>>>>>>>>>>>>>>>$jsonObject>>>>>>>>>>>>>>>>>>>>>>>"
                            )
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                    }
                    throw e
                }
                else -> throw e
            }
        }


        // Non-null here, since every failure in the try block leaves by a throw.
        return proceed!!
    }
}
