/*
 * Interceptor that sets the header map captured when the client was built on every outgoing
 * request and then continues the chain. A header value changed later, such as a new token, is only
 * sent once a new client is built.
 */
package com.talrevo.base.yapi

import android.os.Build

import androidx.annotation.RequiresApi

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

class XHttpCommonInterceptor(val headMap: Map<String, Any>?) : Interceptor {
    companion object {
        /**
         * 设置TAG
         */
        private val TAG = "okhttp"
    }

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // A null map or builder fails here with NullPointerException.
        val newBu = XRequestHeaderHelper.getCommonHeaders(chain.request(), headMap!!)
        val newRequest = newBu!!.build()
        val response = chain.proceed(newRequest)
        return response
    }

}
