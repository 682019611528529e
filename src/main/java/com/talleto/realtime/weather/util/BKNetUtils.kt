package com.talleto.realtime.weather.util

import com.blankj.utilcode.util.NetworkUtils
import com.talleto.realtime.weather.bean.base.BKResultData

/**
 * Runs one API call; anything it throws (no network, timeout, unreadable reply) comes back as
 * BKResultData.Error.
 */
suspend fun <T : Any> safeApiCall(call: suspend () -> BKResultData<T>): BKResultData<T> {
    return try {
        call()
    } catch (e: Exception) {
        BKResultData.Error(e)
    }
}

/** Whether the device has a connected network. */
fun isInternetAvailable(): Boolean = NetworkUtils.isConnected()
