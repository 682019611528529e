/*
 * Wraps each response's code, message and payload; apiData() turns non-200 codes into
 * BKApiException.
 */
package com.talleto.realtime.weather.api

/**
 *
 * 网络请求返回数据公共实体
 */
data class BKApiResult<T>(val code: Int, val message: String, var data: T) {

    fun apiData(): T? {
        if (code != 200) {
            throw BKApiException(code, message)
        }
        return data
    }
}
