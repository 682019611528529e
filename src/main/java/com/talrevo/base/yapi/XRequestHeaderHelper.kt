/*
 * Copies a request and sets one header per map entry, converting each value with String.valueOf,
 * leaving the rest of the request unchanged.
 */
package com.talrevo.base.yapi

import android.os.Build

import androidx.annotation.RequiresApi

import java.util.Objects

import okhttp3.Request

object XRequestHeaderHelper {
    /**
     * 输出Header
     * @param headMap
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    fun getCommonHeaders(request: Request, headMap: Map<String, Any>): Request.Builder? {
        val bu = request.newBuilder()
        if (headMap.size > 0) {
            val keys: Set<String> = headMap.keys
            for (key in keys) {
                val value = headMap[key]
                // A null value, possible only when the map comes from Java, throws before any
                // header for it is set.
                Objects.requireNonNull(value)
                // header replaces any header of the same name already on the request, so map
                // values take precedence.
                bu.header(key, java.lang.String.valueOf(value))
            }
        }
        bu.method(request.method, request.body)
        return bu
    }

}
